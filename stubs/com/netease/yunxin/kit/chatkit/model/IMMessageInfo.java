// Stand-in for com.netease.yunxin.kit.chatkit.model.IMMessageInfo of the YunXin chat kit (not served by any registry).
package com.netease.yunxin.kit.chatkit.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import java.io.Serializable;

public class IMMessageInfo implements Serializable {
  private final IMMessage message;

  public IMMessageInfo(IMMessage message) {
    this.message = message;
  }

  public IMMessage getMessage() {
    return message;
  }
}
