/*
 * Fetches up to 1000 spot klines for a symbol through mexcSpotService, each row returned as a list
 * of strings.
 */
package com.elmevex.royalq.ui.market.vm

import com.wk.chart.enumeration.TimeType
import exchange.mexc.MexcConfig

internal suspend fun SymbolMarketFragmentViewModel.loadMexcSpotKline(
    symbol: String,
    timeType: TimeType
): List<List<String>> =
    mexcSpotService.getKlines(
        symbol = symbol,
        interval = MexcConfig.toRestInterval(timeType),
        limit = 1000
    )
