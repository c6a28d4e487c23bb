// Stand-in for com.netease.yunxin.kit.corekit.im.model.FriendInfo of the YunXin corekit-im (not served by any registry).
package com.netease.yunxin.kit.corekit.im.model;

import java.io.Serializable;

public class FriendInfo implements Serializable {
  private final String account;
  private String alias;
  private UserInfo userInfo;

  public FriendInfo(String account, String alias, UserInfo userInfo) {
    this.account = account;
    this.alias = alias;
    this.userInfo = userInfo;
  }

  public String getAccount() {
    return account;
  }

  public String getAlias() {
    return alias;
  }

  public UserInfo getUserInfo() {
    return userInfo;
  }

  public void setUserInfo(UserInfo userInfo) {
    this.userInfo = userInfo;
  }
}
