/*
 * Spot counterpart of the futures pivot fetch: maps the time type to an interval and requests two
 * candles from binanceSpotService.
 */
package com.elmevex.royalq.ui.market.vm

import app.exchange.MarketHelper
import com.wk.chart.enumeration.TimeType

/** Fetch last 2 Binance Spot K-lines for pivot data. */
internal suspend fun SymbolMarketFragmentViewModel.fetchBinanceSpotKlinePivots(
    symbol: String, timeType: TimeType
): List<List<String>> {
    val interval = MarketHelper.toIntervalString(timeType)
    return binanceSpotService.getKlines(symbol, interval, limit = 2)
}
