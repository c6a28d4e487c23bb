// Stand-in for com.netease.yunxin.kit.conversationkit.ui.ConversationKitClient of the YunXin
// conversation UI kit (not served by any registry).
package com.netease.yunxin.kit.conversationkit.ui;

public final class ConversationKitClient {
  private static ConversationUIConfig conversationUIConfig;

  private ConversationKitClient() {}

  public static void setConversationUIConfig(ConversationUIConfig config) {
    conversationUIConfig = config;
  }

  public static ConversationUIConfig getConversationUIConfig() {
    return conversationUIConfig;
  }
}
