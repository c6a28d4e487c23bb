// Stand-in for com.lxj.xpopup.core.CenterPopupView of XPopup (not served by any registry): content
// in the middle of the window.
package com.lxj.xpopup.core;

import android.content.Context;
import androidx.annotation.NonNull;

public class CenterPopupView extends BasePopupView {
  public CenterPopupView(@NonNull Context context) {
    super(context);
  }
}
