/*
 * Maps the chart time type through MarketHelper and requests a 1000-candle spot batch from
 * binanceSpotService.
 */
package com.elmevex.royalq.ui.market.vm

import app.exchange.MarketHelper
import com.wk.chart.enumeration.TimeType

/** Fetch Binance Spot K-lines. */
internal suspend fun SymbolMarketFragmentViewModel.fetchBinanceSpotKlines(
    symbol: String, timeType: TimeType
): List<List<String>> {
    val interval = MarketHelper.toIntervalString(timeType)
    // Candle rows stay raw strings.
    return binanceSpotService.getKlines(symbol = symbol, interval = interval, limit = 1000)
}
