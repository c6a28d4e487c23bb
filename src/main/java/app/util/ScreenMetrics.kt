/*
 * Reads screen, navigation bar and status bar sizes in pixels from the window manager and from the
 * system's own dimension resources. Each function is a separate lookup that takes a Context and
 * keeps no state.
 */
package app.util

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.Window
import android.view.WindowManager

internal object ScreenMetrics {

    fun getNavigationBarHeight(context: Context): Int {
        var result = 0
        // Returns 0 when the platform defines no config_showNavigationBar resource, and otherwise
        // the system navigation_bar_height dimension.
        val hasNavigationBar = context.resources.getIdentifier("config_showNavigationBar",
            "bool",
            "android"
        ) != 0
        if (hasNavigationBar) {
            val resourceId = context.resources.getIdentifier("navigation_bar_height", "dimen",
                "android"
            )
            result = context.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    fun getScreenHeight(context: Context): Int {
        // On API 30 and up the current window bounds are used, and earlier versions use the real
        // display size including system bars. -1 means there is no WindowManager, and a missing
        // display leaves the size at 0.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?)?.currentWindowMetrics?.bounds?.height() ?: -1
        } else {
            @Suppress("DEPRECATION")
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager? ?: return -1
            val size = Point()
            @Suppress("DEPRECATION")
            wm.defaultDisplay?.getRealSize(size)
            size.y
        }
    }

    fun getScreenWidth(context: Context): Int {
        // Follows the same rules as getScreenHeight, on the horizontal axis.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?)?.currentWindowMetrics?.bounds?.width() ?: -1
        } else {
            @Suppress("DEPRECATION")
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager? ?: return -1
            val size = Point()
            @Suppress("DEPRECATION")
            wm.defaultDisplay?.getRealSize(size)
            size.x
        }
    }

    fun getStatusBarHeight(window: Window?, context: Context): Int {
        var result: Int
        val rect = Rect()
        // With a null window the rect stays empty, so top is 0 and the system status_bar_height
        // dimension is used.
        window?.decorView?.getWindowVisibleDisplayFrame(rect)
        result = rect.top
        if (result == 0) {
            // avoid 0 when immersive status bar mode
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            result = context.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }
}
