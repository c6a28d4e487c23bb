/*
 * Opens a URL with an ACTION_VIEW intent and does nothing if no app can handle it.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri

object BrowserUtils {
    fun openUrl(context: Context, url: String) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // CATEGORY_BROWSABLE is added only when nothing resolves the plain intent. The start is
        // attempted either way.
        if (intent.resolveActivity(context.packageManager) == null) {
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
        }
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            // 防止没有应用可以打开链接时崩溃
        }
    }
}
