// Stand-in for com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean of the YunXin chat UI kit (not served by any registry).
package com.netease.yunxin.kit.chatkit.ui.model;

import com.netease.yunxin.kit.chatkit.model.IMMessageInfo;

public class ChatMessageBean {
  private final IMMessageInfo messageData;

  public ChatMessageBean(IMMessageInfo messageData) {
    this.messageData = messageData;
  }

  public IMMessageInfo getMessageData() {
    return messageData;
  }
}
