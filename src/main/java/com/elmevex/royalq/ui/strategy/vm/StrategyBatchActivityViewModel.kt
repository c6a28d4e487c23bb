/*
 * Backs the batch strategy screen: it loads the activation fee, accounts, quote currencies and
 * symbol lists over the API, runs batch strategy changes on the IO dispatcher, and keeps one live
 * ticker WebSocket open for the chosen exchange. Results go into MutableLiveData fields, and
 * observe links those fields to StrategyBatchActivity methods and observer classes. Each exchange
 * has its own start method. It opens the connection, subscribes either on open or after a first
 * server reply, and turns incoming ticker frames into ExchangeTicker updates in
 * ExchangeDataCenter. All start methods share the socket, the keep-alive timer and the
 * socketActive flag. startTickerSocket closes the previous connection before a start method
 * replaces the shared socket.
 */
package com.elmevex.royalq.ui.strategy.vm

import android.annotation.SuppressLint
import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityStrategyBatchBinding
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
import com.elmevex.royalq.exchange.model.ExchangeTicker
import com.elmevex.royalq.exchange.okx.OkxRetrofitClient
import com.elmevex.royalq.exchange.okx.model.OkxTicker
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.model.Account
import com.elmevex.royalq.ui.strategy.StrategyBatchActivity
import com.elmevex.royalq.ui.strategy.model.GrpcBaseRequest
import com.elmevex.royalq.ui.strategy.model.StrategySymbol
import com.elmevex.royalq.utils.TimerManage
import com.elmevex.royalq.websocket.WebSocketClient
import app.util.LogUtils
import app.exchange.MarketHelper
import app.bybit.market.BybitMarketHelper
import coinbase.CoinbaseTickerMapper
import htx.HtxTickerMapper
import app.exchange.kucoin.KuCoinTickerMapper
import exchange.mexc.MexcConfig
import exchange.okx.OkxConfig
import obnetec.ObnetecHelper
import kraken.KrakenHelper
import websocket.ReconnectingWebSocketListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okio.ByteString
import java.math.BigDecimal
import org.json.JSONArray
import org.json.JSONObject

class StrategyBatchActivityViewModel : BaseViewModel<ActivityStrategyBatchBinding>() {
    /**
     * The one live ticker connection. Every start method overwrites it, and the KuCoin and MEXC
     * keep-alive timers send their pings through this field rather than through the listener's own
     * socket argument.
     */
    private var socket: WebSocket? = null
    /**
     * Periodic ping sender. A new timer is created only after the previous one is cancelled, and
     * closeSocket cancels it and drops the reference.
     */
    private var keepAliveTimer: TimerManage? = null
    /**
     * Set to true just before a connection is requested, and back to false in onOpen or onFailure.
     * startTickerSocket ignores calls while it is true, so a second request made during a pending
     * connect is dropped.
     */
    private var socketActive = false

    val supportQuotesLiveData = MutableLiveData<Boolean>()
    val symbolsLiveData = MutableLiveData<List<StrategySymbol>>()
    /**
     * Carries the strategy and request list given to checkBalanceEnoughToStart together with the
     * accounts fetched for them, so the observer can decide in one step.
     */
    val balanceCheckLiveData = MutableLiveData<Triple<String, ArrayList<GrpcBaseRequest>, List<Account>>>()
    val accountsLiveData = MutableLiveData<List<Account>>()
    /**
     * Each of these three pairs the affected requests with the value applied to them. They are
     * consumed by the observer classes registered in observe.
     */
    val coverStatusLiveData = MutableLiveData<Pair<MutableList<GrpcBaseRequest>, String>>()
    val strategyLoopLiveData = MutableLiveData<Pair<MutableList<GrpcBaseRequest>, Int>>()
    val tradeStatusLiveData = MutableLiveData<Pair<MutableList<GrpcBaseRequest>, String>>()
    val sellAllLiveData = MutableLiveData<MutableList<GrpcBaseRequest>>()
    val operationFinishedLiveData = MutableLiveData<Boolean>()
    /**
     * True switches the activity to its batch progress view instead of the normal loading
     * indicator. sellAll and setTradeStatus set it only for multi-request work.
     */
    val batchLoadingLiveData = MutableLiveData<Boolean>()

    /**
     * Makes sure the activation fee is cached, then loads the user's accounts so the accounts
     * observer can compare the USDT balance with that fee.
     */
    fun checkBalanceEnoughToActivate() {
        showLoading()
        viewModelScope.launch {
            val feeConfig = AppDataCenter.getInstance().activeFee
            // The fee is fetched only while the cached value is null or empty.
            if (feeConfig.isNullOrEmpty()) {
                val feeResult = request({ apiService.sysConfig("activate_cost") })
                // A missing or empty data field stores an empty string, which leaves the cache
                // empty. The next call then fetches again, and the observer falls back to its
                // default fee.
                var activeFee = ""
                if (feeResult?.get("data") != null && !feeResult.get("data").asString.isNullOrEmpty()) {
                    activeFee = feeResult.get("data").asString
                }
                AppDataCenter.getInstance().saveActiveFee(activeFee)
            }
            val result = request({ apiService.getAccounts(UserDataCenter.getInstance().user?.id) }, false)
            result?.let {
                // data is asserted non-null here, so a null list raises NullPointerException
                // instead of publishing.
                accountsLiveData.value = it.data!!
            }
            // Runs whether or not the request returned a result, so the indicator is also cleared
            // on a null result.
            hideLoading()
        }
    }

