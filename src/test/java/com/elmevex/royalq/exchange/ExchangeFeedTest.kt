/*
 * Checks each exchange's market data path against StandInServer through the app's own Retrofit
 * clients, interval converters, ticker mappers and ExchangeDataCenter. Each test reads the symbol
 * list, loads K-lines for two periods and checks the spacing of the candle open times. It then
 * opens a WebSocket with connect(), subscribes in the open callback, and maps and stores each
 * ticker message with updateTicker. assertTickerUpdates then polls the store until every
 * subscribed symbol has a positive price and then a different one. The socket field is shared by
 * the helpers and closed after each test.
 */
package com.elmevex.royalq.exchange

import app.bybit.market.BybitMarketHelper
import app.exchange.MarketHelper
import app.exchange.kucoin.KuCoinTickerMapper
import coinbase.CoinbaseTickerMapper
import com.elmevex.royalq.exchange.binance.BinanceRetrofitClient
import com.elmevex.royalq.exchange.binance.model.BinanceWsTicker
import com.elmevex.royalq.exchange.bybit.BybitRetrofitClient
import com.elmevex.royalq.exchange.bybit.model.BybitWsTicker
import com.elmevex.royalq.exchange.coinbase.CoinbaseRetrofitClient
import com.elmevex.royalq.exchange.coinbase.model.CoinbaseWsTicker
import com.elmevex.royalq.exchange.htx.HtxRetrofitClient
import com.elmevex.royalq.exchange.htx.model.HtxTicker
import com.elmevex.royalq.exchange.kraken.KrakenRetrofitClient
import com.elmevex.royalq.exchange.kucoin.KuCoinRetrofitClient
import com.elmevex.royalq.exchange.kucoin.model.KuCoinWsSnapshot
import com.elmevex.royalq.exchange.mexc.MexcRetrofitClient
import com.elmevex.royalq.exchange.mexc.model.MexcWsTicker
import com.elmevex.royalq.exchange.model.ExchangeSymbol
import com.elmevex.royalq.exchange.obnetec.ObnetecRetrofitClient
import com.elmevex.royalq.exchange.okx.OkxRetrofitClient
import com.elmevex.royalq.exchange.okx.model.OkxTicker
import com.elmevex.royalq.websocket.WebSocketClient
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.wk.chart.enumeration.TimeType
import exchange.mexc.MexcConfig
import exchange.okx.OkxConfig
import htx.HtxTickerMapper
import kotlinx.coroutines.runBlocking
import kraken.KrakenHelper
import obnetec.ObnetecHelper
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okio.ByteString
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer
import websocket.ReconnectingWebSocketListener

/**
 * Market data of the nine exchanges (jobs 9, 10, 12, 25) against the feed stand-in: the symbol
 * list loads, tickers (BNB's among them) arrive over the WebSocket and go through the app's
 * mapper into ExchangeDataCenter, and K-lines load for two periods, each through the app's
 * Retrofit client.
 */
@RunWith(RobolectricTestRunner::class)
class ExchangeFeedTest {

    /**
     * Holds the socket of the running test so tearDown can close it; each connect() overwrites it.
     */
    private var socket: WebSocket? = null
    /**
     * A getter, so the store singleton is looked up on each use rather than held by the test.
     */
    private val data get() = ExchangeDataCenter.instance

    @Before
    fun setUp() {
        // Runs before each test, so the server is up before any client call or connect().
        StandInServer.start()
    }

    @After
    fun tearDown() {
        // 1000 is the normal closure code; the socket is null if the test ended before connect(),
        // and the safe call then skips the close.
        socket?.close(1000, null)
    }

