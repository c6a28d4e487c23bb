/*
 * Ticker predicate over JSON elements that returns true, so no message is ever dropped.
 */
package com.elmevex.royalq.ui.home.vm

import com.google.gson.JsonElement

/**
 * Accepts every ticker message.
 */
internal object BybitTickerOpenFilter : (JsonElement) -> Boolean {
    override fun invoke(element: JsonElement): Boolean {
        return true
    }
}
