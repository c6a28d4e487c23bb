/*
 * Runs a price-alert screen that loads, adds and deletes price subscriptions over REST and streams
 * a live ticker for one exchange symbol at a time. Each REST call is launched in viewModelScope,
 * and its result goes out through a LiveData field that observe forwards to MarketRemindActivity.
 * subscribe closes the current stream with disconnect and then calls the connectX method for the
 * chosen exchange key. That method opens an OkHttp WebSocket, sends the exchange's subscription
 * message in onOpen, turns each matching message into a ticker and passes it to
 * ExchangeDataCenter.updateTicker. All connectors share the webSocket, connecting and timer
 * fields, and each listener's onReconnect calls its own connectX again with the same asset and
 * symbol.
 */
package com.elmevex.royalq.ui.market.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elmevex.royalq.databinding.ActivityMarketRemindBinding
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.exchange.binance.BinanceRetrofitClient
import com.elmevex.royalq.exchange.binance.model.BinanceWsTicker
import com.elmevex.royalq.exchange.bybit.BybitRetrofitClient
import com.elmevex.royalq.exchange.bybit.model.BybitWsTicker
import com.elmevex.royalq.exchange.coinbase.CoinbaseRetrofitClient
import com.elmevex.royalq.exchange.coinbase.model.CoinbaseWsTicker
import com.elmevex.royalq.exchange.htx.HtxRetrofitClient
import com.elmevex.royalq.exchange.htx.model.HtxTicker
import com.elmevex.royalq.exchange.obnetec.ObnetecRetrofitClient
import com.elmevex.royalq.exchange.kraken.KrakenRetrofitClient
import com.elmevex.royalq.exchange.kucoin.KuCoinRetrofitClient
import com.elmevex.royalq.exchange.kucoin.model.KuCoinWsSnapshot
import com.elmevex.royalq.exchange.mexc.MexcRetrofitClient
import com.elmevex.royalq.exchange.mexc.model.MexcWsTicker
import com.elmevex.royalq.exchange.okx.OkxRetrofitClient
import com.elmevex.royalq.exchange.okx.model.OkxTicker
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.market.MarketRemindActivity
import com.elmevex.royalq.ui.market.model.PriceSubscribe
import com.elmevex.royalq.utils.TimerManage
import com.elmevex.royalq.websocket.WebSocketClient
import app.util.LogUtils
import app.exchange.MarketHelper
import app.bybit.market.BybitMarketHelper
import coinbase.CoinbaseTickerMapper
import htx.HtxTickerMapper
import obnetec.ObnetecHelper
import kraken.KrakenHelper
import app.exchange.kucoin.KuCoinTickerMapper
import exchange.mexc.MexcConfig
import exchange.okx.OkxConfig
import websocket.ReconnectingWebSocketListener
import kotlinx.coroutines.launch
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okio.ByteString
import org.json.JSONArray
import org.json.JSONObject
import java.util.ArrayList

class MarketRemindActivityViewModel : BaseViewModel<ActivityMarketRemindBinding>() {

    /**
     * Holds the one live socket. Every connectX overwrites it, and the ping timers send through
     * this field rather than through the listener's own socket parameter, so pings always go to
     * the newest socket.
     */
    private var webSocket: WebSocket? = null
    /**
     * Set just before a socket is created and cleared in onOpen or onFailure. While it is true,
     * subscribe ignores calls, so choosing a different exchange during a handshake is dropped, not
     * queued.
     */
    private var connecting = false
    /**
     * Keep-alive ping task. Only the KuCoin and MEXC listeners create one, and disconnect cancels
     * it and sets it to null.
     */
    private var timer: TimerManage? = null

    /**
     * Replaced as a whole by each successful getPriceSubscribe; observe passes it to
     * setPriceSubscribeList.
     */
    val subscribeList = MutableLiveData<List<PriceSubscribe>>()
    /**
     * Receives the data object the server returns for a new subscription.
     */
    val addResult = MutableLiveData<PriceSubscribe>()
    /**
     * Receives the caller's own PriceSubscribe instance, not a server response, once the delete
     * request returns non-null.
     */
    val deleteResult = MutableLiveData<PriceSubscribe>()
    val updateResult = MutableLiveData<PriceSubscribe>()

