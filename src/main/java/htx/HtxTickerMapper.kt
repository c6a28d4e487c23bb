/*
 * Adapts HTX data to the app's shared models. It lists chart intervals, provides one spot and one
 * linear-swap node, maps tickers into the ExchangeTicker entries held by ExchangeDataCenter,
 * converts chart intervals to HTX period names, and decompresses gzip frames to text.
 * toExchangeTicker looks tickers up by exchange, asset and symbol, so spot and futures entries for
 * one symbol stay separate.
 */
package htx

import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.exchange.htx.model.HtxTicker
import com.elmevex.royalq.exchange.model.ExchangeTicker
import com.elmevex.royalq.ui.member.model.ExchangeNode
import com.wk.chart.enumeration.TimeType
import okio.ByteString
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.zip.GZIPInputStream

object HtxTickerMapper {
    fun getChartTimeTypes(): List<TimeType> {
        return arrayListOf(
            TimeType.fifteenMinute,
            TimeType.oneHour,
            TimeType.fourHour,
            TimeType.day,
            TimeType.week
        )
    }

    /**
     * Both nodes share the huobi exchange key and differ only by asset: spot and ufutures.
     */
    fun getExchangeNodes(): ArrayList<ExchangeNode> {
        val rtn = ArrayList<ExchangeNode>()
        rtn.add(
            ExchangeNode(
                exchange = "huobi",
                asset = "spot",
                name = "MAIN",
                baseUrl = "https://api.huobi.pro",
                wsUrl = "wss://api.huobi.pro"
            )
        )
        rtn.add(
            ExchangeNode(
                exchange = "huobi",
                asset = "ufutures",
                name = "MAIN",
                baseUrl = "https://api.hbdm.com",
                wsUrl = "wss://api.hbdm.com/linear-swap-ws"
            )
        )
        return rtn
    }

    /**
     * Never returns null. A missing ticker is built fresh with uOrd 0, and an existing one is
     * updated in place and returned, so holders of that reference see the new values.
     */
    fun toExchangeTicker(asset: String, ticker: HtxTicker): ExchangeTicker{
        val net = "huobi"
        val exchangeTicker = ExchangeDataCenter.instance.getTicker(net, asset, ticker.symbol)

        if(exchangeTicker == null){
            val open = ticker.open
            var changePercent = "0"
            // The percent is (close - open) / open rounded to 4 places, then times 100. For
            // example, close 99 and open 100 give -0.0100 x 100 = "-1.0000", and the change is
            // "-1".
            if(open.toDouble() != 0.0){
                changePercent = BigDecimal(ticker.close).subtract(BigDecimal(ticker.open))
                    .divide(BigDecimal(ticker.open), 4, RoundingMode.HALF_UP).multiply(
                        BigDecimal("100")).toPlainString()
            }
            val change = BigDecimal(ticker.close).subtract(BigDecimal(ticker.open)).toPlainString()
            // volume takes the ticker's amount, and quoteVolume takes its vol.
            return ExchangeTicker(
                exchange = net,
                asset = asset,
                symbol = ticker.symbol,
                lastPrice = ticker.close,
                priceChangePercent = changePercent,
                priceChange = change,
                open = ticker.open,
                uOrd = 0,
                high = ticker.high,
                low = ticker.low,
                volume = ticker.amount,
                quoteVolume = ticker.vol
            )
        }else{
            // An existing ticker has its change measured from the open of the incoming ticker, so
            // it follows the rolling 24h open. A zero open leaves the percent at "0".
            val open = ticker.open
            var changePercent = "0"
            if(open.toDouble() != 0.0){
                changePercent = BigDecimal(ticker.close).subtract(BigDecimal(open))
                    .divide(BigDecimal(open), 4, RoundingMode.HALF_UP).multiply(
                        BigDecimal("100")).toPlainString()
            }
            val change = BigDecimal(ticker.close).subtract(BigDecimal(open)).toPlainString()

            // uOrd becomes 1 when close rose above the last price and -1 when it fell. An equal
            // price keeps the previous direction.
            val lastPrice : String? = exchangeTicker.lastPrice
            if(lastPrice != null && !lastPrice.isNullOrEmpty() && !ticker.close.isNullOrEmpty()){
                if(lastPrice.toDouble() != ticker.close.toDouble()){
                    exchangeTicker.uOrd = BigDecimal(ticker.close).compareTo(BigDecimal(lastPrice))
                }

            }
            // These writes replace the stored fields on the same ExchangeTicker instance rather
            // than creating a new one.
            exchangeTicker.lastPrice = ticker.close
            exchangeTicker.priceChangePercent = changePercent
            exchangeTicker.priceChange = change
            exchangeTicker.high = ticker.high
            exchangeTicker.low = ticker.low
            exchangeTicker.volume = ticker.amount
            exchangeTicker.quoteVolume = ticker.vol
        }

        return exchangeTicker
    }

    /**
     * Returns the HTX period name. fifteenMinute and any type not listed fall back to "15min", and
     * time shares "1min" with oneMinute.
     */
    fun toIntervalName(timeType: TimeType): String {
        var rt = "15min"
        when(timeType){
            TimeType.oneMinute, TimeType.time -> {
                rt = "1min"
            }
            TimeType.fiveMinute -> {
                rt = "5min"
            }
            TimeType.thirtyMinute -> {
                rt = "30min"
            }
            TimeType.oneHour -> {
                rt = "60min"
            }
            TimeType.fourHour -> {
                rt = "4hour"
            }
            TimeType.day ->{
                rt = "1day"
            }
            TimeType.week ->{
                rt = "1week"
            }
            TimeType.month ->{
                rt = "1mon"
            }
            else ->{}
        }
        return rt
    }

    /**
     * Every type listed here has its own case in toIntervalName.
     */
    fun getAllTimeTypes(): List<TimeType> {
        return arrayListOf(
            TimeType.time,
            TimeType.oneMinute,
            TimeType.fiveMinute,
            TimeType.thirtyMinute,
            TimeType.month
        )
    }

    /**
     * Inflates gzip bytes into a UTF-8 string. Null or empty input, or bytes that fail to inflate,
     * give null.
     */
    fun gunzip(bytes: ByteArray?): String? {
        if (bytes == null || bytes.isEmpty()) {
            return null
        }

        val outputStream = ByteArrayOutputStream()
        val byteStream = ByteArrayInputStream(bytes)

        try {
            val inputStream: InputStream = GZIPInputStream(byteStream)
            // use closes the gzip stream even if read throws. The loop copies 256 bytes at a time
            // until read returns -1.
            inputStream.use {
                val buffer = ByteArray(256)
                var n: Int
                while (inputStream.read(buffer).also { n = it } >= 0) {
                    outputStream.write(buffer, 0, n)
                }
            }
            return outputStream.toString("UTF-8")
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Returns null for a null ByteString; otherwise it returns whatever gunzip gives for its
     * bytes.
     */
    fun decompressByteString(byteString: ByteString?): String? {
        if (byteString == null) {
            return null
        }

        return try {
            // 将 ByteString 转换为 byte 数组，然后解压
            gunzip(byteString.toByteArray())
        } catch (e: Exception) {
            // 处理解压过程中可能发生的异常
            e.printStackTrace()
            null
        }
    }
}
