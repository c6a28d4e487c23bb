// Stand-in for com.netease.nimlib.sdk.team.model.CreateTeamResult of the NetEase IM SDK (not served by any registry).
package com.netease.nimlib.sdk.team.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CreateTeamResult implements Serializable {
  private final Team team;
  private final ArrayList<String> failedInviteAccounts = new ArrayList<>();

  public CreateTeamResult(Team team) {
    this.team = team;
  }

  public Team getTeam() {
    return team;
  }

  public ArrayList<String> getFailedInviteAccounts() {
    return failedInviteAccounts;
  }
}
