// Stand-in for com.lxj.xpopup.impl.CenterListPopupView of XPopup (not served by any registry): the
// same string list as AttachListPopupView, shown in the middle of the screen (XPopup.Builder.asCenterList).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import androidx.annotation.NonNull;

public class CenterListPopupView extends AttachListPopupView {
  public CenterListPopupView(@NonNull Context context) {
    super(context, 0, 0);
  }

  @Override
  protected int getContentGravity() {
    return Gravity.CENTER;
  }

  @Override
  protected int getContentTopMargin() {
    return 0;
  }
}
