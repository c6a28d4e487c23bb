/*
 * Copies plain text to the system clipboard and reads text back from it through ClipboardManager.
 */
package app.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * 剪贴板读写
 */
object ClipboardUtil {

    fun copyText(context: Context, text: String?) {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A null text is stored as an empty string, so the previous clip is replaced either way.
        manager.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }

    /**
     * 剪贴板中的第一条文本，没有时为 null
     */
    fun readText(context: Context): String? {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = manager.primaryClip ?: return null
        if (clip.itemCount == 0) return null
        // coerceToText also turns URI or intent items into text, so a non-text clip can still
        // yield a string.
        return clip.getItemAt(0).coerceToText(context)?.toString()
    }
}
