// Stand-in for com.netease.yunxin.kit.chatkit.ui.common.StatusBarUtil of the YunXin chat UI kit (not
// served by any registry): sets light or dark status-bar icons.
package com.netease.yunxin.kit.chatkit.ui.common;

import android.app.Activity;
import android.view.View;

public final class StatusBarUtil {
  public static final StatusBarUtil INSTANCE = new StatusBarUtil();

  private StatusBarUtil() {}

  /** Dark mode gives light icons; otherwise the icons are dark. */
  public void setStatusBarMode(Activity activity, boolean darkMode) {
    View decor = activity.getWindow().getDecorView();
    int flags = decor.getSystemUiVisibility();
    flags = darkMode ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
    decor.setSystemUiVisibility(flags);
  }
}
