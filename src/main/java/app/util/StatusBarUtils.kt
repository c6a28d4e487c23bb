/*
 * Lays content under a transparent status bar with an optional black scrim and pushes a chosen
 * view down by the bar's height. setupStatusBarWithAlpha makes the bar transparent, then adds or
 * reuses a scrim view with id status_bar in the content frame, then shifts the child's top margin
 * once. makeStatusBarTransparent overwrites all system UI flags. Because of that,
 * setLightStatusBar must be called after setup for its flag to survive.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.annotation.IntRange
import com.elmevex.royalq.R

internal object StatusBarUtils {
    private var statusBarViewId = R.id.status_bar
    private var windowTopId = R.id.window_top

    fun setLightStatusBar(activity: Activity, dark: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.window?.decorView?.run {
                // true clears SYSTEM_UI_FLAG_LIGHT_STATUS_BAR and false sets it, keeping the other
                // flags. Does nothing below API 23.
                systemUiVisibility = if (dark) {
                    systemUiVisibility.and(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
                } else {
                    systemUiVisibility.or(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                }
            }
        }
    }

    fun setupStatusBarWithAlpha(activity: Activity, @IntRange(from = 0, to = 255) alpha: Int, child: View?) {
        makeStatusBarTransparent(activity)
        applyScrim(activity, alpha)
        if (child != null) {
            // the tag marks a view whose top margin was already shifted
            if (child.getTag(-123) as Boolean? == true) return
            val params = child.layoutParams as ViewGroup.MarginLayoutParams
            // The child's params must be MarginLayoutParams or the cast throws. For example, a
            // 16px margin with a 72px bar becomes 88px.
            params.topMargin += getStatusBarHeight(activity.window, activity)
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin)
            child.setTag(-123, true)
        }
    }

    fun setupStatusBar(activity: Activity, child: View?) {
        setupStatusBarWithAlpha(activity, 0, child)
    }

    fun makeStatusBarTransparent(activity: Activity) {
        with(activity.window) {
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    private fun applyScrim(activity: Activity, @IntRange(from = 0, to = 255) alpha: Int) {
        // Although named decorView, this is the android.R.id.content frame, so the scrim is a
        // child of the app's content.
        val decorView = activity.findViewById<View>(android.R.id.content) as ViewGroup
        val statusBarView = decorView.findViewById<View>(statusBarViewId)
        if (statusBarView != null) {
            if (statusBarView.visibility == View.GONE) statusBarView.visibility = View.VISIBLE
            // A reused scrim keeps its original height and only gets the new colour.
            // argb(alpha,0,0,0) is black, so alpha 128 gives 0x80000000.
            statusBarView.setBackgroundColor(Color.argb(alpha, 0, 0, 0))
        } else {
            decorView.addView(createScrimView(activity, alpha))
        }
    }

    private fun createScrimView(activity: Activity, @IntRange(from = 0, to = 255) alpha: Int): View {
        val statusBarView = View(activity)
        statusBarView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            getStatusBarHeight(activity.window, activity)
        )
        statusBarView.setBackgroundColor(Color.argb(alpha, 0, 0, 0))
        statusBarView.id = statusBarViewId
        return statusBarView
    }

    fun getStatusBarHeight(window: Window?, context: Context): Int {
        var result = 0

        val rect = Rect()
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
