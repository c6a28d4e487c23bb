// Stand-in for com.netease.yunxin.kit.chatkit.ui.fun.view.FunChatView of the YunXin chat UI kit (not
// served by any registry): the "fun" style chat view; here the same plain view as ChatView.
package com.netease.yunxin.kit.chatkit.ui.fun.view;

import android.content.Context;
import android.util.AttributeSet;
import com.netease.yunxin.kit.chatkit.ui.normal.view.ChatView;

public class FunChatView extends ChatView {
  public FunChatView(Context context) {
    this(context, null);
  }

  public FunChatView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
