/*
 * Serializes the strategy request to JSON with Gson and sends it with the symbol list through
 * batchSetTradingStrategyBySet; it must run inside a coroutine.
 */
package com.elmevex.royalq.ui.strategy.vm

import com.google.gson.Gson
import com.elmevex.royalq.ui.strategy.model.GrpcBaseRequest
import com.elmevex.royalq.ui.strategy.model.GrpcStrategyRequest

internal suspend fun setCoverStatusRequest(
    model: StrategyBatchActivityViewModel,
    symbolList: List<GrpcBaseRequest>,
    request: GrpcStrategyRequest
) = model.grpcRepository.batchSetTradingStrategyBySet(
    symbolList,
    Gson().toJson(request)

)
