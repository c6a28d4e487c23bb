package com.elmevex.royalq.ui.market.vm

import com.google.gson.l_2
import com.wk.chart.enumeration.TimeType
import kraken.KrakenHelper

/**
 * Makes the same OHLC call as krakenSpotKlineRequest, kept separate for pivots.
 */
internal suspend fun krakenSpotKlinePivotsRequest(
    model: SymbolMarketFragmentViewModel,
    symbol: String,
    timeType: TimeType,
): l_2 = model.getKrakenApi().getOhlc(symbol, KrakenHelper.toIntervalString(timeType))
