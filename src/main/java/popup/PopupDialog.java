/*
 * Hosts a popup view in a full-screen transparent dialog and styles the system bars around it.
 * attachPopupView must run before the dialog is shown, because onCreate reads popupView.popupInfo
 * to set window type, flags, focus and bar colours, then installs the view as content. The two
 * bar-styling methods OR flags into, or clear flags from, the visibility set in onCreate.
 * onWindowFocusChanged calls them again so the styling is reapplied on every focus change.
 */
package popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lxj.xpopup.R;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupStatus;
import com.lxj.xpopup.util.KeyboardUtils;
import com.lxj.xpopup.util.XPermission;

import popup.style.PopupStyle;

public class PopupDialog extends Dialog {
    public BasePopupView popupView;

    public PopupDialog(@NonNull Context context) {
        super(context, R.style._XPopup_TransparentDialog);
    }

    public final int getNavigationBarColor() {
        int navigationBarColor = popupView.popupInfo.navigationBarColor;
        // 0 marks an unset colour and falls back to the shared default; onCreate applies the
        // result only if that is also nonzero.
        if (navigationBarColor == 0) {
            navigationBarColor = PopupStyle.getDefaultNavigationBarColor();
        }

        return navigationBarColor;
    }

    /**
     * 隐藏导航栏背景并进入沉浸模式
     */
    public void hideNavigationBar() {
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();


        final int N = decorView.getChildCount();

        for (int i = 0; i < N; i++) {
            View child = decorView.getChildAt(i);
            int id = child.getId();

            // Views without an id are skipped, since only ids can resolve to a resource name.
            if (id != View.NO_ID) {
                String resourceName = getResourceName(id);
                if ("navigationBarBackground".equals(resourceName)) {
                    // INVISIBLE hides the bar background but keeps its space in the layout.
                    child.setVisibility(View.INVISIBLE);
                }
            }
        }

        // The new flags are ORed into the current ones, so status-bar settings made earlier
        // survive.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    public final String getResourceName(int id) {
        String resourceName;
        try {
            resourceName = getContext().getResources().getResourceEntryName(id);
        } catch (Exception e) {
            // Ids with no resource entry make the lookup throw; the empty result never matches the
            // background name, so such views are left alone.
            resourceName = "";
        }

        return resourceName;
    }

    public PopupDialog attachPopupView(BasePopupView popupView) {
        // A view can have only one parent, so it is detached here; otherwise setContentView in
        // onCreate would throw IllegalStateException.
        ViewParent parent = popupView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(popupView);
        }

        this.popupView = popupView;

        return this;
    }

    public void applyNavigationBarLightMode() {
        if (!popupView.popupInfo.navigationBarVisible) {
            hideNavigationBar();
        }

        int navigationBarLightMode = popupView.popupInfo.navigationBarLightMode;

        // The sign picks the mode: 0 defers to the default, a positive value sets the light
        // navigation bar flag and a negative one clears it. If the default is also 0, the flags
        // are left alone.
        if (navigationBarLightMode == 0) {
            navigationBarLightMode = PopupStyle.defaultNavigationBarLightMode;
        }

        // The light navigation bar flag exists only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && navigationBarLightMode != 0) {
            View decorView = getWindow().getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            systemUiVisibility = navigationBarLightMode > 0 ?
                    systemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    : systemUiVisibility & (~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

            decorView.setSystemUiVisibility(systemUiVisibility);
        }
    }

    public final void applyStatusBarStyle() {
        if (!popupView.popupInfo.statusBarVisible) {
            ViewGroup decorView = (ViewGroup) getWindow().getDecorView();

            getWindow().getDecorView().setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_FULLSCREEN         // hide the status bar, set this flag
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            int statusBarLightMode = popupView.popupInfo.statusBarLightMode;

            // Same sign rule as for the navigation bar: positive sets the flag, negative clears
            // it, and 0 uses the default.
            if (statusBarLightMode == 0) {
                statusBarLightMode = PopupStyle.defaultStatusBarLightMode;
            }

            // The light status bar flag needs API 23. The status bar colour is set only in this
            // branch, so a resolved mode of 0 keeps the transparent colour set in onCreate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && statusBarLightMode != 0) {
                View decorView = getWindow().getDecorView();
                int systemUiVisibility = decorView.getSystemUiVisibility();
                systemUiVisibility = statusBarLightMode > 0 ?
                        systemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        : systemUiVisibility & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

                decorView.setSystemUiVisibility(systemUiVisibility);
                getWindow().setStatusBarColor(this.popupView.popupInfo.statusBarColor);
            }
        }
    }

    // 为 PopupWindow 设置 Flag
    public void setWindowFlag(int flags, boolean on) {
        // Changes to the fetched params take effect only once they are passed back through
        // setAttributes.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        if (on) {
            params.flags |= flags;
        } else {
            params.flags &= ~flags;
        }
        getWindow().setAttributes(params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Without a window or popup config nothing is set up, including the content view.
        if (window == null || popupView == null || popupView.popupInfo == null) {
            return;
        }
        // 有悬浮窗权限时使用系统悬浮窗类型
        if (popupView.popupInfo.useOverlayWindow && XPermission.m(getContext()).r()) {
            // TYPE_APPLICATION_OVERLAY replaced TYPE_SYSTEM_ALERT for overlay windows from API 26.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            } else {
                getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
        }

        if (popupView.popupInfo.keepScreenOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        getWindow().getDecorView().setPadding(0, 0, 0, 0);

        getWindow().getAttributes().format = PixelFormat.TRANSPARENT;

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 窗口宽高铺满
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // This replaces the visibility flags rather than ORing them; the bar-styling calls below
        // then add their own flags, so they must come after this line.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);


        //去除背景
        getWindow().setBackgroundDrawable(null);
        // Translucent bar flags are cleared here and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added
        // below, because the window's bar colours only take effect in that state.
        setWindowFlag(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, false);

        getWindow().setStatusBarColor(Color.TRANSPARENT);

        int navigationBarColor = getNavigationBarColor();

        if (navigationBarColor != 0) {
            getWindow().setNavigationBarColor(navigationBarColor);
        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // When inputMethodEnabled is set, FLAG_ALT_FOCUSABLE_IM is combined with
        // FLAG_NOT_FOCUSABLE so the unfocused window can still interact with the input method.
        if (!popupView.popupInfo.keyboardAdjust) {
            // 不调整键盘时，窗口不获取焦点
            setWindowFlag(popupView.popupInfo.inputMethodEnabled
                    ? WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    : WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, true);
        } else {
            if (popupView.popupInfo.inputMethodEnabled) {
                // On a focusable window FLAG_ALT_FOCUSABLE_IM would block the input method, so the
                // flag is cleared.
                setWindowFlag(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, false);
            }
        }

        applyStatusBarStyle();
        applyNavigationBarLightMode();

        setContentView(popupView);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        applyStatusBarStyle();
        applyNavigationBarLightMode();

        // The extra popup calls run only when focus is gained while the popup is in Show status.
        if (hasFocus && popupView != null && popupView.j && popupView.popupStatus == PopupStatus.Show) {
            popupView.t();
            KeyboardUtils.f(popupView);
        }
    }
}
