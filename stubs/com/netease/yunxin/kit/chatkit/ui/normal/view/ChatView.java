// Stand-in for com.netease.yunxin.kit.chatkit.ui.normal.view.ChatView of the YunXin chat UI kit (not
// served by any registry): a plain column of title, message list, body-bottom slot and input bar.
package com.netease.yunxin.kit.chatkit.ui.normal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.netease.yunxin.kit.chatkit.ui.interfaces.IChatView;
import com.netease.yunxin.kit.chatkit.ui.view.message.ChatMessageListView;

public class ChatView extends LinearLayout implements IChatView {
  private final TextView titleView;
  private final ChatMessageListView messageListView;
  private final FrameLayout chatBodyBottomLayout;
  private final MessageBottomLayout chatBottomLayout;

  public ChatView(Context context) {
    this(context, null);
  }

  public ChatView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    titleView = new TextView(context);
    titleView.setPadding(24, 24, 24, 24);
    titleView.setTextSize(18);
    addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    messageListView = new ChatMessageListView(context);
    addView(messageListView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    chatBodyBottomLayout = new FrameLayout(context);
    addView(chatBodyBottomLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    chatBottomLayout = new MessageBottomLayout(context);
    addView(chatBottomLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
  }

  public TextView getTitleView() {
    return titleView;
  }

  public ChatMessageListView getMessageListView() {
    return messageListView;
  }

  @Override
  public FrameLayout getChatBodyBottomLayout() {
    return chatBodyBottomLayout;
  }

  @Override
  public View getChatBottomLayout() {
    return chatBottomLayout;
  }

  public MessageBottomLayout getInputView() {
    return chatBottomLayout;
  }
}
