// Stand-in for com.netease.yunxin.kit.chatkit.model.ConversationInfo of the YunXin chat kit (not
// served by any registry): one recent contact with the name and avatar of its user or team.
package com.netease.yunxin.kit.chatkit.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import java.io.Serializable;

public class ConversationInfo implements Serializable {
  private final RecentContact contact;
  private final UserInfo userInfo;
  private final Team team;
  private boolean stickTop;

  public ConversationInfo(RecentContact contact, UserInfo userInfo, Team team) {
    this.contact = contact;
    this.userInfo = userInfo;
    this.team = team;
  }

  public String getContactId() {
    return contact.getContactId();
  }

  public String getFromAccount() {
    return contact.getSessionType() == SessionTypeEnum.P2P ? contact.getContactId() : contact.getFromAccount();
  }

  public SessionTypeEnum getSessionType() {
    return contact.getSessionType();
  }

  public String getContent() {
    return contact.getContent();
  }

  public long getTime() {
    return contact.getTime();
  }

  public String getName() {
    if (team != null && team.getName() != null) return team.getName();
    if (userInfo != null && userInfo.getName() != null) return userInfo.getName();
    return contact.getContactId();
  }

  public String getAvatar() {
    if (team != null) return team.getIcon();
    return userInfo == null ? null : userInfo.getAvatar();
  }

  public String getAvatarName() {
    return getName();
  }

  public boolean isStickTop() {
    return stickTop;
  }

  public void setStickTop(boolean stickTop) {
    this.stickTop = stickTop;
  }
}