    /**
     * Fetches fresh accounts for a start check. No fee lookup is involved, because the observer
     * compares the USDT balance with a fixed threshold.
     */
    fun checkBalanceEnoughToStart(strategy: String, requestList: ArrayList<GrpcBaseRequest>) {
        showLoading()
        viewModelScope.launch {
            val result = request({ apiService.getAccounts(UserDataCenter.getInstance().user?.id) })
            result?.let {
                balanceCheckLiveData.value = Triple(strategy, requestList, it.data!!)
            }
            hideLoading()
        }
    }

    /**
     * Saves the supported quote list in AppDataCenter before signalling true, so the activity
     * reads the saved list when it reacts.
     */
    fun getSupportQuotes() {
        showLoading()
        viewModelScope.launch {
            val result = request({ apiService.getSupportQuotes() })
            result?.let {
                AppDataCenter.getInstance().saveSupportQuotes(it.data.list)
                supportQuotesLiveData.value = true
            }
            hideLoading()
        }
    }

    /**
     * loading decides both whether the indicator is shown and whether it is hidden, so a silent
     * refresh leaves any other indicator untouched.
     */
    fun getSymbols(loading: Boolean, exchange: String, asset: String, strategy: String, quoteAsset: String?, setStatus: String?) {
        if (loading) {
            showLoading()
        }
        viewModelScope.launch {
            // A null quoteAsset or setStatus is sent as "all". For example, passing quoteAsset =
            // null and setStatus = "1" queries quote asset "all" with set status "1".
            val result = request({ apiService.getSymbols(exchange, asset, strategy, null, "all", true, quoteAsset ?: "all", setStatus ?: "all") })
            result?.let {
                symbolsLiveData.value = it.data.list!!
            }
            if (loading) {
                hideLoading()
            }
        }
    }

    /**
     * Sells through batchSellRequest for the given requests. More than one request uses the batch
     * progress view and a single one uses the normal indicator: 3 requests set
     * batchLoadingLiveData to true, while 1 request calls showLoading.
     */
    fun sellAll(symbolList: MutableList<GrpcBaseRequest>) {
        if (symbolList.size > 1) {
            batchLoadingLiveData.value = true
        } else {
            showLoading()
        }
        viewModelScope.launch(Dispatchers.IO) { // 在后台线程执行
            // postValue is used because this runs on the IO dispatcher. The list is published only
            // when grpcRequest returns non-null.
            grpcRequest({ batchSellRequest(this@StrategyBatchActivityViewModel, symbolList) })?.let {
                sellAllLiveData.postValue(symbolList)
            }
            // finishSellAll starts on the main dispatcher after the request returns, whether or
            // not it produced a result.
            viewModelScope.launch(Dispatchers.Main) {
                finishSellAll(this@StrategyBatchActivityViewModel, symbolList)
            }
        }
    }

