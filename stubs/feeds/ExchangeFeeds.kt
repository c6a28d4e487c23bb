// Stand-in for the public market feeds of the nine exchanges the app reads (Binance spot and USDT
// futures, OKX, Bybit, HTX spot and linear swaps, Kraken, KuCoin, Coinbase, MEXC, Obnetec) and for
// the backend's exchange-symbol proxies (market.example/bianceapi, service.example/okx,
// market-proxy.example/bybit, app-proxy.example/huobiapi + hbapi, backend.example/kraken and
// /obnetec, proxy.example/kucoin, app-proxy.example/coinbase). It serves, in each exchange's own
// format, the symbol lists, the 24h ticker and K-line REST calls and the ticker WebSockets, from
// prices it makes up itself: a small random walk per symbol. Requests reach it through
// HostRewriteInterceptor, which keeps the path and query and names the original host in
// X-Original-Host; dispatch() answers null for any other host.
package stubs.feeds

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import okio.ByteString
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Random
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPOutputStream

object ExchangeFeeds {

    /** Push period of the ticker sockets. */
    var pushMillis = 500L

    private val gson = Gson()
    private val random = Random(20240601L)
    private val timer = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "exchange-feeds").apply { isDaemon = true } }

    /** Base assets every exchange lists against USDT, with the price each walk starts from. */
    private val bases = linkedMapOf("BTC" to 60000.0, "ETH" to 3000.0, "BNB" to 600.0, "SOL" to 150.0, "XRP" to 0.6, "DOGE" to 0.15)

    /**
     * open never moves and volume only grows, so the 24h change and volume built from them cover
     * everything since the walk began, not the rolling 24 hours the exchanges report.
     */
    private class Stat(var open: Double, var last: Double, var high: Double, var low: Double, var volume: Double)

    private val stats = ConcurrentHashMap<String, Stat>()

    /**
     * Each walk is keyed by exchange and market (binance and binance-f, okx and okx-swap, htx and
     * htx-f, and so on), so one base drifts apart from venue to venue and between spot and
     * futures, whereas real prices stay close together.
     */
    private fun stat(exchange: String, base: String): Stat =
        stats.getOrPut("$exchange:$base") {
            val p = bases.getValue(base) * (1 + (random.nextDouble() - 0.5) * 0.01)
            Stat(p * 0.98, p, p * 1.02, p * 0.97, 1000 + random.nextInt(5000).toDouble())
        }

    /** One step of the walk: at most 0.2 % either way. */
    private fun step(exchange: String, base: String): Stat {
        val s = stat(exchange, base)
        synchronized(s) {
            s.last *= 1 + (random.nextDouble() - 0.5) * 0.004
            s.high = maxOf(s.high, s.last)
            s.low = minOf(s.low, s.last)
            s.volume += random.nextDouble()
        }
        return s
    }

    private fun fmt(v: Double): String {
        val scale = if (v >= 100) 2 else if (v >= 1) 4 else 6
        return BigDecimal(v).setScale(scale, RoundingMode.HALF_UP).toPlainString()
    }

    private fun baseOf(symbol: String): String? {
        val s = symbol.uppercase().replace("-", "").replace("_", "").replace("/", "")
            .removeSuffix("SWAP").replace("XBT", "BTC").replace("XDG", "DOGE")
        return bases.keys.firstOrNull { s.startsWith(it) || s.startsWith("X$it") }
    }

    // ───────────────────────── dispatch ─────────────────────────

    fun dispatch(request: RecordedRequest): MockResponse? {
        val host = request.getHeader("X-Original-Host")?.lowercase() ?: return null
        val url = request.requestUrl ?: return null
        val path = url.encodedPath
        val ws = request.getHeader("Upgrade")?.equals("websocket", ignoreCase = true) == true
        val q = { name: String -> url.queryParameter(name) }
        return when (exchangeOf(host, path)) {
            "binance" -> binance(host, path, ws, q)
            "okx" -> okx(host, path, ws, q)
            "bybit" -> bybit(path, ws, q)
            "htx" -> htx(host, path, ws, q)
            "kraken" -> kraken(path, ws, q)
            "kucoin" -> kucoin(path, ws, q)
            "coinbase" -> coinbase(path, ws, q)
            "mexc" -> mexc(path, ws, q)
            "obnetec" -> obnetec(path, ws, q)
            else -> null
        }
    }

    private fun exchangeOf(host: String, path: String): String? = when {
        host.endsWith("binance.vision") || host.endsWith("binance.com") || host.endsWith("binancefuture.com") -> "binance"
        host.endsWith("okx.com") -> "okx"
        host.endsWith("bybit.com") -> "bybit"
        host.endsWith("huobi.pro") || host.endsWith("hbdm.com") -> "htx"
        host.endsWith("kraken.com") -> "kraken"
        host.endsWith("kucoin.com") -> "kucoin"
        host.endsWith("coinbase.com") -> "coinbase"
        host.endsWith("mexc.com") -> "mexc"
        host.endsWith("obnetec.com") -> "obnetec"
        // the backend's symbol proxies
        path.startsWith("/bianceapi/") -> "binance"
        path.startsWith("/okx/") -> "okx"
        path.startsWith("/bybit/") -> "bybit"
        path.startsWith("/huobiapi/") || path.startsWith("/hbapi/") -> "htx"
        path.startsWith("/kraken/") -> "kraken"
        path.startsWith("/kucoin/") -> "kucoin"
        path.startsWith("/coinbase/") -> "coinbase"
        path.startsWith("/obnetec/") -> "obnetec"
        else -> null
    }

    private fun json(body: Any): MockResponse =
        MockResponse().setHeader("Content-Type", "application/json").setBody(if (body is String) body else gson.toJson(body))

    private fun notFound() = MockResponse().setResponseCode(404).setBody("{}")

    private fun obj(vararg pairs: Pair<String, Any?>): JsonObject {
        val o = JsonObject()
        for ((k, v) in pairs) when (v) {
            null -> o.add(k, null)
            is Number -> o.addProperty(k, v)
            is Boolean -> o.addProperty(k, v)
            is String -> o.addProperty(k, v)
            is com.google.gson.JsonElement -> o.add(k, v)
            else -> o.add(k, gson.toJsonTree(v))
        }
        return o
    }

    private fun arr(vararg items: Any?): JsonArray {
        val a = JsonArray()
        for (v in items) when (v) {
            null -> a.add(com.google.gson.JsonNull.INSTANCE)
            is Number -> a.add(v)
            is String -> a.add(v)
            is Boolean -> a.add(v)
            is com.google.gson.JsonElement -> a.add(v)
            else -> a.add(gson.toJsonTree(v))
        }
        return a
    }

    // ───────────────────────── K-lines ─────────────────────────

    /** Length of one candle in seconds from the exchange's interval text; a bare number is minutes. */
    private fun intervalSeconds(text: String?, bareNumberSeconds: Boolean = false): Long {
        if (text.isNullOrEmpty()) return 900
        val n = text.takeWhile { it.isDigit() }.toLongOrNull() ?: text.dropWhile { !it.isDigit() }.toLongOrNull() ?: 1
        val unit = text.filter { it.isLetter() }
        return when {
            unit.isEmpty() -> if (bareNumberSeconds) n else n * 60
            unit == "M" || unit.lowercase().startsWith("mon") -> n * 30 * 86400
            unit == "m" || unit.lowercase().startsWith("min") -> n * 60
            unit.lowercase().startsWith("h") -> n * 3600
            unit.lowercase().startsWith("d") -> n * 86400
            unit.lowercase().startsWith("w") -> n * 7 * 86400
            unit.lowercase().startsWith("s") -> n
            else -> 900
        }
    }

    private class Candle(val time: Long, val open: String, val high: String, val low: String, val close: String, val volume: String, val quote: String)

    /** [count] candles of [seconds] each, oldest first, ending at the symbol's current price. */
    private fun candles(exchange: String, base: String, seconds: Long, count: Int): List<Candle> {
        val now = System.currentTimeMillis() / 1000
        val lastStart = now - now % seconds
        val r = Random((exchange + base + seconds).hashCode().toLong())
        /**
         * Older candles are walked back from the current last price on every call, so the same
         * past period gets different prices from one request to the next, unlike an exchange's
         * fixed history.
         */
        var price = stat(exchange, base).last
        val out = ArrayList<Candle>()
        for (i in 0 until count) {
            val close = price
            val open = close * (1 + (r.nextDouble() - 0.5) * 0.01)
            val high = maxOf(open, close) * (1 + r.nextDouble() * 0.004)
            val low = minOf(open, close) * (1 - r.nextDouble() * 0.004)
            val vol = 10 + r.nextDouble() * 100
            out.add(Candle(lastStart - i * seconds, fmt(open), fmt(high), fmt(low), fmt(close), fmt(vol), fmt(vol * close)))
            price = open
        }
        return out.reversed()
    }

    private fun limit(q: (String) -> String?, vararg names: String): Int =
        names.firstNotNullOfOrNull { q(it)?.toIntOrNull() }?.coerceIn(1, 1000) ?: 200

    // ───────────────────────── WebSockets ─────────────────────────

    /**
     * One server side socket: [onText] answers what the app sends and may add subscriptions;
     * every [pushMillis] each subscription gets a fresh ticker from [push].
     */
    private class FeedSocket(
        val onOpened: (WebSocket) -> Unit = {},
        val onText: (FeedSocket, WebSocket, String) -> Unit,
        val push: (WebSocket, String) -> Unit
    ) : WebSocketListener() {
        // No handler ever removes an entry, as none of the exchanges' unsubscribe messages is
        // answered, so a stream is pushed until the socket closes; the real feeds stop it on
        // unsubscribe.
        val subs = CopyOnWriteArrayList<String>()
        private var task: ScheduledFuture<*>? = null

        fun subscribe(ws: WebSocket, sub: String) {
            if (!subs.contains(sub)) subs.add(sub)
            runCatching { push(ws, sub) }
        }

        override fun onOpen(webSocket: WebSocket, response: Response) {
            onOpened(webSocket)
            task = timer.scheduleAtFixedRate({
                subs.forEach { runCatching { push(webSocket, it) } }
            }, pushMillis, pushMillis, TimeUnit.MILLISECONDS)
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            runCatching { onText(this, webSocket, text) }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            task?.cancel(false)
            webSocket.close(1000, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            task?.cancel(false)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            task?.cancel(false)
        }
    }

    private fun upgrade(socket: FeedSocket) = MockResponse().withWebSocketUpgrade(socket)

    private fun parse(text: String): JsonObject? = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull()

    private fun gzip(text: String): ByteString {
        val buffer = Buffer()
        GZIPOutputStream(buffer.outputStream()).use { it.write(text.toByteArray()) }
        return buffer.readByteString()
    }

    // ───────────────────────── Binance ─────────────────────────

    private fun binance(host: String, path: String, ws: Boolean, q: (String) -> String?): MockResponse {
        val futures = host.contains("fapi") || host.contains("fstream") || host.contains("binancefuture") || path.contains("/fapi/")
        val ex = if (futures) "binance-f" else "binance"
        // Every push is wrapped as stream and data and is a 24hrMiniTicker whatever follows the @.
        // Binance wraps only on its combined /stream endpoint, sends bare payloads on /ws, and
        // sends other events for streams such as @ticker or @kline.
        if (ws) return upgrade(FeedSocket(onText = { s, w, text ->
            val o = parse(text) ?: return@FeedSocket
            if (o.get("method")?.asString == "SUBSCRIBE") {
                w.send(obj("result" to null, "id" to o.get("id")).toString())
                o.getAsJsonArray("params")?.forEach { s.subscribe(w, it.asString) }
            }
        }, push = { w, stream ->
            val sym = stream.substringBefore("@").uppercase()
            val base = baseOf(sym) ?: return@FeedSocket
            val st = step(ex, base)
            w.send(obj("stream" to stream, "data" to obj("e" to "24hrMiniTicker", "E" to System.currentTimeMillis(), "s" to sym,
                "c" to fmt(st.last), "o" to fmt(st.open), "h" to fmt(st.high), "l" to fmt(st.low), "v" to fmt(st.volume),
                "q" to fmt(st.volume * st.last))).toString())
        }))
        return when {
            path.endsWith("/exchangeInfo") -> json(obj("timezone" to "UTC", "symbols" to JsonArray().apply {
                bases.keys.forEach { b ->
                    val st = stat(ex, b)
                    val tick = if (st.last >= 100) "0.01" else if (st.last >= 1) "0.0001" else "0.000001"
                    val filters = arr(
                        obj("filterType" to "PRICE_FILTER", "minPrice" to tick, "maxPrice" to "1000000", "tickSize" to tick),
                        obj("filterType" to "LOT_SIZE", "minQty" to "0.00001", "maxQty" to "9000", "stepSize" to "0.00001"),
                        if (futures) obj("filterType" to "MIN_NOTIONAL", "notional" to "5") else obj("filterType" to "NOTIONAL", "minNotional" to "5", "applyMinToMarket" to true)
                    )
                    add(if (futures) obj("symbol" to "${b}USDT", "status" to "TRADING", "contractType" to "PERPETUAL", "baseAsset" to b,
                        "quoteAsset" to "USDT", "marginAsset" to "USDT", "filters" to filters, "orderTypes" to arr("LIMIT", "MARKET"))
                    else obj("symbol" to "${b}USDT", "status" to "TRADING", "baseAsset" to b, "quoteAsset" to "USDT",
                        "isSpotTradingAllowed" to true, "filters" to filters))
                }
            }))
            // The symbol and symbols parameters are ignored, so the answer is always the array of
            // all six pairs, whereas Binance answers a single symbol with one object; firstId,
            // lastId and count are strings here but numbers on Binance.
            path.endsWith("/ticker/24hr") -> json(JsonArray().apply {
                bases.keys.forEach { b ->
                    val st = step(ex, b)
                    val now = System.currentTimeMillis()
                    add(obj("symbol" to "${b}USDT", "priceChange" to fmt(st.last - st.open),
                        "priceChangePercent" to fmt((st.last - st.open) / st.open * 100), "lastPrice" to fmt(st.last),
                        "openPrice" to fmt(st.open), "highPrice" to fmt(st.high), "lowPrice" to fmt(st.low),
                        "volume" to fmt(st.volume), "quoteVolume" to fmt(st.volume * st.last), "openTime" to now - 86_400_000,
                        "closeTime" to now, "firstId" to "1", "lastId" to "1000", "count" to "1000"))
                }
            })
            path.endsWith("/klines") -> {
                val base = baseOf(q("symbol") ?: "") ?: return notFound()
                val sec = intervalSeconds(q("interval"))
                json(JsonArray().apply {
                    // startTime and endTime are ignored, so the candles always end at the current
                    // period, and a missing limit gives 200 of them; Binance honours the range and
                    // defaults to 500.
                    candles(ex, base, sec, limit(q, "limit")).forEach { c ->
                        add(arr(c.time * 1000, c.open, c.high, c.low, c.close, c.volume, (c.time + sec) * 1000 - 1, c.quote, 100, "0", "0", "0"))
                    }
                })
            }
            else -> notFound()
        }
    }

    // ───────────────────────── OKX ─────────────────────────

    private fun okxTicker(instId: String, instType: String): JsonObject? {
        val base = baseOf(instId) ?: return null
        val st = step("okx" + if (instType == "SWAP") "-swap" else "", base)
        return obj("instType" to instType, "instId" to instId, "last" to fmt(st.last), "lastSz" to "0.1",
            "askPx" to fmt(st.last * 1.0001), "askSz" to "1", "bidPx" to fmt(st.last * 0.9999), "bidSz" to "1",
            "open24h" to fmt(st.open), "high24h" to fmt(st.high), "low24h" to fmt(st.low), "volCcy24h" to fmt(st.volume * st.last),
            "vol24h" to fmt(st.volume), "sodUtc0" to fmt(st.open), "sodUtc8" to fmt(st.open), "ts" to System.currentTimeMillis().toString())
    }

    private fun okx(host: String, path: String, ws: Boolean, q: (String) -> String?): MockResponse {
        // A text ping is no JSON object, so it is dropped and no pong comes back, whereas OKX
        // answers ping with pong; every arg is fed tickers, whatever channel it names.
        if (ws) return upgrade(FeedSocket(onText = { s, w, text ->
            val o = parse(text) ?: return@FeedSocket
            if (o.get("op")?.asString == "subscribe") o.getAsJsonArray("args")?.forEach { a ->
                w.send(obj("event" to "subscribe", "arg" to a, "connId" to "stand-in").toString())
                s.subscribe(w, a.asJsonObject.get("instId").asString)
            }
        }, push = { w, instId ->
            val type = if (instId.endsWith("-SWAP")) "SWAP" else "SPOT"
            val t = okxTicker(instId, type) ?: return@FeedSocket
            w.send(obj("arg" to obj("channel" to "tickers", "instId" to instId), "data" to arr(t)).toString())
        }))
        return when {
            path.endsWith("/api/v5/public/instruments/spot") || path.endsWith("/api/v5/public/instruments/swap") -> {
                val swap = path.endsWith("swap")
                json(JsonArray().apply {
                    bases.keys.forEach { b ->
                        val st = stat("okx", b)
                        val tick = if (st.last >= 100) "0.1" else if (st.last >= 1) "0.001" else "0.00001"
                        add(obj("alias" to "", "baseCcy" to if (swap) "" else b, "category" to "1", "ctMult" to if (swap) "1" else "",
                            "ctType" to if (swap) "linear" else "", "ctVal" to if (swap) "0.01" else "", "ctValCcy" to if (swap) b else "",
                            "expTime" to "", "instFamily" to if (swap) "$b-USDT" else "", "instId" to if (swap) "$b-USDT-SWAP" else "$b-USDT",
                            "instType" to if (swap) "SWAP" else "SPOT", "lever" to "10", "listTime" to "1600000000000", "lotSz" to "0.00001",
                            "maxIcebergSz" to "9999", "maxLmtSz" to "9999", "maxMktSz" to "9999", "maxStopSz" to "9999", "maxTriggerSz" to "9999",
                            "maxTwapSz" to "9999", "minSz" to "0.00001", "optType" to "", "quoteCcy" to if (swap) "" else "USDT",
                            "settleCcy" to if (swap) "USDT" else "", "state" to "live", "stk" to "", "tickSz" to tick, "uly" to if (swap) "$b-USDT" else ""))
                    }
                })
            }
            path == "/api/v5/market/tickers" -> {
                val type = q("instType") ?: "SPOT"
                json(obj("code" to "0", "msg" to "", "data" to JsonArray().apply {
                    bases.keys.forEach { b -> okxTicker(if (type == "SWAP") "$b-USDT-SWAP" else "$b-USDT", type)?.let { add(it) } }
                }))
            }
            path == "/api/v5/market/candles" -> {
                val instId = q("instId") ?: ""
                val base = baseOf(instId) ?: return notFound()
                val ex = "okx" + if (instId.endsWith("-SWAP")) "-swap" else ""
                json(obj("code" to "0", "msg" to "", "data" to JsonArray().apply {
                    // confirm is 1 on every row, including the newest, still-open candle that OKX
                    // marks 0; after and before are ignored, and a missing limit gives 200 rows
                    // (up to 1000), whereas OKX defaults to 100 and allows 300.
                    candles(ex, base, intervalSeconds(q("bar")), limit(q, "limit")).reversed().forEach { c ->
                        add(arr((c.time * 1000).toString(), c.open, c.high, c.low, c.close, c.volume, c.volume, c.quote, "1"))
                    }
                }))
            }
            else -> notFound()
        }
    }

    // ───────────────────────── Bybit ─────────────────────────

    private fun bybitTicker(ex: String, sym: String): JsonObject? {
        val base = baseOf(sym) ?: return null
        val st = step(ex, base)
        return obj("symbol" to sym, "lastPrice" to fmt(st.last), "prevPrice24h" to fmt(st.open),
            "price24hPcnt" to BigDecimal((st.last - st.open) / st.open).setScale(4, RoundingMode.HALF_UP).toPlainString(),
            "highPrice24h" to fmt(st.high), "lowPrice24h" to fmt(st.low), "volume24h" to fmt(st.volume),
            "turnover24h" to fmt(st.volume * st.last), "bid1Price" to fmt(st.last * 0.9999), "bid1Size" to "1",
            "ask1Price" to fmt(st.last * 1.0001), "ask1Size" to "1")
    }

    private fun bybit(path: String, ws: Boolean, q: (String) -> String?): MockResponse {
        if (ws) {
            val ex = if (path.contains("linear")) "bybit-linear" else "bybit"
            // Every push is a full snapshot, for linear as for spot, whereas Bybit's linear ticker
            // topic sends one snapshot and then deltas holding only the fields that changed.
            return upgrade(FeedSocket(onText = { s, w, text ->
                val o = parse(text) ?: return@FeedSocket
                when (o.get("op")?.asString) {
                    "subscribe" -> {
                        w.send(obj("success" to true, "ret_msg" to "", "conn_id" to "stand-in", "op" to "subscribe").toString())
                        o.getAsJsonArray("args")?.forEach { s.subscribe(w, it.asString) }
                    }
                    "ping" -> w.send(obj("success" to true, "ret_msg" to "pong", "op" to "ping").toString())
                }
            }, push = { w, topic ->
                val t = bybitTicker(ex, topic.substringAfter("tickers.")) ?: return@FeedSocket
                w.send(obj("topic" to topic, "ts" to System.currentTimeMillis(), "type" to "snapshot", "data" to t).toString())
            }))
        }
        return when {
            path.endsWith("/v5/market/instruments-info/spot") -> json(JsonArray().apply {
                bases.keys.forEach { b ->
                    add(obj("symbol" to "${b}USDT", "baseCoin" to b, "quoteCoin" to "USDT", "status" to "Trading",
                        "lotSizeFilter" to obj("basePrecision" to "0.00001", "quotePrecision" to "0.0001", "minOrderQty" to "0.00001",
                            "maxOrderQty" to "9000", "minOrderAmt" to "1", "maxOrderAmt" to "2000000"),
                        "priceFilter" to obj("tickSize" to if (stat("bybit", b).last >= 1) "0.01" else "0.00001")))
                }
            })
            path.endsWith("/v5/market/instruments-info/linear") -> json(JsonArray().apply {
                bases.keys.forEach { b ->
                    add(obj("symbol" to "${b}USDT", "baseCoin" to b, "quoteCoin" to "USDT", "settleCoin" to "USDT", "contractType" to "LinearPerpetual",
                        "status" to "Trading", "copyTrading" to "both", "deliveryFeeRate" to "", "deliveryTime" to "0", "fundingInterval" to 480,
                        "launchTime" to "1585526400000", "priceScale" to "2", "unifiedMarginTrade" to true,
                        "leverageFilter" to obj("leverageStep" to "0.01", "maxLeverage" to "100", "minLeverage" to "1"),
                        "lotSizeFilter" to obj("maxOrderQty" to "100", "minOrderQty" to "0.001", "postOnlyMaxOrderQty" to "1000", "qtyStep" to "0.001"),
                        "priceFilter" to obj("maxPrice" to "199999", "minPrice" to "0.1", "tickSize" to if (stat("bybit-linear", b).last >= 1) "0.1" else "0.0001")))
                }
            })
            path == "/v5/market/tickers" -> {
                val category = q("category") ?: "spot"
                val ex = if (category == "linear") "bybit-linear" else "bybit"
                json(obj("retCode" to 0, "retMsg" to "OK", "result" to obj("category" to category, "list" to JsonArray().apply {
                    bases.keys.forEach { b -> bybitTicker(ex, "${b}USDT")?.let { add(it) } }
                })))
            }
            path == "/v5/market/kline" -> {
                val base = baseOf(q("symbol") ?: "") ?: return notFound()
                val ex = if (q("category") == "linear") "bybit-linear" else "bybit"
                json(obj("retCode" to 0, "retMsg" to "OK", "result" to obj("category" to q("category"), "symbol" to q("symbol"), "list" to JsonArray().apply {
                    candles(ex, base, intervalSeconds(q("interval")), limit(q, "limit")).reversed().forEach { c ->
                        add(arr((c.time * 1000).toString(), c.open, c.high, c.low, c.close, c.volume, c.quote))
                    }
                })))
            }
            else -> notFound()
        }
    }

    // ───────────────────────── HTX ─────────────────────────

    private fun htxTick(ex: String, base: String): JsonObject {
        val st = step(ex, base)
        return obj("id" to System.currentTimeMillis() / 1000, "open" to fmt(st.open), "close" to fmt(st.last), "low" to fmt(st.low),
            "high" to fmt(st.high), "amount" to fmt(st.volume), "vol" to fmt(st.volume * st.last), "count" to 1000)
    }

    private fun htx(host: String, path: String, ws: Boolean, q: (String) -> String?): MockResponse {
        val futures = host.contains("hbdm") || path.contains("linear-swap")
        val ex = if (futures) "htx-f" else "htx"
        // A single ping goes out on open, whereas HTX pings every few seconds and drops
        // connections that leave its pings unanswered; the app's pong has no sub and is ignored.
        if (ws) return upgrade(FeedSocket(onOpened = { w ->
            w.send(gzip(obj("ping" to System.currentTimeMillis()).toString()))
        }, onText = { s, w, text ->
            val o = parse(text) ?: return@FeedSocket
            val sub = o.get("sub")?.asString ?: return@FeedSocket
            w.send(gzip(obj("id" to o.get("id"), "status" to "ok", "subbed" to sub, "ts" to System.currentTimeMillis()).toString()))
            s.subscribe(w, sub)
        }, push = { w, ch ->
            val base = baseOf(ch.split(".").getOrNull(1) ?: "") ?: return@FeedSocket
            w.send(gzip(obj("ch" to ch, "ts" to System.currentTimeMillis(), "tick" to htxTick(ex, base)).toString()))
        }))
        return when {
            path.endsWith("/v1/settings/common/market-symbols") -> json(obj("status" to "ok", "data" to JsonArray().apply {
                bases.keys.forEach { b ->
                    val pp = if (stat("htx", b).last >= 1) 2 else 6
                    add(obj("symbol" to "${b.lowercase()}usdt", "bc" to b.lowercase(), "qc" to "usdt", "state" to "online", "sp" to "main",
                        "tags" to "", "pp" to pp, "ap" to 6, "vp" to 8, "minoa" to "0.00001", "maxoa" to "1000", "minov" to "5",
                        "lominoa" to "0.00001", "lomaxoa" to "1000", "lomaxba" to "10000000", "lomaxsa" to "1000", "smminoa" to "0.0001",
                        "smmaxoa" to "100", "bmmaxov" to "1000000", "blmlt" to "1.1", "slmgt" to "0.9", "msormlt" to "0.1",
                        "mbormlt" to "0.1", "at" to "enabled"))
                }
            }))
            path.endsWith("/linear-swap-api/v1/swap_contract_info") -> json(obj("status" to "ok", "data" to JsonArray().apply {
                bases.keys.forEach { b ->
                    add(obj("symbol" to b, "contract_code" to "$b-USDT", "contract_size" to if (b == "BTC") "0.001" else "0.01",
                        "price_tick" to if (stat("htx-f", b).last >= 1) "0.1" else "0.00001", "delivery_date" to "", "delivery_time" to "",
                        "create_date" to "20200101", "contract_status" to 1, "settlement_date" to "", "support_margin_mode" to "all",
                        "business_type" to "swap", "pair" to "$b-USDT", "contract_type" to "swap", "trade_partition" to "USDT"))
                }
            }, "ts" to System.currentTimeMillis()))
            // Rows lack the bid, bidSize, ask and askSize fields of HTX's own tickers.
            path == "/market/tickers" -> json(obj("status" to "ok", "ts" to System.currentTimeMillis(), "data" to JsonArray().apply {
                bases.keys.forEach { b -> add(htxTick(ex, b).apply { remove("id"); addProperty("symbol", "${b.lowercase()}usdt") }) }
            }))
            path == "/v2/linear-swap-ex/market/detail/batch_merged" -> json(obj("status" to "ok", "ts" to System.currentTimeMillis(), "ticks" to JsonArray().apply {
                bases.keys.forEach { b ->
                    val t = htxTick(ex, b)
                    val close = t.get("close").asDouble
                    t.addProperty("contract_code", "$b-USDT"); t.addProperty("business_type", "swap"); t.addProperty("trade_partition", "USDT")
                    t.addProperty("number_of", "1000"); t.addProperty("ts", System.currentTimeMillis())
                    t.add("ask", arr(close * 1.0001, 1)); t.add("bid", arr(close * 0.9999, 1))
                    add(t)
                }
            }))
            path == "/market/history/kline" || path == "/linear-swap-ex/market/history/kline" -> {
                val base = baseOf(q("symbol") ?: q("contract_code") ?: "") ?: return notFound()
                json(obj("status" to "ok", "ch" to "market.kline", "ts" to System.currentTimeMillis(), "data" to JsonArray().apply {
                    // size defaults to 200 and stops at 1000, whereas HTX defaults to 150 and
                    // allows 2000; a period such as 1year has no unit intervalSeconds knows, so it
                    // yields 900-second candles.
                    candles(ex, base, intervalSeconds(q("period")), limit(q, "size")).reversed().forEach { c ->
                        add(obj("id" to c.time, "open" to c.open, "close" to c.close, "low" to c.low, "high" to c.high,
                            "amount" to c.volume, "vol" to c.quote, "count" to "100"))
                    }
                }))
            }
            else -> notFound()
        }
    }

    // ───────────────────────── Kraken ─────────────────────────

    /** Kraken's names: pair key, wsname and base asset per base. */
    private fun krakenBase(b: String) = when (b) { "BTC" -> "XBT"; "DOGE" -> "XDG"; else -> b }

    private fun krakenAsset(b: String) = when (b) { "BTC" -> "XXBT"; "ETH" -> "XETH"; "XRP" -> "XXRP"; "DOGE" -> "XXDG"; else -> b }

    private fun krakenTicker(base: String): JsonObject {
        val st = step("kraken", base)
        val last = fmt(st.last)
        return obj("a" to arr(fmt(st.last * 1.0001), "1", "1.000"), "b" to arr(fmt(st.last * 0.9999), "1", "1.000"),
            "c" to arr(last, "0.01"), "v" to arr(fmt(st.volume / 2), fmt(st.volume)), "p" to arr(last, last),
            "t" to arr(500, 1000), "l" to arr(fmt(st.low), fmt(st.low)), "h" to arr(fmt(st.high), fmt(st.high)),
            "o" to arr(fmt(st.open), fmt(st.open)))
    }

    private fun kraken(path: String, ws: Boolean, q: (String) -> String?): MockResponse {
        // Besides systemStatus, only the ticker pushes arrive unasked; Kraken also sends heartbeat
        // events on a quiet connection.
        if (ws) return upgrade(FeedSocket(onOpened = { w ->
            w.send(obj("connectionID" to 1, "event" to "systemStatus", "status" to "online", "version" to "1.9.0").toString())
        }, onText = { s, w, text ->
            val o = parse(text) ?: return@FeedSocket
            when (o.get("event")?.asString) {
                "subscribe" -> o.getAsJsonArray("pair")?.forEach { p ->
                    w.send(obj("channelID" to 100 + s.subs.size, "channelName" to "ticker", "event" to "subscriptionStatus",
                        "pair" to p.asString, "status" to "subscribed", "subscription" to obj("name" to "ticker")).toString())
                    s.subscribe(w, p.asString)
                }
                "ping" -> w.send(obj("event" to "pong", "reqid" to o.get("reqid")).toString())
            }
        }, push = { w, pair ->
            val base = baseOf(pair) ?: return@FeedSocket
            w.send(arr(100, krakenTicker(base), "ticker", pair).toString())
        }))
        return when {
            path.endsWith("/api/AssetPairs") -> json(obj("error" to JsonArray(), "result" to JsonObject().apply {
                bases.keys.forEach { b ->
                    val kb = krakenBase(b)
                    add("${kb}USDT", obj("altname" to "${kb}USDT", "wsname" to "$kb/USDT", "aclass_base" to "currency",
                        "base" to krakenAsset(b), "aclass_quote" to "currency", "quote" to "USDT", "lot" to "unit",
                        "pair_decimals" to if (stat("kraken", b).last >= 1) 1 else 5, "lot_decimals" to 8, "lot_multiplier" to 1,
                        "fee_volume_currency" to "ZUSD", "costmin" to "0.5", "ordermin" to "0.0001", "status" to "online"))
                }
            }))
            path == "/0/public/Ticker" -> json(obj("error" to JsonArray(), "result" to JsonObject().apply {
                // A pair whose base is not among the six is silently left out, whereas Kraken
                // answers an unknown pair with an EQuery error.
                val wanted = q("pair")?.split(",")?.mapNotNull { baseOf(it) }?.toSet()
                bases.keys.filter { wanted == null || it in wanted }.forEach { b ->
                    add("${krakenBase(b)}USDT", krakenTicker(b).apply { add("o", get("o").asJsonArray.get(0)) })
                }
            }))
            path == "/0/public/OHLC" -> {
                val pair = q("pair") ?: ""
                val base = baseOf(pair) ?: return notFound()
                // Always 200 rows with since ignored, whereas Kraken returns up to 720 and honours
                // since; the vwap column repeats the close.
                val rows = candles("kraken", base, intervalSeconds(q("interval")), 200)
                json(obj("error" to JsonArray(), "result" to obj(pair to JsonArray().apply {
                    rows.forEach { c -> add(arr(c.time, c.open, c.high, c.low, c.close, c.close, c.volume, 100)) }
                }, "last" to rows.last().time)))
            }
            else -> notFound()
        }
    }

    // ───────────────────────── KuCoin ─────────────────────────

    private fun kucoinSnapshot(sym: String): JsonObject? {
        val base = baseOf(sym) ?: return null
        val st = step("kucoin", base)
        val change = obj("changePrice" to fmt(st.last - st.open),
            "changeRate" to BigDecimal((st.last - st.open) / st.open).setScale(4, RoundingMode.HALF_UP).toPlainString(),
            "high" to fmt(st.high), "low" to fmt(st.low), "open" to fmt(st.open), "vol" to fmt(st.volume), "volValue" to fmt(st.volume * st.last))
        return obj("symbol" to sym, "close" to fmt(st.last), "open" to fmt(st.open), "high" to fmt(st.high), "low" to fmt(st.low),
            "vol" to fmt(st.volume), "volValue" to fmt(st.volume * st.last), "changePrice" to change.get("changePrice"),
            "changeRate" to change.get("changeRate"), "datetime" to System.currentTimeMillis(), "marketChange24h" to change)
    }

    private fun kucoin(path: String, ws: Boolean, q: (String) -> String?): MockResponse {
        if (ws) return upgrade(FeedSocket(onOpened = { w ->
            w.send(obj("id" to "stand-in", "type" to "welcome").toString())
        }, onText = { s, w, text ->
            val o = parse(text) ?: return@FeedSocket
            when (o.get("type")?.asString) {
                "subscribe" -> {
                    w.send(obj("id" to o.get("id")?.asString, "type" to "ack").toString())
                    val topic = o.get("topic")?.asString ?: return@FeedSocket
                    topic.substringAfter(":").split(",").forEach { s.subscribe(w, it) }
                }
                "ping" -> w.send(obj("id" to o.get("id")?.asString, "type" to "pong").toString())
            }
        }, push = { w, sym ->
            val snap = kucoinSnapshot(sym) ?: return@FeedSocket
            w.send(obj("type" to "message", "topic" to "/market/snapshot:$sym", "subject" to "trade.snapshot",
                "data" to obj("sequence" to System.currentTimeMillis().toString(), "data" to snap)).toString())
        }))
        return when {
            path.endsWith("/api/v2/symbols") -> json(obj("code" to "200000", "data" to JsonArray().apply {
                bases.keys.forEach { b ->
                    add(obj("symbol" to "$b-USDT", "name" to "$b-USDT", "baseCurrency" to b, "quoteCurrency" to "USDT", "feeCurrency" to "USDT",
                        "market" to "USDS", "baseMinSize" to "0.00001", "quoteMinSize" to "0.1", "baseMaxSize" to "10000000000",
                        "quoteMaxSize" to "99999999", "baseIncrement" to "0.00000001", "quoteIncrement" to "0.000001",
                        "priceIncrement" to if (stat("kucoin", b).last >= 1) "0.01" else "0.00001", "priceLimitRate" to "0.1",
                        "minFunds" to "0.1", "isMarginEnabled" to true, "enableTrading" to true))
                }
            }))
            path == "/api/v1/market/allTickers" -> json(obj("code" to "200000", "data" to obj("time" to System.currentTimeMillis(), "ticker" to JsonArray().apply {
                bases.keys.forEach { b ->
                    val s = kucoinSnapshot("$b-USDT")!!
                    // buy, sell, last and averagePrice all carry the last price, so the spread is
                    // zero, unlike KuCoin's best bid and ask.
                    add(obj("symbol" to "$b-USDT", "symbolName" to "$b-USDT", "buy" to s.get("close"), "sell" to s.get("close"),
                        "bestBidSize" to "1", "bestAskSize" to "1", "changeRate" to s.get("changeRate"), "changePrice" to s.get("changePrice"),
                        "high" to s.get("high"), "low" to s.get("low"), "vol" to s.get("vol"), "volValue" to s.get("volValue"),
                        "last" to s.get("close"), "averagePrice" to s.get("close"), "takerFeeRate" to "0.001", "makerFeeRate" to "0.001",
                        "takerCoefficient" to "1", "makerCoefficient" to "1"))
                }
            })))
            path == "/api/v1/bullet-public" -> json(obj("code" to "200000", "data" to obj("token" to "stand-in-token",
                "instanceServers" to arr(obj("endpoint" to "wss://ws-api-spot.kucoin.com/", "encrypt" to true, "protocol" to "websocket",
                    "pingInterval" to 18000, "pingTimeout" to 10000)))))
            path == "/api/v1/market/candles" -> {
                val base = baseOf(q("symbol") ?: "") ?: return notFound()
                json(obj("code" to "200000", "data" to JsonArray().apply {
                    // Always 200 rows with startAt and endAt ignored, whereas KuCoin returns up to
                    // 1500 within the requested range.
                    candles("kucoin", base, intervalSeconds(q("type")), 200).reversed().forEach { c ->
                        add(arr(c.time.toString(), c.open, c.close, c.high, c.low, c.volume, c.quote))
                    }
                }))
            }
            else -> notFound()
        }
    }

    // ───────────────────────── Coinbase ─────────────────────────

    private fun coinbase(path: String, ws: Boolean, q: (String) -> String?): MockResponse {
        // Tickers come on the timer whether or not anything traded, each marked a buy of 0.01,
        // whereas Coinbase sends a ticker per match.
        if (ws) return upgrade(FeedSocket(onText = { s, w, text ->
            val o = parse(text) ?: return@FeedSocket
            if (o.get("type")?.asString == "subscribe") {
                val ids = o.getAsJsonArray("product_ids") ?: JsonArray()
                w.send(obj("type" to "subscriptions", "channels" to arr(obj("name" to "ticker", "product_ids" to ids))).toString())
                ids.forEach { s.subscribe(w, it.asString) }
            }
        }, push = { w, id ->
            val base = baseOf(id) ?: return@FeedSocket
            val st = step("coinbase", base)
            w.send(obj("type" to "ticker", "sequence" to System.nanoTime(), "product_id" to id, "price" to fmt(st.last),
                "open_24h" to fmt(st.open), "volume_24h" to fmt(st.volume), "low_24h" to fmt(st.low), "high_24h" to fmt(st.high),
                "volume_30d" to fmt(st.volume * 30), "best_bid" to fmt(st.last * 0.9999), "best_ask" to fmt(st.last * 1.0001),
                "side" to "buy", "time" to java.time.Instant.now().toString(), "trade_id" to "1", "last_size" to "0.01").toString())
        }))
        return when {
            path.endsWith("/products") -> json(JsonArray().apply {
                bases.keys.forEach { b ->
                    add(obj("id" to "$b-USDT", "base_currency" to b, "quote_currency" to "USDT", "display_name" to "$b/USDT",
                        "base_increment" to "0.00000001", "quote_increment" to if (stat("coinbase", b).last >= 1) "0.01" else "0.00001",
                        "base_min_size" to "0.00001", "base_max_size" to "1000", "min_market_funds" to "1", "max_market_funds" to "1000000",
                        "max_slippage_percentage" to "0.1", "status" to "online", "status_message" to "", "margin_enabled" to false,
                        "fx_stablecoin" to false, "post_only" to false, "limit_only" to false, "cancel_only" to false,
                        "trading_disabled" to false, "auction_mode" to false))
                }
            })
            path == "/products/stats" -> json(JsonObject().apply {
                bases.keys.forEach { b ->
                    val st = step("coinbase", b)
                    add("$b-USDT", obj("stats_24hour" to obj("open" to fmt(st.open), "high" to fmt(st.high), "low" to fmt(st.low),
                        "last" to fmt(st.last), "volume" to fmt(st.volume)), "stats_30day" to obj("volume" to fmt(st.volume * 30))))
                }
            })
            path.startsWith("/products/") && path.endsWith("/candles") -> {
                val base = baseOf(path.removePrefix("/products/").removeSuffix("/candles")) ?: return notFound()
                json(JsonArray().apply {
                    // Any granularity is accepted and start and end are ignored, whereas Coinbase
                    // accepts only 60, 300, 900, 3600, 21600 and 86400 seconds and honours the
                    // range.
                    candles("coinbase", base, intervalSeconds(q("granularity"), bareNumberSeconds = true), 300).reversed().forEach { c ->
                        add(arr(c.time, c.low.toDouble(), c.high.toDouble(), c.open.toDouble(), c.close.toDouble(), c.volume.toDouble()))
                    }
                })
            }
            else -> notFound()
        }
    }

    // ───────────────────────── MEXC ─────────────────────────

    private fun mexc(path: String, ws: Boolean, q: (String) -> String?): MockResponse {
        if (ws) return upgrade(FeedSocket(onText = { s, w, text ->
            val o = parse(text) ?: return@FeedSocket
            when (o.get("method")?.asString) {
                "SUBSCRIPTION" -> o.getAsJsonArray("params")?.forEach {
                    w.send(obj("id" to 0, "code" to 0, "msg" to it.asString).toString())
                    s.subscribe(w, it.asString)
                }
                "PING" -> w.send(obj("id" to 0, "code" to 0, "msg" to "PONG").toString())
            }
        }, push = { w, channel ->
            val sym = channel.split("@").getOrNull(2) ?: return@FeedSocket
            val base = baseOf(sym) ?: return@FeedSocket
            val st = step("mexc", base)
            val rate = BigDecimal((st.last - st.open) / st.open).setScale(4, RoundingMode.HALF_UP).toPlainString()
            w.send(obj("c" to channel, "d" to obj("s" to sym, "p" to fmt(st.last), "r" to rate, "tr" to rate, "h" to fmt(st.high),
                "l" to fmt(st.low), "v" to fmt(st.volume * st.last), "q" to fmt(st.volume), "lastRT" to "-1", "MT" to "0", "NV" to "--",
                "t" to System.currentTimeMillis().toString()), "s" to sym, "t" to System.currentTimeMillis()).toString())
        }))
        return when (path) {
            "/api/v3/exchangeInfo" -> json(obj("timezone" to "CST", "symbols" to JsonArray().apply {
                bases.keys.forEach { b ->
                    add(obj("symbol" to "${b}USDT", "status" to "1", "baseAsset" to b, "baseAssetPrecision" to 6, "quoteAsset" to "USDT",
                        "quotePrecision" to if (stat("mexc", b).last >= 1) 2 else 6, "quoteAssetPrecision" to 2,
                        "baseSizePrecision" to "0.000001", "quoteAmountPrecision" to "5", "quoteAmountPrecisionMarket" to "5",
                        "maxQuoteAmount" to "2000000", "maxQuoteAmountMarket" to "100000", "fullName" to b,
                        "isSpotTradingAllowed" to true, "isMarginTradingAllowed" to false, "orderTypes" to arr("LIMIT", "MARKET"),
                        "permissions" to arr("SPOT")))
                }
            }))
            "/api/v3/ticker/24hr" -> json(JsonArray().apply {
                bases.keys.forEach { b ->
                    val st = step("mexc", b)
                    val now = System.currentTimeMillis()
                    add(obj("symbol" to "${b}USDT", "priceChange" to fmt(st.last - st.open),
                        "priceChangePercent" to BigDecimal((st.last - st.open) / st.open).setScale(4, RoundingMode.HALF_UP).toPlainString(),
                        "prevClosePrice" to fmt(st.open), "lastPrice" to fmt(st.last), "bidPrice" to fmt(st.last * 0.9999), "bidQty" to "1",
                        "askPrice" to fmt(st.last * 1.0001), "askQty" to "1", "openPrice" to fmt(st.open), "highPrice" to fmt(st.high),
                        "lowPrice" to fmt(st.low), "volume" to fmt(st.volume), "quoteVolume" to fmt(st.volume * st.last),
                        "openTime" to now - 86_400_000, "closeTime" to now))
                }
            })
            "/api/v3/klines" -> {
                val base = baseOf(q("symbol") ?: "") ?: return notFound()
                val sec = intervalSeconds(q("interval"))
                json(JsonArray().apply {
                    // A missing limit gives 200 rows and startTime and endTime are ignored,
                    // whereas MEXC defaults to 500 and honours the range.
                    candles("mexc", base, sec, limit(q, "limit")).forEach { c ->
                        add(arr(c.time * 1000, c.open, c.high, c.low, c.close, c.volume, (c.time + sec) * 1000, c.quote))
                    }
                })
            }
            else -> notFound()
        }
    }

    // ───────────────────────── Obnetec ─────────────────────────

    private fun obnetec(path: String, ws: Boolean, q: (String) -> String?): MockResponse {
        if (ws) return upgrade(FeedSocket(onText = { s, w, text ->
            val o = parse(text) ?: return@FeedSocket
            val id = o.get("id")?.asInt ?: 0
            when {
                o.get("method") == null && o.has("params") -> w.send(obj("id" to id, "result" to obj("client" to "stand-in", "version" to "2.8.0")).toString())
                o.get("method")?.asInt == 1 -> {
                    val channel = o.getAsJsonObject("params")?.get("channel")?.asString ?: return@FeedSocket
                    w.send(obj("id" to id, "result" to JsonObject()).toString())
                    s.subscribe(w, channel)
                }
            }
        }, push = { w, channel ->
            val data = JsonArray()
            if (channel == "market:summary-24h") {
                bases.keys.forEach { b ->
                    val st = stat("obnetec", b)
                    data.add(arr("${b.lowercase()}usdt", System.currentTimeMillis() / 1000, fmt(st.last), fmt(st.low), fmt(st.high),
                        fmt(st.open), fmt(st.volume * st.last), fmt(st.volume)))
                }
            } else if (channel.startsWith("chart:tick-")) {
                val base = baseOf(channel.removePrefix("chart:tick-")) ?: return@FeedSocket
                val st = step("obnetec", base)
                data.add(arr(System.currentTimeMillis() / 1000, System.nanoTime() % 100000, fmt(st.last), "0.01"))
            } else return@FeedSocket
            w.send(obj("result" to obj("channel" to channel, "data" to obj("data" to data, "offset" to 1))).toString())
        }))
        return when {
            path.endsWith("/api/pairs") -> json(JsonArray().apply {
                bases.keys.forEach { b ->
                    add(obj("id" to "${b.lowercase()}usdt", "symbol" to "${b}USDT", "base_currency" to "usdt", "traded_currency" to b.lowercase(),
                        "traded_currency_unit" to b, "description" to "$b/USDT", "ticker_id" to "${b.lowercase()}_usdt",
                        "volume_precision" to 8, "price_precision" to if (stat("obnetec", b).last >= 1) 100 else 1000000,
                        "price_round" to 8, "pricescale" to if (stat("obnetec", b).last >= 1) 100 else 1000000,
                        "trade_min_base_currency" to "5", "trade_min_traded_currency" to "0.00001", "has_memo" to false,
                        "memo_name" to false, "trade_fee_percent" to "0.51", "url_logo" to "", "url_logo_png" to "", "is_maintenance" to "0"))
                }
            })
            path == "/api/summaries" -> json(obj("tickers" to JsonObject().apply {
                bases.keys.forEach { b ->
                    val st = step("obnetec", b)
                    add("${b.lowercase()}_usdt", obj("high" to fmt(st.high), "low" to fmt(st.low), "vol_${b.lowercase()}" to fmt(st.volume),
                        "vol_usdt" to fmt(st.volume * st.last), "last" to fmt(st.last), "buy" to fmt(st.last * 0.9999),
                        "sell" to fmt(st.last * 1.0001), "server_time" to System.currentTimeMillis() / 1000, "name" to b))
                }
            }, "prices_24h" to JsonObject().apply { bases.keys.forEach { b -> addProperty("${b.lowercase()}usdt", fmt(stat("obnetec", b).open)) } }))
            path == "/tradingview/history_v2" -> {
                val base = baseOf(q("symbol") ?: "") ?: return notFound()
                val sec = intervalSeconds(q("tf"))
                val from = q("from")?.toLongOrNull() ?: 0
                val to = q("to")?.toLongOrNull() ?: Long.MAX_VALUE
                json(JsonArray().apply {
                    candles("obnetec", base, sec, 300).filter { it.time in from..to }.forEach { c ->
                        add(obj("Time" to c.time, "Open" to c.open.toDouble(), "High" to c.high.toDouble(), "Low" to c.low.toDouble(),
                            "Close" to c.close.toDouble(), "Volume" to c.volume))
                    }
                })
            }
            else -> notFound()
        }
    }
}
