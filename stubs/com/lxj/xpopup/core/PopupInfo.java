// Stand-in for com.lxj.xpopup.core.PopupInfo of XPopup (not served by any registry): the options a
// popup is shown with (set through XPopup.Builder).
package com.lxj.xpopup.core;

import android.view.View;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
  public View atView;
  public Boolean hasShadowBg = true;
  public boolean isDestroyOnDismiss = false;
  public boolean isDarkTheme = false;
  public Boolean isDismissOnTouchOutside = true;
  public PopupAnimation popupAnimation;
  public PopupPosition popupPosition;
  public int popupWidth;
  public int statusBarColor;
  public boolean statusBarVisible = true;
  public int statusBarLightMode;
  public int navigationBarColor;
  public boolean navigationBarVisible = true;
  public int navigationBarLightMode;
  public boolean useOverlayWindow = false;
  public boolean keepScreenOn = false;
  public boolean keyboardAdjust = true;
  public boolean inputMethodEnabled = false;
}