    fun setCoverStatus(exchange: String, symbolList: MutableList<GrpcBaseRequest>, coverStatus: String) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) { // 在后台线程执行
            // This call has four arguments, the first being this view model, so it resolves to a
            // different setCoverStatus and does not call back into this method.
            setCoverStatus(this@StrategyBatchActivityViewModel, exchange, coverStatus, symbolList)
        }
    }

    fun setFirstStartLoss(exchange: String, asset: String, symbolList: List<GrpcBaseRequest>, firstPriceRate: String) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) { // 在后台线程执行
            // The argument types come in a different order from this method's own (list first), so
            // the call resolves to another setFirstStartLoss rather than recursing.
            setFirstStartLoss(symbolList, exchange, asset, firstPriceRate)
        }
    }

    fun setStrategyLoop(exchange: String, symbolList: MutableList<GrpcBaseRequest>, loop: Int) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) { // 在后台线程执行
            // The Int and list arguments are swapped compared with this method's signature, so the
            // call resolves to another setStrategyLoop rather than recursing.
            setStrategyLoop(exchange, loop, symbolList)
        }
    }

    fun setTradeStatus(exchange: String, strategy: String, symbolList: MutableList<GrpcBaseRequest>, status: String, coverBuy: String? = null) {
        // The batch view is used only when more than one request is sent and either coverBuy is
        // "1" or status is "open". For example, 4 requests with status "close" and no coverBuy
        // fall back to showLoading.
        if (symbolList.size > 1 && (coverBuy == "1" || status == "open")) {
            batchLoadingLiveData.value = true
        } else {
            showLoading()
        }
        viewModelScope.launch(Dispatchers.IO) { // 在后台线程执行
            // applyTradeStatus receives the arguments in the order strategy, exchange, status,
            // coverBuy, list.
            applyTradeStatus(strategy, exchange, status, coverBuy, symbolList)
        }
    }

    /**
     * Opens the futures or spot combined-stream endpoint depending on asset and subscribes to each
     * symbol's miniTicker stream. Each update is fed into ExchangeDataCenter under the "binance"
     * key.
     */
    private fun startBinanceTickerSocket(asset: String, symbols: List<String>) {
        // An empty list opens nothing and leaves socketActive unchanged. The other start methods
        // follow the same rule.
        if (symbols.isEmpty()) return
        val request = Request.Builder()
            .url(if (asset == "ufutures") BinanceRetrofitClient.instance.futureWsUrl + "/stream" else BinanceRetrofitClient.instance.spotWsUrl + "/stream")
            .build()
        // Set before the connection exists, so a concurrent startTickerSocket is ignored until
        // onOpen or onFailure clears the flag.
        socketActive = true
        socket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                // The base listener's failure handling runs first. onReconnect below calls this
                // same method again with the same asset and symbols.
                super.onFailure(webSocket, t, response)
                socketActive = false
            }

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                socketActive = false
                // The same JsonObject and JsonArray are reused for every batch. send serializes
                // them before the array is cleared, so each message carries only its own batch.
                val sendData = JsonObject()
                sendData.addProperty("method", "SUBSCRIBE")
                val param = JsonArray()
                var index = 0
                var id = 10
                symbols.forEach {
                    // Flushes every 200 symbols. With 450 symbols, messages go out at index 200
                    // and index 400 with 200 names each, the last 50 are sent after the loop, and
                    // the messages use ids 10, 11 and 12.
                    if (index % 200 == 0 && param.size() > 0) {
                        sendData.addProperty("", id)
                        sendData.add("params", param)
                        webSocket.send(sendData.toString())
                        param.removeAll { true }
                        id += 1
                    }
                    // A stream name is the lowercased symbol plus the miniTicker suffix, so
                    // BTCUSDT becomes btcusdt@miniTicker.
                    param.add(it.lowercase() + "@miniTicker")
                    index++
                }
                if (param.size() > 0) {
                    sendData.addProperty("", id)
                    sendData.add("params", param)
                    webSocket.send(sendData.toString())
                }
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text, "ws_batch_binance_ticker_$asset")
                // Unparseable frames become null and are ignored by the check below.
                var msgObject = try {
                    JSONObject(text)
                } catch (e: Exception) {
                    null
                }
                // Only frames from a miniTicker stream are handled. The payload under data is
                // mapped with MarketHelper for this asset.
                if (msgObject?.optString("stream")?.endsWith("@miniTicker") == true) {
                    val dataString = msgObject.optJSONObject("data")?.toString()
                    dataString?.let {
                        val wsTicker = Gson().fromJson(dataString, BinanceWsTicker::class.java)
                        val exchangeTicker = MarketHelper.toExchangeTicker(asset, wsTicker)
                        ExchangeDataCenter.instance.updateTicker("binance", asset, exchangeTicker)
                    }
                }
            }

            override fun onReconnect() {
                // Starting again creates a new socket and replaces the field, so the subscription
                // is resent for the same symbols.
                startBinanceTickerSocket(asset, symbols)
            }
        })
    }

    /**
     * Connects to the linear endpoint for futures or the spot endpoint otherwise, and subscribes
     * to tickers.<SYMBOL> topics, ten per message.
     */
    private fun startBybitTickerSocket(asset: String, symbols: List<String>) {
        if (symbols.isEmpty()) return
        val request = Request.Builder()
            .url(if (asset == "ufutures") BybitRetrofitClient.instance.linearWsUrl else BybitRetrofitClient.instance.spotWsUrl)
            .build()
        socketActive = true
        socket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                socketActive = false
            }

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                socketActive = false
                val subJson = JsonObject()
                subJson.addProperty("", "subscribe")
                val args = JsonArray()
                symbols.forEach {
                    // Flushes when ten topics have been collected, so 25 symbols produce messages
                    // of 10, 10 and 5 topics.
                    if (args.size() > 0 && args.size() % 10 == 0) {
                        subJson.add("args", args)
                        webSocket.send(subJson.toString())
                        args.removeAll { true }
                    }
                    // Topics use the uppercased symbol, so btcusdt becomes tickers.BTCUSDT.
                    args.add("tickers." + `it`.uppercase())
                }
                if (args.size() > 0) {
                    subJson.add("args", args)
                    webSocket.send(subJson.toString())
                }
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text, "ws_batch_bybit_ticker_$asset")
                var msgObject = try {
                    JSONObject(text)
                } catch (e: Exception) {
                    null
                }
                // Only topics starting with tickers. are handled. A null result from Gson ends the
                // handler without an update.
                if (msgObject?.optString("topic")?.startsWith("tickers.") == true) {
                    val wsData = msgObject.optJSONObject("data")?.toString() ?: ""
                    val bybitTicker = Gson().fromJson(wsData, BybitWsTicker::class.java) ?: return
                    val exchangeTicker = BybitMarketHelper.toExchangeTicker(asset, bybitTicker)
                    ExchangeDataCenter.instance.updateTicker("bybit", asset, exchangeTicker)
                }
            }

            override fun onReconnect() {
                startBybitTickerSocket(asset, symbols)
            }
        })
    }

    /**
     * Sends one subscribe message for the ticker channel listing every symbol that has a websocket
     * name in ExchangeDataCenter under "coinbasepro". Symbols without one are skipped.
     */
    private fun startCoinbaseTickerSocket(asset: String, symbols: List<String>) {
        if (symbols.isEmpty()) return
        val request = Request.Builder()
            .url(CoinbaseRetrofitClient.instance.spotWsUrl)
            .build()
        socketActive = true
        socket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                socketActive = false
            }

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                socketActive = false
                val subJson = JsonObject()
                subJson.addProperty("type", "subscribe")
                val channels = JsonArray()
                channels.add("ticker")
                subJson.add("channels", channels)
                val product_ids = JsonArray()
                symbols.forEach {
                    val exchangeSymbol = ExchangeDataCenter.instance.findSymbol("coinbasepro", asset, it)
                    val wsname = exchangeSymbol?.wsname
                    if (!wsname.isNullOrEmpty()) {
                        product_ids.add(wsname)
                    }
                }
                // If no symbol resolves, the message still goes out with an empty product_ids
                // array.
                subJson.add("product_ids", product_ids)
                webSocket.send(subJson.toString())
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text, "ws_batch_coinbase_ticker_$asset")
                var msgObject = try {
                    JSONObject(text)
                } catch (e: Exception) {
                    null
                }
                // Ticker frames are parsed from the whole message text rather than a nested field.
                // When the mapper returns null, the ticker is dropped.
                if ("ticker" == msgObject?.optString("type")) {
                    val coinbaseTicker = Gson().fromJson(text, CoinbaseWsTicker::class.java) ?: return
                    val exchangeTicker = CoinbaseTickerMapper.toExchangeTicker(asset, coinbaseTicker)
                    if (exchangeTicker != null) {
                        ExchangeDataCenter.instance.updateTicker("coinbasepro", asset, exchangeTicker)
                    }
                }
            }

            override fun onReconnect() {
                startCoinbaseTickerSocket(asset, symbols)
            }
        })
    }

    /**
     * Opens the futures or spot endpoint, sends one detail subscription per symbol, and handles
     * binary frames that HtxTickerMapper decompresses into text.
     */
    private fun startHtxTickerSocket(asset: String, symbols: List<String>) {
        if (symbols.isEmpty()) return
        val request = if (asset == "ufutures") {
            Request.Builder().url(HtxRetrofitClient.instance.futureWsUrl).build()
        } else {
            Request.Builder().url("${HtxRetrofitClient.instance.spotWsUrl}").build()
        }
        socketActive = true
        socket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                socketActive = false
            }

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                socketActive = false
                val ucur = asset
                symbols.forEach {
                    // Futures subscriptions use the websocket name looked up in
                    // ExchangeDataCenter, and spot ones use the lowercased symbol, so BTCUSDT
                    // gives market.btcusdt.detail.
                    val symbol = if (ucur == "ufutures") {
                        ExchangeDataCenter.instance.findSymbol("", ucur, it)?.wsname
                    } else {
                        it.lowercase()
                    }
                    val subJson = JsonObject()
                    subJson.addProperty("sub", "market.$symbol.detail")
                    webSocket.send(subJson.toString())
                }
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                // Only binary frames are handled here. A null decompression result drops the
                // frame.
                val text = HtxTickerMapper.decompressByteString(bytes) ?: return
                LogUtils.logDebug(text, "ws_batch_htx_ticker_$asset")
                val msgObject = try {
                    JSONObject(text)
                } catch (e: Exception) {
                    null
                }
                // Heartbeats are answered by echoing the ping value back as pong, and such a frame
                // is not processed further.
                if (msgObject?.has("ping") == true) {
                    val sendJson = JsonObject()
                    sendJson.addProperty("pong", msgObject.optString("ping"))
                    webSocket.send(sendJson.toString())
                    return
                }
                val channel = msgObject?.optString("")
                val symbol = msgObject?.optLong("")
                val isFutureChannel = channel?.lowercase()?.endsWith(".detail") == true
                // A channel of exactly three dot-separated parts ending in .detail carries a
                // ticker. Its middle part, with hyphens removed, becomes the symbol, so
                // market.BTC-USDT.detail gives BTCUSDT.
                if (isFutureChannel && channel != null && (channel.split(".")).size == 3) {
                    val symbol = channel.split(".")[1].replace("-", "")
                    val tickString = msgObject?.optJSONObject("tick")?.toString() ?: "{}"
                    val htxTicker = Gson().fromJson(tickString, HtxTicker::class.java) ?: return
                    // The parsed tick gets its symbol from the channel name before it is mapped
                    // and stored.
                    htxTicker.symbol = symbol
                    val htxExchangeTicker = HtxTickerMapper.toExchangeTicker(asset, htxTicker)
                    ExchangeDataCenter.instance.updateTicker("", asset, htxExchangeTicker)
                }
            }

            override fun onReconnect() {
                startHtxTickerSocket(asset, symbols)
            }
        })
    }

    /**
     * Sends a token message on open. Only after the server's reply to it does this subscribe to
     * the 24-hour summary channel and to one chart tick channel per symbol.
     */
    private fun startObnetecTickerSocket(asset: String, symbols: List<String>) {
        if (symbols.isEmpty()) return
        val request = Request.Builder().url(ObnetecRetrofitClient.instance.wsUrl).build()
        socketActive = true
        socket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                socketActive = false
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text, "ws_batch_obnetec_ticker_$asset")
                val msgObject = try {
                    JSONObject(text)
                } catch (e: Exception) {
                    null
                }
                val connId = msgObject?.optInt("")
                // A reply whose field, read with the same key used in onOpen, equals 1 is taken as
                // the answer to that first message and triggers the subscriptions.
                if (connId == 1) {
                    val sendData = JsonObject()
                    sendData.addProperty("method", 1)
                    sendData.addProperty("", 2)
                    val param = JsonObject()
                    param.addProperty("channel", "market:summary-24h")
                    sendData.add("params", param)
                    webSocket.send(sendData.toString())
                    // Each symbol gets its own chart:tick- subscription using the lowercased
                    // symbol, so BTCUSDT subscribes to chart:tick-btcusdt.
                    symbols.forEach {
                        val subData = JsonObject()
                        subData.addProperty("method", 1)
                        subData.addProperty("", 2)
                        val subParam = JsonObject()
                        subParam.addProperty("channel", "chart:tick-${it.lowercase()}")
                        subData.add("params", subParam)
                        webSocket.send(subData.toString())
                    }
                }
                // channel is non-null only when a result object exists, which is why the non-null
                // assertions on result below hold.
                var channel = if (msgObject?.optJSONObject("result") != null) {
                    msgObject.optJSONObject("result").optString("channel")
                } else null
                // The summary channel delivers an array of string arrays. Each row is parsed with
                // ObnetecHelper.parseTicker, and rows it rejects with null are skipped.
                if ("market:summary-24h" == channel) {
                    val data = msgObject?.optJSONObject("result")!!.optJSONObject("data")
                    val arrayString = data?.optJSONArray("data").toString()
                    val tickerList = Gson().fromJson<ArrayList<ArrayList<String?>>>(arrayString, object : TypeToken<ArrayList<ArrayList<String?>>>() {}.type)
                    for (ticker in tickerList) {
                        val exclusiveTicker = ObnetecHelper.parseTicker(asset, ticker)
                        if (exclusiveTicker != null) {
                            ExchangeDataCenter.instance.updateTicker("obnetec", asset, exclusiveTicker)
                        }
                    }
                } else if (channel?.startsWith("chart:tick-") == true) {
                    // The symbol is the channel suffix after chart:tick-, so chart:tick-btcusdt
                    // gives btcusdt. Only the first row of the data array is used.
                    val channel = msgObject?.optJSONObject("result")!!.optString("channel").replace("chart:tick-", "")
                    val dataArray = msgObject.optJSONObject("result")!!.optJSONObject("data")?.optJSONArray("data")
                    if (dataArray != null && dataArray.length() > 0) {
                        val tickJson = dataArray.get(0).toString()
                        val tickData = Gson().fromJson<ArrayList<String?>>(tickJson, object : TypeToken<ArrayList<String?>>() {}.type)
                        val exclusiveTicker = ObnetecHelper.buildTicker(asset, channel, tickData)
                        ExchangeDataCenter.instance.updateTicker("obnetec", asset, exclusiveTicker)
                    }
                }
            }

            // Sends the opening message with a token parameter. Subscriptions wait for the reply
            // handled in onMessage.
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                socketActive = false
                val authJson = JsonObject()
                val param = JsonObject()
                param.addProperty("token", "")
                authJson.add("params", param)
                authJson.addProperty("", 1)
                webSocket.send(authJson.toString())
            }

            override fun onReconnect() {
                startObnetecTickerSocket(asset, symbols)
            }
        })
    }

    /**
     * Subscribes once to the ticker channel for every symbol that has a websocket name under
     * "kraken". Incoming frames are arrays whose third element names the channel.
     */
    private fun startKrakenTickerSocket(asset: String, symbols: List<String>) {
        if (symbols.isEmpty()) return
        val request = Request.Builder().url(KrakenRetrofitClient.instance.spotWsUrl).build()
        socketActive = true
        socket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                socketActive = false
            }

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                socketActive = false
                val subData = JsonObject()
                subData.addProperty("event", "subscribe")
                val sub = JsonObject()
                sub.addProperty("name", "ticker")
                subData.add("subscription", sub)
                val pair = JsonArray()
                symbols.forEach {
                    val exchangeSymbol = ExchangeDataCenter.instance.findSymbol("kraken", asset, it)
                    val wsname = exchangeSymbol?.wsname
                    if (!wsname.isNullOrEmpty()) {
                        pair.add(wsname)
                    }
                }
                subData.add("pair", pair)
                webSocket.send(subData.toString())
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                // Frames for which KrakenHelper.isValidJson returns true are dropped before
                // logging.
                if (KrakenHelper.isValidJson(text)) {
                    return
                }
                LogUtils.logDebug(text, "ws_batch_kraken_ticker_$asset")
                // A frame that is not an array, or has fewer than three elements, throws and is
                // ignored by the empty catch.
                try {
                    val jsonArray = JSONArray(text)
                    val channel = jsonArray.get(2)
                    if (channel == "ticker") {
                        val krakenTicker = KrakenHelper.parseTicker(asset, jsonArray)
                        if (krakenTicker != null) {
                            ExchangeDataCenter.instance.updateTicker("kraken", asset, krakenTicker)
                        }
                    }
                } catch (e: Exception) {
                }
            }

            override fun onReconnect() {
                startKrakenTickerSocket(asset, symbols)
            }
        })
    }

    /**
     * Needs a websocket endpoint from KuCoinRetrofitClient. If the endpoint is null or empty, or
     * no symbols are given, nothing is opened and socketActive stays as it was.
     */
    private fun startKuCoinTickerSocket(asset: String, symbols: List<String>) {
        val ws = KuCoinRetrofitClient.instance.wsEndpoint
        if (symbols.isEmpty() || ws.isNullOrEmpty()) return
        val request = Request.Builder().url(ws).build()
        socketActive = true
        socket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                socketActive = false
            }

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                socketActive = false
                // Only symbols with a websocket name are kept. If none resolve, no subscription is
                // sent.
                val symbolList = ArrayList<String>()
                symbols.forEach {
                    val symbol = ExchangeDataCenter.instance.findSymbol("kucoin", asset, it)?.wsname
                    if (!symbol.isNullOrEmpty()) {
                        symbolList.add(symbol)
                    }
                }
                if (symbolList.isNotEmpty()) {
                    val stringBuilder = StringBuilder()
                    val subJson = JsonObject()
                    subJson.addProperty("type", "subscribe")
                    subJson.addProperty("", System.currentTimeMillis())
                    // All names go into one snapshot topic separated by commas, so BTC-USDT and
                    // ETH-USDT give /market/snapshot:BTC-USDT,ETH-USDT.
                    stringBuilder.append("/market/snapshot:")
                    var i = 0
                    symbolList.forEach {
                        if (i < symbolList.size - 1) {
                            stringBuilder.append("$it,")
                        } else {
                            stringBuilder.append(it)
                        }
                        i++
                    }
                    subJson.addProperty("topic", stringBuilder.toString())
                    subJson.addProperty("response", true)
                    webSocket.send(subJson.toString())
                }
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text, "ws_batch_kucoin_ticker_$asset")
                val msg = try {
                    Gson().fromJson(text, JsonObject::class.java)
                } catch (e: Exception) {
                    null
                }
                val type = msg?.get("type")?.asString
                // The welcome message starts a ping timer with pingInterval passed as both timing
                // arguments. Any earlier timer is cancelled first, so only one keeps running.
                if (type == "welcome") {
                    val keepAlive = KuCoinRetrofitClient.instance.pingInterval
                    keepAliveTimer?.cancelTimer()
                    keepAliveTimer = TimerManage(keepAlive, keepAlive, object : TimerManage.TimerListener { override fun onTimerTick() {
                        // 定时发送心跳保持连接
                        val ping = JsonObject()
                        ping.addProperty("type", "ping")
                        // Pings go through the socket field, so after a reconnect they reach the
                        // newest connection.
                        socket?.send(ping.toString())
                    } })
                    keepAliveTimer?.start()
                }
                val subject = msg?.get("subject")?.asString
                // trade.ticker frames only refresh the price of a ticker that is already stored.
                // The symbol is the topic text after the colon with hyphens removed, so
                // /market/ticker:BTC-USDT gives BTCUSDT.
                if (subject == "trade.ticker") {
                    val topic = msg?.get("topic")?.asString
                    var symbol: String? = null
                    if (!topic.isNullOrEmpty()) {
                        val kucoinSymbol = topic.substring(topic.indexOf(":") + 1)
                        symbol = kucoinSymbol.replace("-", "")
                    }
                    val data = msg?.getAsJsonObject("data")
                    val price = data?.get("price")?.asString
                    if (!price.isNullOrEmpty() && !symbol.isNullOrEmpty()) {
                        // Without a stored ticker for this symbol the frame is ignored, since a
                        // price alone does not build one.
                        val exchangeTicker = ExchangeDataCenter.instance.getTicker("kucoin", asset, symbol) ?: return
                        // The stored ticker is updated only when the price differs, so identical
                        // prices trigger no update.
                        if (exchangeTicker.lastPrice != price) {
                            exchangeTicker.lastPrice = price
                            ExchangeDataCenter.instance.updateTicker("kucoin", asset, exchangeTicker)
                        }
                    }
                } else if (msg?.get("subject")?.asString == "trade.snapshot") {
                    // Snapshot frames carry the ticker two data levels deep. When the mapper
                    // returns null, the result is dropped.
                    val data = msg?.getAsJsonObject("data")?.getAsJsonObject("data")?.toString()
                    if (!data.isNullOrEmpty()) {
                        val wsTicker = Gson().fromJson(data, KuCoinWsSnapshot::class.java) ?: return
                        val exchangeTicker = KuCoinTickerMapper.toExchangeTicker(asset, wsTicker)
                        if (exchangeTicker != null) {
                            ExchangeDataCenter.instance.updateTicker("kucoin", asset, exchangeTicker)
                        }
                    }
                }
            }

            override fun onReconnect() {
                startKuCoinTickerSocket(asset, symbols)
            }
        })
    }

    /**
     * Subscribes in one message with the uppercased symbols as params, and starts a PING timer
     * after the server's acknowledgement.
     */
    private fun startMexcTickerSocket(asset: String, symbols: List<String>) {
        if (symbols.isEmpty()) return
        val request = Request.Builder().url("${MexcRetrofitClient.instance.wsUrl}").build()
        socketActive = true
        socket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                socketActive = false
            }

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                socketActive = false
                val subData = JsonObject()
                subData.addProperty("method", "SUBSCRIPTION")
                val param = JsonArray()
                symbols.forEach {
                    param.add("${it.uppercase()}")
                }
                subData.add("params", param)
                webSocket.send(subData.toString())
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text, "ws_batch_mexc_ticker_$asset")
                var msgObject = try {
                    JSONObject(text)
                } catch (e: Exception) {
                    null
                }
                if (msgObject?.has("") == true) {
                    val id = msgObject.optInt("")
                    // A reply whose id is 0 and whose msg is anything other than PONG restarts the
                    // timer with 30000 ms for both timing arguments, cancelling the previous one.
                    // PONG replies to the timer's own pings leave it running.
                    if (id == 0) {
                        val msg = msgObject.optString("msg")
                        if (msg != "PONG") {
                            keepAliveTimer?.cancelTimer()
                            keepAliveTimer = TimerManage(30000L, 30000L, object : TimerManage.TimerListener { override fun onTimerTick() {
                                // 定时发送心跳保持连接
                                val ping = JsonObject()
                                ping.addProperty("method", "PING")
                                socket?.send(ping.toString())
                            } })
                            keepAliveTimer?.start()
                        }
                    }
                }
                val channel = msgObject?.optString("")
                if (channel?.contains("")==true) {
                    val wsString = msgObject?.optJSONObject("")?.toString()
                    if (wsString != null) {
                        // The nested object is mapped with MexcConfig for this asset and stored
                        // under "mexc".
                        val wsTicker = Gson().fromJson(wsString, MexcWsTicker::class.java)
                        val exchangeTicker = MexcConfig.toExchangeTicker(asset, wsTicker)
                        ExchangeDataCenter.instance.updateTicker("mexc", asset, exchangeTicker)
                    }
                }
            }

            override fun onReconnect() {
                startMexcTickerSocket(asset, symbols)
            }
        })
    }

    /**
     * Sends one subscribe message whose args hold one tickers channel object per symbol that has a
     * websocket name. Symbols without one are skipped.
     */
    private fun startOkxTickerSocket(asset: String, symbols: List<String>) {
        if (symbols.isEmpty()) return
        val request = Request.Builder().url(OkxRetrofitClient.instance.wsUrl).build()
        socketActive = true
        socket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                socketActive = false
            }

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                socketActive = false
                val subJson = JsonObject()
                subJson.addProperty("", "subscribe")
                val args = JsonArray()
                symbols.forEach {
                    val exchangeSymbol = ExchangeDataCenter.instance.findSymbol("", asset, it)
                    val wsname = exchangeSymbol?.wsname
                    if (!wsname.isNullOrEmpty()) {
                        val arg =  JsonObject()
                        arg.addProperty("channel", "tickers")
                        arg.addProperty("instId", wsname)
                        args.add(arg)
                    }
                }
                subJson.add("args", args)
                webSocket.send(subJson.toString())
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text, "ws_batch_okx_ticker_$asset")
                val msgObject = try {
                    JSONObject(text)
                } catch (e: Exception) {
                    null
                }
                val channel = msgObject?.optJSONObject("arg")?.optString("channel")
                // Each element of a tickers frame's data array is mapped on its own, so one frame
                // can update several tickers. Null mapper results are skipped.
                if (channel == "tickers") {
                    val dataArray = msgObject?.optJSONArray("data")
                    if (dataArray != null && dataArray.length() > 0) {
                        for (index in 0 until dataArray.length()) {
                            val wsString = dataArray.get(index).toString()
                            val okxTicker = Gson().fromJson(wsString, OkxTicker::class.java)
                            val exchangeTicker = OkxConfig.toExchangeTicker(asset, okxTicker)
                            if (exchangeTicker != null) {
                                ExchangeDataCenter.instance.updateTicker("", asset, exchangeTicker)
                            }
                        }
                    }
                }
            }

            override fun onReconnect() {
                startOkxTickerSocket(asset, symbols)
            }
        })
    }

    /**
     * Links every LiveData to the activity. The activity must be a StrategyBatchActivity,
     * otherwise the cast throws ClassCastException.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        val aty = activity as StrategyBatchActivity
        // A quote refresh both rebuilds the quote list and reloads the strategies.
        supportQuotesLiveData.observe(owner) { aty.updateQuoteList(); aty.refreshStrategies() }
        symbolsLiveData.observe(owner) { aty.updateStrategyList(it) }
        // 启动需 USDT 余额 >= 2，开通会员需余额 >= 开通费用（未配置时 120）
        balanceCheckLiveData.observe(owner) { aty.confirmBalanceEnoughStart(it.first, it.second, usdtBalance(it.third) >= BigDecimal("2")) }
        // An empty cached fee is treated like a missing one through ifEmpty before the value is
        // parsed into BigDecimal.
        accountsLiveData.observe(owner) { aty.showActivateOrDepositDialog(usdtBalance(it) >= BigDecimal(AppDataCenter.getInstance().activeFee?.ifEmpty { null } ?: "120")) }
        batchLoadingLiveData.observe(owner) { if (it) aty.showBatchLoading() else aty.dismissBatchLoading() }
        // These observer objects receive both the activity and this view model, so they can call
        // back into either.
        coverStatusLiveData.observe(owner, SetCoverStatusObserver(aty, this))
        strategyLoopLiveData.observe(owner, SetLoopObserver(aty, this))
        tradeStatusLiveData.observe(owner, SetStatusObserver(aty, this))
        sellAllLiveData.observe(owner, ResetTradeQtyObserver(aty, this))
        operationFinishedLiveData.observe(owner) { aty.refreshStrategies() }
    }

    /**
     * Uses the last account whose asset matches USDT ignoring case, and a missing account or empty
     * balance counts as 0. For example, USDT "5.5" followed by usdt "3" gives 3. A non-numeric
     * balance makes BigDecimal throw NumberFormatException.
     */
    private fun usdtBalance(accounts: List<Account>): BigDecimal =
        BigDecimal(accounts.lastOrNull { it.asset.equals("USDT", true) }?.balance?.ifEmpty { "0" } ?: "0")

    /**
     * Replaces the current ticker connection with one for the given exchange. The call is ignored
     * while a connection attempt is pending.
     */
    fun startTickerSocket(exchange: String, asset: String, symbolList: List<String>) {
        if (socketActive) {
            return
        }
        // Closing first stops the old socket and any keep-alive timer, so they do not keep feeding
        // tickers alongside the new connection.
        closeSocket()
        // "huobi" is routed to the HTX socket. An unknown exchange key opens nothing after the old
        // socket has been closed.
        when (exchange) {
            "kraken" -> startKrakenTickerSocket(asset, symbolList)
            "kucoin" -> startKuCoinTickerSocket(asset, symbolList)
            "coinbasepro" -> startCoinbaseTickerSocket(asset, symbolList)
            "binance" -> startBinanceTickerSocket(asset, symbolList)
            "okx" -> startOkxTickerSocket(asset, symbolList)
            "mexc" -> startMexcTickerSocket(asset, symbolList)
            "bybit" -> startBybitTickerSocket(asset, symbolList)
            "huobi" -> startHtxTickerSocket(asset, symbolList)
            "obnetec" -> startObnetecTickerSocket(asset, symbolList)
        }
    }

    fun closeSocket() {
        // 1000 is the WebSocket normal-closure code. The field still refers to the closed socket
        // until a start method replaces it.
        socket?.close(1000, null)
        keepAliveTimer?.cancelTimer()
        keepAliveTimer = null
    }
}
