/*
 * Thin wrappers over android.util.Log that supply a default tag and print a null message as the
 * text "null".
 */
package app.util

import android.util.Log

/**
 * 日志输出
 */
object LogUtils {
    private const val DEFAULT_TAG = "RoyalQ"

    fun logDebug(msg: String?, tag: String = DEFAULT_TAG) {
        Log.d(tag, msg ?: "null")
    }

    fun logError(msg: String?, tag: String = DEFAULT_TAG) {
        Log.e(tag, msg ?: "null")
    }
}
