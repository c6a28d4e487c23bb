/*
 * Predicate over Gson JSON elements whose result ignores the entry's content.
 */
package com.elmevex.royalq.ui.market.vm

import com.google.gson.JsonElement

/** Accepts every element. */
internal object BinanceTickerOpenFilter : (JsonElement) -> Boolean {
    override fun invoke(entry: JsonElement): Boolean = true
}
