/*
 * Converts REST ticker rows into the shared ExchangeTicker. It resolves the exchange's instrument
 * id to the app's symbol through ExchangeDataCenter and updates the stored ticker when one exists.
 * Unlike MexcConfig, both percentage and absolute change are computed here from last and open24h.
 */
package exchange.okx

import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.exchange.model.ExchangeSymbol
import com.elmevex.royalq.exchange.model.ExchangeTicker
import com.elmevex.royalq.exchange.okx.model.OkxTicker
import com.elmevex.royalq.ui.member.model.ExchangeNode
import com.wk.chart.enumeration.TimeType

import java.math.RoundingMode

/**
 * OKX 交易所模块配置。
 *
 * 管理 OKX 的端点、K 线间隔映射、支持的时间周期等。
 */
object OkxConfig {

    // ─────────────────────────── K 线时间周期 ───────────────────────────

    /**
     * OKX 当前支持的周期类型列表。
     */
    fun getChartTimeTypes(): List<TimeType> = arrayListOf(
        TimeType.fifteenMinute,
        TimeType.oneHour,
        TimeType.fourHour,
        TimeType.day,
        TimeType.week
    )

    // ─────────────────────────── 交易所节点列表 ───────────────────────────

    fun exchangeNodes(): ArrayList<ExchangeNode> {
        // Builds four nodes: spot and ufutures, each with a MAIN and a TESTNET entry, all sharing
        // the same REST base. Every node carries two WebSocket URLs, and the testnet entries
        // repeat the same URL for both.
        val nodes = ArrayList<ExchangeNode>()
        nodes.add(
            ExchangeNode(
                "okx",
                "spot",
                "MAIN",
                "https://www.okx.com",
                "wss://ws.okx.com:8443/ws/v5/public",
                "wss://ws.okx.com:8443/ws/v5/business"
            )
        )
        nodes.add(
            ExchangeNode(
                "okx",
                "spot",
                "TESTNET",
                "https://www.okx.com",
                "wss://wspap.okx.com:8443/ws/v5/public?brokerId=9999",
                "wss://wspap.okx.com:8443/ws/v5/public?brokerId=9999"
            )
        )
        nodes.add(
            ExchangeNode(
                "okx",
                "ufutures",
                "MAIN",
                "https://www.okx.com",
                "wss://ws.okx.com:8443/ws/v5/public",
                "wss://ws.okx.com:8443/ws/v5/business"
            )
        )
        nodes.add(
            ExchangeNode(
                "okx",
                "ufutures",
                "TESTNET",
                "https://www.okx.com",
                "wss://wspap.okx.com:8443/ws/v5/public?brokerId=9999",
                "wss://wspap.okx.com:8443/ws/v5/public?brokerId=9999"
            )
        )
        return nodes
    }

    // ─────────────────────────── OkxTicker → ExchangeTicker ───────────────────────────

    /**
     * 将 OKX 的 ticker 转为统一 ExchangeTicker。
     * 通过 [ExchangeSymbol] 匹配 OKX symbol，查询本地已有数据并合并更新。
     */
    fun toExchangeTicker(asset: String, ot: OkxTicker): ExchangeTicker? {
        val dc = ExchangeDataCenter
        // An unknown instId or a null symbol returns null instead of creating a ticker.
        val symbols = dc.instance.findSupportedSymbolByKey("okx", asset, ot.instId)
        val symbol = symbols?.symbol ?: return null

        val local = dc.instance.getTicker("okx", asset, symbol)
        val changePct = if (ot.open24h.toDouble() == 0.0) "0" else {
            java.math.BigDecimal(ot.last).subtract(java.math.BigDecimal(ot.open24h))
                .divide(java.math.BigDecimal(ot.open24h), 4, RoundingMode.HALF_UP)
                .multiply(java.math.BigDecimal("100"))
                .toPlainString()
        }
        // A new ticker records open24h as its open and starts uOrd at 0.
        if (local == null) {
            val priceChange = java.math.BigDecimal(ot.last)
                .subtract(java.math.BigDecimal(ot.open24h))
                .toPlainString()
            return ExchangeTicker(
                "okx", asset, symbol,
                lastPrice = ot.last,
                priceChangePercent = changePct,
                priceChange = priceChange,
                open = ot.open24h,
                uOrd = 0,
                high = ot.high24h,
                low = ot.low24h,
                volume = ot.vol24h,
                quoteVolume = ot.volCcy24h
            )
        }
        // Absolute change is always recomputed, because every REST row carries open24h: last 105
        // with open 100 gives "5".
        val priceChange = java.math.BigDecimal(ot.last)
            .subtract(java.math.BigDecimal(ot.open24h))
            .toPlainString()
        val oldPrice = local.lastPrice
        // Direction follows the same rule as MexcConfig: it changes only when the price moves, to
        // 1 for up and -1 for down.
        if (!oldPrice.isNullOrEmpty() && ot.last.isNotEmpty() &&
            oldPrice.toDouble() != ot.last.toDouble()) {
            local.uOrd = java.math.BigDecimal(ot.last)
                .compareTo(java.math.BigDecimal(oldPrice))
        }
        // Every field is overwritten on the same object returned by getTicker.
        local.lastPrice = ot.last
        local.priceChangePercent = changePct
        local.priceChange = priceChange
        local.high = ot.high24h
        local.low = ot.low24h
        local.volume = ot.vol24h
        local.quoteVolume = ot.volCcy24h
        return local
    }

    // ─────────────────────────── K 线间隔格式 ───────────────────────────

    /**
     * 将 TimeType 转换为 OKX K 线 API 的 bar 参数。
     */
    fun toRestInterval(timeType: TimeType): String = when (timeType) {
        // Letter case matters here: "1m" is one minute while "1M" is one month, and hour and
        // larger units are uppercase. Unlisted types fall to "15m".
        TimeType.oneMinute, TimeType.time -> "1m"
        TimeType.threeMinute -> "3m"
        TimeType.fiveMinute -> "5m"
        TimeType.thirtyMinute -> "30m"
        TimeType.oneHour -> "1H"
        TimeType.twoHour -> "2H"
        TimeType.fourHour -> "4H"
        TimeType.sixHour -> "6H"
        TimeType.twelveHour -> "12H"
        TimeType.day -> "1D"
        TimeType.twoDay -> "2D"
        TimeType.threeDay -> "3D"
        TimeType.week -> "1W"
        TimeType.month -> "1M"
        TimeType.threeMonth -> "3M"
        else -> "15m"
    }

    /**
     * Together with getChartTimeTypes, this list covers every type toRestInterval names, and no
     * type appears in both lists.
     */
    fun getAllTimeTypes(): List<TimeType> = arrayListOf(
        TimeType.time,
        TimeType.oneMinute,
        TimeType.threeMinute,
        TimeType.fiveMinute,
        TimeType.thirtyMinute,
        TimeType.twoHour,
        TimeType.sixHour,
        TimeType.twelveHour,
        TimeType.twoDay,
        TimeType.threeDay,
        TimeType.month,
        TimeType.threeMonth
    )
}
