/*
 * Supplies the Bybit market screen with its chart period lists, its REST and WebSocket nodes and a
 * period-to-interval mapping, and turns WebSocket ticker messages into ExchangeTicker entries.
 * toExchangeTicker first looks up the stored ticker in ExchangeDataCenter. With none, it builds a
 * full entry. Otherwise it updates the stored entry field by field, so partial messages keep
 * earlier values. toBybitInterval covers every period returned by the two list methods.
 */
package app.bybit.market

import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.exchange.bybit.model.BybitWsTicker
import com.elmevex.royalq.exchange.model.ExchangeTicker
import com.elmevex.royalq.ui.member.model.ExchangeNode
import com.wk.chart.enumeration.TimeType
import java.math.BigDecimal

/**
 * Client-side constants and [com.elmevex.royalq.exchange.model.ExchangeTicker]
 * builders for the Bybit market UI.
 */
object BybitMarketHelper {

    /**
     * Holds the periods that are not in getChartTimeTypes, and the two lists share no entry.
     */
    fun getAllTimeTypes(): List<TimeType> {
        return listOf(
            TimeType.time,
            TimeType.oneMinute,
            TimeType.threeMinute,
            TimeType.fiveMinute,
            TimeType.thirtyMinute,
            TimeType.twoHour,
            TimeType.sixHour,
            TimeType.twelveHour,
            TimeType.month
        )
    }

    fun getChartTimeTypes(): List<TimeType> {
        return listOf(
            TimeType.fifteenMinute,
            TimeType.oneHour,
            TimeType.fourHour,
            TimeType.day,
            TimeType.week
        )
    }

    /**
     * Returns four nodes: the spot and linear ("ufutures") markets, each on the main and the test
     * network, pairing a REST host with its public WebSocket stream.
     */
    fun getExchangeNodes(): ArrayList<ExchangeNode> {
        return arrayListOf(
            ExchangeNode(
                "bybit",
                "spot",
                "MAIN",
                "https://api.bybit.com",
                "wss://stream.bybit.com/v5/public/spot"
            ),
            ExchangeNode(
                "bybit",
                "spot",
                "TESTNET",
                "https://api-testnet.bybit.com",
                "wss://stream-testnet.bybit.com/v5/public/spot"
            ),
            ExchangeNode(
                "bybit",
                "ufutures",
                "MAIN",
                "https://api.bybit.com",
                "wss://stream.bybit.com/v5/public/linear"
            ),
            ExchangeNode(
                "bybit",
                "ufutures",
                "TESTNET",
                "https://api-testnet.bybit.com",
                "wss://stream-testnet.bybit.com/v5/public/linear"
            )
        )
    }

    /**
     * Merges a WebSocket ticker into the existing [ExchangeTicker], or builds a
     * fresh one from [ticker] when no prior entry exists.
     *
     * [BybitWsTicker.price24hPcnt] arrives as a fraction; the change percent is
     * scaled by 100.
     */
    fun toExchangeTicker(asset: String, ticker: BybitWsTicker): ExchangeTicker {
        val existing = ExchangeDataCenter.instance.getTicker(
            "bybit", asset, ticker.symbol
        )
        // This value is used by the new-entry path: a null or empty fraction becomes "0", and
        // "0.0123" becomes the plain string "1.2300".
        val pcntPercent = BigDecimal(ticker.price24hPcnt?.ifEmpty { null } ?: "0")
            .multiply(BigDecimal("100"))
            .toPlainString()

        if (existing == null) {
            // A new entry needs both lastPrice and prevPrice24h to compute the change; a partial
            // message lacking either leaves it null. uOrd starts at 0, meaning no direction yet.
            val change = if (ticker.lastPrice.isNullOrEmpty() || ticker.prevPrice24h.isNullOrEmpty()) null
                else BigDecimal(ticker.lastPrice).subtract(BigDecimal(ticker.prevPrice24h))
            // high and low fall back to lastPrice, and then to "0", when the message omits them.
            return ExchangeTicker(
                exchange = "bybit",
                asset = asset,
                symbol = ticker.symbol,
                lastPrice = ticker.lastPrice?.ifEmpty { null },
                priceChangePercent = pcntPercent,
                priceChange = change?.toPlainString(),
                open = ticker.prevPrice24h,
                uOrd = 0,
                high = ticker.highPrice24h ?: ticker.lastPrice ?: "0",
                low = ticker.lowPrice24h ?: ticker.lastPrice ?: "0",
                volume = ticker.volume24h ?: "0",
                quoteVolume = ticker.turnover24h ?: "0"
            )
        }
        // The stored ticker is changed in place and returned, so each field below is replaced only
        // when the message carries a non-empty value.
        val current = existing
        if (!ticker.lastPrice.isNullOrEmpty()) {
            if (!ticker.prevPrice24h.isNullOrEmpty()) {
                val prevPrice = ticker.prevPrice24h.ifEmpty { "0" }
                current.priceChange =
                    BigDecimal(ticker.lastPrice).subtract(BigDecimal(prevPrice)).toPlainString()
            }
            val oldPrice = current.lastPrice
            // The direction changes only when the price really moves: compareTo gives 1 for a rise
            // (100.5 to 101) and -1 for a fall. An unchanged price, or no earlier price, leaves
            // the previous uOrd.
            if (!oldPrice.isNullOrEmpty() && ticker.lastPrice.toDouble() != oldPrice.toDouble()) {
                current.uOrd = BigDecimal(ticker.lastPrice).compareTo(BigDecimal(oldPrice))
            }
            current.lastPrice = ticker.lastPrice
        }
        // Unlike the new-entry path, a missing percent keeps the old value rather than falling
        // back to "0".
        if (!ticker.price24hPcnt.isNullOrEmpty()) {
            current.priceChangePercent =
                BigDecimal(ticker.price24hPcnt).multiply(BigDecimal("100")).toPlainString()
        }
        if (!ticker.highPrice24h.isNullOrEmpty()) current.high = ticker.highPrice24h
        if (!ticker.lowPrice24h.isNullOrEmpty()) current.low = ticker.lowPrice24h
        if (!ticker.turnover24h.isNullOrEmpty()) current.quoteVolume = ticker.turnover24h
        if (!ticker.volume24h.isNullOrEmpty()) current.volume = ticker.volume24h
        return current
    }

    /**
     * Interval strings are minutes, or D, W and M for day, week and month. The line-chart period
     * time uses the 1-minute interval, and any other period, such as fifteenMinute, falls back to
     * "15".
     */
    fun toBybitInterval(timeType: TimeType): String = when (timeType) {
        TimeType.oneMinute, TimeType.time -> "1"
        TimeType.threeMinute -> "3"
        TimeType.fiveMinute -> "5"
        TimeType.thirtyMinute -> "30"
        TimeType.oneHour -> "60"
        TimeType.twoHour -> "120"
        TimeType.fourHour -> "240"
        TimeType.sixHour -> "360"
        TimeType.twelveHour -> "720"
        TimeType.day -> "D"
        TimeType.week -> "W"
        TimeType.month -> "M"
        else -> "15"
    }
}
