/*
 * Streams live ticker updates for one trading pair from any of nine exchange WebSocket feeds into
 * the shared ExchangeDataCenter, and submits a grid-trading strategy request built from the
 * screen's settings. The view model holds a single socket and a single keep-alive timer at a time.
 * subscribeTicker is the public entry: it closes the old socket and dispatches on the exchange key
 * to one connectX method. Each connectX opens the socket, subscribes in onOpen, parses messages in
 * onMessage and writes converted tickers with updateTicker. A separate path loads accounts and
 * posts strategy results into LiveData, which observe turns into calls on GridSetActivity.
 */
package com.elmevex.royalq.ui.strategy.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.exchange.MarketHelper
import app.bybit.market.BybitMarketHelper
import coinbase.CoinbaseTickerMapper
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityGridSetBinding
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
import com.elmevex.royalq.ui.member.model.Account
import com.elmevex.royalq.ui.strategy.GridSetActivity
import com.elmevex.royalq.ui.strategy.model.GrpcGridSetRequest
import com.elmevex.royalq.ui.strategy.model.GrpcStrategyRequest
import java.math.BigDecimal
import com.elmevex.royalq.utils.TimerManage
import com.elmevex.royalq.websocket.WebSocketClient
import htx.HtxTickerMapper
import obnetec.ObnetecHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kraken.KrakenHelper
import app.exchange.kucoin.KuCoinTickerMapper
import app.util.LogUtils
import exchange.mexc.MexcConfig
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okio.ByteString
import exchange.okx.OkxConfig
import org.json.JSONArray
import org.json.JSONObject
import websocket.ReconnectingWebSocketListener

/**
 * Keeps its state in private fields that the connect methods, their listener callbacks and the
 * timers all read and overwrite, so only the most recent connection is held in the webSocket and
 * keepAliveTimer fields.
 */
class GridSetActivityViewModel : BaseViewModel<ActivityGridSetBinding>() {

    /**
     * Filled by checkBalanceEnoughToStart; observe reads the USDT entry from it to enable or block
     * starting.
     */
    private val accounts = MutableLiveData<List<Account>>()
    /**
     * Holds the exchange, asset and symbol of a strategy that was submitted successfully; any
     * emission makes observe finish the activity.
     */
    private val configData = MutableLiveData<Triple<String, String, String>>()
    /**
     * The one socket in use; every connectX overwrites it, and the KuCoin and MEXC ping timers
     * send through this field rather than through the socket given to their callbacks.
     */
    private var webSocket: WebSocket? = null
    /**
     * True from the moment a connectX starts a socket until that listener's onOpen or onFailure
     * runs; while it is true, subscribeTicker ignores new requests.
     */
    private var connectionActive = false
    /**
     * Shared by the KuCoin and MEXC paths; each new timer cancels the previous one first, so at
     * most one timer held here is running.
     */
    private var keepAliveTimer: TimerManage? = null

    /**
     * Loads the user's accounts so that the observer set up in observe can decide whether the USDT
     * balance is enough to start.
     */
    fun checkBalanceEnoughToStart() {
        showLoading()

        // viewModelScope runs on the main dispatcher, so assigning accounts.value directly inside
        // this coroutine happens on the main thread.
        viewModelScope.launch {
            val apiResult = request({
                apiService.getAccounts(UserDataCenter.getInstance().user?.id)
            })

            // Accounts are published only when request gives back a non-null result; otherwise the
            // list keeps its old value and the loading indicator is still hidden.
            apiResult?.let {
                accounts.value = it.data!!
            }

            hideLoading()
        }
    }

