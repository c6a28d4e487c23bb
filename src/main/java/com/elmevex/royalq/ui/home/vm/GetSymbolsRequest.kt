/*
 * Fetches a symbol list from apiService for the given exchange, asset and strategy, always sending
 * null, "all" and true as the fourth to sixth arguments.
 */
package com.elmevex.royalq.ui.home.vm

import com.elmevex.royalq.net.model.ApiListResult
import com.elmevex.royalq.ui.strategy.model.StrategySymbol

internal suspend fun StrategyHomeFragmentViewModel.getSymbolsRequest(
    exchange: String,
    asset: String,
    strategy: String,
    quoteAsset: String?
): ApiListResult<List<StrategySymbol>> {
    // 未指定报价资产时查询全部
    return apiService.getSymbols(
        exchange,
        asset,
        strategy,
        null,
        "all",
        true,
        quoteAsset ?: "all"
    )
}
