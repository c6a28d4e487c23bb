// Stand-in for com.lxj.xpopup.impl.PartShadowPopupView of XPopup (not served by any registry): an
// attached popup spanning the window's width under the view given to XPopup.Builder.atView.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import androidx.annotation.NonNull;
import com.lxj.xpopup.core.AttachPopupView;

public class PartShadowPopupView extends AttachPopupView {
  public PartShadowPopupView(@NonNull Context context) {
    super(context);
  }

  @Override
  protected int getContentGravity() {
    return Gravity.TOP | Gravity.FILL_HORIZONTAL;
  }
}
