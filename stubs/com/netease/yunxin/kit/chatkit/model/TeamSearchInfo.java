// Stand-in for com.netease.yunxin.kit.chatkit.model.TeamSearchInfo of the YunXin chat kit (not served by any registry).
package com.netease.yunxin.kit.chatkit.model;

import com.netease.nimlib.sdk.team.model.Team;
import java.io.Serializable;

public class TeamSearchInfo implements Serializable {
  private final Team team;
  private RecordHitInfo hitInfo;
  private HitType hitType;

  public TeamSearchInfo(Team team) {
    this.team = team;
  }

  public Team getTeam() {
    return team;
  }

  public RecordHitInfo getHitInfo() {
    return hitInfo;
  }

  public void setHitInfo(RecordHitInfo hitInfo) {
    this.hitInfo = hitInfo;
  }

  public HitType getHitType() {
    return hitType;
  }

  public void setHitType(HitType hitType) {
    this.hitType = hitType;
  }
}
