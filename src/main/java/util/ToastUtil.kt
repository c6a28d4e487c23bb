/*
 * Shows a short toast through the application context, doing nothing for null or empty messages.
 */
package util

import android.content.Context
import android.widget.Toast

/**
 * 短提示；空文本不提示
 */
object ToastUtil {
    fun show(context: Context, msg: String?) {
        if (msg.isNullOrEmpty()) return
        Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT).show()
    }
}
