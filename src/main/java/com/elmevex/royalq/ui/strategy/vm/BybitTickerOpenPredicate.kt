/*
 * Supplies an always-true filter, so every Bybit ticker JSON element passes through.
 */
package com.elmevex.royalq.ui.strategy.vm

import com.google.gson.JsonElement

// Bybit ticker 连接打开后使用的过滤条件，接受所有元素
object BybitTickerOpenPredicate : (JsonElement) -> Boolean {
    override fun invoke(element: JsonElement): Boolean {
        return true
    }

}
