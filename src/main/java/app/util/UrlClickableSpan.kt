package app.util

import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

/**
 * Link span for HtmlTextHelper: a click goes to onUrlClick with the link's url, or, without one,
 * opens the url as a plain URLSpan would.
 */
class UrlClickableSpan(private val url: String, private val onUrlClick: ((String) -> Unit)?) : ClickableSpan() {

    override fun onClick(widget: View) {
        if (onUrlClick != null) {
            onUrlClick.invoke(url)
        } else {
            URLSpan(url).onClick(widget)
        }
    }
}
