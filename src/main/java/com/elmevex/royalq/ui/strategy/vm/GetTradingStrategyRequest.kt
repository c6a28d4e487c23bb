/*
 * Forwards exchange, asset, strategy and symbol to grpcRepository.getTradingStrategies2 and
 * returns its GetStrategiesResponse unchanged.
 */
package com.elmevex.royalq.ui.strategy.vm

import talvivel.Talvivel

fun StrategyPositionFragmentViewModel.getTradingStrategyRequest(
    exchange: String,
    asset: String,
    strategy: String,
    symbol: String,
): Talvivel.GetStrategiesResponse = grpcRepository.getTradingStrategies2(exchange, asset, strategy, symbol)
