// Stand-in for com.netease.nimlib.sdk.team.model.TeamInfoResult of the NetEase IM SDK (not served by any registry).
package com.netease.nimlib.sdk.team.model;

import java.io.Serializable;
import java.util.List;

public class TeamInfoResult implements Serializable {
  private final List<Team> teams;

  public TeamInfoResult(List<Team> teams) {
    this.teams = teams;
  }

  public List<Team> getTeamInfoList() {
    return teams;
  }
}
