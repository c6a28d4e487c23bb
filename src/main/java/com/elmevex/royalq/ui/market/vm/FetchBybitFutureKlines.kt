/*
 * Converts the time type with BybitMarketHelper and fetches a 1000-candle batch in the "linear"
 * category; the rows come inside BybitApiListResult, so callers must unwrap them.
 */
package com.elmevex.royalq.ui.market.vm

import app.bybit.market.BybitMarketHelper
import com.elmevex.royalq.exchange.bybit.model.BybitApiListResult
import com.wk.chart.enumeration.TimeType

/** Fetch Bybit linear futures K-lines. */
internal suspend fun SymbolMarketFragmentViewModel.fetchBybitFutureKlines(
    symbol: String, timeType: TimeType
): BybitApiListResult<List<List<String>>> {
    val interval = BybitMarketHelper.toBybitInterval(timeType)
    return bybitApiService.fetchKlines("linear", symbol, interval, limit = 1000)
}
