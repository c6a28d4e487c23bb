/*
 * Passes the symbol list unchanged to batchSetTradingStrategy2, the same call batchSellRequest
 * makes.
 */
package com.elmevex.royalq.ui.strategy.vm

import com.elmevex.royalq.ui.strategy.model.GrpcBaseRequest

internal suspend fun setFirstStartLossRequest(
    model: StrategyBatchActivityViewModel,
    symbolList: List<GrpcBaseRequest>
) = model.grpcRepository.batchSetTradingStrategy2(symbolList)
