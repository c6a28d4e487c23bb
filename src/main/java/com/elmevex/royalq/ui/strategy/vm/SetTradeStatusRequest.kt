/*
 * Sends a grid strategy request to the gRPC repository and returns its response; sendCoverStatus
 * runs it through the view model's request wrapper.
 */
package com.elmevex.royalq.ui.strategy.vm

import talvivel.Talvivel
import com.google.gson.Gson
import com.elmevex.royalq.ui.strategy.model.GrpcStrategyRequest

internal suspend fun GridStrategyActivityViewModel.setTradeStatusRequest(
    exchange: String,
    asset: String,
    strategyType: String,
    symbol: String,
    request: GrpcStrategyRequest
): Talvivel.Response {
    // The whole request object is serialized to JSON with Gson and sent as set; strategyType goes
    // in as strategy.
    return this.grpcRepository.setTradingStrategy2(
        exchange = exchange,
        asset = asset,
        strategy = strategyType,
        symbol = symbol,
        set = Gson().toJson(request)
    )
}
