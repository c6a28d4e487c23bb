/*
 * Uses Bybit's own interval mapping instead of MarketHelper and requests two candles in the
 * "linear" category through bybitApiService, returning Bybit's list wrapper rather than bare rows.
 */
package com.elmevex.royalq.ui.market.vm

import app.bybit.market.BybitMarketHelper
import com.elmevex.royalq.exchange.bybit.model.BybitApiListResult
import com.wk.chart.enumeration.TimeType

/** Fetch last 2 Bybit futures K-lines for pivot data. */
internal suspend fun SymbolMarketFragmentViewModel.fetchBybitFutureKlinePivots(
    symbol: String, timeType: TimeType
): BybitApiListResult<List<List<String>>> {
    val interval = BybitMarketHelper.toBybitInterval(timeType)
    return bybitApiService.fetchKlines("linear", symbol, interval, limit = 2)
}
