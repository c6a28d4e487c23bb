/*
 * Requests KuCoin spot klines within a range. The start is read from the shared reference when the
 * call runs, and may be null. The end value is passed through unchanged.
 */
package com.elmevex.royalq.ui.market.vm

import com.elmevex.royalq.exchange.kucoin.model.KuCoinResult
import com.wk.chart.enumeration.TimeType
import kotlin.jvm.internal.Ref
import app.exchange.kucoin.KuCoinTickerMapper

internal suspend fun kuCoinSpotKlineRequest(
    model: SymbolMarketFragmentViewModel,
    symbolKey: String,
    timeType: TimeType,
    from: Ref.ObjectRef<Long?>,
    to: Long,
): KuCoinResult<List<List<String>>> =
    model.kucoinSpotService.spotKline(
        symbol = symbolKey,
        type = KuCoinTickerMapper.toKlineType(timeType),
        startAt = from.element,
        endAt = to
    )