    /**
     * Builds a strategy request for the chosen exchange, asset, strategy and symbol, embeds the
     * grid settings, picks simulated or live data, and sends it through grpcRepository; on a
     * non-null response configData is posted, which closes the screen.
     */
    fun setTradingStrategy(
        exchange: String,
        asset: String,
        strategy: String,
        symbol: String,
        grpcGridSet: GrpcGridSetRequest,
        fakeOrder: Boolean?,
        fakeTickerName: String?
    ) {
        showLoading()

        // Runs on the IO dispatcher, so LiveData is updated with postValue and hideLoading is
        // switched back to the main dispatcher at the end.
        viewModelScope.launch(Dispatchers.IO) {
            // 模拟下单: simulate, 实盘: -
            grpcGridSet.run_mode = if (fakeOrder == true) "simulate" else "-"
            val strategyRequest = ExchangeDataCenter.instance.buildStrategyRequest(exchange, asset, strategy)
            // Only the first currency_settings entry is filled; a base or quote that cannot be
            // resolved is sent as an empty string.
            strategyRequest.currency_settings!![0].base = ExchangeDataCenter.instance.getBaseAsset(exchange, asset, symbol) ?: ""
            strategyRequest.currency_settings!![0].quote = ExchangeDataCenter.instance.getQuoteAsset(exchange, asset, symbol) ?: ""
            // The serialize-then-parse round trip turns the typed grid settings into a generic
            // JsonObject so they fit the untyped trade_set slot.
            strategyRequest.strategy_settings.custom_settings.trade_set = Gson().fromJson(Gson().toJson(grpcGridSet), JsonObject::class.java)
            // Exactly one data source is set. Example: fakeOrder true with fakeTickerName
            // "btc.csv" gives csv_data "../testdata/btc.csv"; fakeOrder true with a null or empty
            // name falls through to live data built with false; fakeOrder false or null gives live
            // data built with true.
            if (fakeOrder == true && !fakeTickerName.isNullOrEmpty()) {
                strategyRequest.data_settings!!.csv_data = GrpcStrategyRequest.CSVData("../testdata/$fakeTickerName")
            } else {
                strategyRequest.data_settings!!.live_data = GrpcStrategyRequest.LiveData(fakeOrder != true)
            }
            val response = grpcRequest({
                grpcRepository.setTradingStrategy2(exchange, asset, strategy, symbol, Gson().toJson(strategyRequest))
            })
            // A null response posts nothing, so the screen stays open and only the loading
            // indicator is hidden.
            if (response != null) {
                configData.postValue(Triple(exchange, asset, symbol))
            }
            viewModelScope.launch(Dispatchers.Main) { hideLoading() }
        }
    }

