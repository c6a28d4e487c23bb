/*
 * Requests KuCoin spot klines for a symbol key, with the kline type mapped from the chart time
 * type and no start or end bound passed.
 */
package com.elmevex.royalq.ui.market.vm

import com.elmevex.royalq.exchange.kucoin.model.KuCoinResult
import com.wk.chart.enumeration.TimeType
import app.exchange.kucoin.KuCoinTickerMapper

internal suspend fun kuCoinSpotKlinePivotsRequest(
    model: SymbolMarketFragmentViewModel,
    symbolKey: String,
    timeType: TimeType,
): KuCoinResult<List<List<String>>> =
    model.kucoinSpotService.spotKline(
        symbol = symbolKey,
        type = KuCoinTickerMapper.toKlineType(timeType),
    )
