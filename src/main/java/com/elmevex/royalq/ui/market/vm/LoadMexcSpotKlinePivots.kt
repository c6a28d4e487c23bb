/*
 * Runs the same 1000-kline spot request as loadMexcSpotKline, with MexcConfig turning the chart
 * TimeType into a REST interval first.
 */
package com.elmevex.royalq.ui.market.vm

import com.wk.chart.enumeration.TimeType
import exchange.mexc.MexcConfig

internal suspend fun SymbolMarketFragmentViewModel.loadMexcSpotKlinePivots(
    symbol: String,
    timeType: TimeType
): List<List<String>> =
    mexcSpotService.getKlines(
        symbol = symbol,
        interval = MexcConfig.toRestInterval(timeType),
        limit = 1000
    )