    /**
     * Shows loading, waits for the request inside the coroutine, then publishes the list. A null
     * result leaves subscribeList unchanged.
     */
    fun getPriceSubscribe(exchange: String, symbol: String) {
        showLoading()
        viewModelScope.launch {
            val result = request({ apiService.getPriceSubscribe(exchange, symbol) })
            if (result != null) {
                subscribeList.value = result.data.list!!
            }

            // hideLoading runs whether or not the request returned a result.
            hideLoading()
        }
    }

    /**
     * The loading indicator shown here is hidden inside priceSubscribeRequest after its request
     * finishes.
     */
    fun priceSubscribe(
        exchange: String,
        asset: String,
        symbol: String,
        type: String,
        price: Number,
        priceDiff: Number
    ) {
        showLoading()
        viewModelScope.launch {
            priceSubscribeRequest(exchange, asset, symbol, type, price, priceDiff)
        }
    }

    /**
     * Passes every argument, including the nullable id, in order to stareSubscribeRequest inside
     * viewModelScope after showing loading.
     */
    fun stareSubscribe(
        id: Long?,
        exchange: String,
        asset: String,
        symbol: String,
        status: String,
        priceTrigConf: String,
        rapidClose: Boolean,
        wideChangeClose: Boolean,
        lowHigh48hClose: Boolean,
    ) {
        showLoading()
        viewModelScope.launch {
            stareSubscribeRequest(
                id, exchange, asset, symbol, status, priceTrigConf,
                rapidClose, wideChangeClose, lowHigh48hClose
            )
        }
    }

    /**
     * hideLoading for this call runs in delPriceSubscribeRequest after the delete request returns.
     */
    fun delPriceSubscribe(
        priceSubscribe: PriceSubscribe
    ) {
        showLoading()
        viewModelScope.launch {
            delPriceSubscribeRequest(priceSubscribe)
        }
    }

