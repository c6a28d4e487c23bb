package com.elmevex.royalq.ui.market.vm

import com.google.gson.j_2

/** Accepts every element. */
internal object BybitTickerOpenFilter : (j_2) -> Boolean {
    /**
     * Every entry passes, so filtering keeps the whole collection unchanged.
     */
    override fun invoke(entry: j_2): Boolean = true
}
