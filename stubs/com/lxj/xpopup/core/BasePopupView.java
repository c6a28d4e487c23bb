// Stand-in for com.lxj.xpopup.core.BasePopupView of XPopup (not served by any registry): a small
// working replacement. The popup is a FrameLayout covering the window; show() inflates
// getImplLayoutId() into it once (without one, an empty FrameLayout that wraps what it holds; then
// onCreate()), puts it in a Dialog and calls onShow();
// dismiss() closes the Dialog and calls onDismiss(). A tap outside the content dismisses it.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import com.lxj.xpopup.enums.PopupStatus;

public abstract class BasePopupView extends FrameLayout {
  public PopupInfo popupInfo = new PopupInfo();
  public PopupStatus popupStatus = PopupStatus.Dismiss;
  /** The dialog the popup is shown in while it shows. */
  public Dialog dialog;
  private boolean created;
  private View implView;

  public BasePopupView(@NonNull Context context) {
    super(context);
    setOnClickListener(v -> {
      if (popupInfo.isDismissOnTouchOutside == null || popupInfo.isDismissOnTouchOutside) dismiss();
    });
  }

  /** The layout of the popup's content; 0 for none. */
  protected int getImplLayoutId() {
    return 0;
  }

  /** Where the content sits in the window. */
  protected int getContentGravity() {
    return Gravity.CENTER;
  }

  /** Top margin of the content, for popups placed under a view. */
  protected int getContentTopMargin() {
    return 0;
  }

  protected void onCreate() {}

  protected void onShow() {}

  protected void onDismiss() {}

  public View getPopupImplView() {
    return implView;
  }

  public BasePopupView show() {
    if (popupStatus != PopupStatus.Dismiss) return this;
    Activity activity = findActivity(getContext());
    if (activity != null && (activity.isFinishing() || activity.isDestroyed())) return this;
    popupStatus = PopupStatus.Showing;
    if (!created) {
      int layoutId = getImplLayoutId();
      implView = layoutId != 0 ? LayoutInflater.from(getContext()).inflate(layoutId, this, false) : new FrameLayout(getContext());
      implView.setClickable(true);
      addView(implView, layoutId != 0 ? implView.getLayoutParams() : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
      created = true;
      onCreate();
    }
    LayoutParams lp = (LayoutParams) implView.getLayoutParams();
    if (popupInfo.popupWidth > 0) lp.width = popupInfo.popupWidth;
    lp.gravity = getContentGravity();
    lp.topMargin = getContentTopMargin();
    implView.setLayoutParams(lp);
    setBackgroundColor(popupInfo.hasShadowBg != null && popupInfo.hasShadowBg ? 0x80000000 : Color.TRANSPARENT);
    if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
    dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    Window window = dialog.getWindow();
    if (window != null) {
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
    dialog.setOnCancelListener(d -> dismiss());
    dialog.show();
    popupStatus = PopupStatus.Show;
    onShow();
    return this;
  }

  public void dismiss() {
    if (popupStatus == PopupStatus.Dismiss || popupStatus == PopupStatus.Dismissing) return;
    popupStatus = PopupStatus.Dismissing;
    if (dialog != null) {
      Dialog d = dialog;
      dialog = null;
      d.setOnCancelListener(null);
      if (d.isShowing()) d.dismiss();
    }
    if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    popupStatus = PopupStatus.Dismiss;
    onDismiss();
    if (popupInfo.isDestroyOnDismiss) {
      removeAllViews();
      created = false;
    }
  }

  public boolean isShow() {
    return popupStatus != PopupStatus.Dismiss;
  }

  public boolean isDismiss() {
    return popupStatus == PopupStatus.Dismiss;
  }

  private static Activity findActivity(Context context) {
    while (context instanceof ContextWrapper) {
      if (context instanceof Activity) return (Activity) context;
      context = ((ContextWrapper) context).getBaseContext();
    }
    return null;
  }
}
