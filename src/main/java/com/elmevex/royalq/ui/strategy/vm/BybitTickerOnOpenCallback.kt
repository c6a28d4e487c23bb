/*
 * Stateless singleton predicate whose result is true for every JSON element passed in.
 */
package com.elmevex.royalq.ui.strategy.vm

import com.google.gson.JsonElement

internal object BybitTickerOnOpenCallback : (JsonElement) -> Boolean {
    override fun invoke(element: JsonElement): Boolean = true
}
