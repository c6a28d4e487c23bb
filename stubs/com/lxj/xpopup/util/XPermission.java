// Stand-in for com.lxj.xpopup.util.XPermission of XPopup (not served by any registry): only the
// overlay-window check.
package com.lxj.xpopup.util;

import android.content.Context;
import android.provider.Settings;

public final class XPermission {
  private final Context context;

  private XPermission(Context context) {
    this.context = context;
  }

  public static XPermission create(Context context) {
    return new XPermission(context);
  }

  public boolean isGrantedDrawOverlays() {
    return Settings.canDrawOverlays(context);
  }
}
