/*
 * Translates between the app's shared chart and ticker types and this exchange's formats. Chart
 * TimeType values map to REST and WebSocket interval names, exchangeNodes supplies one fixed spot
 * endpoint, and WebSocket ticker pushes become ExchangeTicker values. When ExchangeDataCenter
 * already holds a ticker for the symbol, toExchangeTicker updates that object and returns it
 * rather than building a new one.
 */
package exchange.mexc

import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.exchange.mexc.model.MexcWsTicker
import com.elmevex.royalq.exchange.model.ExchangeTicker
import com.elmevex.royalq.ui.member.model.ExchangeNode
import com.wk.chart.enumeration.TimeType

object MexcConfig {

    fun getChartTimeTypes(): List<TimeType> = arrayListOf(
        TimeType.fifteenMinute,
        TimeType.oneHour,
        TimeType.fourHour,
        TimeType.day,
        TimeType.week
    )

    /**
     * Returns only one node, the spot MAIN entry, with a REST base and a single WebSocket URL.
     */
    fun exchangeNodes(): ArrayList<ExchangeNode> {
        val nodes = ArrayList<ExchangeNode>()
        nodes.add(
            ExchangeNode(
                "mexc",
                "spot",
                "MAIN",
                "https://api.mexc.com",
                "wss://wbs.mexc.com"
            )
        )
        return nodes
    }

    /**
     * MEXC WS 推送的 ticker → 统一 ExchangeTicker（合并本地已有数据，计算 uOrd 方向）。
     */
    fun toExchangeTicker(asset: String, mt: MexcWsTicker): ExchangeTicker {
        // The lookup is keyed by exchange name, asset and the pushed symbol mt.s. A null result
        // means no earlier ticker exists for this symbol.
        val local = ExchangeDataCenter.instance
            .getTicker("mexc", asset, mt.s)
        // mt.tr is scaled by 100 into a percent string, so "0.0123" becomes "1.2300". A blank or
        // non-numeric value makes the BigDecimal constructor throw.
        val change = java.math.BigDecimal(mt.tr)
            .multiply(java.math.BigDecimal("100"))
            .toPlainString()
        // A first push has no opening price, so priceChange and open stay null and the direction
        // uOrd starts at 0.
        if (local == null) {
            return ExchangeTicker(
                "mexc", asset, mt.s,
                lastPrice = mt.p,
                priceChangePercent = change,
                priceChange = null,
                open = null,
                uOrd = 0,
                high = mt.h,
                low = mt.l,
                volume = mt.q,
                quoteVolume = mt.v
            )
        }
        val oldPrice = local.lastPrice
        // Direction is recomputed only when the price actually moves, so an unchanged tick keeps
        // the previous value. compareTo gives 1 for up and -1 for down, e.g. 101 after 100.5 gives
        // 1.
        if (!oldPrice.isNullOrEmpty() && mt.p.isNotEmpty() &&
            oldPrice.toDouble() != mt.p.toDouble()) {
            local.uOrd = java.math.BigDecimal(mt.p)
                .compareTo(java.math.BigDecimal(oldPrice))
        }
        // Absolute change needs an open already stored on the local ticker: last 101 with open 100
        // gives "1". If either is missing it is null, and the existing priceChange is kept below.
        val priceChange = if (mt.p.isNotEmpty()) {
            val open = local.open
            if (!open.isNullOrEmpty()) {
                val lp = java.math.BigDecimal(mt.p)
                lp.subtract(java.math.BigDecimal(open)).toPlainString()
            } else null
        } else null
        local.lastPrice = mt.p
        local.priceChangePercent = change
        if (priceChange != null) local.priceChange = priceChange
        local.high = mt.h
        local.low = mt.l
        local.volume = mt.q
        local.quoteVolume = mt.v
        return local
    }

    /**
     * MEXC REST K 线间隔格式。
     */
    fun toRestInterval(timeType: TimeType): String = when (timeType) {
        // Line-chart mode (time) shares the 1-minute interval, hours use the minute form "60m",
        // and any unlisted type such as fifteenMinute falls to the 15-minute default.
        TimeType.oneMinute, TimeType.time -> "1m"
        TimeType.fiveMinute -> "5m"
        TimeType.thirtyMinute -> "30m"
        TimeType.oneHour -> "60m"
        TimeType.fourHour -> "4h"
        TimeType.day -> "1d"
        TimeType.week -> "1W"
        TimeType.month -> "1M"
        else -> "15m"
    }

    /**
     * MEXC WS K 线间隔格式。
     */
    fun toWsInterval(timeType: TimeType): String = when (timeType) {
        // Same cases as toRestInterval, in WebSocket naming, so adding a period means updating
        // both mappers.
        TimeType.oneMinute, TimeType.time -> "Min1"
        TimeType.fiveMinute -> "Min5"
        TimeType.thirtyMinute -> "Min30"
        TimeType.oneHour -> "Min60"
        TimeType.fourHour -> "Hour4"
        TimeType.day -> "Day1"
        TimeType.week -> "Week1"
        TimeType.month -> "Month1"
        else -> "Min15"
    }

    /**
     * Together with getChartTimeTypes, this list covers every type the two interval mappers
     * handle, and no type appears in both lists.
     */
    fun getAllTimeTypes(): List<TimeType> = arrayListOf(
        TimeType.time,
        TimeType.oneMinute,
        TimeType.fiveMinute,
        TimeType.thirtyMinute,
        TimeType.month
    )
}
