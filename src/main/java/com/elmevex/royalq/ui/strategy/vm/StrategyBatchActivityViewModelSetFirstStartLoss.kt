/*
 * Sets a first-entry price for each symbol in a batch, then sends the whole batch in one request.
 * The loop writes each symbol's settings JSON onto its own request item, and the batch call
 * receives that filled list, so the loop must finish first. Success is posted to
 * operationFinishedLiveData.
 */
package com.elmevex.royalq.ui.strategy.vm

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.ui.strategy.model.GrpcBaseRequest
import com.elmevex.royalq.ui.strategy.model.GrpcMartinSetRequest
import com.elmevex.royalq.ui.strategy.model.GrpcStrategyRequest
import java.math.RoundingMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun StrategyBatchActivityViewModel.setFirstStartLoss(
    symbolList: List<GrpcBaseRequest>,
    exchange: String,
    asset: String,
    firstPriceRate: String
) {
    for (item in symbolList) {
        val set = GrpcMartinSetRequest(exchange, null)
        val ticker =
            ExchangeDataCenter.instance.getTicker(exchange, asset, item.symbol)
        // Stays "0" when the rate is blank or zero, or when no ticker price is known.
        set.first_price = "0"
        val lastPrice = ticker?.lastPrice ?: "0"
        // Example: last price 100 and rate 0.05 give 100 − 100 × 0.05 = 95, cut down to the pair's
        // price digits.
        if (firstPriceRate.isNotEmpty() && firstPriceRate.toDouble() != 0.0 && lastPrice.toDouble() != 0.0) {
            val priceDecimalDigit = ExchangeDataCenter.instance
                .getPriceDigits(exchange, asset, item.symbol)
            // Last price lowered by the rate, truncated to the pair's price precision
            val price = lastPrice.toBigDecimal()
                .subtract(lastPrice.toBigDecimal().multiply(firstPriceRate.toBigDecimal()))
                .setScale(priceDecimalDigit, RoundingMode.DOWN)
            // A rate above 1 makes the result negative, which is clamped to "0".
            set.first_price = if (price.toDouble() < 0) "0" else price.toPlainString()
        }
        set.first_price_rate = firstPriceRate.ifEmpty { "0" }
        // The Gson round trip turns the settings into a JsonObject, so they nest as an object
        // rather than as a string.
        val setJson = Gson().fromJson(Gson().toJson(set), JsonObject::class.java)
        val request = GrpcStrategyRequest(
            GrpcStrategyRequest.StrategySettings(GrpcStrategyRequest.CustomSettings(setJson))
        )
        val resJson = Gson().toJson(request)
        item.set = resJson
    }
    grpcRequest(
        { setFirstStartLossRequest(this, symbolList) }
    )?.let {
        operationFinishedLiveData.postValue(true)
    }
    // The loader is hidden on the main thread whether or not the batch call succeeded.
    viewModelScope.launch(Dispatchers.Main) {
        hideLoadingOnly(this@setFirstStartLoss)
    }
}
