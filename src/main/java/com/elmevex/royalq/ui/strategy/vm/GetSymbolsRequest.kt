/*
 * Fetches the strategy symbol list through the view model's apiService, sending fixed arguments
 * null, "all" and true, and replacing a missing quoteAsset with "all".
 */
package com.elmevex.royalq.ui.strategy.vm

import com.elmevex.royalq.net.model.ApiListResult
import com.elmevex.royalq.ui.strategy.model.StrategySymbol

suspend fun StrategyPositionFragmentViewModel.getSymbolsRequest(
    exchange: String,
    asset: String,
    strategy: String,
    quoteAsset: String?,
    setStatus: String,
): ApiListResult<List<StrategySymbol>> = apiService.getSymbols(
    exchange,
    asset,
    strategy,
    null,
    "all",
    true,
    quoteAsset ?: "all",
    setStatus,
)
