package com.elmevex.royalq.ui.strategy.vm

import com.elmevex.royalq.ui.strategy.model.GrpcBaseRequest

/**
 * Sends the listed symbols in one batch call to the grpcRepository.
 */
internal suspend fun batchSellRequest(
    model: StrategyBatchActivityViewModel,
    symbolList: List<GrpcBaseRequest>
) = model.grpcRepository.batchSetTradingStrategy2(symbolList)
