// Stand-in for com.netease.yunxin.kit.chatkit.model.TeamWithCurrentMember of the YunXin chat kit (not served by any registry).
package com.netease.yunxin.kit.chatkit.model;

import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import java.io.Serializable;

public class TeamWithCurrentMember implements Serializable {
  private final Team team;
  private final TeamMember teamMember;
  private final boolean isStickTop;

  public TeamWithCurrentMember(Team team, TeamMember teamMember, boolean isStickTop) {
    this.team = team;
    this.teamMember = teamMember;
    this.isStickTop = isStickTop;
  }

  public Team getTeam() {
    return team;
  }

  public TeamMember getTeamMember() {
    return teamMember;
  }

  public boolean isStickTop() {
    return isStickTop;
  }
}
