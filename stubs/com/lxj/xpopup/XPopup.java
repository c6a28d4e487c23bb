// Stand-in for com.lxj.xpopup.XPopup of XPopup (not served by any registry): the Builder holds the
// options and hands them to the popup it returns (asCustom, asAttachList, asCenterList, asLoading).
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.impl.CenterListPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public final class XPopup {
  private XPopup() {}

  public static class Builder {
    private final Context context;
    private final PopupInfo popupInfo = new PopupInfo();

    public Builder(Context context) {
      this.context = context;
    }

    public Builder atView(View atView) {
      popupInfo.atView = atView;
      return this;
    }

    public Builder hasShadowBg(Boolean hasShadowBg) {
      popupInfo.hasShadowBg = hasShadowBg;
      return this;
    }

    public Builder isDarkTheme(boolean isDarkTheme) {
      popupInfo.isDarkTheme = isDarkTheme;
      return this;
    }

    public Builder isDestroyOnDismiss(boolean isDestroyOnDismiss) {
      popupInfo.isDestroyOnDismiss = isDestroyOnDismiss;
      return this;
    }

    public Builder dismissOnTouchOutside(Boolean dismissOnTouchOutside) {
      popupInfo.isDismissOnTouchOutside = dismissOnTouchOutside;
      return this;
    }

    public Builder popupAnimation(PopupAnimation popupAnimation) {
      popupInfo.popupAnimation = popupAnimation;
      return this;
    }

    public Builder popupPosition(PopupPosition popupPosition) {
      popupInfo.popupPosition = popupPosition;
      return this;
    }

    public Builder popupWidth(int popupWidth) {
      popupInfo.popupWidth = popupWidth;
      return this;
    }

    /** Gives the popup this builder's options and returns it. */
    public BasePopupView asCustom(BasePopupView popupView) {
      // Each popup gets a fresh copy, so later builder calls leave it unchanged; the library hands
      // the popup the builder's own PopupInfo object.
      popupView.popupInfo = copyInfo(popupView.popupInfo);
      return popupView;
    }

    public AttachListPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener selectListener) {
      return asAttachList(data, iconIds, selectListener, 0, 0);
    }

    public AttachListPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener selectListener,
        int bindLayoutId, int bindItemLayoutId) {
      AttachListPopupView popupView = new AttachListPopupView(context, bindLayoutId, bindItemLayoutId)
          .setStringData(data, iconIds)
          .setOnSelectListener(selectListener);
      popupView.popupInfo = copyInfo(popupView.popupInfo);
      return popupView;
    }

    /** A list in the middle of the screen; the title is not shown by this stand-in. */
    public CenterListPopupView asCenterList(CharSequence title, String[] data, OnSelectListener selectListener) {
      CenterListPopupView popupView = new CenterListPopupView(context);
      popupView.setStringData(data, null).setOnSelectListener(selectListener);
      popupView.popupInfo = copyInfo(popupView.popupInfo);
      return popupView;
    }

    public LoadingPopupView asLoading() {
      return asLoading(null);
    }

    public LoadingPopupView asLoading(CharSequence title) {
      LoadingPopupView popupView = new LoadingPopupView(context).setTitle(title);
      PopupInfo own = popupView.popupInfo;
      popupView.popupInfo = copyInfo(own);
      // The loading popup keeps its own touch-outside and shadow settings, so the builder's
      // dismissOnTouchOutside and hasShadowBg do not reach it here, unlike in the library.
      popupView.popupInfo.isDismissOnTouchOutside = own.isDismissOnTouchOutside;
      popupView.popupInfo.hasShadowBg = own.hasShadowBg;
      return popupView;
    }

    /** This builder's options, keeping the popup's own bar settings. */
    private PopupInfo copyInfo(PopupInfo own) {
      PopupInfo info = new PopupInfo();
      info.atView = popupInfo.atView;
      info.hasShadowBg = popupInfo.hasShadowBg;
      info.isDestroyOnDismiss = popupInfo.isDestroyOnDismiss;
      info.isDarkTheme = popupInfo.isDarkTheme;
      info.isDismissOnTouchOutside = popupInfo.isDismissOnTouchOutside;
      info.popupAnimation = popupInfo.popupAnimation;
      info.popupPosition = popupInfo.popupPosition;
      info.popupWidth = popupInfo.popupWidth;
      info.statusBarColor = own.statusBarColor;
      info.statusBarVisible = own.statusBarVisible;
      info.statusBarLightMode = own.statusBarLightMode;
      info.navigationBarColor = own.navigationBarColor;
      info.navigationBarVisible = own.navigationBarVisible;
      info.navigationBarLightMode = own.navigationBarLightMode;
      info.useOverlayWindow = own.useOverlayWindow;
      info.keepScreenOn = own.keepScreenOn;
      info.keyboardAdjust = own.keyboardAdjust;
      info.inputMethodEnabled = own.inputMethodEnabled;
      return info;
    }
  }
}
