/*
 * Returns a new "yyyy/MM/dd HH:mm:ss" formatter with Locale.ROOT on each call, so no
 * SimpleDateFormat instance is shared.
 */
package com.elmevex.royalq.ui.strategy

import java.text.SimpleDateFormat
import java.util.Locale

object TimeSdfProvider : Function0<SimpleDateFormat> {
    override fun invoke(): SimpleDateFormat {
        return SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ROOT)
    }
}
