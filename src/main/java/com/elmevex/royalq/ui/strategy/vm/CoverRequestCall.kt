/*
 * Serializes an already built strategy request to JSON with Gson and sends it through
 * setTradingStrategy2 for one exchange, asset, strategy and symbol, returning the raw response.
 */
package com.elmevex.royalq.ui.strategy.vm

import talvivel.Talvivel
import com.google.gson.Gson
import com.elmevex.royalq.ui.strategy.model.GrpcStrategyRequest

/** 커버 설정 요청을 JSON으로 변환해 gRPC로 전송 */
internal class CoverRequestCall(
    private val viewModel: MartinStrategyFragmentViewModel,
    private val exchange: String,
    private val asset: String,
    private val strategy: String,
    private val symbol: String,
    private val request: GrpcStrategyRequest,
) {
    suspend fun invoke(): Talvivel.Response = viewModel.grpcRepository.setTradingStrategy2(exchange, asset, strategy, symbol, Gson().toJson(request))
}
