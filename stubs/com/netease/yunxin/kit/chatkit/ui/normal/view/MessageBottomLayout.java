// Stand-in for com.netease.yunxin.kit.chatkit.ui.normal.view.MessageBottomLayout of the YunXin chat
// UI kit (not served by any registry): a text field and a send button.
package com.netease.yunxin.kit.chatkit.ui.normal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class MessageBottomLayout extends LinearLayout {
  private final EditText input;
  private final Button send;

  public MessageBottomLayout(Context context) {
    this(context, null);
  }

  public MessageBottomLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    input = new EditText(context);
    addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    send = new Button(context);
    send.setText("Send");
    addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
  }

  public EditText getInputView() {
    return input;
  }

  public Button getSendButton() {
    return send;
  }
}
