/*
 * Maps KuCoin WebSocket snapshots onto ExchangeTicker objects and translates chart TimeType values
 * into KuCoin candle interval strings. toExchangeTicker looks up the existing ticker for the
 * symbol in ExchangeDataCenter and updates it in place, or builds a new one if there is none,
 * filling missing prices with "0".
 */
package app.exchange.kucoin

import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.exchange.kucoin.model.KuCoinWsSnapshot
import com.elmevex.royalq.exchange.model.ExchangeTicker
import com.elmevex.royalq.ui.member.model.ExchangeNode
import com.wk.chart.enumeration.TimeType

/**
 * getChartTimeTypes and getAllTimeTypes together cover every TimeType mapped in toKlineType. Every list
 * getter returns a fresh copy, so callers cannot change the shared lists.
 */
object KuCoinTickerMapper {
    /**
     * 时间级别列表
     */
    fun getChartTimeTypes(): List<TimeType> = arrayListOf(
            TimeType.fifteenMinute,
            TimeType.oneHour,
            TimeType.fourHour,
            TimeType.day,
            TimeType.week,
        )

    /**
     * KuCoin 渠道节点定义
     */
    fun getExchangeNodes(): ArrayList<ExchangeNode> = arrayListOf(
            ExchangeNode(
                exchange = "kucoin", asset = "spot", name = "MAIN",
                baseUrl = "https://api.kucoin.com",
                wsUrl = ""
            )
        )

    /**
     * 合并 WebSocket snapshot 到行情 ticker
     */
    fun toExchangeTicker(asset: String, symbolSnapshot: KuCoinWsSnapshot): ExchangeTicker? {
        // Dashes are stripped, so "BTC-USDT" becomes "BTCUSDT", the key for the data-center
        // lookup.
        val symbolName = symbolSnapshot.symbol.replace("-", "")
        // A var, because a missing ticker is replaced by a newly built one below.
        var ticker = ExchangeDataCenter.instance.getTicker("kucoin", asset, symbolName)

        // A null or empty close becomes "0", and that "0" later stops the uOrd update.
        val lastPrice = symbolSnapshot.close?.ifEmpty { "0" } ?: "0"

        val ms = symbolSnapshot.marketChange24h

        // 统一字段来源：优先取 MarketChange24h，没有就回退 snapshot 本体字段
        val open  = ms?.open?.ifEmpty { "0" }  ?: symbolSnapshot.open.let { if (it.isNullOrEmpty()) "0" else it }
        val high  = ms?.high?.ifEmpty { "0" }  ?: symbolSnapshot.high.let { if (it.isNullOrEmpty()) "0" else it }
        val low   = ms?.low?.ifEmpty { "0" }   ?: symbolSnapshot.low.let { if (it.isNullOrEmpty()) "0" else it }

        // Unlike the prices, these get no "0" default and may stay null.
        val priceChange        = ms?.changePrice ?: symbolSnapshot.changePrice
        val priceChangePercent = ms?.changeRate   ?: symbolSnapshot.changeRate
        val vol                = ms?.vol          ?: symbolSnapshot.vol
        val volValue           = ms?.volValue     ?: symbolSnapshot.volValue

        // KuCoin changeRate 是小数，这里转百分比字符串
        val priceChangePercentText = priceChangePercent.let { java.math.BigDecimal(it?.ifEmpty { "0" } ?: "0") }.run {
            multiply(java.math.BigDecimal("100")).toPlainString()
        }

        // The first snapshot for a symbol builds a ticker with uOrd 0.
        if (ticker == null) {
            ticker = ExchangeTicker(
                exchange = "kucoin",
                asset = "spot",
                symbol = symbolName,
                lastPrice = lastPrice,
                priceChangePercent = priceChangePercentText,
                priceChange = priceChange,
                open = open,
                uOrd = 0,
                high = high,
                low = low,
                volume = vol,
                quoteVolume = volValue
            )
        } else {
            // uOrd changes only when the old price is non-empty, the new one is not "0", and the
            // two differ as doubles; otherwise it keeps its previous value.
            if (!ticker.lastPrice.isNullOrEmpty() &&
                lastPrice != "0" &&
                ticker.lastPrice!!.toDouble() != lastPrice.toDouble()
            ) {
                // BigDecimal.compareTo gives 1 for a rise and -1 for a fall; for example, 101.5
                // after 100 gives 1.
                ticker.uOrd = java.math.BigDecimal(lastPrice).compareTo(java.math.BigDecimal(ticker.lastPrice))
            }
            // The remaining fields are overwritten in place on the existing ticker, and that same
            // object is returned.
            ticker.lastPrice = lastPrice
            ticker.priceChangePercent = priceChangePercentText
            ticker.priceChange = priceChange
            ticker.open = open
            ticker.high = high
            ticker.low = low
            ticker.volume = vol
            ticker.quoteVolume = volValue
        }
        return ticker
    }

    /**
     * Any TimeType without a branch falls back to "15min".
     */
    fun toKlineType(timeType: TimeType): String {
        return when (timeType) {
            // TimeType.time shares the 1-minute candle interval.
            TimeType.time, TimeType.oneMinute -> "1min"
            TimeType.threeMinute -> "3min"
            TimeType.fiveMinute -> "5min"
            TimeType.fifteenMinute -> "15min"
            TimeType.thirtyMinute -> "30min"
            TimeType.oneHour -> "1hour"
            TimeType.twoHour -> "2hour"
            TimeType.fourHour -> "4hour"
            TimeType.sixHour -> "6hour"
            TimeType.eightHour -> "8hour"
            TimeType.twelveHour -> "12hour"
            TimeType.day -> "1day"
            TimeType.week -> "1week"
            else -> "15min"
        }
    }

    // 其余周期列表
    private val intervalTypes = listOf(
        TimeType.time,
        TimeType.oneMinute,   // 1m
        TimeType.threeMinute, // 3m
        TimeType.fiveMinute,  // 5m
        TimeType.thirtyMinute, // 30m
        TimeType.twoHour,      // 2H
        TimeType.sixHour,      // 6H
        TimeType.eightHour,    // 8H
        TimeType.twelveHour    // 12H
    )
    /**
     * The returned periods are exactly those absent from getChartTimeTypes.
     */
    fun getAllTimeTypes(): List<TimeType> = ArrayList(intervalTypes)
}
