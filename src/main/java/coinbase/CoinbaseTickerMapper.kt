/*
 * Adapts Coinbase data to the app's shared models. It supplies the chart intervals and a single
 * spot node, turns websocket tickers into the ExchangeTicker entries held by ExchangeDataCenter,
 * maps chart intervals to candle granularity in seconds, and parses timestamps. toExchangeTicker
 * needs ExchangeDataCenter to already know the product as a supported coinbasepro symbol.
 */
package coinbase

import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.exchange.coinbase.model.CoinbaseWsTicker
import com.elmevex.royalq.exchange.model.ExchangeTicker
import com.elmevex.royalq.ui.member.model.ExchangeNode
import com.wk.chart.enumeration.TimeType
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

object CoinbaseTickerMapper {
    fun getChartTimeTypes(): List<TimeType> {
        return arrayListOf(
            TimeType.fifteenMinute,
            TimeType.oneMinute,
            TimeType.oneHour,
            TimeType.sixHour,
            TimeType.day
        )
    }

    /**
     * Returns a fresh list holding one spot node under the coinbasepro key.
     */
    fun getExchangeNodes(): ArrayList<ExchangeNode> {
        val rtn = ArrayList<ExchangeNode>()
        rtn.add(
            ExchangeNode(
                exchange = "coinbasepro",
                asset = "spot",
                name = "MAIN",
                baseUrl = "https://api.exchange.coinbase.com",
                wsUrl = "wss://ws-feed.exchange.coinbase.com"
            )
        )

        return rtn
    }

    /**
     * Returns null when product_id is not a supported coinbasepro symbol or that symbol has no
     * name. Otherwise it updates the stored ticker in place, or builds a new one with uOrd 0.
     */
    fun toExchangeTicker(asset: String, ticker: CoinbaseWsTicker): ExchangeTicker?{
        val exchange = ExchangeDataCenter.instance;
        val net = "coinbasepro"
        val symbolInfo = ExchangeDataCenter.instance.findSupportedSymbolByKey(net, asset, ticker.product_id) ?: return null
        val symbol = symbolInfo.symbol ?: return null

        val open = ticker.open_24h
        var changePercent = "0"
        // The percent is (price - open) / open to 4 places, times 100. For example, price 105 and
        // open 100 give 0.0500 x 100 = "5.0000". A zero open keeps "0", so no division by zero
        // happens.
        if(open.toDouble() != 0.0){
            changePercent =
                BigDecimal(ticker.price).subtract(BigDecimal(ticker.open_24h))
                    .divide(
                        BigDecimal(ticker.open_24h),
                        4,
                        RoundingMode.HALF_UP
                    ).multiply(BigDecimal("100")).toPlainString()
        }
        val change = BigDecimal(ticker.price).subtract(BigDecimal(ticker.open_24h)).toPlainString()


        // The lookup always uses the spot key, whatever asset was passed in.
        val exchangeTicker = exchange.getTicker(net,"spot" ,symbol)

        if(exchangeTicker == null){
            return com.elmevex.royalq.exchange.model.ExchangeTicker(
                exchange = net,
                asset = "spot",
                symbol = symbol,
                lastPrice = ticker.price,
                priceChangePercent = changePercent,
                priceChange = change,
                open = ticker.open_24h,
                uOrd = 0,
                high = ticker.high_24h,
                low = ticker.low_24h,
                volume = ticker.volume_24h
            )
        }else{
            val lastPrice : String? = exchangeTicker.lastPrice
            if(lastPrice != null && !lastPrice.isNullOrEmpty() && !ticker.price.isNullOrEmpty()){
                // uOrd takes compareTo's -1 or 1 as the tick direction; for example, 100 then 101
                // sets 1. An equal price leaves the previous direction in place.
                if(lastPrice.toDouble() != ticker.price.toDouble()){
                    exchangeTicker.uOrd = BigDecimal(ticker.price).compareTo(BigDecimal(lastPrice))
                }
            }
            exchangeTicker.lastPrice = ticker.price
            exchangeTicker.priceChangePercent = changePercent
            exchangeTicker.priceChange = change
            exchangeTicker.open = ticker.open_24h
            exchangeTicker.high = ticker.high_24h
            exchangeTicker.low = ticker.low_24h
            exchangeTicker.volume = ticker.volume_24h
        }
        return exchangeTicker
    }

    /**
     * Returns the granularity in seconds. fifteenMinute and any type not listed fall back to
     * "900".
     */
    fun toGranularitySeconds(timeType: TimeType): String {
        var rt = "900"
        when(timeType){
            TimeType.oneMinute, TimeType.time -> {
                rt = "60"
            }
            TimeType.fiveMinute -> {
                rt = "300"
            }
            TimeType.oneHour -> {
                rt = "3600"
            }
            TimeType.sixHour -> {
                rt = "21600"
            }
            TimeType.day ->{
                rt = "86400"
            }
            else ->{}
        }
        return rt
    }

    fun getAllTimeTypes(): List<TimeType> {
        return arrayListOf(
            TimeType.time,
            TimeType.fiveMinute
        )
    }

    /**
     * Accepts only UTC timestamps with exactly three fractional digits and a literal Z. Lenient
     * parsing is off, so other forms throw ParseException instead of rolling over. A new formatter
     * per call means no SimpleDateFormat instance is shared between threads.
     */
    fun parseIsoTime(time: String): Long {
        val formatter = java.text.SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            Locale.ROOT
        )
        formatter.timeZone = java.util.TimeZone.getTimeZone("UTC")
        formatter.isLenient = false
        return formatter.parse(time)?.time ?: 0
    }
}
