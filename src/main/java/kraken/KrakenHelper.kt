/*
 * Converts Kraken data into the app's shared models. It maps Kraken asset codes to common symbols,
 * maps chart intervals to Kraken OHLC minute counts, and turns WebSocket ticker arrays into
 * ExchangeTicker values. parseTicker looks up the ticker held by ExchangeDataCenter first and,
 * when one exists, overwrites its fields rather than building a new object.
 */
package kraken

import com.google.gson.Gson
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.exchange.kraken.model.KrakenWsTicker
import com.elmevex.royalq.exchange.model.ExchangeTicker
import com.elmevex.royalq.ui.member.model.ExchangeNode
import com.wk.chart.enumeration.TimeType
import java.math.BigDecimal
import java.math.RoundingMode
import org.json.JSONArray
import org.json.JSONObject

object KrakenHelper {

    /**
     * Strips one leading X and then maps XBT and XDG, e.g. "XXBT" becomes "BTC" and "XETH" becomes
     * "ETH"; a null code or one without a leading X is returned unchanged.
     */
    fun normalizeBase(base: String?): String? {
        var b = base
        if (b != null && b.startsWith("X")) {
            b = b.substring(1)
            if (b == "XBT") b = "BTC"
            else if (b == "XDG") b = "DOGE"
        }
        return b
    }

    /**
     * Returns a new list each call, from fifteen minutes up to one week.
     */
    fun getChartTimeTypes(): List<TimeType> {
        val timeTypes = ArrayList<TimeType>()
        timeTypes.add(TimeType.fifteenMinute)
        timeTypes.add(TimeType.oneHour)
        timeTypes.add(TimeType.fourHour)
        timeTypes.add(TimeType.day)
        timeTypes.add(TimeType.week)
        return timeTypes
    }


    fun getExchangeNodes(): ArrayList<ExchangeNode> {
        val krakenList = ArrayList<ExchangeNode>()
        krakenList.add(ExchangeNode("kraken","spot","MAIN","https://api.kraken.com","wss://ws.kraken.com"))
        return krakenList
    }


    /** 解析 WebSocket 推送的 Ticker 数据（索引1为行情对象，索引3为交易对名称） */
    fun parseTicker(asset: String, result: JSONArray): ExchangeTicker? {

        // The pair name is split on "/" and both halves are normalized and joined, so "XBT/USD"
        // gives the symbol "BTCUSD".
        val pair = result[3].toString()
        val temps = pair.split("/")
        val symbol = KrakenHelper.normalizeAsset(temps[0]) + KrakenHelper.normalizeAsset(temps[1])

        // From the ticker object, index 0 of c and o and index 1 of h, l, v and p are read; a
        // blank entry becomes "0".
        val krakenTicker = Gson().fromJson(result.getJSONObject(1).toString(), KrakenWsTicker::class.java)
            ?: return null

        val lastPrice = krakenTicker.c[0].ifEmpty { "0" }
        val high = krakenTicker.h[1].ifEmpty { "0" }
        val low = krakenTicker.l[1].ifEmpty { "0" }
        val volume = krakenTicker.v[1].ifEmpty { "0" }
        val vwap = krakenTicker.p[1].ifEmpty { "0" }
        // Quote volume is computed as vwap times volume, e.g. 100 × 2.5 = "250.0".
        val quoteVolume = (BigDecimal(vwap).multiply(BigDecimal(volume))).toPlainString()

        val open = krakenTicker.o[0].ifEmpty { "0" }

        var turnRate = "0"

        // The ratio is rounded to four decimals before scaling to percent: last 105 and open 100
        // give 0.0500 × 100 = "5.0000". A zero open leaves "0".
        if (open.toDouble() != 0.0) {
            turnRate = (BigDecimal(lastPrice).subtract(BigDecimal(open))).divide(
                BigDecimal(open),
                4,
                RoundingMode.HALF_UP
            ).multiply(BigDecimal("100")).toPlainString()
        }

        val priceDiff = (BigDecimal(lastPrice).subtract(BigDecimal(open))).toPlainString()

        var ticker = ExchangeDataCenter.instance.getTicker("kraken", asset, symbol)

        // With no cached ticker a new one is built; otherwise the cached instance is updated in
        // place and returned.
        if (ticker == null) {
            ticker =
                ExchangeTicker("kraken", "spot",symbol, lastPrice, turnRate, priceDiff, open, 0, high, low, volume, quoteVolume)
        } else {
            val oldPrice = ticker.lastPrice

            // uOrd gets the sign of the move, 1 for a rise and -1 for a fall, and keeps its
            // previous value when the price is unchanged.
            if(!oldPrice.isNullOrEmpty() && !lastPrice.isNullOrEmpty() && oldPrice.toDouble() != lastPrice.toDouble()){
                ticker.uOrd = BigDecimal(lastPrice).compareTo(BigDecimal(oldPrice))
            }

            ticker.lastPrice = lastPrice
            ticker.priceChangePercent = turnRate
            ticker.priceChange = priceDiff
            ticker.open = open
            ticker.high = high
            ticker.low = low
            ticker.volume = volume
            ticker.quoteVolume = quoteVolume
        }

        return ticker
    }


    /**
     * Works like normalizeBase and also strips a leading Z, e.g. "ZUSD" becomes "USD".
     */
    fun normalizeQuote(quote: String?): String? {
        var q = quote
        if (q != null && q.startsWith("X")) {
            q = q.substring(1)
            if (q == "XBT") q = "BTC"
            else if (q == "XDG") q = "DOGE"
        } else if (q != null && q.startsWith("Z")) {
            q = q.substring(1)
        }
        return q
    }

    /**
     * Returns the interval in minutes; fifteen minutes and any type not listed fall back to "15".
     */
    fun toIntervalString(timeType: TimeType): String {
        var resolution = "15"
        when (timeType) {
            TimeType.oneMinute, TimeType.time -> resolution = "1"
            TimeType.fiveMinute -> resolution = "5"
            TimeType.thirtyMinute -> resolution = "30"
            TimeType.oneHour -> resolution = "60"
            TimeType.fourHour -> resolution = "240"
            TimeType.day -> resolution = "1440"
            TimeType.week -> resolution = "10080"
            else -> {}
        }
        return resolution
    }

    /**
     * Maps only the exact codes XBT and XDG, as found in the halves of WebSocket pair names; other
     * values, including null, pass through.
     */
    fun normalizeAsset(asset: String?): String? {
        var result = asset
        if (result == "XBT") {
            result = "BTC"
        } else if (result == "XDG") {
            result = "DOGE"
        }
        return result
    }

    /**
     * Returns true only when the text parses as a JSON object, so a JSON array or malformed text
     * gives false.
     */
    fun isValidJson(text: String): Boolean {
        try {
            JSONObject(text)
        } catch (e: Exception) {
            return false
        }

        return true
    }

    /**
     * Returns the time, one-minute, five-minute and thirty-minute types as a new list.
     */
    fun getAllTimeTypes(): List<TimeType> {
        val timeTypes = ArrayList<TimeType>()
        timeTypes.add(TimeType.time)
        timeTypes.add(TimeType.oneMinute)
        timeTypes.add(TimeType.fiveMinute)
        timeTypes.add(TimeType.thirtyMinute)
        return timeTypes
    }
}
