/*
 * Returns a new formatter on each call, so callers never share a non-thread-safe SimpleDateFormat.
 */
package com.elmevex.royalq.ui.strategy

import java.text.SimpleDateFormat
import java.util.Locale

object GridStrategyDateFormatFactory : () -> SimpleDateFormat {
    override fun invoke(): SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
}