    /**
     * The Kraken subscription names the channel in a nested subscription object and lists markets
     * in a pair array, for example
     * {"event":"subscribe","subscription":{"name":"ticker"},"pair":[wsname]}.
     */
    fun connectKraken(asset: String, symbol: String) {
        val request = Request.Builder()
            .url(KrakenRetrofitClient.instance.spotWsUrl)
            .build()
        connecting = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object :
            ReconnectingWebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                connecting = false
                val subscribe = JsonObject().apply {
                    addProperty("event", "subscribe")
                    val subscription = JsonObject().apply {
                        addProperty("name", "ticker")
                    }
                    add("subscription", subscription)
                    val pair = JsonArray()
                    // The Kraken market name comes from the data center's symbol entry. When there
                    // is no entry or its wsname is empty, the pair array is sent empty.
                    val info =
                        ExchangeDataCenter.instance.findSupportedSymbol("kraken", asset, symbol)
                    val wsName = info?.wsname
                    if (!wsName.isNullOrEmpty()) {
                        pair.add(wsName)
                    }
                    add("pair", pair)
                }
                webSocket.send(subscribe.toString())
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                if (KrakenHelper.isValidJson(text)) {
                    return
                }
                LogUtils.logDebug(text, "ws_market_kraken_ticker_$asset")
                try {
                    // Only JSON arrays whose third element is the string ticker reach parseTicker.
                    // Object messages make the JSONArray constructor throw, and shorter arrays
                    // make json[2] throw, and the empty catch absorbs both.
                    val json = JSONArray(text)
                    val type = json[2]
                    if (type == "ticker") {
                        val ticker = KrakenHelper.parseTicker(asset, json)
                        // A null parse result skips the update.
                        ticker?.let { ExchangeDataCenter.instance.updateTicker("kraken", asset, it) }
                    }
                } catch (_: Exception) {
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                // super.onFailure runs before the flag is cleared, so the base listener handles
                // the failure first; clearing connecting lets a later subscribe go through.
                super.onFailure(webSocket, t, response)
                connecting = false
            }

            // Opens a new socket with the same arguments and stores it in webSocket; this
            // listener's socket is no longer referenced.
            override fun onReconnect() {
                connectKraken(asset, symbol)
            }
        })
    }

    fun connectKuCoin(asset: String, symbol: String) {
        // When buildWsUrl gives null or empty, the method returns before connecting is set and no
        // socket opens.
        val url = KuCoinRetrofitClient.instance.buildWsUrl()
        if (url.isNullOrEmpty()) return
        val request = Request.Builder().url(url).build()
        connecting = true
        webSocket =
            WebSocketClient.instance.okHttpClient.newWebSocket(request, object :
                ReconnectingWebSocketListener() {
                override fun onMessage(webSocket: WebSocket, text: String) {
                    LogUtils.logDebug(text, "ws_market_kucoin_ticker_${asset}")
                    val json = try {
                        Gson().fromJson(text, JsonObject::class.java)
                    } catch (_: Exception) {
                        null
                    }
                    val type = json?.get("type")?.asString

                    // KuCoin 连接成功会回 welcome -> 启动 ping 定时器
                    if (type == "welcome") {
                        // The KuCoin ping interval, as a Long, sets both the delay and the period
                        // of the timer created below.
                        val pingInterval =
                            KuCoinRetrofitClient.instance.pingInterval.toLong()
                        // Every welcome message cancels the previous timer and builds a new one.
                        // The KuCoin ping interval is used as both the initial delay and the period.
                        timer?.cancelTimer()
                        timer = TimerManage(pingInterval, pingInterval, object : TimerManage.TimerListener { override fun onTimerTick() {
                            val ping = JsonObject().apply {
                                addProperty("id", System.currentTimeMillis())
                                addProperty("type", "ping")
                            }
                            // Goes through the outer field rather than the onMessage parameter, so
                            // after a reconnect the ping reaches the current socket.
                            this@MarketRemindActivityViewModel.webSocket?.send(ping.toString())
                        } })
                        timer?.start()
                    }

                    // 1. 实时成交价（订阅 topic=/market/ticker:symbol）
                    val subject = json?.get("subject")?.asString
                    // A trade.ticker message only patches lastPrice on the cached ticker. If no
                    // ticker is cached yet, for example before the first snapshot, the message is
                    // dropped. Prices are compared as strings, so "100.0" and "100" count as a
                    // change and trigger an update.
                    if (subject == "trade.ticker") {
                        val data = json!!.getAsJsonObject("data")
                        val price = data?.get("price")?.asString
                        if (price.isNullOrEmpty()) return
                        val dataCenter = ExchangeDataCenter.instance
                        val orderTicker =
                            dataCenter.getTicker("kucoin", asset, symbol) ?: return
                        if (orderTicker.lastPrice != price) {
                            orderTicker.lastPrice = price
                            dataCenter.updateTicker("kucoin", asset, orderTicker)
                        }
                    } else if (subject == "trade.snapshot") {
                        // 2. 24小时快照（订阅 topic=/market/snapshot:symbol）
                        val data = json!!.getAsJsonObject("data")
                        // The snapshot fields sit one level deeper, under data.data. They are
                        // written back to a string so Gson can map them to KuCoinWsSnapshot, and a
                        // null mapping skips the update.
                        val dataString = data?.getAsJsonObject("data")?.toString()
                        if (dataString.isNullOrEmpty()) return
                        val ticker = Gson().fromJson(dataString, KuCoinWsSnapshot::class.java)
                            ?: return
                        val orderTicker = KuCoinTickerMapper.toExchangeTicker(asset, ticker)
                        orderTicker?.let {
                            ExchangeDataCenter.instance.updateTicker("kucoin", asset, it)
                        }
                    }
                }

                override fun onOpen(webSocket: WebSocket, response: Response) {
                    super.onOpen(webSocket, response)
                    connecting = false
                    // 订阅实时 ticker
                    val info =
                        ExchangeDataCenter.instance.findSupportedSymbol("kucoin", asset, symbol)
                    val wsName = info?.wsname
                    // Without a wsname, onOpen returns before subscribing, so the socket stays
                    // open but receives no ticker topics.
                    if (wsName.isNullOrEmpty()) return
                    // Two topics are subscribed on the same wsname: /market/ticker gives live
                    // prices and /market/snapshot gives the 24h figures. The onMessage branches
                    // above handle them.
                    val tickerSub = JsonObject().apply {
                        addProperty("type", "subscribe")
                        addProperty("id", System.currentTimeMillis())
                        addProperty("topic", "/market/ticker:${wsName}")
                        addProperty("response", true)
                    }
                    webSocket.send(tickerSub.toString())

                    // 订阅 24h 快照
                    val snapshotSub = JsonObject().apply {
                        addProperty("type", "subscribe")
                        addProperty("id", System.currentTimeMillis())
                        addProperty("topic", "/market/snapshot:${wsName}")
                        addProperty("response", true)
                    }
                    webSocket.send(snapshotSub.toString())
                }

                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    super.onFailure(webSocket, t, response)
                    connecting = false
                }

                override fun onReconnect() {
                    connectKuCoin(asset, symbol)
                }
            })
    }

    fun connectMexc(asset: String, symbol: String) {
        val request = Request.Builder()
            .url("${MexcRetrofitClient.instance.wsUrl}/ws")
            .build()
        connecting = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object :
            ReconnectingWebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                connecting = false
                val subscribe = JsonObject().apply {
                    addProperty("method", "SUBSCRIPTION")
                    val params = JsonArray()
                    val s = symbol.uppercase()
                    params.add("spot@public.miniTicker.v3.api@$s@24H")
                    add("params", params)
                }

                webSocket.send(subscribe.toString())
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text, "ws_market_mexc_ticker_$asset")
                val json = try {
                    JSONObject(text)
                } catch (_: Exception) {
                    null
                }
                if (json != null) {
                    // A message whose id field is 0 and whose msg is not PONG is treated as the
                    // subscription reply, and each one restarts a ping timer of 30000 for delay
                    // and period. has("id") is checked first because optInt also returns 0 when
                    // the id is missing.
                    if (json.has("id") && json.optInt("id") == 0 && json.optString("msg") != "PONG") {
                        timer?.cancelTimer()
                        timer =
                            TimerManage(30000L, 30000L, object : TimerManage.TimerListener { override fun onTimerTick() {
                                val ping = JsonObject().apply {
                                    addProperty("method", "PING")
                                }
                                this@MarketRemindActivityViewModel.webSocket?.send(ping.toString())
                            } })
                        timer?.start()
                    }
                }
                // optString returns an empty string rather than null for a missing key, so channel
                // is null only when parsing failed. That is why json can be dereferenced with !!
                // inside the branch.
                val channel = json?.optString("c")
                if (channel != null && channel.contains("spot@public.miniTicker.v3.api@")) {
                    val data = json!!.optJSONObject("d")
                    if (data != null) {
                        val dataString = data.toString()
                        val miniTicker =
                            Gson().fromJson(dataString, MexcWsTicker::class.java)
                        val exchangeTicker =
                            MexcConfig.toExchangeTicker(asset, miniTicker)
                        ExchangeDataCenter.instance.updateTicker("mexc", asset, exchangeTicker)
                    }
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                connecting = false
            }

            override fun onReconnect() {
                connectMexc(asset, symbol)
            }
        })
    }

    fun connectOkx(asset: String, symbol: String) {
        val request = Request.Builder()
            .url(OkxRetrofitClient.instance.wsUrl)
            .build()
        connecting = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object :
            ReconnectingWebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                connecting = false
                val subscribe = JsonObject().apply {
                    addProperty("op", "subscribe")
                    val args = JsonArray()
                    val info =
                        ExchangeDataCenter.instance.findSupportedSymbol("okx", asset, symbol)
                    val wsName = info?.wsname
                    // When the symbol has no wsname, the args array is sent empty and no tickers
                    // channel is joined.
                    if (!wsName.isNullOrEmpty()) {
                        args.add(JsonObject().apply {
                            addProperty("channel", "tickers")
                            addProperty("instId", wsName)
                        })
                    }
                    add("args", args)
                }
                webSocket.send(subscribe.toString())
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text, "ws_market_okx_ticker_$asset")
                val json = try {
                    JSONObject(text)
                } catch (_: Exception) {
                    null
                }
                val arg = json?.optJSONObject("arg")
                val channel = arg?.optString("channel")
                // OKX puts the channel name in the arg object. A tickers message with no data
                // array, or an empty one, falls through without updates.
                if (channel == "tickers") {
                    val dataArray = json!!.optJSONArray("data")
                    if (dataArray != null && dataArray.length() > 0) {
                        // Each element of data is mapped on its own, so one message can update
                        // several tickers in turn; null mappings are skipped.
                        for (i in 0 until dataArray.length()) {
                            val itemElement = dataArray.get(i)
                            val ticker =
                                Gson().fromJson(itemElement.toString(), OkxTicker::class.java)
                            val exchangeTicker = OkxConfig.toExchangeTicker(asset, ticker)
                            exchangeTicker?.let {
                                ExchangeDataCenter.instance.updateTicker("okx", asset, it)
                            }
                        }
                    }
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                connecting = false
            }

            override fun onReconnect() {
                connectOkx(asset, symbol)
            }
        })
    }

    fun connectBinance(asset: String, symbol: String) {
        // An asset of "ufutures" selects the futures base URL and any other asset selects spot.
        // Both append /stream, and onMessage expects each payload wrapped with a stream name and a
        // data object.
        val request: Request = if (asset == "ufutures") {
            Request.Builder()
                .url("${(BinanceRetrofitClient.instance.futureWsUrl)}/stream")
                .build()
        } else {
            Request.Builder()
                .url("${BinanceRetrofitClient.instance.spotWsUrl}/stream")
                .build()
        }
        connecting = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object :
            ReconnectingWebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text, "ws_market_binance_ticker_${asset}")
                val json = try {
                    JSONObject(text)
                } catch (_: Exception) {
                    null
                }

                val stream = json?.optString("stream")
                // Symbol "BTCUSDT" is subscribed as "btcusdt@miniTicker", so only replies whose
                // stream ends in @miniTicker are parsed. Messages without a stream field give an
                // empty string and are skipped.
                if (stream != null && stream.endsWith("@miniTicker")) {
                    // 处理miniTicker数据
                    val data = json!!.optJSONObject("data")
                    if (data != null) {
                        val dataString = data.toString()
                        val miniTicker =
                            Gson().fromJson(dataString, BinanceWsTicker::class.java)
                        val exchangeTicker =
                            MarketHelper.toExchangeTicker(asset, miniTicker)
                        ExchangeDataCenter.instance.updateTicker("binance", asset, exchangeTicker)
                    }
                }

            }


            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                connecting = false
                val subscribe = JsonObject().apply {
                    addProperty("method", "SUBSCRIBE")
                    val params = JsonArray()
                    params.add("${symbol.lowercase()}@miniTicker")
                    // The request id is fixed at 1; nothing in onMessage reads it back.
                    addProperty("id", 1)
                    add("params", params)
                }
                webSocket.send(subscribe.toString())
            }

            override fun onReconnect() {
                connectBinance(asset, symbol)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                connecting = false
            }
        })
    }

    fun connectBybit(asset: String, symbol: String) {
        // As with Binance, "ufutures" selects the linear endpoint and every other asset uses spot.
        val request: Request = if (asset == "ufutures") {
            Request.Builder()
                .url(BybitRetrofitClient.instance.linearWsUrl)
                .build()
        } else {
            Request.Builder()
                .url(BybitRetrofitClient.instance.spotWsUrl)
                .build()
        }
        connecting = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object :
            ReconnectingWebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text, "ws_market_bybit_ticker_${asset}")
                val json = try {
                    JSONObject(text)
                } catch (_: Exception) {
                    null
                }

                val topic = json?.optString("topic")
                if (topic != null && topic.startsWith("tickers.")) {
                    val data = json!!.optJSONObject("data")
                    // A missing data object becomes "{}". Gson then builds a ticker with unset
                    // fields, which is still mapped and passed to updateTicker.
                    val dataString = data?.toString() ?: "{}"
                    val ticker = Gson().fromJson(dataString, BybitWsTicker::class.java)
                        ?: return
                    val orderTicker =
                        BybitMarketHelper.toExchangeTicker(asset, ticker)
                    ExchangeDataCenter.instance.updateTicker(
                        "bybit",
                        asset,
                        orderTicker
                    )
                }
            }

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                connecting = false
                val subscribe = JsonObject().apply {
                    addProperty("op", "subscribe")
                    val args = JsonArray()
                    // For symbol "btcusdt" the topic is "tickers.BTCUSDT", and the onMessage
                    // filter matches it by the "tickers." prefix.
                    args.add("tickers.${symbol.uppercase()}")
                    add("args", args)
                }
                webSocket.send(subscribe.toString())
            }

            override fun onReconnect() {
                connectBybit(asset, symbol)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                connecting = false
            }
        })
    }

    fun connectHtx(asset: String, symbol: String) {
        val request: Request = if (asset == "ufutures") {
            Request.Builder().url(HtxRetrofitClient.instance.futureWsUrl).build()
        } else {
            Request.Builder().url("${HtxRetrofitClient.instance.spotWsUrl}/ws").build()
        }
        connecting = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object :
            ReconnectingWebSocketListener() {
            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                // Only binary frames are handled here. decompressByteString turns each one into
                // text, and a null result drops the frame.
                val message = HtxTickerMapper.decompressByteString(bytes) ?: return
                LogUtils.logDebug(message, "ws_market_htx_ticker_$asset")
                val json = try {
                    JSONObject(message)
                } catch (_: Exception) {
                    null
                }
                // A server ping is answered with a pong carrying the same value, sent as a string
                // by optString, and no ticker handling follows for that message.
                if (json != null && json.has("ping")) {
                    webSocket.send(JsonObject().apply {
                        addProperty("pong", json.optString("ping"))
                    }.toString())
                    return
                }
                val ch = json?.optString("ch")
                val ts = json?.optLong("ts")
                // Matches three-part channels such as "market.btcusdt.detail", compared in
                // lowercase. A name with more dot segments splits into more than three parts and
                // is ignored.
                if (ch != null && ch.lowercase().endsWith(".detail") && ch.split(".").size == 3) {
                    val tick = json!!.optJSONObject("tick")
                    val tickString = tick?.toString() ?: "{}"

                    val ticker =
                        Gson().fromJson(tickString, HtxTicker::class.java) ?: return
                    // The tick is given the caller's symbol before mapping, so the mapper sees the
                    // symbol the screen asked for whatever the tick contains.
                    ticker.symbol = symbol
                    val orderTicker =
                        HtxTickerMapper.toExchangeTicker(asset, ticker)
                    // Stored under "huobi", the same key subscribe uses to reach connectHtx.
                    ExchangeDataCenter.instance.updateTicker("huobi", asset, orderTicker)
                }
            }

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                connecting = false
                var wsName: String? = null
                // Futures channels use the wsname from the data center's symbol entry, while spot
                // channels use the lowercased symbol directly.
                if (asset == "ufutures") {
                    val info =
                        ExchangeDataCenter.instance.findSupportedSymbol("huobi", asset, symbol)
                    wsName = info?.wsname
                } else {
                    wsName = symbol.lowercase()
                }
                val subscribe = JsonObject().apply {
                    addProperty("sub", "market.${wsName}.detail")
                }
                webSocket.send(subscribe.toString())
            }

            override fun onReconnect() {
                connectHtx(asset, symbol)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                connecting = false
            }
        })
    }

    fun connectCoinbase(asset: String, symbol: String) {
        val request = Request.Builder().url(CoinbaseRetrofitClient.instance.spotWsUrl)
            .build()
        connecting = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object :
            ReconnectingWebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text, "ws_market_coinbase_ticker_${asset}")
                val json = try {
                    JSONObject(text)
                } catch (_: Exception) {
                    null
                }
                val type = json?.optString("type")

                if (type == "ticker") {
                    // 处理 ticker 数据
                    val ticker =
                        Gson().fromJson(text, CoinbaseWsTicker::class.java) ?: return
                    val orderTicker = CoinbaseTickerMapper.toExchangeTicker(asset, ticker)
                    orderTicker?.let {
                        ExchangeDataCenter.instance.updateTicker("coinbasepro", asset, it)
                    }
                }
            }

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                connecting = false
                val subscribe = JsonObject().apply {
                    addProperty("type", "subscribe")
                    val channels = JsonArray()
                    channels.add("ticker")
                    add("channels", channels)
                    val productIds = JsonArray()
                    val info = ExchangeDataCenter.instance.findSupportedSymbol(
                        "coinbasepro",
                        asset, symbol
                    )
                    val wsName = info?.wsname
                    if (!wsName.isNullOrEmpty()) {
                        productIds.add(wsName)
                    } else {
                        // apply is inline, so this return leaves onOpen itself, and no subscribe
                        // message is sent when wsname is missing.
                        return
                    }
                    add("product_ids", productIds)
                }
                webSocket.send(subscribe.toString())
            }

            override fun onReconnect() {
                connectCoinbase(asset, symbol)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                connecting = false
            }
        })
    }

    fun connectObnetec(asset: String, symbol: String) {
        val request = Request.Builder()
            .url(ObnetecRetrofitClient.instance.wsUrl)
            .build()
        connecting = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object :
            ReconnectingWebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text, "ws_market_obnetec_ticker_$asset")
                val json = try {
                    JSONObject(text)
                } catch (_: Exception) {
                    null
                }
                // connect reply id==1
                if (json != null) {
                    // optInt gives 0 when id is absent, so only the reply to the id-1 message sent
                    // from onOpen starts the two subscriptions below.
                    val id = json.optInt("id")
                    if (id == 1) {
                        // 订阅24小时汇总
                        val price24H = JsonObject().apply {
                            addProperty("method", 1)
                            addProperty("id", 2)
                            add("params", JsonObject().apply {
                                addProperty("channel", "market:summary-24h")
                            })
                        }
                        webSocket.send(price24H.toString())
                        val subscribe = JsonObject().apply {
                            addProperty("method", 1)
                            addProperty("id", 2)
                            add("params", JsonObject().apply {
                                addProperty("channel", "chart:tick-${symbol.lowercase()}")
                            })
                        }
                        // Both subscriptions use id 2, so their replies never match the id == 1
                        // check again.
                        webSocket.send(subscribe.toString())
                    }
                }
                val result = json?.optJSONObject("result")
                val channel = result?.optString("channel")
                when {
                    channel == "market:summary-24h" -> {
                        // 处理 24小时汇总
                        val data = result!!.optJSONObject("data")
                        // The 24h summary arrives as an array of string arrays, one row per
                        // market. Each row goes to parseTicker, so this branch can update many
                        // tickers, not just the subscribed symbol, and rows that give null are
                        // skipped.
                        val dataArray = data?.optJSONArray("data")
                        val dataArrayString = dataArray.toString()
                        val listType = object : TypeToken<ArrayList<ArrayList<String?>>>() {}.type
                        val dataList: ArrayList<ArrayList<String?>> = Gson().fromJson(
                            dataArrayString, listType
                        )
                        for (list in dataList) {
                            val exchangeTicker =
                                ObnetecHelper.parseTicker(asset, list)
                                    ?: continue
                            ExchangeDataCenter.instance.updateTicker("obnetec", asset, exchangeTicker)
                        }
                    }

                    channel?.startsWith("chart:tick-") == true -> {
                        // 处理 ticker 数据
                        val data = result!!.optJSONObject("data")
                        val dataArray = data?.optJSONArray("data")
                        // A tick channel such as "chart:tick-btcusdt" is handled only when
                        // data.data has at least one row, and only the first row is used.
                        if (dataArray == null || dataArray.length() == 0) return
                        val listType = object : TypeToken<ArrayList<String?>>() {}.type
                        val lastList: ArrayList<String?> = Gson().fromJson(dataArray.get(0).toString(), listType)
                        // buildTicker receives the asset and symbol along with the row, and its
                        // result is passed to updateTicker without a null check.
                        val exchangeTicker = ObnetecHelper.buildTicker(
                            asset, symbol,
                            lastList
                        )
                        ExchangeDataCenter.instance.updateTicker(
                            "obnetec",
                            asset, exchangeTicker
                        )
                    }
                }
            }

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                connecting = false
                // 发送认证消息
                val authMessage = JsonObject().apply {
                    val params = JsonObject().apply {
                        val token =
                            "YOUR_OBNETEC_WS_TOKEN"
                        addProperty("token", token)
                    }
                    add("params", params)
                    addProperty("id", 1)
                }
                // Sent with id 1 so that the reply matches the id check in onMessage, which then
                // starts the subscriptions.
                webSocket.send(authMessage.toString())
            }

            override fun onReconnect() {
                connectObnetec(asset, symbol)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                connecting = false
            }
        })
    }

    fun subscribe(exchange: String, asset: String, symbol: String) {
        // Returns while a handshake is pending. Otherwise the old socket and timer are shut down
        // before the new connector runs.
        if (connecting) return

        disconnect()

        // An exchange key not listed here, for example "gate", still runs disconnect above, so the
        // screen is left with no live socket.
        when (exchange) {
            "coinbasepro" -> {
                connectCoinbase(asset, symbol)
            }

            "binance" -> {
                connectBinance(asset, symbol)
            }

            "kraken" -> {
                connectKraken(asset, symbol)
            }

            "kucoin" -> {
                connectKuCoin(asset, symbol)
            }

            "okx" -> {
                connectOkx(asset, symbol)
            }

            "mexc" -> {
                connectMexc(asset, symbol)
            }

            "bybit" -> {
                connectBybit(asset, symbol)
            }

            "huobi" -> {
                connectHtx(asset, symbol)
            }

            "obnetec" -> {
                connectObnetec(asset, symbol)
            }
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // The cast throws ClassCastException if this view model is observed from any other
        // activity.
        val remindActivity = activity as MarketRemindActivity
        // Each LiveData is bound to owner, so callbacks stop when that lifecycle is destroyed.
        subscribeList.observe(owner) {
            remindActivity.setPriceSubscribeList(it)
        }
        addResult.observe(owner) {
            remindActivity.onPriceSubscribeAdded(it)
        }

        deleteResult.observe(owner) {
            remindActivity.onPriceSubscribeDeleted(it)
        }

        updateResult.observe(owner) {
            remindActivity.onPriceSubscribeUpdated(it)
        }
    }

    /**
     * Builds a body like
     * {"exchange":..,"asset":..,"symbol":..,"type":..,"Config":{"price":..,"priceDiff":..}}. A
     * non-null data result is published to addResult, and hideLoading runs either way.
     */
    private suspend fun priceSubscribeRequest(exchange: String, asset: String, symbol: String, type: String, price: Number, priceDiff: Number) {
        val requestJson = JsonObject().apply {
            addProperty("exchange", exchange)
            addProperty("asset", asset)
            addProperty("symbol", symbol)
            addProperty("type", type)
            add("Config", JsonObject().apply {
                addProperty("price", price)
                addProperty("priceDiff", priceDiff)
            })
        }
        request({ apiService.addPriceSubscribe(requestJson) })?.data?.let { addResult.value = it }
        hideLoading()
    }

    /**
     * The delete body carries id, exchange, symbol and type but no asset. Any non-null response
     * counts as success.
     */
    private suspend fun delPriceSubscribeRequest(priceSubscribe: PriceSubscribe) {
        val requestJson = JsonObject().apply {
            addProperty("id", priceSubscribe.id)
            addProperty("exchange", priceSubscribe.exchange)
            addProperty("symbol", priceSubscribe.symbol)
            addProperty("type", priceSubscribe.type)
        }
        request({ apiService.deletePriceSubscribe(requestJson) })?.let { deleteResult.value = priceSubscribe }
        hideLoading()
    }

    fun disconnect() {
        // 1000 is the normal-closure status with no reason text. The field keeps its reference,
        // and the next connectX overwrites it.
        webSocket?.close(1000, null)
        timer?.cancelTimer()
        timer = null
    }
}
