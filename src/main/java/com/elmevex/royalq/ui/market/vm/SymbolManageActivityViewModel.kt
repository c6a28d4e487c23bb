/*
 * Backs the symbol-management screen. It adds or removes symbol collections through the API, loads
 * the collected symbols, and streams live tickers from one exchange WebSocket at a time.
 * Collection calls run in viewModelScope and send one request per symbol. Successful ids are
 * merged into UserDataCenter's collect list and published through LiveData, which observe()
 * forwards to SymbolManageActivity. startTickerSocket picks a per-exchange starter by key. Each
 * starter opens a socket on the shared OkHttp client, subscribes in onOpen, turns incoming frames
 * into tickers and pushes them into ExchangeDataCenter. All starters share webSocket,
 * isSubscribing and timer, so the previous socket must be closed before a new one opens.
 */
package com.elmevex.royalq.ui.market.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.exchange.MarketHelper
import app.bybit.market.BybitMarketHelper
import coinbase.CoinbaseTickerMapper
import htx.HtxTickerMapper
import app.exchange.kucoin.KuCoinTickerMapper
import app.util.LogUtils
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elmevex.royalq.databinding.ActivitySymbolManageBinding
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
import com.elmevex.royalq.ui.home.model.CollectSymbol
import com.elmevex.royalq.ui.home.model.SupportSymbol
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.ui.market.SymbolManageActivity
import com.elmevex.royalq.utils.TimerManage
import websocket.ReconnectingWebSocketListener
import com.elmevex.royalq.websocket.WebSocketClient
import exchange.mexc.MexcConfig
import exchange.okx.OkxConfig
import obnetec.ObnetecHelper
import kraken.KrakenHelper
import kotlinx.coroutines.launch
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okio.ByteString
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

/**
 * The binding type parameter ties this ViewModel to the symbol-manage layout, and observe()
 * expects a SymbolManageActivity to receive every LiveData update.
 */
class SymbolManageActivityViewModel : BaseViewModel<ActivitySymbolManageBinding>() {

    // LiveData
    val collectSymbolLiveData = MutableLiveData<CollectSymbol?>()
    /**
     * Receives the ids that were collected successfully by the last add batch; observe() forwards
     * them to onCollectSymbols.
     */
    val symbolListLiveData = MutableLiveData<List<String?>>()
    /**
     * Receives the ids that were removed successfully by the last delete batch; observe() forwards
     * them to onDelCollectSymbols.
     */
    val selectedListLiveData = MutableLiveData<List<String?>>()
    /**
     * observe() forwards each value, null included, to onFlagChanged.
     */
    val flagLiveData = MutableLiveData<Boolean?>()

    /**
     * Holds only the most recently opened socket. Every starter and every reconnect overwrites it,
     * and closeSocket closes whatever it holds at that moment.
     */
    private var webSocket: WebSocket? = null
    /**
     * Is true from the moment a starter calls newWebSocket until onOpen or onFailure runs. While
     * it is true, startTickerSocket returns at once, so a request made during connection is
     * dropped rather than queued.
     */
    private var isSubscribing = false
    /**
     * Heartbeat timer used by the kucoin and mexc sockets. It is replaced each time they restart
     * it and is cancelled and cleared by closeSocket.
     */
    private var timer: TimerManage? = null

    /**
     * Passes exchange and asset through unchanged, so the getCollectSymbols defaults send null for
     * both.
     */
    private suspend fun collectSymbolsRequest(exchange: String?, asset: String?) = apiService.getCollectSymbols(true, exchange, asset)

