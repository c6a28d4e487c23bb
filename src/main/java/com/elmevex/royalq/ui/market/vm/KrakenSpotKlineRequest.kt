/*
 * Requests Kraken OHLC data as raw JSON, with the interval string derived from the chart time type
 * before the call.
 */
package com.elmevex.royalq.ui.market.vm

import com.google.gson.JsonObject
import com.wk.chart.enumeration.TimeType
import kraken.KrakenHelper

internal suspend fun krakenSpotKlineRequest(
    model: SymbolMarketFragmentViewModel,
    symbol: String,
    timeType: TimeType,
): JsonObject = model.krakenSpotService.getOhlc(symbol, KrakenHelper.toIntervalString(timeType))
