/*
 * Gets the permission response for one exchange, asset and strategy by delegating to
 * grpcRepository.getStrategyPermission2.
 */
package com.elmevex.royalq.ui.market.vm

import talvivel.Talvivel

internal suspend fun SymbolMarketFragmentViewModel.loadStrategyPermission(
    exchange: String, asset: String, strategy: String
): Talvivel.StrategyPermissionResp =
    grpcRepository.getStrategyPermission2(exchange, asset, strategy)
