/*
 * Fetches spot candles for one symbol from the view model's Bybit service. It converts the chart
 * TimeType into a Bybit interval and asks for 1000 rows, which come back as string lists.
 */
package com.elmevex.royalq.ui.market.vm

import app.bybit.market.BybitMarketHelper
import com.elmevex.royalq.exchange.bybit.model.BybitApiListResult
import com.wk.chart.enumeration.TimeType

internal suspend fun bybitSpotKline(
    viewModel: SymbolMarketFragmentViewModel,
    symbol: String,
    timeType: TimeType
): BybitApiListResult<List<List<String>>> {
    return viewModel.bybitApiService.fetchKlines(
        category = "spot",
        symbol = symbol,
        interval = BybitMarketHelper.toBybitInterval(timeType),
        limit = 1000,
    )
}
