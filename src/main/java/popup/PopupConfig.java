/*
 * Holds one popup's options and lifecycle flags in public fields that other code reads and writes
 * directly. getTargetRect turns the anchor view into a rectangle in window coordinates.
 */
package popup;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import popup.animation.PopupAnimator;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.ArrayList;

public class PopupConfig {
    public boolean isCreated;
    public boolean isShowing;
    public boolean isDismissing;

    public boolean isFullScreen;
    // 对外属性
    public Boolean dismissOnTouchOutside = true;
    public Boolean dismissOnBackPress = true;

    public Boolean hasShadow = true;
    // 是否显示阴影，默认是true
    public Boolean hasStatusBarShadow = true;
    // 默认是false
    public Boolean isDestroyOnDismiss = false;
    // 依附的View

    public View targetView = null;
    public Lifecycle lifecycle;
    public PopupAnimation popupAnimation = null;
    public PopupAnimator popupAnimator = null;
    public int gravity;

    public PointF touchPoint = null;
    public boolean hasAnimation = true;

    public float shadowElevation = 15f;
    public Boolean isDarkTheme = false;

    public Boolean enableDrag = true;

    public boolean isDraggable;

    public boolean isPopupInitialized = false;


    public PopupPosition popupPosition = null;

    public int softInputMode;
    public boolean hasFocusable = true;

    public boolean keyboardAdjust = true;
    public Boolean isCenterHorizontal = false;

    public boolean isLightStatusBar = false;
    public int statusBarColor;
    public Boolean statusBarVisible = true;
    public Boolean navigationBarVisible = true;

    public boolean isHandleKeyboard;


    public int navigationBarColor;

    public Boolean inputMethodEnabled = false;
    public int navigationBarLightMode = 0;
    public int statusBarLightMode = 0;

    public boolean keepScreenOn = false;

    public boolean useOverlayWindow = false;

    /**
     * Stays null until assigned; the constructor does not create the list.
     */
    public ArrayList<Rect> excludedRects;

    public int x, y;

    public int marginLeft, marginTop, marginBottom, marginRight;

    public PopupConfig() {
        gravity = Gravity.NO_GRAVITY;
        // -1 is the unset value for softInputMode, and both colour fields start at 0.
        softInputMode = -1;
        navigationBarColor = 0;
        statusBarColor = 0;
    }

    /**
     * targetView must be non-null and already measured; otherwise the call throws or the size
     * comes out as 0.
     */
    public Rect getTargetRect() {
        Rect rect;
        int[] location = new int[2];
        targetView.getLocationInWindow(location);
        // For a view at (20, 100) measuring 50 by 30, the rect is (20, 100, 70, 130).
        rect = new Rect(location[0], location[1], location[0] + targetView.getMeasuredWidth(), location[1] + targetView.getMeasuredHeight());
        return rect;
    }
}
