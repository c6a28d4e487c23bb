/*
 * Ends strategy-permission loading through the same completion step used for klines.
 */
package com.elmevex.royalq.ui.market.vm

internal fun SymbolMarketFragmentViewModel.finishStrategyPermissionLoad() {
    finishKlineLoad()
}
