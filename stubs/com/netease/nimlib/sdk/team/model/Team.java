// Stand-in for com.netease.nimlib.sdk.team.model.Team of the NetEase IM SDK (not served by any
// registry): a team kept in memory by the stand-in (LocalIMCloud).
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.LocalIMCloud;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import java.io.Serializable;

/**
 * Unlike the SDK, where Team is an interface, this is a concrete class built directly.
 */
public class Team implements Serializable {
  private final String id;
  private final TeamTypeEnum type;
  private final String creator;
  private String name;
  private String icon;
  private String introduce;
  /**
   * A fixed 500 until set; in the SDK the limit comes from the server.
   */
  private int memberLimit = 500;
  private int memberCount;

  public Team(String id, TeamTypeEnum type, String creator, String name, String icon) {
    this.id = id;
    this.type = type;
    this.creator = creator;
    this.name = name;
    this.icon = icon;
  }

  public String getId() {
    return id;
  }

  public TeamTypeEnum getType() {
    return type;
  }

  public String getCreator() {
    return creator;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getIcon() {
    return icon;
  }

  public void setIcon(String icon) {
    this.icon = icon;
  }

  public String getIntroduce() {
    return introduce;
  }

  public void setIntroduce(String introduce) {
    this.introduce = introduce;
  }

  public int getMemberLimit() {
    return memberLimit;
  }

  public void setMemberLimit(int memberLimit) {
    this.memberLimit = memberLimit;
  }

  public int getMemberCount() {
    return memberCount;
  }

  public void setMemberCount(int memberCount) {
    this.memberCount = memberCount;
  }

  /** True when the logged-in account is a member of this team. */
  public boolean isMyTeam() {
    String account = LocalIMCloud.account;
    return account != null && LocalIMCloud.members.containsKey(id)
        && LocalIMCloud.members.get(id).containsKey(account);
  }
}