    /**
     * 逐个收藏/取消收藏，完成后更新本地收藏 id 并通知页面
     */
    private suspend fun collectSymbolsBlock(symbols: List<SupportSymbol>, delete: Boolean) {
        // Requests run one after another, one per symbol. Only symbols whose request returned
        // non-null get their id recorded. For example, with three symbols where the second fails,
        // ids ends as [id1, id3], and the failed one is neither merged nor reported.
        val ids = ArrayList<String?>()
        for (symbol in symbols) {
            val body = JsonObject().apply { addProperty("id", symbol.id) }
            val result = request({ if (delete) apiService.deleteSymbolCollection(body) else apiService.addSymbolCollection(body) })
            if (result != null) ids.add(symbol.id)
        }
        // Works on a new ArrayList built from the stored ids, so the stored list changes only
        // through setCollectSymbolIds below.
        val collected = ArrayList(UserDataCenter.getInstance().collectSymbolIds)
        // A delete removes every successful id. An add appends non-null ids not already present,
        // so duplicates never enter. For example, stored [a, b] with added ids [b, c] becomes [a,
        // b, c].
        if (delete) collected.removeAll(ids.toSet()) else ids.filterNotNull().forEach { if (!collected.contains(it)) collected.add(it) }
        UserDataCenter.getInstance().setCollectSymbolIds(collected)
        // Closes the loading state opened by collectSymbols or delCollectSymbols, and only after
        // all per-symbol requests have finished.
        hideLoading()
        // The outcome goes to a different LiveData per mode. It can be an empty list when every
        // request failed, and the observer still receives it.
        if (delete) selectedListLiveData.value = ids else symbolListLiveData.value = ids
    }

    /**
     * Shows loading before launching. The matching hideLoading happens inside collectSymbolsBlock
     * after the last request.
     */
    fun collectSymbols(exchange: String, asset: String, symbols: List<SupportSymbol>) {
        showLoading()
        viewModelScope.launch {
            collectSymbolsBlock(symbols, false)
        }
    }

    /**
     * Same flow as collectSymbols, but collectSymbolsBlock runs in delete mode, so results land in
     * selectedListLiveData.
     */
    fun delCollectSymbols(exchange: String, asset: String, symbols: List<SupportSymbol>) {
        showLoading()
        viewModelScope.launch {
            collectSymbolsBlock(symbols, true)
        }
    }

    /**
     * Publishes the response data only when request returns non-null. A null result leaves
     * collectSymbolLiveData untouched, but loading is hidden in either case.
     */
    fun getCollectSymbols(exchange: String? = null, asset: String? = null) {
        showLoading()
        viewModelScope.launch {
            val result = request({ collectSymbolsRequest(exchange, asset) })
            result?.let { collectSymbolLiveData.value = it.data!! }
            hideLoading()
        }
    }

