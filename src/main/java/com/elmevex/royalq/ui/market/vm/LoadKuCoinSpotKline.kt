/*
 * Loads KuCoin spot candles covering about 1500 periods back from now and publishes them to the
 * view model's kline live data. It builds a seconds-based range, requests through the model's
 * request wrapper and reorders each row's fields. Then it calls finishKlineLoad whether or not a
 * response arrived.
 */
package com.elmevex.royalq.ui.market.vm

import com.elmevex.royalq.exchange.kucoin.model.KuCoinResult
import com.elmevex.royalq.ui.base.BaseViewModel
import com.wk.chart.enumeration.TimeType
import kotlin.jvm.internal.Ref
import app.exchange.kucoin.KuCoinTickerMapper

/** Memuat kline SPOT KuCoin untuk pasangan [symbolKey] dan [timeType]. */
internal suspend fun loadKuCoinSpotKline(
    model: SymbolMarketFragmentViewModel,
    symbolKey: String,
    timeType: TimeType,
    signal: Boolean,
) {
    // Epoch seconds: the range arithmetic works in seconds, and candle timestamps are only
    // converted to milliseconds later.
    val to = System.currentTimeMillis() / 1000
    val type = KuCoinTickerMapper.toKlineType(timeType)
    val from: Ref.ObjectRef<Long?> = Ref.ObjectRef()
    // Awal rentang kira-kira 1500 candle sebelum sekarang, tidak lebih awal dari 1483200000.
    from.element = when {
        type == "1week" -> to - 7 * 24 * 3600 * 1500
        type == "1day" -> to - 24 * 3600 * 1500
        type.contains("hour") -> try {
            // Drops the four-character "hour" suffix to get the multiplier, e.g. "4hour" gives to
            // - 4*1500*3600 = to - 21,600,000; a non-numeric prefix leaves the start null.
            to - type.substring(0, type.length - 4).toInt() * 1500 * 60 * 60
        } catch (_: Exception) {
            null
        }
        type.contains("min") -> try {
            // Drops "min", e.g. "15min" gives to - 15*1500*60 = to - 1,350,000 seconds.
            to - type.substring(0, type.length - 3).toInt() * 1500 * 60
        } catch (_: Exception) {
            null
        }
        else -> null
    }
    if (from.element != null && from.element!! < 1483200000) {
        from.element = 1483200000
    }
    val response = model.request({ kuCoinSpotKlineRequest(model, symbolKey, timeType, from, to) }, false)
    response?.let {
        val klines = ArrayList<ArrayList<String>>()
        // The rows are reversed, so they are published in the opposite order to the order
        // received.
        it.data?.reversed()?.forEach { kLine ->
            val kline = ArrayList<String>()
            val timestamp = kLine[0].toLong() * 1000
            kline.add(timestamp.toString())
            // The output takes source indices 0,1,3,4,2,5, so fields 3 and 4 move ahead of field
            // 2.
            kline.add(kLine[1])
            kline.add(kLine[3])
            kline.add(kLine[4])
            kline.add(kLine[2])
            kline.add(kLine[5])
            klines.add(kline)
        }
        // The caller's signal flag travels with the rows to observers.
        model.klineLiveData.value = Pair(signal, klines)
    }
    model.finishKlineLoad()
}
