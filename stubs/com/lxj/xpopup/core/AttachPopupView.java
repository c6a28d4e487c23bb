// Stand-in for com.lxj.xpopup.core.AttachPopupView of XPopup (not served by any registry): content
// placed under the view given to XPopup.Builder.atView, or above it where it does not fit under it in
// the window (at the top without one).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import androidx.annotation.NonNull;

public class AttachPopupView extends BasePopupView {
  public AttachPopupView(@NonNull Context context) {
    super(context);
  }

  @Override
  protected int getContentGravity() {
    View atView = popupInfo.atView;
    if (atView == null) return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    int[] location = new int[2];
    atView.getLocationOnScreen(location);
    int screenWidth = getResources().getDisplayMetrics().widthPixels;
    return Gravity.TOP | (location[0] + atView.getWidth() / 2 > screenWidth / 2 ? Gravity.END : Gravity.START);
  }

  @Override
  protected int getContentTopMargin() {
    View atView = popupInfo.atView;
    if (atView == null) return 0;
    int[] location = new int[2];
    atView.getLocationOnScreen(location);
    View root = atView.getRootView(), content = getPopupImplView();
    measureChild(content, MeasureSpec.makeMeasureSpec(root.getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(root.getHeight(), MeasureSpec.EXACTLY));
    int below = location[1] + atView.getHeight();
    return below + content.getMeasuredHeight() > root.getHeight() ? Math.max(0, location[1] - content.getMeasuredHeight()) : below;
  }
}
