// Stand-in for com.netease.yunxin.kit.chatkit.ui.normal.view.RecordView of the YunXin chat UI kit (not served by any
// registry): a plain empty panel (no voice recording).
package com.netease.yunxin.kit.chatkit.ui.normal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RecordView extends LinearLayout {
  public RecordView(Context context) {
    this(context, null);
  }

  public RecordView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
