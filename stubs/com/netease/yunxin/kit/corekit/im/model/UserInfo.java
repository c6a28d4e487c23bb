// Stand-in for com.netease.yunxin.kit.corekit.im.model.UserInfo of the YunXin corekit-im (not served by any registry).
package com.netease.yunxin.kit.corekit.im.model;

import java.io.Serializable;

public class UserInfo implements Serializable {
  private final String account;
  private String name;
  private String avatar;

  public UserInfo(String account, String name, String avatar) {
    this.account = account;
    this.name = name;
    this.avatar = avatar;
  }

  public String getAccount() {
    return account;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getAvatar() {
    return avatar;
  }

  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }
}
