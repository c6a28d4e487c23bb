/*
 * Serializes the request to JSON with Gson and passes it, with the four strategy keys, to
 * grpcRepository.setTradingStrategy2, returning its Response.
 */
package com.elmevex.royalq.ui.home.vm

import talvivel.Talvivel
import com.google.gson.Gson
import com.elmevex.royalq.ui.strategy.model.GrpcStrategyRequest

internal suspend fun StrategyHomeFragmentViewModel.setTradeStatusRequest(
    exchange: String,
    asset: String,
    strategy: String,
    symbol: String,
    request: GrpcStrategyRequest
): Talvivel.Response {
    return grpcRepository.setTradingStrategy2(
        exchange, asset, strategy, symbol, Gson().toJson(request)
    )
}
