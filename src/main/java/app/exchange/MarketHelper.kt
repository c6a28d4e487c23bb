/*
 * Gathers Binance market helpers: fixed TimeType lists for chart selectors, the REST and WebSocket
 * nodes, kline interval strings and ticker conversion. toExchangeTicker reads any existing ticker
 * from ExchangeDataCenter and updates it in place, or else builds a new one, so callers should use
 * the returned object.
 */
package app.exchange

import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.exchange.binance.model.BinanceWsTicker
import com.elmevex.royalq.exchange.model.ExchangeTicker
import com.elmevex.royalq.ui.member.model.ExchangeNode
import com.wk.chart.enumeration.TimeType
import java.math.BigDecimal
import java.math.RoundingMode

object MarketHelper {

    /**
     * Five types in display order: 15 minutes, 1 hour, 4 hours, 1 day, 1 week.
     */
    fun getChartTimeTypes(): List<TimeType> {
        val timeTypes: MutableList<TimeType> = ArrayList()
        timeTypes.add(TimeType.fifteenMinute)
        timeTypes.add(TimeType.oneHour)
        timeTypes.add(TimeType.fourHour)
        timeTypes.add(TimeType.day)
        timeTypes.add(TimeType.week)
        return timeTypes
    }

    /**
     * Builds a new list of four nodes on each call: main and testnet for spot and for ufutures,
     * each with a REST base and a WebSocket base.
     */
    fun getExchangeNodes(): ArrayList<ExchangeNode> {
        val nodeList = ArrayList<ExchangeNode>()
        nodeList.add(
            ExchangeNode(
                "binance",
                "spot",
                "MAIN",
                "https://data-api.binance.vision",
                "wss://data-stream.binance.vision"
            )
        )
        nodeList.add(
            ExchangeNode(
                "binance",
                "spot",
                "TESTNET",
                "https://testnet.binance.vision",
                "wss://testnet.binance.vision"
            )
        )
        nodeList.add(
            ExchangeNode(
                "binance",
                "ufutures",
                "MAIN",
                "https://fapi.binance.com",
                "wss://fstream.binance.com"
            )
        )
        nodeList.add(
            ExchangeNode(
                "binance",
                "ufutures",
                "TESTNET",
                "https://testnet.binancefuture.com",
                "wss://fstream.binancefuture.com"
            )
        )
        return nodeList
    }


    /**
     * Returns the cached ticker when one exists; a newly built ticker is not stored by this
     * method.
     */
    fun toExchangeTicker(market: String, ticker: BinanceWsTicker): ExchangeTicker {
        var exchangeTicker = ExchangeDataCenter.instance.getTicker("binance", market, ticker.s)

        // The percent is (close - open) / open at scale 4, rounded half up, then times 100: open
        // 100 and close 105 give 0.0500 and then 5.0000. A zero open yields 0 to avoid division by
        // zero.
        val priceChangePercent = if (ticker.o.toDouble() == 0.0) {
            "0"
        } else {
            (BigDecimal(ticker.c).subtract(BigDecimal(ticker.o))).divide(
                BigDecimal(ticker.o), 4, RoundingMode.HALF_UP
            ).multiply(BigDecimal("100")).toPlainString()
        }

        // Absolute change is close minus open, so 105 and 100 give 5.
        val priceChange = (BigDecimal(ticker.c).subtract(BigDecimal(ticker.o))).toPlainString()

        if (exchangeTicker == null) {
            exchangeTicker = ExchangeTicker(
                "binance",
                market,
                ticker.s,
                ticker.c,
                priceChangePercent,
                priceChange,
                ticker.o,
                0,
                ticker.h,
                ticker.l,
                ticker.v
            )
        } else {
            val lastPrice = exchangeTicker.lastPrice
            // uOrd becomes 1 when the new close is above the previous last price and -1 when it is
            // below. It keeps its old value when either price is empty or the two are numerically
            // equal.
            if (!lastPrice.isNullOrEmpty() && ticker.c.isNotEmpty()
                && lastPrice.toDouble() != ticker.c.toDouble()) {
                exchangeTicker.uOrd = BigDecimal(ticker.c).compareTo(
                    BigDecimal(lastPrice))
            }
            exchangeTicker.lastPrice = ticker.c
            exchangeTicker.priceChangePercent = priceChangePercent
            exchangeTicker.priceChange = priceChange
            exchangeTicker.open = ticker.o
            exchangeTicker.high = ticker.h
            exchangeTicker.low = ticker.l
            exchangeTicker.volume = ticker.v
        }

        return exchangeTicker
    }

    /**
     * time shares oneMinute's 1m interval, and types not listed, such as twoDay and threeMonth,
     * fall back to 15m.
     */
    fun toIntervalString(timeType: TimeType): String {
        return when (timeType) {
            TimeType.oneSecond -> "1s"
            TimeType.oneMinute -> "1m"
            TimeType.time -> "1m"
            TimeType.threeMinute -> "3m"
            TimeType.fiveMinute -> "5m"
            TimeType.fifteenMinute -> "15m"
            TimeType.thirtyMinute -> "30m"
            TimeType.oneHour -> "1h"
            TimeType.twoHour -> "2h"
            TimeType.fourHour -> "4h"
            TimeType.sixHour -> "6h"
            TimeType.eightHour -> "8h"
            TimeType.twelveHour -> "12h"
            TimeType.day -> "1d"
            TimeType.threeDay -> "3d"
            TimeType.week -> "1w"
            TimeType.month -> "1M"
            else -> "15m"
        }
    }

    /**
     * Returns twelve types, namely those not in getChartTimeTypes, except that twoDay and
     * threeMonth are in neither list.
     */
    fun getAllTimeTypes(): List<TimeType> {
        val timeTypes: MutableList<TimeType> = ArrayList()
        timeTypes.add(TimeType.time)
        timeTypes.add(TimeType.oneSecond)
        timeTypes.add(TimeType.oneMinute)
        timeTypes.add(TimeType.threeMinute)
        timeTypes.add(TimeType.fiveMinute)
        timeTypes.add(TimeType.thirtyMinute)
        timeTypes.add(TimeType.twoHour)
        timeTypes.add(TimeType.sixHour)
        timeTypes.add(TimeType.eightHour)
        timeTypes.add(TimeType.twelveHour)
        timeTypes.add(TimeType.threeDay)
        timeTypes.add(TimeType.month)
        return timeTypes
    }
}