    /** Opens the app's shared WebSocket client on [url]; [open] subscribes, [text]/[bytes] map. */
    private fun connect(
        url: String,
        open: (WebSocket) -> Unit,
        text: (WebSocket, String) -> Unit = { _, _ -> },
        bytes: (WebSocket, ByteString) -> Unit = { _, _ -> }
    ) {
        // Uses the app's shared OkHttpClient, so the socket gets the same client settings as the
        // app's own sockets; the listener forwards each event to the callbacks.
        socket = WebSocketClient.instance.okHttpClient.newWebSocket(Request.Builder().url(url).build(),
            object : ReconnectingWebSocketListener() {
                // Left empty: this listener does nothing extra when a reconnect is signalled.
                override fun onReconnect() {}
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    // super runs first, so the base listener sees the open before the subscribe
                    // messages go out.
                    super.onOpen(webSocket, response)
                    open(webSocket)
                }
                // Text frames go to text and binary frames to bytes; each test supplies only the
                // one its exchange uses, and the other does nothing.
                override fun onMessage(webSocket: WebSocket, text: String) = text(webSocket, text)
                override fun onMessage(webSocket: WebSocket, bytes: ByteString) = bytes(webSocket, bytes)
            })
    }

    /** For each symbol: waits until the stored ticker exists, then until its price has moved once. */
    private fun assertTickerUpdates(exchange: String, asset: String, vararg symbols: String) = symbols.forEach { symbol ->
        val first = waitFor { data.getTicker(exchange, asset, symbol)?.lastPrice }
        assertTrue(first.toDouble() > 0)
        // takeIf turns an unchanged price into null, so the polling goes on until a different
        // price is stored; any change counts, a fall as well as a rise.
        val next = waitFor { data.getTicker(exchange, asset, symbol)?.lastPrice?.takeIf { it != first } }
        assertNotEquals(first, next)
    }

    /**
     * Polls read every 50 ms for up to 10 s and returns its first non-null result; null means not
     * yet, and the timeout throws AssertionError so the test fails instead of hanging.
     */
    private fun <T> waitFor(read: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            read()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    /** Candle open times, oldest first, must step by the period. */
    private fun assertPeriod(times: List<Long>, seconds: Long) {
        // More than ten candles are needed, which also makes sorted[1] safe to read.
        assertTrue(times.size > 10)
        // Sorted so the order in which the exchange returns its candles does not matter.
        val sorted = times.sorted()
        // Only the first gap is checked; for example, open times 1000 and 1900 give 900, the
        // 15-minute period.
        assertEquals(seconds, sorted[1] - sorted[0])
    }

    /**
     * Builds a symbol whose base drops the USDT suffix (BTCUSDT gives BTC) and whose symbolKey and
     * wsname are both the exchange's own id; okx and coinbase save these before their sockets
     * open.
     */
    private fun symbol(exchange: String, asset: String, symbol: String, key: String) =
        ExchangeSymbol(exchange, asset, symbol, "USDT", symbol.removeSuffix("USDT"), 2, 5, 2, "5", symbolKey = key, wsname = key)

    @Test
    fun binance() = runBlocking {
        val client = BinanceRetrofitClient.instance
        // The !! fails the test if the response has no symbol list.
        assertTrue(client.getSpotApiService().getExchangeInfo().symbols!!.any { it.symbol == "BTCUSDT" && it.quoteAsset == "USDT" })
        assertTrue(client.getFutureApiService().getFutureExchangeInfo().symbols!!.any { it.symbol == "ETHUSDT" && it.contractType == "PERPETUAL" })

        // Index 0 of each candle row is its open time in milliseconds, hence the division by 1000;
        // 900 s is fifteen minutes.
        val m15 = client.getSpotApiService().getKlines("BTCUSDT", MarketHelper.toIntervalString(TimeType.fifteenMinute), 50)
        assertPeriod(m15.map { it[0].toLong() / 1000 }, 900)
        val h1 = client.getFutureApiService().getFutureKlines("BTCUSDT", MarketHelper.toIntervalString(TimeType.oneHour), 50)
        assertPeriod(h1.map { it[0].toLong() / 1000 }, 3600)

        // Combined stream path: each message wraps its payload in stream and data fields, which is
        // why the handler reads the stream name first.
        connect(client.futureWsUrl + "/stream", open = { ws ->
            ws.send("""{"method":"SUBSCRIBE","params":["btcusdt@miniTicker","bnbusdt@miniTicker"],"id":10}""")
        }, text = { _, text ->
            val json = JSONObject(text)
            if (json.optString("stream").endsWith("@miniTicker")) {
                // Reached only for miniTicker streams, so the reply to the subscribe request with
                // id 10 is skipped.
                val ticker = Gson().fromJson(json.getJSONObject("data").toString(), BinanceWsTicker::class.java)
                data.updateTicker("binance", "ufutures", MarketHelper.toExchangeTicker("ufutures", ticker))
            }
        })
        // BNBUSDT is checked along with BTCUSDT, so both subscriptions must deliver.
        assertTickerUpdates("binance", "ufutures", "BTCUSDT", "BNBUSDT")
    }

    @Test
    fun okx() = runBlocking {
        val api = OkxRetrofitClient.instance.apiService
        val instruments = api.getSpotInstruments()
        assertTrue(instruments.any { it.instId == "BTC-USDT" })
        // Keys are base plus quote, with the dashed instId as symbolKey and wsname; for example,
        // BTC and USDT give BTCUSDT with BTC-USDT.
        data.saveSymbols("okx", "spot", instruments.map { symbol("okx", "spot", it.baseCcy + it.quoteCcy, it.instId) })

        // OKX candle times are milliseconds too; 4 * 3600 s is the four-hour period.
        assertPeriod(api.getCandles("BTC-USDT", OkxConfig.toRestInterval(TimeType.fifteenMinute), 50).data!!.map { it[0].toLong() / 1000 }, 900)
        assertPeriod(api.getCandles("BTC-USDT", OkxConfig.toRestInterval(TimeType.fourHour), 50).data!!.map { it[0].toLong() / 1000 }, 4 * 3600)

        connect(OkxRetrofitClient.instance.wsUrl, open = { ws ->
            ws.send("""{"op":"subscribe","args":[{"channel":"tickers","instId":"BTC-USDT"},{"channel":"tickers","instId":"BNB-USDT"}]}""")
        }, text = { _, text ->
            val json = JSONObject(text)
            if (json.optJSONObject("arg")?.optString("channel") == "tickers" && json.has("data")) {
                // Messages are mapped only when they name the tickers channel and carry data, and
                // only the first element of data is read.
                val ticker = Gson().fromJson(json.getJSONArray("data").get(0).toString(), OkxTicker::class.java)
                // toExchangeTicker may return null, and such a message is dropped instead of
                // stored.
                OkxConfig.toExchangeTicker("spot", ticker)?.let { data.updateTicker("okx", "spot", it) }
            }
        })
        // The store is read by dashless names, so this passes only if the mapper stores BTC-USDT
        // as BTCUSDT.
        assertTickerUpdates("okx", "spot", "BTCUSDT", "BNBUSDT")
    }

    @Test
    fun bybit() = runBlocking {
        val client = BybitRetrofitClient.instance
        assertTrue(client.getApiService().fetchSpotSymbols().any { it.symbol == "SOLUSDT" })
        assertTrue(client.getApiService().fetchLinearSymbols().any { it.symbol == "SOLUSDT" })

        // The category string picks the market: spot here, linear for the daily candles below.
        val m15 = client.getApiService().fetchKlines("spot", "SOLUSDT", BybitMarketHelper.toBybitInterval(TimeType.fifteenMinute), 50)
        assertPeriod(m15.result!!.list!!.map { it[0].toLong() / 1000 }, 900)
        val d1 = client.getApiService().fetchKlines("linear", "SOLUSDT", BybitMarketHelper.toBybitInterval(TimeType.day), 50)
        // 86400 s is one day.
        assertPeriod(d1.result!!.list!!.map { it[0].toLong() / 1000 }, 86400)

        connect(client.spotWsUrl, open = { ws ->
            ws.send("""{"op":"subscribe","args":["tickers.SOLUSDT","tickers.BNBUSDT"]}""")
        }, text = { _, text ->
            val json = JSONObject(text)
            if (json.optString("topic").startsWith("tickers.")) {
                // Only topics starting with tickers. are mapped, so replies to the subscribe
                // request are skipped.
                val ticker = Gson().fromJson(json.getJSONObject("data").toString(), BybitWsTicker::class.java)
                data.updateTicker("bybit", "spot", BybitMarketHelper.toExchangeTicker("spot", ticker))
            }
        })
        assertTickerUpdates("bybit", "spot", "SOLUSDT", "BNBUSDT")
        // a first message that is a delta without the 24h open still makes the ticker
        val delta = Gson().fromJson("""{"symbol":"XRPUSDT","lastPrice":"0.5"}""", BybitWsTicker::class.java)
        // Mapped directly, without the store; the asset passed here is ufutures, and the price
        // must come through unchanged.
        assertEquals("0.5", BybitMarketHelper.toExchangeTicker("ufutures", delta).lastPrice)
    }

    @Test
    fun htx() = runBlocking {
        val client = HtxRetrofitClient.instance
        // Spot symbols are lowercase without a dash, while futures contract codes are uppercase
        // with one.
        assertTrue(client.createSpotApi().fetchSymbols().data!!.any { it.symbol == "ethusdt" })
        assertTrue(client.createFutureApi().fetchFutureSymbols().data!!.any { it.contract_code == "ETH-USDT" })

        val spot = client.createSpotApi().fetchKlines("ethusdt", HtxTickerMapper.toIntervalName(TimeType.fifteenMinute), 50)
        // HTX candles give their open time as id, already in seconds, so nothing is divided.
        assertPeriod(spot.data!!.map { it.id }, 900)
        val swap = client.createFutureApi().fetchFutureKlines("ETH-USDT", HtxTickerMapper.toIntervalName(TimeType.oneHour), 50)
        assertPeriod(swap.data!!.map { it.id }, 3600)

        connect(client.futureWsUrl, open = { ws ->
            ws.send("""{"sub":"market.ETH-USDT.detail"}""")
            ws.send("""{"sub":"market.BNB-USDT.detail"}""")
        }, bytes = { ws, bytes ->
            val json = JSONObject(HtxTickerMapper.decompressByteString(bytes)!!)
            if (json.has("ping")) ws.send("""{"pong":${json.get("ping")}}""")
            val channels = json.optString("ch").split(".")
            if (channels.size == 3 && channels[2] == "detail") {
                // Frames arrive compressed and are decompressed before parsing; a ping is answered
                // with a pong carrying the same value, and only three-part channels ending in
                // detail reach this line.
                val ticker = Gson().fromJson(json.getJSONObject("tick").toString(), HtxTicker::class.java)
                // The symbol is set from the channel: market.ETH-USDT.detail gives ETH-USDT, and
                // then ETHUSDT.
                ticker.symbol = channels[1].replace("-", "")
                // Stored under huobi, the name the assertion below reads.
                data.updateTicker("huobi", "ufutures", HtxTickerMapper.toExchangeTicker("ufutures", ticker))
            }
        })
        assertTickerUpdates("huobi", "ufutures", "ETHUSDT", "BNBUSDT")
    }

    @Test
    fun kraken() = runBlocking {
        val api = KrakenRetrofitClient.instance.getSpotApi()
        val pairs = api.getAssetPairs().getAsJsonObject("result")
        // Kraken keys its pairs by its own names; the wsname XBT/USDT is the form the socket
        // subscription uses.
        assertEquals("XBT/USDT", pairs.getAsJsonObject("XBTUSDT").get("wsname").asString)

        val m15 = api.getOhlc("XBTUSDT", KrakenHelper.toIntervalString(TimeType.fifteenMinute))
        // Kraken OHLC rows hold the open time in seconds at index 0.
        assertPeriod(m15.getAsJsonObject("result").getAsJsonArray("XBTUSDT").map { it.asJsonArray[0].asLong }, 900)
        val w1 = api.getOhlc("XBTUSDT", KrakenHelper.toIntervalString(TimeType.week))
        // 7 * 86400 s is one week.
        assertPeriod(w1.getAsJsonObject("result").getAsJsonArray("XBTUSDT").map { it.asJsonArray[0].asLong }, 7 * 86400)

        connect(KrakenRetrofitClient.instance.spotWsUrl, open = { ws ->
            ws.send("""{"event":"subscribe","pair":["XBT/USDT","BNB/USDT"],"subscription":{"name":"ticker"}}""")
        }, text = { _, text ->
            if (!KrakenHelper.isValidJson(text)) {
                // Only frames that isValidJson rejects are parsed here, and they are parsed as a
                // JSON array.
                val message = JSONArray(text)
                // Mapped only when element 2 is ticker; parseTicker may return null, and then
                // nothing is stored.
                if (message.get(2) == "ticker") KrakenHelper.parseTicker("spot", message)?.let { data.updateTicker("kraken", "spot", it) }
            }
        })
        // Subscribed as XBT/USDT but read as BTCUSDT, so this passes only if the mapper stores the
        // XBT pair under BTCUSDT.
        assertTickerUpdates("kraken", "spot", "BTCUSDT", "BNBUSDT")
    }

    @Test
    fun kucoin() = runBlocking {
        val client = KuCoinRetrofitClient.instance
        assertTrue(client.apiService.getSymbols().data!!.any { it.symbol == "XRP-USDT" })
        // The WebSocket token is fetched and stored in the client before buildWsUrl() is called
        // below; the !! there fails the test if no URL comes back.
        client.updateWsToken(client.apiService.getWsToken().data)

        val m15 = client.apiService.spotKline("XRP-USDT", KuCoinTickerMapper.toKlineType(TimeType.fifteenMinute))
        // KuCoin candle times are used as they are, without division.
        assertPeriod(m15.data!!.map { it[0].toLong() }, 900)
        val h4 = client.apiService.spotKline("XRP-USDT", KuCoinTickerMapper.toKlineType(TimeType.fourHour))
        assertPeriod(h4.data!!.map { it[0].toLong() }, 4 * 3600)

        connect(client.buildWsUrl()!!, open = { ws ->
            ws.send("""{"type":"subscribe","id":1,"topic":"/market/snapshot:XRP-USDT,BNB-USDT","response":true}""")
        }, text = { _, text ->
            val json = Gson().fromJson(text, JsonObject::class.java)
            if (json.get("subject")?.asString == "trade.snapshot") {
                // The snapshot sits two levels down, in data.data of each trade.snapshot message.
                val snapshot = Gson().fromJson(json.getAsJsonObject("data").getAsJsonObject("data"), KuCoinWsSnapshot::class.java)
                KuCoinTickerMapper.toExchangeTicker("spot", snapshot)?.let { data.updateTicker("kucoin", "spot", it) }
            }
        })
        assertTickerUpdates("kucoin", "spot", "XRPUSDT", "BNBUSDT")
    }

    @Test
    fun coinbase() = runBlocking {
        val api = CoinbaseRetrofitClient.instance.apiService
        val products = api.fetchProducts()
        assertTrue(products.any { it.id == "ETH-USDT" })
        // Saved as for okx: base plus quote as the key, the dashed product id as symbolKey and
        // wsname.
        data.saveSymbols("coinbasepro", "spot", products.map { symbol("coinbasepro", "spot", it.base_currency + it.quote_currency, it.id) })

        val m15 = api.fetchCandles("ETH-USDT", CoinbaseTickerMapper.toGranularitySeconds(TimeType.fifteenMinute))
        // Each time is read as Double and then truncated to Long, which also accepts a value
        // written with a fraction.
        assertPeriod(m15.map { it[0].toDouble().toLong() }, 900)
        val d1 = api.fetchCandles("ETH-USDT", CoinbaseTickerMapper.toGranularitySeconds(TimeType.day))
        assertPeriod(d1.map { it[0].toDouble().toLong() }, 86400)

        connect(CoinbaseRetrofitClient.instance.spotWsUrl, open = { ws ->
            ws.send("""{"type":"subscribe","channels":["ticker"],"product_ids":["ETH-USDT","BNB-USDT"]}""")
        }, text = { _, text ->
            if (JSONObject(text).optString("type") == "ticker") {
                // Only messages of type ticker get here, and the whole message is parsed as the
                // ticker.
                val ticker = Gson().fromJson(text, CoinbaseWsTicker::class.java)
                CoinbaseTickerMapper.toExchangeTicker("spot", ticker)?.let { data.updateTicker("coinbasepro", "spot", it) }
            }
        })
        // Stored under coinbasepro, the name both the save and this read use.
        assertTickerUpdates("coinbasepro", "spot", "ETHUSDT", "BNBUSDT")
    }

    @Test
    fun mexc() = runBlocking {
        val client = MexcRetrofitClient.instance
        assertTrue(client.spotApiService.getExchangeInfo().symbols!!.any { it.symbol == "DOGEUSDT" })

        val m15 = client.spotApiService.getKlines("DOGEUSDT", MexcConfig.toRestInterval(TimeType.fifteenMinute), 50)
        assertPeriod(m15.map { it[0].toLong() / 1000 }, 900)
        val h1 = client.spotApiService.getKlines("DOGEUSDT", MexcConfig.toRestInterval(TimeType.oneHour), 50)
        assertPeriod(h1.map { it[0].toLong() / 1000 }, 3600)

        // /ws is appended to the client's base URL here, where Binance gets /stream.
        connect(client.wsUrl + "/ws", open = { ws ->
            ws.send("""{"method":"SUBSCRIPTION","params":["spot@public.miniTicker.v3.api@DOGEUSDT@24H","spot@public.miniTicker.v3.api@BNBUSDT@24H"]}""")
        }, text = { _, text ->
            val json = JSONObject(text)
            if (json.optString("c").contains("spot@public.miniTicker.v3.api@")) {
                // Mapped when the channel name in c holds the miniTicker prefix; the ticker itself
                // is the d object.
                val ticker = Gson().fromJson(json.getJSONObject("d").toString(), MexcWsTicker::class.java)
                data.updateTicker("mexc", "spot", MexcConfig.toExchangeTicker("spot", ticker))
            }
        })
        assertTickerUpdates("mexc", "spot", "DOGEUSDT", "BNBUSDT")
    }

    @Test
    fun obnetec() = runBlocking {
        val client = ObnetecRetrofitClient.instance
        assertTrue(client.getApiService().getPairs().any { it.id == "btcusdt" })

        // Obnetec takes a time span in seconds, not a count: the last day holds up to 96
        // fifteen-minute candles and the last five days up to 120 hourly ones.
        val now = System.currentTimeMillis() / 1000
        val m15 = client.getApiService().getKlines("btcusdt", ObnetecHelper.toIntervalString(TimeType.fifteenMinute), now - 86400, now)
        // Time is already in seconds, so nothing is divided.
        assertPeriod(m15.map { it.Time }, 900)
        val h1 = client.getApiService().getKlines("btcusdt", ObnetecHelper.toIntervalString(TimeType.oneHour), now - 5 * 86400, now)
        assertPeriod(h1.map { it.Time }, 3600)

        // The subscriptions wait for the reply to this first message with id 1; the handler below
        // sends them.
        connect(client.wsUrl, open = { ws ->
            ws.send("""{"params":{"token":"stand-in"},"id":1}""")
        }, text = { ws, text ->
            val json = JSONObject(text)
            if (json.optInt("id") == 1) {
                // Sent on the reply with id 1 (optInt gives 0 when there is no id); ids 2 and 3
                // each subscribe one chart tick channel.
                ws.send("""{"method":1,"id":2,"params":{"channel":"chart:tick-btcusdt"}}""")
                ws.send("""{"method":1,"id":3,"params":{"channel":"chart:tick-bnbusdt"}}""")
            }
            val channel = json.optJSONObject("result")?.optString("channel") ?: ""
            if (channel.startsWith("chart:tick-")) {
                // The tick row is the first array inside result.data.data, and each of its fields
                // is turned into a string for buildTicker.
                val tick = json.getJSONObject("result").getJSONObject("data").getJSONArray("data").getJSONArray(0)
                val list = ArrayList<String?>((0 until tick.length()).map { tick.get(it).toString() })
                // The symbol is the channel name after chart:tick-, for example btcusdt, which is
                // why the assertion reads lowercase names.
                data.updateTicker("obnetec", "spot", ObnetecHelper.buildTicker("spot", channel.removePrefix("chart:tick-"), list))
            }
        })
        assertTickerUpdates("obnetec", "spot", "btcusdt", "bnbusdt")
    }
}
