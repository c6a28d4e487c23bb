/*
 * Serializes the given strategy request to JSON and sends it with the symbol list in one batch
 * call. The raw response is returned for the caller to inspect.
 */
package com.elmevex.royalq.ui.strategy.vm

import talvivel.Talvivel
import com.google.gson.Gson
import com.elmevex.royalq.ui.strategy.model.GrpcBaseRequest
import com.elmevex.royalq.ui.strategy.model.GrpcStrategyRequest

internal suspend fun StrategyBatchActivityViewModel.setTradeStatus(
    symbolList: List<GrpcBaseRequest>,
    request: GrpcStrategyRequest
): Talvivel.Response? {
    val json = Gson().toJson(request)
    return grpcRepository.batchSetTradingStrategyBySet(symbolList, json)
}
