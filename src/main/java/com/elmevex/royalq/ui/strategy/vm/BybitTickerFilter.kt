package com.elmevex.royalq.ui.strategy.vm

import com.google.gson.j_2

internal object BybitTickerFilter : (j_2?) -> Boolean {
    /**
     * Every element passes, including null.
     */
    override fun invoke(jsonElement: j_2?): Boolean {
        return true
    }
}
