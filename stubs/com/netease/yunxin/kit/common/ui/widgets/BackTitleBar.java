// Stand-in for com.netease.yunxin.kit.common.ui.widgets.BackTitleBar of the YunXin common-ui kit
// (not served by any registry): a plain horizontal bar, as the app's layouts hold it.
package com.netease.yunxin.kit.common.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BackTitleBar extends LinearLayout {
  public BackTitleBar(Context context) {
    this(context, null);
  }

  public BackTitleBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
