// Stand-in for com.lxj.xpopup.impl.LoadingPopupView of XPopup (not served by any registry): a
// spinner with an optional title in the middle of the window; a tap outside does not close it.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
  private CharSequence title;
  private TextView titleView;

  public LoadingPopupView(@NonNull Context context) {
    super(context);
    popupInfo.isDismissOnTouchOutside = false;
    popupInfo.hasShadowBg = false;
  }

  @Override
  protected void onCreate() {
    LinearLayout box = new LinearLayout(getContext());
    box.setOrientation(LinearLayout.VERTICAL);
    box.setPadding(48, 48, 48, 48);
    box.setBackgroundColor(0xCC000000);
    ((ViewGroup) getPopupImplView()).addView(box);
    box.addView(new ProgressBar(getContext()));
    titleView = new TextView(getContext());
    titleView.setTextColor(0xFFFFFFFF);
    box.addView(titleView);
    setTitle(title);
  }

  public LoadingPopupView setTitle(CharSequence title) {
    this.title = title;
    if (titleView != null) titleView.setText(title == null ? "" : title);
    return this;
  }
}
