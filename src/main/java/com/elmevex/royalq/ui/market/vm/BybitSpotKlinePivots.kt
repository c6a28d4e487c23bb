/*
 * Makes the same Bybit spot kline request as bybitSpotKline, with the same symbol and interval
 * mapping, but passes a limit of 2 instead of 1000.
 */
package com.elmevex.royalq.ui.market.vm

import app.bybit.market.BybitMarketHelper
import com.elmevex.royalq.exchange.bybit.model.BybitApiListResult
import com.wk.chart.enumeration.TimeType

internal suspend fun bybitSpotKlinePivots(
    viewModel: SymbolMarketFragmentViewModel,
    symbol: String,
    timeType: TimeType
): BybitApiListResult<List<List<String>>> {
    return viewModel.bybitApiService.fetchKlines(
        category = "spot",
        symbol = symbol,
        interval = BybitMarketHelper.toBybitInterval(timeType),
        limit = 2,
    )
}
