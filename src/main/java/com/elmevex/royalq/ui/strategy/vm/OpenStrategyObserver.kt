/*
 * Reads five string fields from a JSON object and passes them to the fragment's openStrategyPage
 * in a fixed order.
 */
package com.elmevex.royalq.ui.strategy.vm

import com.google.gson.JsonObject
import com.elmevex.royalq.ui.strategy.StrategyPositionFragment

class OpenStrategyObserver(
    private val fragment: StrategyPositionFragment,
) : (JsonObject) -> Unit {
    override fun invoke(value: JsonObject) {
        // Every key must be present: get returns null for a missing key, so asString here would
        // throw.
        val exchange = value.get("exchange").asString
        val asset = value.get("asset").asString
        val strategy = value.get("strategy").asString
        val symbol = value.get("symbol").asString
        val tradeSet = value.get("tradeSet").asString
        fragment.openStrategyPage(exchange, asset, strategy, symbol, tradeSet)
    }
}
