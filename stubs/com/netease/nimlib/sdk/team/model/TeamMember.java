// Stand-in for com.netease.nimlib.sdk.team.model.TeamMember of the NetEase IM SDK (not served by any registry).
package com.netease.nimlib.sdk.team.model;

import java.io.Serializable;

public class TeamMember implements Serializable {
  private final String tid;
  private final String account;

  public TeamMember(String tid, String account) {
    this.tid = tid;
    this.account = account;
  }

  public String getTid() {
    return tid;
  }

  public String getAccount() {
    return account;
  }
}
