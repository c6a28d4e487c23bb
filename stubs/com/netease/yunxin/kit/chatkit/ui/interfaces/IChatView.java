// Stand-in for com.netease.yunxin.kit.chatkit.ui.interfaces.IChatView of the YunXin chat UI kit (not
// served by any registry): the chat views of the stand-in (ChatView, FunChatView) implement it.
package com.netease.yunxin.kit.chatkit.ui.interfaces;

import android.view.View;
import android.widget.FrameLayout;

public interface IChatView {
  FrameLayout getChatBodyBottomLayout();

  View getChatBottomLayout();
}
