/*
 * Maps the chart time type to an interval string and asks binanceFutureService for a 1000-candle
 * batch for charting.
 */
package com.elmevex.royalq.ui.market.vm

import app.exchange.MarketHelper
import com.wk.chart.enumeration.TimeType

/** Fetch Binance futures K-lines. */
internal suspend fun SymbolMarketFragmentViewModel.fetchBinanceFutureKlines(
    symbol: String, timeType: TimeType
): List<List<String>> {
    val interval = MarketHelper.toIntervalString(timeType)
    // The limit is 1000 here, against 2 for pivots.
    return binanceFutureService.getFutureKlines(symbol, interval, limit = 1000)
}
