// Stand-in for com.netease.yunxin.kit.chatkit.ui.ChatKitClient of the YunXin chat UI kit (not served by any registry).
package com.netease.yunxin.kit.chatkit.ui;

public final class ChatKitClient {
  private static ChatUIConfig chatUIConfig;

  private ChatKitClient() {}

  public static void setChatUIConfig(ChatUIConfig config) {
    chatUIConfig = config;
  }

  public static ChatUIConfig getChatUIConfig() {
    return chatUIConfig;
  }
}
