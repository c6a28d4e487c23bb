/*
 * Observer that reads exchange, asset, strategy, symbol and tradeSet as strings from a JSON object
 * and passes them to startTradeSettings.
 */
package com.elmevex.royalq.ui.home.vm

import com.elmevex.royalq.ui.home.StrategyHomeFragment

class TradingStrategyObserver(private val fragment: StrategyHomeFragment) : (com.google.gson.JsonObject) -> Unit {
    override fun invoke(data: com.google.gson.JsonObject) {
        // If any of the five keys is missing, get returns null and the asString call throws, so
        // startTradeSettings is never reached.
        val exchange = data.get("exchange").asString
        val asset = data.get("asset").asString
        val strategy = data.get("strategy").asString
        val symbol = data.get("symbol").asString
        val tradeSet = data.get("tradeSet").asString
        fragment.startTradeSettings(exchange, asset, strategy, symbol, tradeSet)
    }
}
