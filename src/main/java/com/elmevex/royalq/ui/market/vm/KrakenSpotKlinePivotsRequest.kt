/*
 * Fetches Kraken OHLC data for a symbol as raw JSON, after mapping the chart time type to an
 * interval string.
 */
package com.elmevex.royalq.ui.market.vm

import com.google.gson.JsonObject
import com.wk.chart.enumeration.TimeType
import kraken.KrakenHelper

internal suspend fun krakenSpotKlinePivotsRequest(
    model: SymbolMarketFragmentViewModel,
    symbol: String,
    timeType: TimeType,
): JsonObject = model.krakenSpotService.getOhlc(symbol, KrakenHelper.toIntervalString(timeType))
