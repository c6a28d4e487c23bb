/*
 * Serializes the request model to JSON with a new Gson, then sends it with the four strategy keys
 * through grpcRepository.setTradingStrategy2 and returns that response.
 */
package com.elmevex.royalq.ui.strategy.vm

import talvivel.Talvivel
import com.google.gson.Gson
import com.elmevex.royalq.ui.strategy.model.GrpcStrategyRequest

fun StrategyPositionFragmentViewModel.setTradeStatusRequest(
    exchange: String,
    asset: String,
    strategy: String,
    symbol: String,
    request: GrpcStrategyRequest,
): Talvivel.Response = grpcRepository.setTradingStrategy2(exchange, asset, strategy, symbol, Gson().toJson(request))
