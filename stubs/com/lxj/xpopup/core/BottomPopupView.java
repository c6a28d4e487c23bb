// Stand-in for com.lxj.xpopup.core.BottomPopupView of XPopup (not served by any registry): content at
// the bottom of the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import androidx.annotation.NonNull;

public class BottomPopupView extends BasePopupView {
  public BottomPopupView(@NonNull Context context) {
    super(context);
  }

  @Override
  protected int getContentGravity() {
    return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
  }
}