    /**
     * Opens the combined-stream endpoint and subscribes to the mini-ticker stream of each symbol.
     * Frames are unwrapped from their data field and stored under the "binance" key.
     */
    private fun startBinanceTickerSocket(asset: String, symbols: List<String>) {
        if (symbols.isEmpty()) return

        val request: Request
        // Only asset "ufutures" selects the futures URL. Every other asset value falls back to the
        // spot URL.
        if (asset == "ufutures") {
            request = Request.Builder().url(BinanceRetrofitClient.instance.futureWsUrl + "/stream").build()
        } else {
            request = Request.Builder().url(BinanceRetrofitClient.instance.spotWsUrl + "/stream").build()
        }

        // Set before the socket exists so that a second startTickerSocket call cannot open a
        // parallel connection while this one is connecting.
        isSubscribing = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                isSubscribing = false
                val subscribeMsg = JsonObject()
                subscribeMsg.addProperty("method", "SUBSCRIBE")
                val params = JsonArray()
                var msgId = 10
                symbols.forEachIndexed { index, symbol ->
                    if (index % 200 == 0 && params.size() > 0) {
                        subscribeMsg.addProperty("", msgId)
                        subscribeMsg.add("params", params)
                        webSocket.send(subscribeMsg.toString())
                        params.removeAll { true }
                        msgId++
                    }
                    // Builds the stream name from the lowercased symbol, so "BTCUSDT" becomes
                    // "btcusdt@miniTicker".
                    params.add("${symbol.lowercase(Locale.ROOT)}@miniTicker")
                }
                // Sends the final partial batch. With fewer than 200 symbols, this is the only
                // message sent.
                if (params.size() > 0) {
                    subscribeMsg.addProperty("", msgId)
                    subscribeMsg.add("params", params)
                    webSocket.send(subscribeMsg.toString())
                }
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text, "ws_symbol_binance_ticker_$asset")
                // A frame that is not a JSON object becomes null and is ignored below.
                val jsonObject = try {
                    JSONObject(text)
                } catch (e: Exception) {
                    null
                }
                // Only frames whose stream name contains "@miniTicker" are handled, which skips
                // subscription replies.
                if (jsonObject != null && jsonObject.optString("stream")?.contains("@miniTicker") == true) {
                    val dataObj = jsonObject.optJSONObject("data")
                    dataObj?.let {
                        val bwTicker = Gson().fromJson(it.toString(), BinanceWsTicker::class.java)
                        val ticker = MarketHelper.toExchangeTicker(asset, bwTicker)
                        // 更新ticker数据
                        ExchangeDataCenter.instance.updateTicker("binance", asset, ticker)
                    }
                }
            }

            // Clears the connecting flag so a later startTickerSocket call is no longer blocked.
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                isSubscribing = false
            }

            // Rebuilds the socket with the same asset and symbols by calling the starter directly.
            // This bypasses the isSubscribing check and closeSocket, and it overwrites the
            // webSocket field.
            override fun onReconnect() {
                startBinanceTickerSocket(asset, symbols)
            }
        })
    }

    /**
     * Subscribes to one "tickers.<SYMBOL>" topic per symbol and stores parsed tickers under the
     * "bybit" key.
     */
    private fun startBybitTickerSocket(asset: String, symbols: List<String>) {
        if (symbols.isEmpty()) return

        val request: Request
        // "ufutures" selects the linear URL. Every other asset uses the spot URL.
        if (asset == "ufutures") {
            request = Request.Builder().url(BybitRetrofitClient.instance.linearWsUrl).build()
        } else {
            request = Request.Builder().url(BybitRetrofitClient.instance.spotWsUrl).build()
        }

        isSubscribing = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                isSubscribing = false

                val subscribeMsg = JsonObject()
                subscribeMsg.addProperty("", "subscribe")
                val params = JsonArray()
                symbols.forEachIndexed { index, symbol ->
                    if (index % 10 == 0 && params.size() > 0) {
                        subscribeMsg.add("args", params)
                        webSocket.send(subscribeMsg.toString())
                        params.removeAll { true }
                    }
                    // Uppercases the symbol, so "btcusdt" yields the topic "tickers.BTCUSDT".
                    val wsName = symbol.uppercase(Locale.ROOT)
                    params.add("tickers.${wsName}")
                }
                if (params.size() > 0) {
                    subscribeMsg.add("args", params)
                    webSocket.send(subscribeMsg.toString())
                }
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text, "ws_symbol_bybit_ticker_$asset")
                val jsonObject = try {
                    JSONObject(text)
                } catch (e: Exception) {
                    null
                }
                // A null or unparsable frame gives an empty topic, which fails the prefix check
                // and is ignored.
                val topic = jsonObject?.optString("topic") ?: ""
                if (topic.startsWith("tickers.")) {
                    val tickerJson = jsonObject?.optJSONObject("data")
                    // When the parse yields null, the handler returns without updating anything.
                    val tickerObj = Gson().fromJson(tickerJson?.toString() ?: "", BybitWsTicker::class.java) ?: return
                    val ticker = BybitMarketHelper.toExchangeTicker(asset, tickerObj)
                    // 更新ticker数据
                    ExchangeDataCenter.instance.updateTicker("bybit", asset, ticker)
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                isSubscribing = false
            }

            override fun onReconnect() {
                startBybitTickerSocket(asset, symbols)
            }
        })
    }

    /**
     * Uses the spot URL for every asset value and subscribes to the ticker channel for all
     * resolvable products in a single message.
     */
    private fun startCoinbaseTickerSocket(asset: String, symbols: List<String>) {
        if (symbols.isEmpty()) return

        val request = Request.Builder().url(CoinbaseRetrofitClient.instance.spotWsUrl).build()
        isSubscribing = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                isSubscribing = false

                val subscribeMsg = JsonObject()
                subscribeMsg.addProperty("type", "subscribe")
                val channels = JsonArray().apply { this.add("ticker") }
                subscribeMsg.add("channels", channels)
                val productIds = JsonArray()
                // Each symbol is mapped to its wsname through the "coinbasepro" supported-symbol
                // table. Symbols without a wsname are skipped, and the message is sent even if no
                // product id remains.
                symbols.forEach { symbol ->
                    val supportedSymbol = ExchangeDataCenter.instance.findSupportedSymbol("coinbasepro", asset, symbol)
                    val wsName = supportedSymbol?.wsname
                    if (!wsName.isNullOrEmpty()) {
                        productIds.add(wsName)
                    }
                }
                subscribeMsg.add("product_ids", productIds)
                webSocket.send(subscribeMsg.toString())
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text, "ws_symbol_coinbase_ticker_$asset")
                val jsonObject = try {
                    JSONObject(text)
                } catch (e: Exception) {
                    null
                }
                val type = jsonObject?.optString("type")
                // Only frames whose type is "ticker" are mapped. The whole frame text is parsed
                // into CoinbaseWsTicker.
                if (type == "ticker") {
                    val wsTicker = Gson().fromJson(text, CoinbaseWsTicker::class.java) ?: return
                    val ticker = CoinbaseTickerMapper.toExchangeTicker(asset, wsTicker)
                    // The mapper may return null, and in that case no update is made.
                    if (ticker != null) {
                        // 更新ticker数据
                        ExchangeDataCenter.instance.updateTicker("coinbasepro", asset, ticker)
                    }
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                isSubscribing = false
            }

            override fun onReconnect() {
                startCoinbaseTickerSocket(asset, symbols)
            }
        })
    }

    /**
     * Sends one subscription per symbol and receives compressed binary frames, which onMessage
     * decompresses before parsing.
     */
    private fun startHtxTickerSocket(asset: String, symbols: List<String>) {
        if (symbols.isEmpty()) return

        val request: Request
        // "ufutures" selects the futures URL. Every other asset uses the spot URL.
        if (asset == "ufutures") {
            request = Request.Builder().url(HtxRetrofitClient.instance.futureWsUrl).build()
        } else {
            request = Request.Builder().url(HtxRetrofitClient.instance.spotWsUrl + "").build()
        }

        isSubscribing = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                isSubscribing = false
                // Each symbol gets its own "market.<id>.detail" message. For "ufutures" the id is
                // the wsname from the supported-symbol lookup; otherwise it is the lowercased
                // symbol.
                symbols.forEach { item ->
                    var instId: String? = item
                    if (asset == "ufutures") {
                        val supportedSymbol = ExchangeDataCenter.instance.findSupportedSymbol("", asset, item)
                        instId = supportedSymbol?.wsname
                    } else {
                        instId = item.lowercase(Locale.ROOT)
                    }
                    val subscribeMsg = JsonObject()
                    subscribeMsg.addProperty("sub", "market.${instId}.detail")
                    webSocket.send(subscribeMsg.toString())
                }
            }

            // Only the binary overload is handled here. Frames that HtxTickerMapper cannot
            // decompress return null and are dropped.
            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                val text = HtxTickerMapper.decompressByteString(bytes)
                if (text != null) {
                    LogUtils.logDebug(text, "ws_symbol_htx_ticker_$asset")
                    val jsonObject = try {
                        JSONObject(text)
                    } catch (e: Exception) {
                        null
                    }
                    // A ping frame is answered with a pong carrying the same value, and handling
                    // stops there so the ping is never treated as ticker data.
                    if (jsonObject != null && jsonObject.has("ping")) {
                        val pongMsg = JsonObject()
                        pongMsg.addProperty("pong", jsonObject.optString("ping"))
                        webSocket.send(pongMsg.toString())
                        return
                    }

                    val ch = jsonObject?.optString("")
                    jsonObject?.optLong("")
                    // A channel holding ".detail" is split on dots. Only a three-part channel is
                    // used, and its middle part with hyphens removed becomes the symbol; for
                    // example "market.btc-usdt.detail" gives "btcusdt".
                    if (ch != null && ch.lowercase(Locale.ROOT).contains(".detail")) {
                        val symbolTemp = ch.split(".").toTypedArray()
                        if (symbolTemp.size == 3) {
                            val symbol = symbolTemp[1].replace("-", "")
                            val tickerJson = jsonObject?.optJSONObject("tick")
                            // A missing tick object is parsed from "{}". The symbol is then taken
                            // from the channel and assigned before mapping.
                            val tickerObj = Gson().fromJson(tickerJson?.toString() ?: "{}", HtxTicker::class.java) ?: return
                            tickerObj.symbol = symbol
                            val ticker = HtxTickerMapper.toExchangeTicker(asset, tickerObj)
                            // 更新ticker数据
                            ExchangeDataCenter.instance.updateTicker(
                                "",
                                asset,
                                ticker
                            )
                        }
                    }
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                isSubscribing = false
            }

            override fun onReconnect() {
                startHtxTickerSocket(asset, symbols)
            }
        })
    }

    /**
     * Follows a two-step handshake. onOpen sends a first message carrying the number 1, and the
     * reply carrying 1 makes onMessage subscribe to the 24h summary channel and to one chart tick
     * channel per symbol.
     */
    private fun startObnetecTickerSocket(asset: String, symbols: List<String>) {
        if (symbols.isEmpty()) return

        val request = Request.Builder().url(ObnetecRetrofitClient.instance.wsUrl).build()

        isSubscribing = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text, "ws_symbol_obnetec_ticker_$asset")
                val jsonObject = try {
                    JSONObject(text)
                } catch (e: Exception) {
                    null
                }
                // A null frame or a missing value falls back to 0, so only a reply matching the 1
                // sent in onOpen triggers the subscriptions.
                val id = jsonObject?.optInt("") ?: 0
                if (id == 1) {
                    val param1 = JsonObject()
                    param1.addProperty("method", 1)
                    param1.addProperty("", 2)

                    val param2 = JsonObject()
                    param2.addProperty("channel", "market:summary-24h")
                    param1.add("params", param2)
                    webSocket.send(param1.toString())

                    // Sends one "chart:tick-<lowercased symbol>" subscription per symbol, after
                    // the summary subscription.
                    symbols.forEach { symbol ->
                        val param3 = JsonObject()
                        param3.addProperty("method", 1)
                        param3.addProperty("", 2)

                        val param4 = JsonObject()
                        param4.addProperty("channel", "chart:tick-" + symbol.lowercase(Locale.ROOT))
                        param3.add("params", param4)
                        webSocket.send(param3.toString())
                    }
                }

                // The summary payload is an array of string rows under data.data. Each row goes
                // through parseTicker, and rows that yield null are skipped.
                if (jsonObject?.optJSONObject("result")?.optString("channel") == "market:summary-24h") {
                    val dataObj = jsonObject?.optJSONObject("result")!!.optJSONObject("data")
                    val list: ArrayList<ArrayList<String?>> = Gson().fromJson(
                        "${dataObj?.optJSONArray("data")}",
                        object : TypeToken<ArrayList<ArrayList<String?>>>() {}.type
                    )
                    list.forEach { item ->
                        val ticker = ObnetecHelper.parseTicker(asset, item)
                        // 更新ticker数据
                        if (ticker != null) {
                            ExchangeDataCenter.instance.updateTicker("obnetec", asset, ticker)
                        }
                    }
                } else if (jsonObject?.optJSONObject("result")?.optString("channel")?.startsWith("chart:tick-") == true) {
                    val channel = jsonObject?.optJSONObject("result")!!.optString("channel")
                    val symbol = channel.replace("chart:tick-", "")
                    var dataArray = jsonObject?.optJSONObject("result")!!.optJSONObject("data")?.optJSONArray("data")
                    if (dataArray != null && dataArray.length() > 0) {
                        val list: ArrayList<String?> = Gson().fromJson(
                            dataArray.get(0).toString(),
                            object : TypeToken<ArrayList<String?>>() {}.type
                        )
                        val ticker = ObnetecHelper.buildTicker(asset, symbol, list)
                        // 更新ticker数据
                        ExchangeDataCenter.instance.updateTicker("obnetec", asset, ticker)
                    }
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                isSubscribing = false
            }

            // Clears the connecting flag and sends the opening message. Its reply drives the
            // subscriptions in onMessage.
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                isSubscribing = false
                val subscribeMsg = JsonObject()
                val param = JsonObject()
                param.addProperty("token", "")
                subscribeMsg.add("params", param)
                subscribeMsg.addProperty("", 1)
                webSocket.send(subscribeMsg.toString())
            }

            override fun onReconnect() {
                startObnetecTickerSocket(asset, symbols)
            }
        })
    }

    /**
     * Sends one ticker subscription listing the wsname of every symbol found in the "kraken"
     * supported-symbol table.
     */
    private fun startKrakenTickerSocket(asset: String, symbols: List<String>) {
        if (symbols.isEmpty()) return

        val request = Request.Builder().url(KrakenRetrofitClient.instance.spotWsUrl).build()

        isSubscribing = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                isSubscribing = false
                val subscribeMsg = JsonObject()
                subscribeMsg.addProperty("event", "subscribe")
                val subscription = JsonObject()
                subscription.addProperty("name", "ticker")
                subscribeMsg.add("subscription", subscription)

                val pair = JsonArray()
                // Symbols without a wsname are left out, and the message is sent even if the pair
                // list ends up empty.
                symbols.forEach { symbol ->
                    val supportedSymbol = ExchangeDataCenter.instance.findSupportedSymbol("kraken", asset, symbol)
                    val wsName = supportedSymbol?.wsname
                    if (!wsName.isNullOrEmpty()) {
                        pair.add(wsName)
                    }
                }
                subscribeMsg.add("pair", pair)
                webSocket.send(subscribeMsg.toString())
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                // Frames for which KrakenHelper.isValidJson returns true are skipped before
                // logging.
                if (KrakenHelper.isValidJson(text)) return
                LogUtils.logDebug(text, "ws_symbol_kraken_ticker_$asset")
                // The remaining frames are read as a JSON array and handled only when element 2
                // equals "ticker". Non-array or short frames throw, and the empty catch drops
                // them.
                try {
                    val jsonArr = JSONArray(text)
                    if (jsonArr.get(2) == "ticker") {
                        val ticker = KrakenHelper.parseTicker(asset, jsonArr)
                        if (ticker != null) {
                            // 更新ticker数据
                            ExchangeDataCenter.instance.updateTicker("kraken", asset, ticker)
                        }
                    }
                } catch (e: Exception) {
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                isSubscribing = false
            }

            override fun onReconnect() {
                startKrakenTickerSocket(asset, symbols)
            }
        })
    }

    /**
     * Needs the URL from KuCoinRetrofitClient.buildWsUrl. When that URL is null or empty, or
     * symbols is empty, nothing is opened and isSubscribing stays unchanged.
     */
    private fun startKuCoinTickerSocket(asset: String, symbols: List<String>) {

        val baseUrl = KuCoinRetrofitClient.instance.buildWsUrl()
        if (symbols.isEmpty() || baseUrl.isNullOrEmpty()) return

        val request = Request.Builder().url(baseUrl).build()
        isSubscribing = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                isSubscribing = false
                // Collects wsnames from the "kucoin" supported-symbol table. No message is sent
                // when none resolve.
                val wsNames = ArrayList<String>()
                symbols.forEach { symbol ->
                    val supportedSymbol = ExchangeDataCenter.instance.findSupportedSymbol("kucoin", asset, symbol)
                    val wsName = supportedSymbol?.wsname
                    if (!wsName.isNullOrEmpty()) {
                        wsNames.add(wsName)
                    }
                }
                if (wsNames.isNotEmpty()) {
                    // Joins the wsnames with commas after the topic prefix, so [A, B] yields
                    // "/market/snapshot:A,B"; the response flag is set to true.
                    val sb = StringBuilder()
                    val param = JsonObject()
                    param.addProperty("type", "subscribe")
                    param.addProperty("", System.currentTimeMillis())
                    sb.append("/market/snapshot:")
                    wsNames.forEachIndexed { index, s ->
                        if (index < wsNames.size - 1) {
                            sb.append("$s,")
                        } else {
                            sb.append(s)
                        }
                    }
                    param.addProperty("topic", "$sb")
                    param.addProperty("response", true)
                    webSocket.send(param.toString())
                }
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text, "ws_symbol_kucoin_ticker_$asset")
                // 提取type判断类型
                var jsonElement: JsonObject? = null
                // Text that is not a JSON object leaves jsonElement null, and every branch below
                // then does nothing.
                try {
                    jsonElement = Gson().fromJson(text, JsonObject::class.java)
                } catch (e: Exception) {
                }

                // 心跳包处理
                if (jsonElement?.get("type")?.asString == "welcome") {
                    // A "welcome" frame cancels any previous timer and starts a new one that pings
                    // every pingInterval. Inside the timer, webSocket refers to onMessage's
                    // parameter, so pings go to the socket that sent the welcome.
                    val pingInterval = KuCoinRetrofitClient.instance.pingInterval
                    timer?.cancelTimer()
                    timer = TimerManage(pingInterval, pingInterval, object : TimerManage.TimerListener {
                        override fun onTimerTick() {
                            webSocket?.send(JsonObject().apply {
                                addProperty("id", System.currentTimeMillis())
                                addProperty("type", "ping")
                            }.toString())
                        }
                    })
                    timer?.start()
                }
                val subject = jsonElement?.get("subject")?.asString

                // 成交单处理
                if (subject == "trade.ticker") {
                    // The symbol is the topic after its first colon with hyphens removed. For
                    // example, "/market/ticker:BTC-USDT" gives "BTCUSDT".
                    val topic = jsonElement?.get("topic")?.asString
                    val symbol = if (!topic.isNullOrEmpty()){
                        topic.substring(topic.indexOf(":") + 1).replace("-","")
                    }else{
                        null
                    }
                    val lastPrice = jsonElement?.getAsJsonObject("data")?.get("price")?.asString

                    if (!lastPrice.isNullOrEmpty() && !symbol.isNullOrEmpty()) {
                        val dataCenter = ExchangeDataCenter.instance
                        // A price-only frame updates a ticker only if one is already cached, and
                        // only when the price changed. It never creates a new ticker.
                        var ticker = dataCenter.getTicker("kucoin", asset, symbol)
                        if (ticker != null) {
                            if (ticker.lastPrice != lastPrice) {
                                ticker.lastPrice = lastPrice
                                dataCenter.updateTicker("kucoin", asset, ticker)
                            }
                        }
                    }
                } else if (jsonElement?.get("subject")?.asString == "trade.snapshot") {
                    // Snapshot frames carry the ticker two levels down in data.data, which is
                    // parsed into KuCoinWsSnapshot and mapped.
                    val dataStr = jsonElement?.getAsJsonObject("data")?.getAsJsonObject("data")?.toString()
                    if (!dataStr.isNullOrEmpty()) {
                        val tickerSnapshot = Gson().fromJson(dataStr, KuCoinWsSnapshot::class.java) ?: return
                        val ticker = KuCoinTickerMapper.toExchangeTicker(asset, tickerSnapshot)
                        if (ticker != null) {
                            // 更新ticker数据
                            ExchangeDataCenter.instance.updateTicker("kucoin", asset, ticker)
                        }
                    }
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                isSubscribing = false
            }

            override fun onReconnect() {
                startKuCoinTickerSocket(asset, symbols)
            }
        })
    }

    /**
     * Sends one SUBSCRIPTION message containing every uppercased symbol and keeps the connection
     * alive with a PING timer.
     */
    private fun startMexcTickerSocket(asset: String, symbols: List<String>) {
        if (symbols.isEmpty()) return

        val request = Request.Builder().url(MexcRetrofitClient.instance.wsUrl + "").build()

        isSubscribing = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                isSubscribing = false

                val subscribeMsg = JsonObject()
                subscribeMsg.addProperty("method", "SUBSCRIPTION")

                val params = JsonArray().apply {
                    symbols.forEach {strSymbol ->
                        val strSymbolTmp = strSymbol.uppercase(Locale.ROOT)
                        this.add("" + strSymbolTmp + "")
                    }
                }
                subscribeMsg.add("params", params)
                webSocket.send(subscribeMsg.toString())
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text, "ws_symbol_mexc_ticker_$asset")
                val jsonObject = try {
                    JSONObject(text)
                } catch (e: Exception) {
                    null
                }
                // PONG响应处理
                if (jsonObject != null && jsonObject.has("")) {
                    // A reply with code 0 whose msg is not "PONG" restarts the heartbeat. PONG
                    // replies leave the running timer on its schedule.
                    val code = jsonObject.optInt("")
                    val msg = jsonObject.optString("msg")
                    if (code == 0 && msg != "PONG") {
                        // 30 * 1000 = 30000 ms, used both as the first delay and as the repeat
                        // period.
                        val pingInterval = (30 * 1000).toLong()
                        timer?.cancelTimer()
                        timer = TimerManage(pingInterval, pingInterval, object : TimerManage.TimerListener {
                            override fun onTimerTick() {
                                // webSocket here is onMessage's parameter, so PINGs go to the
                                // socket that received the reply.
                                webSocket?.send(JsonObject().apply { addProperty("method", "PING") }.toString())
                            }
                        })
                        timer?.start()
                    }
                }
                var isPublicData = false
                val channel = jsonObject?.optString("")
                if (channel != null && channel.contains("")) isPublicData = true
                if (isPublicData) {
                    val tickerJson = jsonObject?.optJSONObject("")
                    tickerJson?.let {
                        val tickerObj = Gson().fromJson(it.toString(), MexcWsTicker::class.java)
                        val ticker = MexcConfig.toExchangeTicker(asset, tickerObj)
                        // 更新ticker数据
                        ExchangeDataCenter.instance.updateTicker("mexc", asset, ticker)
                    }
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                isSubscribing = false
            }

            override fun onReconnect() {
                startMexcTickerSocket(asset, symbols)
            }
        })
    }

    /**
     * Sends one subscribe message with a "tickers" argument for each symbol whose wsname resolves,
     * and handles ticker pushes by their arg.channel.
     */
    private fun startOkxTickerSocket(asset: String, symbols: List<String>) {
        if (symbols.isEmpty()) return

        val request = Request.Builder().url(OkxRetrofitClient.instance.wsUrl).build()

        isSubscribing = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                isSubscribing = false

                val subscribeJson = JsonObject()
                subscribeJson.addProperty("", "subscribe")
                val array = JsonArray().apply {
                    // Symbols without a wsname add no argument, and the message is sent even if
                    // args ends up empty.
                    symbols.forEach { symbol ->
                        val supportedSymbol = ExchangeDataCenter.instance.findSupportedSymbol("", asset, symbol)
                        val wsname = supportedSymbol?.wsname
                        if (!wsname.isNullOrEmpty()) {
                            val itemJson = JsonObject()
                            itemJson.addProperty("channel", "tickers")
                            itemJson.addProperty("instId", wsname)
                            this.add(itemJson)
                        }
                    }
                }
                subscribeJson.add("args", array)
                webSocket.send(subscribeJson.toString())
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text, "ws_symbol_okx_ticker_$asset")
                val jsonObject = try {
                    JSONObject(text)
                } catch (e: Exception) {
                    null
                }
                // A null frame or a missing arg yields an empty channel and is ignored.
                val channel = jsonObject?.optJSONObject("arg")?.optString("channel") ?: ""
                if (channel == "tickers") {
                    val dataArray = jsonObject?.optJSONArray("data")
                    if (dataArray != null && dataArray.length() > 0) {
                        // A single frame may hold several tickers. Each one is mapped separately,
                        // and any that map to null are skipped.
                        for (i in 0 until dataArray.length()) {
                            val wsTicker = Gson().fromJson(dataArray.get(i).toString(), OkxTicker::class.java)
                            val ticker = OkxConfig.toExchangeTicker(asset, wsTicker)
                            if (ticker != null) {
                                // 更新ticker数据
                                ExchangeDataCenter.instance.updateTicker("", asset, ticker)
                            }
                        }
                    }
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                isSubscribing = false
            }

            override fun onReconnect() {
                startOkxTickerSocket(asset, symbols)
            }
        })
    }

    /**
     * Entry point for the screen. A call made while a connection is still opening is dropped.
     * Otherwise the current socket is closed and the exchange key picks the starter.
     */
    fun startTickerSocket(exchange: String, asset: String, symbolList: List<String>) {
        if (isSubscribing) return

        closeSocket()

        // An exchange key not listed here leaves the old socket closed and opens nothing.
        when (exchange) {
            "binance" -> startBinanceTickerSocket(asset, symbolList)
            "coinbasepro" -> startCoinbaseTickerSocket(asset, symbolList)
            "kraken" -> startKrakenTickerSocket(asset, symbolList)
            "kucoin" -> startKuCoinTickerSocket(asset, symbolList)
            "okx" -> startOkxTickerSocket(asset, symbolList)
            "mexc" -> startMexcTickerSocket(asset, symbolList)
            "bybit" -> startBybitTickerSocket(asset, symbolList)
            "huobi" -> startHtxTickerSocket(asset, symbolList)
            "obnetec" -> startObnetecTickerSocket(asset, symbolList)
        }
    }

    /**
     * Closes with status 1000, the WebSocket normal-closure code, and stops the heartbeat.
     * isSubscribing is left as it is.
     */
    fun closeSocket() {
        webSocket?.close(1000, null)
        timer?.cancelTimer()
        timer = null
    }

    /**
     * The cast throws ClassCastException if the activity is not a SymbolManageActivity. A null
     * collect value is skipped, while the other LiveData forward every value, empty lists
     * included.
     */
    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        val symbolActivity = activity as SymbolManageActivity
        collectSymbolLiveData.observe(owner) { it?.let { c -> symbolActivity.applyCollectSymbol(c) } }
        symbolListLiveData.observe(owner) { symbolActivity.onCollectSymbols(it) }
        selectedListLiveData.observe(owner) { symbolActivity.onDelCollectSymbols(it) }
        flagLiveData.observe(owner) { symbolActivity.onFlagChanged(it) }
    }
}
