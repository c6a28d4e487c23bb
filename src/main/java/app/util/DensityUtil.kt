/*
 * Converts between pixels and dp using the application's display density.
 */
package app.util

import com.elmevex.royalq.App

internal object DensityUtil {

    fun pxToDp(pxValue: Float): Int {
        val scale = App.instance.applicationContext
            .resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest value for non-negative input. For
        // example, 100px at density 2.75 is 36.36, which gives 36.
        return (pxValue / scale + 0.5f).toInt()
    }

    fun dpToPx(dpValue: Float): Int {
        val scale = App.instance.applicationContext
            .resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }
}
