// Stand-in for com.netease.yunxin.kit.chatkit.ui.view.emoji.EmojiPickerView of the YunXin chat UI kit (not served by any
// registry): a plain empty panel (no emoji).
package com.netease.yunxin.kit.chatkit.ui.view.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class EmojiPickerView extends LinearLayout {
  public EmojiPickerView(Context context) {
    this(context, null);
  }

  public EmojiPickerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
