/*
 * Gets trading strategies for an exchange, asset, strategy and symbol from
 * grpcRepository.getTradingStrategies2 and returns the gRPC response unchanged.
 */
package com.elmevex.royalq.ui.market.vm

import talvivel.Talvivel

internal suspend fun SymbolMarketFragmentViewModel.loadTradingStrategy(
    exchange: String, asset: String, strategy: String, symbol: String
): Talvivel.GetStrategiesResponse =
    grpcRepository.getTradingStrategies2(exchange, asset, strategy, symbol)
