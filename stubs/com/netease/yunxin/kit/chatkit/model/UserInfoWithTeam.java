// Stand-in for com.netease.yunxin.kit.chatkit.model.UserInfoWithTeam of the YunXin chat kit (not served by any registry).
package com.netease.yunxin.kit.chatkit.model;

import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.yunxin.kit.corekit.im.model.FriendInfo;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import java.io.Serializable;

public class UserInfoWithTeam implements Serializable {
  private final TeamMember teamInfo;
  private UserInfo userInfo;
  private FriendInfo friendInfo;

  public UserInfoWithTeam(TeamMember teamInfo) {
    this.teamInfo = teamInfo;
  }

  public TeamMember getTeamInfo() {
    return teamInfo;
  }

  public UserInfo getUserInfo() {
    return userInfo;
  }

  public void setUserInfo(UserInfo userInfo) {
    this.userInfo = userInfo;
  }

  public FriendInfo getFriendInfo() {
    return friendInfo;
  }

  public void setFriendInfo(FriendInfo friendInfo) {
    this.friendInfo = friendInfo;
  }
}
