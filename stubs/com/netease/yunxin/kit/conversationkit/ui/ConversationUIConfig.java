// Stand-in for com.netease.yunxin.kit.conversationkit.ui.ConversationUIConfig of the YunXin
// conversation UI kit (not served by any registry).
package com.netease.yunxin.kit.conversationkit.ui;

import android.graphics.drawable.Drawable;

public class ConversationUIConfig {
  public Boolean showTitleBar;
  public Integer itemTitleColor;
  public Drawable itemBackground;
}
