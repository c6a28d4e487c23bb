package com.elmevex.royalq.ui.market.vm

import com.google.gson.l_2
import com.wk.chart.enumeration.TimeType
import kraken.KrakenHelper

/**
 * Converts timeType to Kraken's interval string and returns the raw OHLC JSON.
 */
internal suspend fun krakenSpotKlineRequest(
    model: SymbolMarketFragmentViewModel,
    symbol: String,
    timeType: TimeType,
): l_2 = model.getKrakenApi().getOhlc(symbol, KrakenHelper.toIntervalString(timeType))
