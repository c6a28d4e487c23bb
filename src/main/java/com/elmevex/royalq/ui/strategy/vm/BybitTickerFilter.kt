/*
 * Accepts every JSON element, including null, so no ticker is filtered out.
 */
package com.elmevex.royalq.ui.strategy.vm

import com.google.gson.JsonElement

internal object BybitTickerFilter : (JsonElement?) -> Boolean {
    override fun invoke(jsonElement: JsonElement?): Boolean {
        return true
    }
}
