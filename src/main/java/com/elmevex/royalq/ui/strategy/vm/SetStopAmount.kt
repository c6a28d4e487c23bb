/*
 * Sends a stop-loss amount for one symbol as custom strategy settings through grpcRepository,
 * publishes it to stopAmount when a response comes back, then hides loading on the main thread.
 */
package com.elmevex.royalq.ui.strategy.vm

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmevex.royalq.ui.strategy.model.GrpcHedgedSetRequest
import com.elmevex.royalq.ui.strategy.model.GrpcStrategyRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun HedgedStrategyActivityViewModel.requestSetStopAmount(
    exchange: String,
    symbol: String,
    stopAmount: String,
    asset: String,
    strategy: String,
) {
    val hedgedSetRequest = GrpcHedgedSetRequest(exchange, symbol)
    // An empty amount is sent as 0
    hedgedSetRequest.sd_stop_loss_value =
        if (stopAmount.isEmpty()) "0" else stopAmount
    // A Gson round-trip converts the request into a JsonObject for nesting in the settings
    // wrapper.
    val customSettings = Gson().fromJson(
        Gson().toJson(hedgedSetRequest),
        JsonObject::class.java
    )
    val settings = GrpcStrategyRequest(
        GrpcStrategyRequest.StrategySettings(
            GrpcStrategyRequest.CustomSettings(customSettings)
        )
    )
    val response = grpcRequest(
        block = {
            grpcRepository.setTradingStrategy2(
                exchange,
                asset,
                strategy,
                symbol,
                Gson().toJson(settings)
            )
        }
    )
    // A null response leaves stopAmount unchanged, so observers see only amounts whose call
    // returned a response.
    if (response != null) {
        this.stopAmount.postValue(stopAmount)
    }
    // hideLoading is posted to the main dispatcher whether or not a response came back.
    viewModelScope.launch(Dispatchers.Main) {
        this@requestSetStopAmount.hideLoading()
    }
}
