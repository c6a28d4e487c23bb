// Stand-in for com.netease.yunxin.kit.chatkit.ui.view.message.MessageProperties of the YunXin chat UI kit (not served by any registry).
package com.netease.yunxin.kit.chatkit.ui.view.message;

import android.graphics.drawable.Drawable;

public class MessageProperties {
  public Integer titleBarBackRes;
  public Integer titleBarBackTintColor;
  public Integer titleBarTitleColor;
  public Drawable titleBarBackground;
  public Drawable chatViewBackground;
}
