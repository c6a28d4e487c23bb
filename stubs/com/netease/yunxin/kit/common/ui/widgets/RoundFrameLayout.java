// Stand-in for com.netease.yunxin.kit.common.ui.widgets.RoundFrameLayout of the YunXin common-ui kit
// (not served by any registry): a plain FrameLayout (corners are not rounded).
package com.netease.yunxin.kit.common.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundFrameLayout extends FrameLayout {
  public RoundFrameLayout(Context context) {
    this(context, null);
  }

  public RoundFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
