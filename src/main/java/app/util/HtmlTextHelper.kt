/*
 * Turns an HTML string into styled TextView text whose links report taps through a callback. Each
 * URLSpan from parsing is swapped for a UrlClickableSpan holding the same URL. Web URLs in the
 * plain text are then linkified, and link movement is enabled.
 */
package app.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.widget.TextView

import androidx.core.text.HtmlCompat

object HtmlTextHelper {

    fun setHtmlWithLinks(
        textView: TextView,
        htmlText: String,
        onUrlClick: ((String) -> Unit)? = null
    ) {
        // 1. 解析 HTML 文本
        val spannable = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)

        // 2. 找出所有 URLSpan，替换 click 行为
        val spannableString = spannable as SpannableStringBuilder
        // The spans are collected into an array before the loop, so removing and adding spans
        // inside the loop does not change what is iterated.
        val urlSpans = spannableString.getSpans(0, spannableString.length, URLSpan::class.java)

        for (span in urlSpans) {
            // The bounds are read before removeSpan, because a span that has been detached no
            // longer reports its start and end.
            val start = spannableString.getSpanStart(span)
            val end = spannableString.getSpanEnd(span)

            // 移除原始 span，替换为自定义点击行为
            spannableString.removeSpan(span)

            val url: String = span.url

            spannableString.setSpan(
                UrlClickableSpan(url, onUrlClick),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // 3. 设置 TextView
        textView.text = spannableString

        // 4. 启用链接点击
        Linkify.addLinks(textView, Linkify.WEB_URLS)
        // Without LinkMovementMethod, clickable spans in a TextView receive no tap events.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
