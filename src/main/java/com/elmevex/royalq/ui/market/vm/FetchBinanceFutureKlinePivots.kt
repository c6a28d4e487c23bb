/*
 * Maps the chart time type to an interval string, then asks binanceFutureService for only two
 * candles of that interval.
 */
package com.elmevex.royalq.ui.market.vm

import app.exchange.MarketHelper
import com.wk.chart.enumeration.TimeType

/** Fetch last 2 Binance futures K-lines for pivot data. */
internal suspend fun SymbolMarketFragmentViewModel.fetchBinanceFutureKlinePivots(
    symbol: String, timeType: TimeType
): List<List<String>> {
    val interval = MarketHelper.toIntervalString(timeType)
    // Each candle row stays a list of strings.
    return binanceFutureService.getFutureKlines(symbol, interval, limit = 2)
}
