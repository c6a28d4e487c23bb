/*
 * Adapts Obnetec market data to the shared ExchangeTicker model and maps chart intervals to
 * Obnetec timeframe strings. Price pushes go through buildTicker, which creates or updates the
 * ticker held by ExchangeDataCenter. Summary pushes go through parseTicker, which only refreshes a
 * ticker that is already cached there. parseTicker stores open, high, low and the volumes, and
 * buildTicker reuses that stored open to recompute the change for each new price.
 */
package obnetec

import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.exchange.model.ExchangeTicker
import com.elmevex.royalq.ui.member.model.ExchangeNode
import com.wk.chart.enumeration.TimeType
import java.math.BigDecimal
import java.math.RoundingMode

object ObnetecHelper {

    /**
     * Returns fifteen-minute to weekly intervals as a new list.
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
        val obnetecList = ArrayList<ExchangeNode>()
        obnetecList.add(ExchangeNode("obnetec", "spot", "MAIN", "https://obnetec.com", "wss://ws3.obnetec.com/ws/", "wss://kline.obnetec.com/ws/"))
        return obnetecList
    }

    /**
     * Index 2 holds the latest price; a shorter list or a blank value gives "0".
     */
    fun buildTicker(asset: String, symbol: String, list: ArrayList<String?>): ExchangeTicker {
        val lastPrice = if (list.size > 2) list[2] else null
        val newPrice = if (lastPrice.isNullOrEmpty()) "0" else lastPrice

        var exchangeTicker = ExchangeDataCenter.instance.getTicker("obnetec", asset, symbol)

        if (exchangeTicker == null) {
            // A new ticker uses the price for high and low, and its change fields stay "0" because
            // no open is known yet.
            exchangeTicker = ExchangeTicker("obnetec", "spot", symbol, newPrice, "0", "0", "0", 0, newPrice, newPrice, "0", "0")
        } else {
            var openPrice: String? = exchangeTicker.open
            if (openPrice.isNullOrEmpty()) {
                openPrice = "0"
            }

            var turnRate = "0"
            // The change is measured against the stored open: price 110 with open 100 gives 0.1000
            // × 100 = "10.0000" and priceDiff "10".
            if (openPrice.toDouble() != 0.0) {
                turnRate = (BigDecimal(newPrice).subtract(BigDecimal(openPrice))).divide(    //结果
                    BigDecimal(openPrice),                             //除
                    4,                                                       //保留小数
                    RoundingMode.HALF_UP
                ).multiply(BigDecimal("100")).toPlainString()                 //乘
            }

            val priceDiff = BigDecimal(newPrice).subtract(BigDecimal(openPrice)).toPlainString()

            val oldPrice = exchangeTicker.lastPrice
            // uOrd becomes 1 or -1 only when the price actually changed.
            if (!oldPrice.isNullOrEmpty() && !newPrice.isNullOrEmpty() && oldPrice.toDouble() != newPrice.toDouble()) {
                exchangeTicker.uOrd = BigDecimal(newPrice).compareTo(BigDecimal(oldPrice))
            }
            exchangeTicker.lastPrice = newPrice
            exchangeTicker.priceChangePercent = turnRate
            exchangeTicker.priceChange = priceDiff
        }

        return exchangeTicker
    }

    /**
     * Reads pair name at 0, low at 3, high at 4, open at 5, quote volume at 6 and volume at 7, so
     * the list needs at least eight entries; a null pair name returns null, and blank values
     * become "0".
     */
    fun parseTicker(asset: String, list: ArrayList<String?>): ExchangeTicker? {
        val pairName = list[0] ?: return null

        var openPrice = list[5]
        if (openPrice.isNullOrEmpty()) openPrice = "0"

        var highPrice = list[4]
        if (highPrice.isNullOrEmpty()) highPrice = "0"

        var lowPrice = list[3]
        if (lowPrice.isNullOrEmpty()) lowPrice = "0"

        var volume = list[7]
        if (volume.isNullOrEmpty()) volume = "0"

        var quoteVolume = list[6]
        if (quoteVolume.isNullOrEmpty()) quoteVolume = "0"

        // Only an already cached ticker is updated; when there is none, null is returned and no
        // ticker is created.
        var exchangeTicker = ExchangeDataCenter.instance.getTicker("obnetec", asset, pairName)

        if (exchangeTicker != null) {
            // The change uses the cached last price against the new open: last 95 with open 100
            // gives -0.0500 × 100 = "-5.0000".
            val lastPrice = exchangeTicker.lastPrice
            var turnRate = "0"
            if (openPrice.toDouble() != 0.0) {
                turnRate = (BigDecimal(lastPrice).subtract(BigDecimal(openPrice))).divide(    //结果
                    BigDecimal(openPrice),                             //除
                    4,                                                       //保留小数
                    RoundingMode.HALF_UP
                ).multiply(BigDecimal("100")).toPlainString()                 //乘
            }

            val priceDiff = BigDecimal(lastPrice).subtract(BigDecimal(openPrice)).toPlainString()

            exchangeTicker.priceChangePercent = turnRate
            exchangeTicker.priceChange = priceDiff
            exchangeTicker.open = openPrice
            exchangeTicker.high = highPrice
            exchangeTicker.low = lowPrice
            exchangeTicker.volume = volume
            exchangeTicker.quoteVolume = quoteVolume
        }

        return exchangeTicker
    }

    /**
     * Intraday types map to minute counts and longer ones to "1D", "3D" and "1w"; any type not
     * listed falls back to "15".
     */
    fun toIntervalString(timeType: TimeType): String {
        var resolution = "15"
        when (timeType) {
            TimeType.oneMinute, TimeType.time -> resolution = "1"
            TimeType.fiveMinute -> resolution = "5"
            TimeType.oneHour -> resolution = "60"
            TimeType.fourHour -> resolution = "240"
            TimeType.day -> resolution = "1D"
            TimeType.threeDay -> resolution = "3D"
            TimeType.week -> resolution = "1w"
            else -> {}
        }
        return resolution
    }


    /**
     * Extra chart intervals shown alongside getChartTimeTypes.
     */
    fun getAllTimeTypes(): List<TimeType> {
        // Returns the time, one-minute, five-minute and three-day types as a new list.
        val timeTypes = ArrayList<TimeType>()
        timeTypes.add(TimeType.time)
        timeTypes.add(TimeType.oneMinute)
        timeTypes.add(TimeType.fiveMinute)
        timeTypes.add(TimeType.threeDay)
        return timeTypes
    }

}