    /**
     * Opens the futures or spot combined-stream endpoint and subscribes to the symbol's mini
     * ticker; parsed tickers are stored under the "binance" key.
     */
    private fun connectBinance(asset: String, symbol: String) {

        val request = if (asset == "ufutures")
            Request.Builder().url(BinanceRetrofitClient.instance.futureWsUrl + "/stream").build()
        else
            Request.Builder().url(BinanceRetrofitClient.instance.spotWsUrl + "/stream").build()

        // Marks an attempt as pending before the socket exists, so a repeated subscribeTicker call
        // cannot start a second connection until onOpen or onFailure clears the flag.
        connectionActive = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                // Clearing the flag once the socket is open lets a later subscribeTicker call
                // replace this connection.
                connectionActive = false
                val msg = JsonObject().apply {
                    addProperty("method", "SUBSCRIBE")
                    val param = JsonArray()
                    // Stream names are lowercase. Example: symbol "BTCUSDT" subscribes to
                    // "btcusdt@miniTicker".
                    param.add(symbol.lowercase() + "@miniTicker")
                    addProperty("id", 1)
                    add("params", param)
                }
                webSocket.send(msg.toString())
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text,"ws_grid_binance_ticker_$asset")
                val jsonObject = try { JSONObject(text) } catch (e: Exception) { null }
                // Only combined-stream envelopes whose stream name ends in "@miniTicker" are
                // handled; subscription replies and text that is not JSON parse to null or fail
                // this check and are dropped.
                if (jsonObject?.optString("stream")?.endsWith("@miniTicker") == true) {
                    val data = jsonObject.optJSONObject("data")?.toString()
                    if (data != null) {
                        val bWsTicker = Gson().fromJson(data, BinanceWsTicker::class.java)
                        val ticker = MarketHelper.toExchangeTicker(asset, bWsTicker)
                        ExchangeDataCenter.instance.updateTicker("binance", asset, ticker)
                    }
                }
            }

            // Clears the pending flag so a later subscribeTicker call can start a new connection
            // after a failure.
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                connectionActive = false
            }

            // Reconnects by calling connectBinance directly, which skips the guard and the
            // disconnect step in subscribeTicker and overwrites the webSocket field.
            override fun onReconnect() {
                connectBinance(asset, symbol)
            }
        })
    }

    /**
     * Opens the linear (futures) or spot public endpoint and subscribes to the symbol's tickers
     * topic; results are stored under the "bybit" key.
     */
    private fun connectBybit(asset: String, symbol: String) {

        val request = if (asset == "ufutures")
            Request.Builder().url(BybitRetrofitClient.instance.linearWsUrl).build()
        else
            Request.Builder().url(BybitRetrofitClient.instance.spotWsUrl).build()

        connectionActive = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                connectionActive = false
                val msg = JsonObject().apply {
                    addProperty("op", "subscribe")
                    val args = JsonArray()
                    // Example: symbol "btcusdt" gives the topic "tickers.BTCUSDT".
                    args.add("tickers." + symbol.uppercase())
                    add("args", args)
                }
                webSocket.send(msg.toString())
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text,"ws_grid_bybit_ticker_$asset")
                val jsonObject = try { JSONObject(text) } catch (e: Exception) { null }
                if (jsonObject?.optString("topic")?.startsWith("tickers.") == true) {
                    // A message without a data object is parsed from "{}", so an empty ticker
                    // object is still mapped and stored rather than skipped.
                    val bWsTicker = Gson().fromJson(jsonObject.optJSONObject("data")?.toString() ?: "{}", BybitWsTicker::class.java) ?: return
                    val ticker = BybitMarketHelper.toExchangeTicker(asset, bWsTicker)
                    ExchangeDataCenter.instance.updateTicker("bybit", asset, ticker)
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                connectionActive = false
            }

            override fun onReconnect() {
                connectBybit(asset, symbol)
            }
        })
    }

    /**
     * Uses one spot endpoint for every asset and subscribes to the ticker channel for the product
     * id looked up under the "coinbasepro" key.
     */
    private fun connectCoinbase(asset: String, symbol: String) {

        val request = Request.Builder().url(CoinbaseRetrofitClient.instance.spotWsUrl).build()

        connectionActive = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                connectionActive = false
                val symbolData = ExchangeDataCenter.instance.findSupportedSymbol("coinbasepro", asset, symbol)
                val jsonRoot = JsonObject()
                jsonRoot.addProperty("type", "subscribe")

                val channelsArray = JsonArray()
                channelsArray.add("ticker")
                jsonRoot.add("channels", channelsArray)

                val productIdsArray = JsonArray()
                val pair = symbolData?.wsname
                // When the symbol has no wsname, onOpen returns before sending anything, so the
                // socket stays open with no subscription and no ticker arrives.
                if (pair.isNullOrEmpty()) {
                    return
                }
                productIdsArray.add(pair)
                jsonRoot.add("product_ids", productIdsArray)

                val message = jsonRoot.toString()
                webSocket.send(message)
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text,"ws_grid_coinbase_ticker_$asset")
                val jsonObject = try { JSONObject(text) } catch (e: Exception) { null }
                // Only messages typed "ticker" are parsed, and the whole message text is mapped
                // because the ticker fields sit at its top level.
                if (jsonObject?.optString("type") == "ticker") {
                    // The mapper may return null, in which case nothing is stored.
                    val bWsTicker = Gson().fromJson(text, CoinbaseWsTicker::class.java) ?: return
                    val ticker = CoinbaseTickerMapper.toExchangeTicker(asset, bWsTicker)
                    ticker?.let {
                        ExchangeDataCenter.instance.updateTicker("coinbasepro", asset, it)
                    }
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                connectionActive = false
            }

            override fun onReconnect() {
                connectCoinbase(asset, symbol)
            }
        })
    }

    /**
     * Futures use the futures endpoint as given, while spot appends "/ws"; tickers are stored
     * under the "huobi" key.
     */
    private fun connectHtx(asset: String, symbol: String) {
        val request = if (asset == "ufutures")
            Request.Builder().url(HtxRetrofitClient.instance.futureWsUrl).build()
        else
            Request.Builder().url(HtxRetrofitClient.instance.spotWsUrl + "/ws").build()

        connectionActive = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                connectionActive = false
                // Futures subscribe with the wsname from the supported-symbol table, spot with the
                // lowercased symbol. Example: spot "BTCUSDT" subscribes to
                // "market.btcusdt.detail".
                val wsName = if (asset == "ufutures") ExchangeDataCenter.instance.findSupportedSymbol(
                    "huobi", asset, symbol)?.wsname else symbol.lowercase()
                val symbolData = JsonObject().apply { addProperty("sub", "market.$wsName.detail") }
                webSocket.send(symbolData.toString())
            }

            // The feed sends compressed binary frames, so only this ByteString overload is
            // handled; frames that the mapper cannot decompress are dropped.
            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                val text = HtxTickerMapper.decompressByteString(bytes) ?: return
                LogUtils.logDebug(text,"ws_grid_htx_ticker_$asset")
                val jsonObject = try { JSONObject(text) } catch (e: Exception) { null }
                // A ping must be answered with the same value as a pong. Example: {"ping":123} is
                // answered with {"pong":"123"}, since optString turns the number into text.
                if (jsonObject?.has("ping") == true) {
                    val symbolData = JsonObject().apply { addProperty("pong", jsonObject.optString("ping")) }
                    webSocket.send(symbolData.toString())
                } else {
                    val channel = jsonObject?.optString("ch") ?: ""
                    val ts = jsonObject?.optLong("ts") ?: 0
                    // Accepts channels of exactly three dot-separated parts ending in ".detail".
                    // Example: "market.btcusdt.detail" splits into three parts and passes.
                    val isTickerMessage = channel.lowercase().endsWith(".detail") && channel.split(".").size == 3
                    if (isTickerMessage) {
                        val tickerObject = jsonObject?.optJSONObject("tick")
                        val bWsTicker = Gson().fromJson(tickerObject?.toString() ?: "{}", HtxTicker::class.java) ?: return
                        // The decoded tick is stamped with the requested symbol before mapping, so
                        // the stored ticker carries the same symbol this screen subscribed with.
                        bWsTicker.symbol = symbol
                        val ticker = HtxTickerMapper.toExchangeTicker(asset, bWsTicker)
                        ExchangeDataCenter.instance.updateTicker("huobi", asset, ticker)
                    }
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                connectionActive = false
            }

            override fun onReconnect() {
                connectHtx(asset, symbol)
            }
        })
    }

    /**
     * Runs a two-step handshake: a token message with id 1 is sent first, and only its reply with
     * id 1 triggers the channel subscriptions; tickers are stored under the "obnetec" key.
     */
    private fun connectObnetec(asset: String, symbol: String) {
        val request = Request.Builder().url(ObnetecRetrofitClient.instance.wsUrl).build()

        connectionActive = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                connectionActive = false
                val symbolData = JsonObject().apply {
                    val params = JsonObject().apply { addProperty("token", "YOUR_OBNETEC_WS_TOKEN") }
                    add("params", params)
                    addProperty("id", 1)
                }
                webSocket.send(symbolData.toString())
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text,"ws_grid_obnetec_ticker_$asset")
                val jsonObject = try { JSONObject(text) } catch (e: Exception) { null }
                // The reply to the id-1 message triggers two subscriptions, one to the market-wide
                // 24-hour summary and one to this symbol's chart tick channel; both requests carry
                // id 2.
                if (jsonObject?.optInt("id") == 1) {
                    val symbolData = JsonObject().apply {
                        addProperty("method", 1)
                        addProperty("id", 2)
                        val params = JsonObject().apply { addProperty("channel", "market:summary-24h") }
                        add("params", params)
                    }
                    webSocket.send(symbolData.toString())

                    val symbolData2 = JsonObject().apply {
                        addProperty("method", 1)
                        addProperty("id", 2)
                        val params = JsonObject().apply { addProperty("channel", "chart:tick-${symbol.lowercase()}") }
                        add("params", params)
                    }
                    webSocket.send(symbolData2.toString())
                }

                // Channel data is read from result.data.data; a message with no result gives a
                // null channel and matches neither branch.
                val channel = jsonObject?.optJSONObject("result")?.optString("channel")
                if (channel == "market:summary-24h") {
                    // The summary carries rows for many markets; each row goes through
                    // parseTicker, and rows for which it returns null are skipped.
                    val dataList: ArrayList<ArrayList<String?>> = Gson().fromJson(
                        jsonObject?.optJSONObject("result")!!.optJSONObject("data")?.optJSONArray("data").toString(),
                        object : TypeToken<ArrayList<ArrayList<String?>>>() {}.type
                    )
                    for (data in dataList) {
                        val ticker = ObnetecHelper.parseTicker(asset, data) ?: continue
                        ExchangeDataCenter.instance.updateTicker("obnetec", asset, ticker)
                    }
                } else if (channel?.startsWith("chart:tick-") == true) {
                    // For the chart channel only the first row is used, and buildTicker is given
                    // the requested symbol, since the row is used together with the symbol passed
                    // in here.
                    val dataArray = jsonObject?.optJSONObject("result")!!.optJSONObject("data")?.optJSONArray("data")
                    if (dataArray != null && dataArray.length() > 0) {
                        val data: ArrayList<String?> = Gson().fromJson(dataArray[0].toString(), object : TypeToken<ArrayList<String?>>() {}.type)
                        val ticker = ObnetecHelper.buildTicker(asset, symbol, data)
                        ExchangeDataCenter.instance.updateTicker("obnetec", asset, ticker)
                    }
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                connectionActive = false
            }

            override fun onReconnect() {
                connectObnetec(asset, symbol)
            }
        })
    }

    /**
     * Subscribes to the ticker feed for the pair found under the "kraken" key; ticker frames
     * arrive as JSON arrays rather than objects.
     */
    private fun connectKraken(asset: String, symbol: String) {

        val request = Request.Builder().url(KrakenRetrofitClient.instance.spotWsUrl).build()

        connectionActive = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                connectionActive = false
                val symbolData = JsonObject().apply {
                    addProperty("event", "subscribe")
                    val videoSettings = JsonObject().apply { addProperty("name", "ticker") }
                    add("subscription", videoSettings)
                    val exchangeSymbols = JsonArray()
                    // If no wsname is found, the subscription is still sent, but with an empty
                    // pair array.
                    val pair = ExchangeDataCenter.instance.findSupportedSymbol("kraken", asset, symbol)?.wsname
                    if (!pair.isNullOrEmpty()) {
                        exchangeSymbols.add(pair)
                    }
                    add("pair", exchangeSymbols)
                }
                webSocket.send(symbolData.toString())
            }

            override fun onMessage(webSocket: WebSocket, text: String) {

                // Any text for which KrakenHelper.isValidJson returns true is skipped; only the
                // other messages are parsed as arrays.
                if (KrakenHelper.isValidJson(text)) {
                    return
                }
                LogUtils.logDebug(text,"ws_grid_kraken_ticker_$asset")
                try {
                    val jsonArray = JSONArray(text)
                    // Example: an array whose element at index 2 is "ticker" is mapped; shorter
                    // arrays or non-array text throw and are ignored by the empty catch below.
                    if (jsonArray.get(2) == "ticker") {
                        val ticker = KrakenHelper.parseTicker(asset, jsonArray) ?: return
                        ExchangeDataCenter.instance.updateTicker("kraken", asset, ticker)
                    }
                } catch (e: Exception) { }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                connectionActive = false
            }

            override fun onReconnect() {
                connectKraken(asset, symbol)
            }
        })
    }

    /**
     * Connects only when buildWsUrl returns a non-empty URL; otherwise it returns before the
     * pending flag is set, so nothing is connected and no attempt is recorded.
     */
    private fun connectKuCoin(asset: String, symbol: String) {

        val wsUrl = KuCoinRetrofitClient.instance.buildWsUrl()
        if (wsUrl.isNullOrEmpty()) {
            return
        }

        val request = Request.Builder().url(wsUrl).build()

        connectionActive = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                connectionActive = false
                // Subscribes to both the ticker topic and the snapshot topic for the wsname under
                // the "kucoin" key; with no wsname, nothing is sent.
                val wsName = ExchangeDataCenter.instance.findSupportedSymbol("kucoin", asset, symbol)?.wsname
                if (!wsName.isNullOrEmpty()) {
                    val symbolData = JsonObject().apply {
                        addProperty("type", "subscribe")
                        // Both ids come from the current time in milliseconds and may be equal
                        // when the two messages are built within the same millisecond.
                        addProperty("id", System.currentTimeMillis())
                        addProperty("topic", "/market/ticker:$wsName")
                        addProperty("response", true)
                    }
                    webSocket.send(symbolData.toString())

                    val symbolData2 = JsonObject().apply {
                        addProperty("type", "subscribe")
                        addProperty("id", System.currentTimeMillis())
                        addProperty("topic", "/market/snapshot:$wsName")
                        addProperty("response", true)
                    }
                    webSocket.send(symbolData2.toString())
                }
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text,"ws_grid_kucoin_ticker_$asset")
                val msg = try { Gson().fromJson(text, JsonObject::class.java) } catch (e: Exception) { null }
                val type = msg?.get("type")?.asString ?: ""
                // The keep-alive pinger starts only after the server's welcome message, using
                // pingInterval as both delay and period.
                if (type == "welcome") {
                    val interval = KuCoinRetrofitClient.instance.pingInterval
                    keepAliveTimer?.cancelTimer()
                    keepAliveTimer = TimerManage(interval, interval, object : TimerManage.TimerListener {
                        override fun onTimerTick() {
                            this@GridSetActivityViewModel.webSocket?.send(JsonObject().apply {
                                addProperty("type", "ping")
                                addProperty("id", System.currentTimeMillis())
                            }.toString())
                        }
                    }).also { it.start() }
                }

                // Ticker and snapshot messages are told apart by their subject field; other
                // subjects, such as subscription acks, fall through unhandled.
                val subject = msg?.get("subject")?.asString ?: ""
                if (subject == "trade.ticker") {
                    val bWsLastPrice = msg?.getAsJsonObject("data")?.get("price")?.asString
                    if (!bWsLastPrice.isNullOrEmpty()) {
                        val exchangeDataCenter = ExchangeDataCenter.instance
                        // A price update only patches lastPrice on the ticker already stored for
                        // this symbol, so prices are dropped until a snapshot or another source
                        // has stored a ticker.
                        val bWsTicker = exchangeDataCenter.getTicker("kucoin", asset, symbol) ?: return
                        // Storing happens only when the price string changed. Example: stored
                        // "100.5", incoming "100.5" is skipped; incoming "100.6" is written and
                        // stored.
                        if (bWsTicker.lastPrice != bWsLastPrice) {
                            bWsTicker.lastPrice = bWsLastPrice
                            exchangeDataCenter.updateTicker("kucoin", asset, bWsTicker)
                        }
                    }
                } else if (subject == "trade.snapshot") {
                    val snapshotData = msg?.getAsJsonObject("data")?.getAsJsonObject("data")?.toString()
                    if (!snapshotData.isNullOrEmpty()) {
                        // The snapshot sits two levels down, at data.data, and is mapped into a
                        // full ticker; a null result from the mapper is not stored.
                        val bWsTicker = Gson().fromJson(snapshotData, KuCoinWsSnapshot::class.java) ?: return
                        val ticker = KuCoinTickerMapper.toExchangeTicker(asset, bWsTicker)
                        ticker?.let {
                            ExchangeDataCenter.instance.updateTicker("kucoin", asset, it)
                        }
                    }
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                connectionActive = false
            }

            override fun onReconnect() {
                connectKuCoin(asset, symbol)
            }
        })
    }

    /**
     * Subscribes to the 24-hour mini ticker on the "/ws" endpoint and keeps the socket alive with
     * a PING every 30 seconds; tickers are stored under the "mexc" key.
     */
    private fun connectMexc(asset: String, symbol: String) {

        val request = Request.Builder().url(MexcRetrofitClient.instance.wsUrl + "/ws").build()

        connectionActive = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                connectionActive = false
                val symbolData = JsonObject().apply {
                    addProperty("method", "SUBSCRIPTION")
                    val params = JsonArray()
                    params.add("spot@public.miniTicker.v3.api@${symbol.uppercase()}@24H")
                    add("params", params)
                }
                webSocket.send(symbolData.toString())
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text,"ws_grid_mexc_ticker_$asset")
                val jsonObject = try { JSONObject(text) } catch (e: Exception) { null }
                // A message carrying id 0 with a msg other than "PONG" is taken as the
                // subscription reply and starts the ping timer; PONG replies to the timer's own
                // PING are ignored here.
                if (jsonObject?.has("id") == true) {
                    val id = jsonObject.optInt("id")
                    if (id == 0) {
                        val msg = jsonObject.optString("msg")
                        if (msg != "PONG") {
                            // Each such reply cancels any running timer before starting a new one,
                            // so repeated replies never leave two timers pinging.
                            val interval = 30000L // 30 seconds
                            keepAliveTimer?.cancelTimer()
                            keepAliveTimer = TimerManage(interval, interval, object : TimerManage.TimerListener {
                                override fun onTimerTick() {
                                    this@GridSetActivityViewModel.webSocket?.send(JsonObject().apply {
                                        addProperty("method", "PING")
                                    }.toString())
                                }
                            }).also { it.start() }
                        }
                    }
                }
                // Ticker pushes are recognised by the subscription channel name in "c", with the
                // payload in "d".
                val channel = jsonObject?.optString("c") ?: ""
                if (channel.contains("spot@public.miniTicker.v3.api@")) {
                    val data = jsonObject?.optJSONObject("d")?.toString()
                    if (data != null) {
                        val bWsTicker = Gson().fromJson(data, MexcWsTicker::class.java)
                        val ticker = MexcConfig.toExchangeTicker(asset, bWsTicker)
                        ExchangeDataCenter.instance.updateTicker("mexc", asset, ticker)
                    }
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                connectionActive = false
            }

            override fun onReconnect() {
                connectMexc(asset, symbol)
            }
        })
    }

    /**
     * Subscribes to the tickers channel for the instrument id under the "okx" key; if none is
     * found, an empty args array is sent.
     */
    private fun connectOkx(asset: String, symbol: String) {

        val request = Request.Builder().url(OkxRetrofitClient.instance.wsUrl).build()

        connectionActive = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                connectionActive = false
                val symbolData = JsonObject().apply {
                    addProperty("op", "subscribe")
                    val args = JsonArray()
                    val wsName = ExchangeDataCenter.instance.findSupportedSymbol("okx", asset, symbol)?.wsname
                    if (!wsName.isNullOrEmpty()) {
                        val argsItem = JsonObject().apply {
                            addProperty("channel", "tickers")
                            addProperty("instId", wsName)
                        }
                        args.add(argsItem)
                    }
                    add("args", args)
                }
                webSocket.send(symbolData.toString())
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text,"ws_grid_okx_ticker_$asset")
                val jsonObject = try { JSONObject(text) } catch (e: Exception) { null }
                val channel = jsonObject?.optJSONObject("arg")?.optString("channel") ?: ""
                if (channel == "tickers") {
                    val dataArray = jsonObject?.optJSONArray("data")
                    if (dataArray != null && dataArray.length() > 0) {
                        // A push may carry several entries; each one is mapped separately, and
                        // entries the mapper turns into null are not stored.
                        for (data in 0 until dataArray.length()) {
                            val bWsTicker = Gson().fromJson(dataArray[data].toString(), OkxTicker::class.java)
                            val ticker = OkxConfig.toExchangeTicker(asset, bWsTicker)
                            ticker?.let { ExchangeDataCenter.instance.updateTicker("okx", asset, it) }
                        }
                    }
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                connectionActive = false
            }

            override fun onReconnect() {
                connectOkx(asset, symbol)
            }
        })
    }

    /**
     * Entry point for the screen: while a connection attempt is pending the call is ignored;
     * otherwise the current socket and timer are closed and a new feed is opened for the given
     * exchange key.
     */
    fun subscribeTicker(exchange: String, asset: String, symbol: String) {
        if (connectionActive) {
            return
        }
        // Closing first keeps a single socket and timer alive, since each connectX overwrites the
        // shared fields without closing what they held.
        disconnect()
        // An exchange key not listed here leaves the feed disconnected after the step above, with
        // no error.
        when (exchange) {
            "binance" -> connectBinance(asset, symbol)
            "bybit" -> connectBybit(asset, symbol)
            "coinbasepro" -> connectCoinbase(asset, symbol)
            "huobi" -> connectHtx(asset, symbol)
            "obnetec" -> connectObnetec(asset, symbol)
            "kraken" -> connectKraken(asset, symbol)
            "kucoin" -> connectKuCoin(asset, symbol)
            "mexc" -> connectMexc(asset, symbol)
            "okx" -> connectOkx(asset, symbol)
        }
    }

    /**
     * Closes the current socket and stops and drops the keep-alive timer; the webSocket field
     * itself keeps its reference to the closed socket.
     */
    fun disconnect() {
        // Code 1000 is the standard WebSocket normal-closure code; no reason text is sent.
        webSocket?.close(1000, null)
        keepAliveTimer?.cancelTimer()
        keepAliveTimer = null
    }

    /**
     * Wires the LiveData fields to the activity: the accounts list decides whether starting is
     * allowed, and any configData emission finishes the screen.
     */
    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // The cast assumes the activity passed in is a GridSetActivity.
        val intialActivity = activity as GridSetActivity

        // 启动需至少 2 USDT
        accounts.observe(owner) { list ->
            val balance = list.lastOrNull { it.asset.equals("USDT", true) }?.balance?.ifEmpty { "0.00" } ?: "0"
            // Uses the last account whose asset matches "USDT" ignoring case; a blank balance
            // counts as "0.00" and a missing account as "0". Example: "1.5" compares below 2 and
            // blocks starting, while "2.00" passes.
            intialActivity.balanceEnoughStart(BigDecimal(balance) >= BigDecimal("2"))
        }

        // 创建成功后关闭
        configData.observe(owner) { intialActivity.finish() }

    }

}
