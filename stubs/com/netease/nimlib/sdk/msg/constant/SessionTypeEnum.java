// Stand-in for com.netease.nimlib.sdk.msg.constant.SessionTypeEnum of the NetEase IM SDK (not served by any registry).
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
  P2P(0),
  Team(1);

  private final int value;

  SessionTypeEnum(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
