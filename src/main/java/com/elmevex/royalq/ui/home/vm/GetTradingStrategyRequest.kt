/*
 * Passes the four lookup keys unchanged to grpcRepository.getTradingStrategies2 and returns its
 * GetStrategiesResponse as is.
 */
package com.elmevex.royalq.ui.home.vm

import talvivel.Talvivel

internal suspend fun StrategyHomeFragmentViewModel.getTradingStrategyRequest(
    exchange: String,
    asset: String,
    strategy: String,
    symbol: String
): Talvivel.GetStrategiesResponse {
    return grpcRepository.getTradingStrategies2(exchange, asset, strategy, symbol)
}
