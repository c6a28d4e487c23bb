/*
 * Sends a trade status and sell-all flag for one symbol as custom strategy settings through
 * grpcRepository, in the same way as requestSetStopAmount, and publishes the status to tradeStatus
 * when a response comes back.
 */
package com.elmevex.royalq.ui.strategy.vm

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmevex.royalq.ui.strategy.model.GrpcHedgedSetRequest
import com.elmevex.royalq.ui.strategy.model.GrpcStrategyRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun HedgedStrategyActivityViewModel.requestSetTradeStatus(
    exchange: String,
    symbol: String,
    status: String,
    sellAll: String,
    asset: String,
    strategy: String,
) {
    val hedgedSetRequest = GrpcHedgedSetRequest(exchange, symbol)
    hedgedSetRequest.status = status
    hedgedSetRequest.sell_all = sellAll
    // Serializing and then parsing yields the JsonObject that CustomSettings takes; default Gson
    // leaves out fields that are still null.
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
    if (response != null) {
        tradeStatus.postValue(status)
    }
    // Loading is hidden on the main dispatcher even when the response is null.
    viewModelScope.launch(Dispatchers.Main) {
        this@requestSetTradeStatus.hideLoading()
    }
}
