// Stand-in for com.netease.yunxin.kit.chatkit.ui.view.popmenu.ChatPopMenuAction of the YunXin chat UI kit (not served by any registry).
package com.netease.yunxin.kit.chatkit.ui.view.popmenu;

public class ChatPopMenuAction {
  private final String title;
  private final String action;

  public ChatPopMenuAction(String title, String action) {
    this.title = title;
    this.action = action;
  }

  public String getTitle() {
    return title;
  }

  public String getAction() {
    return action;
  }
}
