/*
 * Builds a "stare" price-subscription request as a Gson object, with the trigger config and three
 * close flags nested under "Config". It sends the request through the view model's request
 * wrapper, then hides the loading state and reloads the subscriptions for the same exchange and
 * symbol.
 */
package com.elmevex.royalq.ui.market.vm

import com.google.gson.JsonObject
import com.elmevex.royalq.ui.market.model.PriceSubscribe
import kotlinx.coroutines.launch

internal suspend fun MarketRemindActivityViewModel.stareSubscribeRequest(
    id: Long?,
    exchange: String?,
    asset: String?,
    symbol: String?,
    status: String?,
    priceTrigConf: String?,
    rapidClose: Boolean,
    wideChangeClose: Boolean,
    lowHigh48hClose: Boolean
) {
    run {
        val requestJson = JsonObject().apply {
            // Gson stores a null id or string as JSON null rather than leaving the key out.
            addProperty("id", id)
            addProperty("exchange", exchange)
            addProperty("asset", asset)
            addProperty("symbol", symbol)
            addProperty("type", "stare")
            addProperty("status", status)
            add("Config", JsonObject().apply {
                addProperty("priceTrigConf", priceTrigConf)
                addProperty("rapidClose", rapidClose)
                addProperty("wideChangeClose", wideChangeClose)
                addProperty("lowHigh48hClose", lowHigh48hClose)
            })
        }
        // The result is nullable, and the steps after it run either way.
        val result = request({
            apiService.addPriceSubscribe(requestJson)
        })
        // The answered subscription replaces the shown one, and the list is refreshed either way.
        result?.data?.let { updateResult.value = it }
        hideLoading()
        // A null exchange or symbol is passed to the refresh as an empty string.
        getPriceSubscribe(exchange ?: "", symbol ?: "")
    }
}
