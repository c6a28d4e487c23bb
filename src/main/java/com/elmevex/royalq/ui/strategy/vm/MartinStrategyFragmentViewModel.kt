/*
 * Backs the Martin strategy screen by keeping one live exchange ticker WebSocket and running the
 * REST and gRPC calls that read and change a strategy's settings. subscribeTicker closes the
 * current socket and picks a connect method by exchange name. Each connect method opens a socket
 * on the shared OkHttp client, sends that exchange's subscription in onOpen, maps ticker messages
 * into ExchangeDataCenter, and calls itself again from onReconnect. The webSocket, connecting and
 * heartbeatTimer fields are shared by all connect methods, and each connect overwrites webSocket.
 * Request methods show loading, run in viewModelScope and publish results through the
 * MutableLiveData fields, which observe binds to the fragment's observer classes.
 */
package com.elmevex.royalq.ui.strategy.vm

import androidx.fragment.app.Fragment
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
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.FragmentMartinStrategyBinding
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
import com.elmevex.royalq.ui.strategy.MartinStrategyFragment
import com.elmevex.royalq.ui.strategy.model.GrpcMartinSet
import com.elmevex.royalq.ui.strategy.model.GrpcMartinSetRequest
import com.elmevex.royalq.ui.strategy.model.GrpcStrategyRequest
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

class MartinStrategyFragmentViewModel : BaseViewModel<FragmentMartinStrategyBinding>() {
    /**
     * Holds the socket from the most recent connect call, and closeSocket acts only on this
     * socket. The heartbeat timers send pings through this field rather than through the socket
     * that created them, so each ping goes to whichever socket is current when the timer fires.
     */
    var webSocket: WebSocket? = null
    /**
     * Set to true when a connect method starts a handshake and cleared by that socket's onOpen or
     * onFailure. While it is true, subscribeTicker drops new requests. connectKuCoin returns
     * before setting it when it has no URL, so that case never blocks later calls.
     */
    var connecting = false
    /**
     * Ping timer used by the KuCoin and MEXC streams. A qualifying server reply cancels any
     * existing timer before a new one is created, and closeSocket cancels the timer and clears the
     * field.
     */
    var heartbeatTimer: TimerManage? = null

    /**
     * Request methods write results into these fields and observe delivers them to the fragment.
     * Coroutines on Dispatchers.IO publish with postValue. The account lists are set with value
     * because their viewModelScope coroutines use the default main dispatcher.
     */
    val tradeSettings = MutableLiveData<GrpcMartinSet>()
    val positionData = MutableLiveData<Map<String, String>>()
    val startAccounts = MutableLiveData<List<Account>>()
    val activateAccounts = MutableLiveData<List<Account>>()
    val symbolPair = MutableLiveData<Pair<String, String>>()
    val assetPair = MutableLiveData<Pair<String, String>>()
    val strategyPair = MutableLiveData<Pair<String, String>>()
    val loopPair = MutableLiveData<Pair<String, Int>>()
    val departLimit = MutableLiveData<Triple<String, Int, String>>()
    val lastCoverTime = MutableLiveData<Pair<String, Long>>()
    val saveRequest = MutableLiveData<GrpcMartinSetRequest>()
    val updateRequest = MutableLiveData<GrpcMartinSetRequest>()
    val statusTriple = MutableLiveData<Triple<String, String, String>>()
    val loadingState = MutableLiveData<Boolean>()

    /**
     * Builds the socket URL from KuCoinRetrofitClient on every call, including reconnects. A null
     * or empty URL returns at once, with no socket and with connecting left untouched.
     */
    fun connectKuCoin(asset: String, symbol: String) {
        val wsUrl = KuCoinRetrofitClient.instance.buildWsUrl()
        if (wsUrl.isNullOrEmpty()) return
        val request = Request.Builder().url(wsUrl).build()
        connecting = true
        val client = WebSocketClient.instance.okHttpClient
        webSocket = client.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onFailure(
                webSocket: WebSocket,
                t: Throwable,
                response: Response?
            ) {
                super.onFailure(webSocket, t, response)
                connecting = false
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                // Raw frames are logged under a tag that includes the asset, so spot and futures
                // streams can be told apart in the log.
                LogUtils.logDebug(text, "ws_martin_kucoin_ticker_$asset")
                var str: String? = null
                var type: String? = null//返回的状态
                // Frames that are not JSON objects give a null json. type and subject then stay
                // null and the frame is ignored.
                val json = try {
                    Gson().fromJson(text, JsonObject::class.java)
                } catch (e: Exception) {
                    null
                }
                if (json != null && json.get("type")?.asString != null) {
                    type = json.get("type").asString
                }
                // The welcome frame is what starts the heartbeat, so no pings are sent until the
                // server has greeted the connection.
                if (type == "welcome") {
                    //心跳
                    val pingInt = KuCoinRetrofitClient.instance.pingInterval
                    heartbeatTimer?.cancelTimer()
                    // Both timing arguments use the interval reported by KuCoinRetrofitClient. The
                    // old timer is cancelled first, so a second welcome frame does not leave two
                    // timers pinging.
                    heartbeatTimer = TimerManage(pingInt, pingInt, object : TimerManage.TimerListener { override fun onTimerTick() {
                        val ping = JsonObject().apply {
                            // The id is the current time in milliseconds, so each ping carries a
                            // fresh id.
                            addProperty("id", System.currentTimeMillis().toString())
                            addProperty("type", "ping")
                        }
                        this@MartinStrategyFragmentViewModel.webSocket?.send(ping.toString())
                    } })
                    heartbeatTimer?.start()

                }
                var subject: String? = null//返回的状态
                if (json != null && json.get("subject")?.asString != null) {
                    subject = json.get("subject").asString
                }
                // Trade ticker frames change only the lastPrice of a ticker already cached in
                // ExchangeDataCenter. If no ticker is cached for kucoin, asset and symbol, the
                // frame is dropped, so a snapshot has to arrive first.
                if (subject == "trade.ticker") {
                    //成交
                    val dataInfo = json?.getAsJsonObject("data")
                    str = dataInfo?.get("price")?.asString

                    if (str == null || str.isEmpty()) return

                    val dataCenter = ExchangeDataCenter.instance
                    val ticker =
                        dataCenter.getTicker("kucoin", asset, symbol) ?: return
                    // Repeated prices are skipped to avoid needless updates. For example, if the
                    // cached lastPrice is "100.5" and the frame carries "100.5", nothing is
                    // written. If the frame carries "100.6", the field is changed and updateTicker
                    // is called.
                    if (ticker.lastPrice == str) return
                    ticker.lastPrice = str
                    dataCenter.updateTicker("kucoin", asset, ticker)

                } else if (subject == "trade.snapshot") {
                    // Snapshot frames nest the payload one level deeper, under data.data. That
                    // inner object is parsed as a whole into KuCoinWsSnapshot and mapped to a full
                    // ticker.
                    val dataInfo = json?.getAsJsonObject("data")
                    str = dataInfo?.getAsJsonObject("data")?.toString()
                    if (str == null || str.isEmpty()) return
                    val wsSnapshot = Gson().fromJson(str, KuCoinWsSnapshot::class.java) ?: return

                    // The mapper can return null, and in that case the cache is left unchanged.
                    val ticker = KuCoinTickerMapper.toExchangeTicker(asset, wsSnapshot)
                    if (ticker != null) {
                        ExchangeDataCenter.instance.updateTicker(
                            "kucoin",
                            asset, ticker
                        )
                    }
                }
            }

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                connecting = false

                // The KuCoin topic name comes from the supported-symbol table, not from the raw
                // symbol. If the symbol has no wsname entry, onOpen returns and the open socket
                // receives no subscription.
                val dataCenter = ExchangeDataCenter.instance
                val sym =
                    dataCenter.findSupportedSymbol(
                        "kucoin",
                        asset, symbol
                    )
                val wsName = sym?.wsname
                if (wsName.isNullOrEmpty()) return
                // Two subscriptions go out on the same socket, one to /market/ticker:<wsName> and
                // one to /market/snapshot:<wsName>. Their frames come back as trade.ticker and
                // trade.snapshot and are handled above.
                run {
                    val subTick = JsonObject()
                    subTick.addProperty("type", "subscribe")
                    subTick.addProperty("", System.currentTimeMillis())
                    subTick.addProperty("topic", "/market/ticker:$wsName")
                    subTick.addProperty("response", true)
                    val res1 = subTick.toString()
                    webSocket.send(res1)

                    val subSnap = JsonObject().apply {
                        addProperty("type", "subscribe")
                        addProperty("", System.currentTimeMillis())
                        addProperty("topic", "/market/snapshot:$wsName")
                        addProperty("response", true)
                    }
                    val res2 = subSnap.toString()
                    webSocket.send(res2)
                }

            }

            // Calls connectKuCoin again, which fetches a new URL and replaces the webSocket field.
            // asset and symbol are captured from the first call.
            override fun onReconnect() {
                connectKuCoin(asset, symbol)
            }
        })
    }

    /**
     * Opens the MEXC socket at the URL from MexcRetrofitClient. Unlike KuCoin, nothing checks the
     * URL before the request is built.
     */
    fun connectMexc(asset: String, symbol: String) {
        val client = MexcRetrofitClient.instance
        val url = client.wsUrl
        val request = Request.Builder().url(url).build()
        connecting = true
        webSocket =
            WebSocketClient.instance.okHttpClient.newWebSocket(
                request,
                object : ReconnectingWebSocketListener() {
                    override fun onFailure(
                        webSocket: WebSocket,
                        t: Throwable,
                        response: Response?
                    ) {
                        super.onFailure(webSocket, t, response)
                        connecting = false
                    }

                    override fun onOpen(webSocket: WebSocket, response: Response) {
                        super.onOpen(webSocket, response)
                        connecting = false

                        // The subscription is a SUBSCRIPTION method call whose params array holds
                        // the symbol uppercased. For example, "btcusdt" is sent as "BTCUSDT".
                        val sub = JsonObject().apply {
                            addProperty("method", "SUBSCRIPTION")

                            val params = JsonArray()
                            params.add("${symbol.uppercase()}")
                            add("params", params)
                        }
                        val request: String = sub.toString()
                        webSocket.send(request)
                    }

                    override fun onMessage(webSocket: WebSocket, text: String) {
                        LogUtils.logDebug(text, "ws_martin_mexc_ticker_$asset")
                        val json = try {
                            JSONObject(text)
                        } catch (e: Exception) {
                            null
                        }
                        if (json != null && json.has(""))
                            // Sets up a 30000 ms PING timer when a reply passes this check. A
                            // reply whose msg is PONG does not restart the timer, so answers to
                            // the pings do not reset it.
                            if (json.optInt("") == 0 && json.optString("msg") != "PONG") {
                                //心跳
                                heartbeatTimer?.cancelTimer()
                                heartbeatTimer =
                                    TimerManage(30000, 30000, object : TimerManage.TimerListener { override fun onTimerTick() {
                                        val ping = JsonObject().apply {
                                            addProperty("method", "PING")
                                        }
                                        this@MartinStrategyFragmentViewModel.webSocket?.send(ping.toString())
                                    } })
                                heartbeatTimer?.start()
                            }
                        val firstKey = json?.optString("")
                        if (json != null && firstKey != null && firstKey.contains(""))
                            // The matching object is converted back to a string and parsed with
                            // Gson into MexcWsTicker. MexcConfig then turns it into a ticker,
                            // which is stored under mexc for the given asset.
                            json.optJSONObject("")?.let {
                                it.toString().let { str ->
                                    val wsTicker =
                                        Gson().fromJson(str, MexcWsTicker::class.java)
                                    val ticker = MexcConfig.toExchangeTicker(
                                        asset,
                                        wsTicker
                                    )
                                    ExchangeDataCenter.instance.updateTicker(
                                        "mexc",
                                        asset,
                                        ticker
                                    )
                                }

                            }

                    }

                    override fun onReconnect() {
                        connectMexc(asset, symbol)
                    }

                })
    }

    /**
     * OKX uses the URL named wsKlineUrl for this ticker stream. The comment below it marks the
     * connecting flag as the guard against duplicate subscriptions while this handshake is
     * pending.
     */
    fun connectOkx(asset: String, symbol: String) {
        val request =
            Request.Builder().url(OkxRetrofitClient.instance.wsKlineUrl).build()
        //防止出现异常订阅
        connecting = true
        webSocket =
            WebSocketClient.instance.okHttpClient.newWebSocket(
                request,
                object : ReconnectingWebSocketListener() {
                    override fun onFailure(
                        webSocket: WebSocket,
                        t: Throwable,
                        response: Response?
                    ) {
                        super.onFailure(webSocket, t, response)
                        connecting = false
                    }

                    override fun onOpen(webSocket: WebSocket, response: Response) {
                        super.onOpen(webSocket, response)
                        connecting = false


                        // The args array gets a tickers channel entry only when the symbol has a
                        // wsname, which is used as instId. Without one, the subscribe message is
                        // still sent, but with an empty args array.
                        val sub = JsonObject().apply {
                            addProperty("", "subscribe")
                            val requestArray = JsonArray()
                            val exSymbol = ExchangeDataCenter.instance
                                .findSupportedSymbol("", asset, symbol)
                            val wsName = exSymbol?.wsname

                            if (!wsName.isNullOrEmpty()) {
                                requestArray.add(JsonObject().apply {
                                    addProperty("channel", "tickers")
                                    addProperty("instId", "$wsName")
                                })
                            }
                            add("args", requestArray)
                        }
                        val request = sub.toString()
                        webSocket.send(request)
                    }

                    override fun onMessage(webSocket: WebSocket, text: String) {
                        LogUtils.logDebug(text, "ws_martin_okx_ticker_$asset")
                        val json = try {
                            JSONObject(text)
                        } catch (e: Exception) {
                            null
                        }
                        val channelStr = json?.optJSONObject("arg")?.optString("channel")

                        // Only frames whose arg.channel is tickers are handled. Each element of
                        // the data array is parsed on its own, so a frame carrying several tickers
                        // updates the cache several times.
                        if (channelStr == "tickers") {
                            val dataArray = json?.optJSONArray("data")
                            if (dataArray != null && dataArray.length() > 0)
                                for (i in 0 until dataArray.length()) {
                                    dataArray[i].toString().let { str ->
                                        val wsTicker =
                                            Gson().fromJson(str, OkxTicker::class.java)
                                        val ticker = OkxConfig.toExchangeTicker(
                                            asset,
                                            wsTicker
                                        )
                                        // OkxConfig may return null for an element, and such
                                        // elements are skipped without stopping the loop.
                                        if (ticker != null) {
                                            ExchangeDataCenter.instance.updateTicker(
                                                "",
                                                asset,
                                                ticker
                                            )
                                        }
                                    }
                                }
                        }
                    }

                    override fun onReconnect() {
                        connectOkx(asset, symbol)
                    }

                })
    }

    /**
     * Entry point for switching streams. For example, ("huobi", "ufutures", "BTCUSDT") closes the
     * current socket and calls connectHtx. While a handshake is still pending, the call returns
     * without closing anything.
     */
    fun subscribeTicker(exchange: String, asset: String, symbol: String) {
        //防止异常订阅
        if (connecting) return
        // The close runs before the exchange switch. An exchange name that matches no branch
        // therefore leaves the screen with no ticker socket at all.
        closeSocket()
        when (exchange) {
            "kraken" -> {
                connectKraken(asset, symbol)
            }

            "kucoin" -> {
                connectKuCoin(asset, symbol)
            }

            "coinbasepro" -> {
                connectCoinbase(asset, symbol)
            }

            "binance" -> {
                connectBinance(asset, symbol)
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

            else -> {}
        }
    }

    /**
     * Code 1000 is the WebSocket normal-closure status. The timer is cancelled and cleared
     * together with the socket, so no pings are sent afterwards. connecting is not changed here.
     */
    fun closeSocket() {
        webSocket?.close(1000, null)
        heartbeatTimer?.cancelTimer()
        heartbeatTimer = null
    }

    /**
     * Loads the accounts used for the activation check. Before that, it fetches the activation fee
     * once and caches it in AppDataCenter.
     */
    fun checkBalanceEnoughToActivate() {
        showLoading()

        //1.获取激活的费用
        viewModelScope.launch {
            // The fee is fetched only when the cached value is null or empty. Because a missing
            // data field is stored as an empty string, that case is fetched again on the next
            // call.
            if (AppDataCenter.getInstance().activeFee.isNullOrEmpty()) {
                val fee = request({ apiService.sysConfig("activate_cost") })
                val activeFee = fee?.get("data")?.asString?.ifEmpty { "" } ?: ""
                AppDataCenter.getInstance().saveActiveFee(activeFee)
            }

            // The second argument passed to request differs from checkBalanceEnoughToStart. Both
            // methods call the same accounts endpoint, and the results go to different LiveData
            // fields so that different observers react.
            val res = request({
                apiService.getAccounts(UserDataCenter.getInstance().user?.id)
            }, false)

            res?.let {
                // This coroutine runs on the main dispatcher, so value is set directly.
                // hideLoading runs after the request whether or not it returned a result.
                activateAccounts.value = it.data!!
            }

            hideLoading()
        }
    }

    /**
     * Same accounts request as the activation check, but the list goes to startAccounts, which
     * observe binds to MartinObserveBalance.
     */
    fun checkBalanceEnoughToStart() {
        showLoading()

        viewModelScope.launch {
            val res = request({
                apiService.getAccounts(UserDataCenter.getInstance().user?.id)
            })
            res?.let {
                startAccounts.value = it.data!!
            }

            hideLoading()
        }

    }

    /**
     * Finds the time of the latest order with a cover number other than "0" for this strategy and
     * posts it to lastCoverTime, keyed by the position side.
     */
    fun checkLastCoverTime(
        exchange: String, asset: String,
        strategy: String, symbol: String, accountId: String?
    ) {
        showLoading()

        viewModelScope.launch(Dispatchers.IO) {
            // SELL is used only for a ufutures asset whose accountId is "SHORT". For example,
            // ("spot", "SHORT") still gives BUY, and ("ufutures", "LONG") also gives BUY.
            val side = if (asset == "ufutures" && accountId == "SHORT") "SELL" else "BUY"
            val rsp = grpcRequest({ grpcRepository.getStrategyOrders2(exchange, asset, strategy, symbol, 0L, 10L, side, "FILLED") })
            // The first order with coverNum other than "0" supplies updatedAt. If there is none,
            // 0L is posted. A null accountId is posted as "". When the response is null, nothing
            // is posted.
            if (rsp != null) lastCoverTime.postValue(Pair(accountId ?: "", rsp.dataList.firstOrNull { it.coverNum != "0" }?.updatedAt ?: 0L))
            // Work runs on Dispatchers.IO, so hideLoading is moved to the main dispatcher. It runs
            // even when the request fails.
            viewModelScope.launch(Dispatchers.Main) { hideLoading() }
        }
    }


    //查询持仓
    fun getPosition(exchange: String, asset: String, strategy: String, symbol: String) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            // The dataMap of a non-null response is posted as is to positionData. A null response
            // leaves the previous value in place.
            val response = grpcRequest({
                grpcRepository.getPosition2(exchange, asset, strategy, symbol)
            })
            response?.let {
                positionData.postValue(it.dataMap)
            }

            viewModelScope.launch(Dispatchers.Main) {
                hideLoading()
            }
        }
    }

    fun getTradingStrategy(
        exchange: String, asset: String, strategy: String, symbol: String,
    ) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {

            val response = grpcRequest({
                grpcRepository.getTradingStrategies2(exchange, asset, strategy, symbol)
            })
            // Only the first strategy in the response is used. Its tradeSet JSON string is parsed
            // into GrpcMartinSet. An empty response posts nothing.
            response?.takeIf { it.dataCount > 0 }?.let {
                val info = it.getData(0)
                val set = Gson().fromJson(
                    info.strategySettings.customSettings.tradeSet,
                    GrpcMartinSet::class.java
                )
                tradeSettings.postValue(set)

            }

            viewModelScope.launch(Dispatchers.Main) {
                hideLoading()
            }
        }
    }


    /**
     * Sends a manual cover order for the strategy, made of amount, direction and price. On success
     * it posts the request object to saveRequest, which observe binds to MartinObserveCover.
     */
    fun mCover(
        exchange: String,
        asset: String,
        strategy: String,
        symbol: String,
        coverPrice: String,
        coverAmount: String,
        coverDirect: String,
        accountId: String?
    ) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val cover = GrpcMartinSetRequest(exchange, symbol)
            cover.m_cover = GrpcMartinSet.MCover(coverAmount, coverDirect, coverPrice)
            // For accountId "SHORT", the cover request is passed through the GrpcMartinSetRequest
            // constructor before sending. Any other value, including null, sends it unchanged.
            val sent = if (accountId == "SHORT") GrpcMartinSetRequest(cover) else cover
            // Converting to JSON and back turns the request object into the JsonObject that
            // CustomSettings takes.
            val settings = GrpcStrategyRequest.CustomSettings(Gson().fromJson(Gson().toJson(sent), JsonObject::class.java))
            val rsp = grpcRequest({ CoverRequestCall(this@MartinStrategyFragmentViewModel, exchange, asset, strategy, symbol, GrpcStrategyRequest(GrpcStrategyRequest.StrategySettings(settings))).invoke() })
            // saveRequest is posted only when the gRPC call returns a result, so the observer
            // fires only after a successful send.
            if (rsp != null) saveRequest.postValue(sent)
            viewModelScope.launch(Dispatchers.Main) { hideLoading() }
        }
    }


    /**
     * Delegates the profit order to saveProfit on Dispatchers.IO. A null accountId is passed as
     * "". This method shows loading but does not hide it.
     */
    fun mProfit(
        exchange: String,
        asset: String,
        strategy: String,
        symbol: String,
        profitPrice: String,
        profitQty: String,
        profitDirect: String,
        profitFull: String,
        accountId: String?,
    ) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            saveProfit(exchange, symbol, asset, profitQty, profitDirect, profitFull, profitPrice, accountId ?: "", strategy)
        }
    }

    /**
     * Wraps the call in AiCoverStatusJob and invokes it on Dispatchers.IO. A null accountId
     * becomes "".
     */
    fun setAiCoverStatus(
        exchange: String,
        asset: String,
        strategy: String,
        symbol: String,
        aiCoverStatus: String,
        accountId: String?
    ) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            AiCoverStatusJob(exchange, symbol, aiCoverStatus, accountId ?: "", this@MartinStrategyFragmentViewModel, asset, strategy)()
        }
    }

    fun setCoverStatus(
        exchange: String, asset: String,
        strategy: String, symbol: String,
        coverStatus: String,
        accountId: String?
    ) {
        // Shows loading and then hands off to the extension below on Dispatchers.IO. This method
        // does not hide loading itself.
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            // positionSide is named so that the request-sending extension is called, not this method again
            setCoverStatus(exchange, symbol, coverStatus, positionSide = accountId ?: "", asset, strategy)
        }
    }

    fun setDepartLimit(
        exchange: String,
        asset: String,
        strategy: String,
        symbol: String,
        status: Int,
        accountId: String?
    ) {
        // Calls the setDepartLimit overload whose first argument is the status Int. That
        // difference in argument order is what keeps the call from landing on this method again.
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            setDepartLimit(status, exchange, symbol, accountId ?: "", asset, strategy)
        }
    }

    fun setFirstPrice(
        exchange: String, asset: String, strategy: String,
        symbol: String, firstPrice: String, firstPriceRate: String, accountId: String?
    ) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            // positionSide is named so that the request-sending extension is called, not this method again
            setFirstPrice(exchange, symbol, firstPrice, firstPriceRate, positionSide = accountId ?: "", asset, strategy)
        }
    }

    fun setStrategyLoop(
        exchange: String, asset: String,
        strategy: String, symbol: String, loop: Int, accountId: String?
    ) {
        // Runs SetStrategyLoopJob on Dispatchers.IO with the loop count. A null accountId becomes
        // "".
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            SetStrategyLoopJob(exchange, symbol, loop, accountId ?: "", this@MartinStrategyFragmentViewModel, asset, strategy).execute()
        }
    }

    fun setTradeStatus(
        exchange: String, asset: String, strategy: String,
        symbol: String, status: String, accountId: String?
    ) {
        // Runs SetTradeStatusJob on Dispatchers.IO. Note that asset comes before exchange in this
        // constructor's arguments.
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            SetTradeStatusJob(asset, exchange, symbol, status, accountId ?: "", this@MartinStrategyFragmentViewModel, strategy).execute()
        }
    }

    /**
     * Binance uses the futures socket for ufutures and the spot socket for anything else. /stream
     * is added to the URL, and the message handler reads the stream and data fields that come with
     * it.
     */
    fun connectBinance(asset: String, symbol: String) {
        val request = if (asset == "ufutures") {
            Request.Builder().url(
                BinanceRetrofitClient.instance.futureWsUrl + "/stream"
            ).build()
        } else {
            Request.Builder().url(
                BinanceRetrofitClient.instance.spotWsUrl + "/stream"
            ).build()
        }
        connecting = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(
            request,
            object : ReconnectingWebSocketListener() {
                override fun onFailure(
                    webSocket: WebSocket,
                    t: Throwable,
                    response: Response?
                ) {
                    super.onFailure(webSocket, t, response)
                    connecting = false
                }

                override fun onOpen(webSocket: WebSocket, response: Response) {
                    super.onOpen(webSocket, response)
                    connecting = false


                    // Sends a SUBSCRIBE request for the lowercased symbol's miniTicker stream. For
                    // example, "BTCUSDT" becomes "btcusdt@miniTicker".
                    val sub = JsonObject().apply {
                        addProperty("method", "SUBSCRIBE")

                        val params = JsonArray().apply {
                            //小写
                            val sl = symbol.lowercase()
                            add("$sl@miniTicker")
                        }
                        addProperty("", 1)
                        add("params", params)
                    }
                    val request = sub.toString()
                    webSocket.send(request)
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    LogUtils.logDebug(text, "ws_martin_binance_ticker_$asset")
                    val json = try {
                        JSONObject(text)
                    } catch (e: Exception) {
                        null
                    }
                    val firstKey = json?.optString("stream")
                    // Only frames whose stream name ends with @miniTicker are used. Their data
                    // object is mapped by MarketHelper and stored under binance.
                    if (json != null && firstKey != null && firstKey.endsWith("@miniTicker"))
                        json.optJSONObject("data")?.let {
                            it.toString().let { str ->
                                val wsTicker =
                                    Gson().fromJson(str, BinanceWsTicker::class.java)
                                val ticker = MarketHelper.toExchangeTicker(asset, wsTicker)
                                ExchangeDataCenter.instance.updateTicker(
                                    "binance",
                                    asset,
                                    ticker
                                )
                            }
                        }

                }

                override fun onReconnect() {
                    connectBinance(asset, symbol)
                }

            })
    }

    /**
     * Bybit picks the linear socket for ufutures and the spot socket otherwise, and subscribes to
     * tickers.<SYMBOL> with the symbol uppercased.
     */
    fun connectBybit(asset: String, symbol: String) {
        val request = if (asset == "ufutures") {
            Request.Builder().url(BybitRetrofitClient.instance.linearWsUrl).build()
        } else {
            Request.Builder().url(BybitRetrofitClient.instance.spotWsUrl).build()
        }
        connecting = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(
            request,
            object : ReconnectingWebSocketListener() {
                override fun onFailure(
                    webSocket: WebSocket,
                    t: Throwable,
                    response: Response?
                ) {
                    super.onFailure(webSocket, t, response)
                    connecting = false
                }

                override fun onOpen(webSocket: WebSocket, response: Response) {
                    super.onOpen(webSocket, response)
                    connecting = false
                    val sub = JsonObject().apply {
                        addProperty("", "subscribe")

                        val args = JsonArray().apply {
                            add("tickers.${symbol.uppercase()}")
                        }
                        add("args", args)

                    }
                    val request = sub.toString()
                    webSocket.send(request)
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    LogUtils.logDebug(text, "ws_martin_bybit_ticker_$asset")
                    var mFlag = false
                    val json = try {
                        JSONObject(text)
                    } catch (e: Exception) {
                        null
                    }
                    // A missing topic reads as an empty string, which fails the prefix test and
                    // returns. mFlag can only become true after json parsed, so the later json!!
                    // is always reached with a parsed object.
                    json?.optString("topic")?.let {
                        if (it.startsWith("tickers."))
                            mFlag = true
                        else return
                    }
                    if (!mFlag) return
                    // A missing data object becomes an empty string. Gson parses an empty string
                    // to null, and then the handler returns.
                    val str = json!!.optJSONObject("data")?.toString() ?: ""
                    val wsTicker = Gson().fromJson(str, BybitWsTicker::class.java) ?: return
                    val ticker = BybitMarketHelper.toExchangeTicker(asset, wsTicker)
                    ExchangeDataCenter.instance.updateTicker(
                        "bybit",
                        asset,
                        ticker
                    )
                }

                override fun onReconnect() {
                    connectBybit(asset, symbol)
                }

            })
    }

    /**
     * Coinbase has a single spot socket for every asset. Ticker frames are parsed whole, not from
     * a nested data field.
     */
    fun connectCoinbase(asset: String, symbol: String) {
        val request = Request.Builder()
            .url(CoinbaseRetrofitClient.instance.spotWsUrl).build()
        connecting = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(
            request,
            object : ReconnectingWebSocketListener() {
                override fun onFailure(
                    webSocket: WebSocket,
                    t: Throwable,
                    response: Response?
                ) {
                    super.onFailure(webSocket, t, response)
                    connecting = false
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    LogUtils.logDebug(text, "ws_martin_coinbase_ticker_$asset")
                    val json = try {
                        JSONObject(text)
                    } catch (e: Exception) {
                        null
                    }
                    val type = json?.optString("type")
                    // Subscription acknowledgements and other frame types are dropped here, so
                    // only frames of type ticker reach the mapper.
                    if (type != "ticker") return
                    val wsTicker = Gson().fromJson(text, CoinbaseWsTicker::class.java) ?: return
                    val ticker = CoinbaseTickerMapper.toExchangeTicker(asset, wsTicker) ?: return
                    ExchangeDataCenter.instance.updateTicker(
                        "coinbasepro",
                        asset,
                        ticker
                    )
                }

                // Subscribes to the ticker channel for the product named by the symbol's wsname.
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    super.onOpen(webSocket, response)
                    connecting = false


                    val sub = JsonObject().apply {
                        addProperty("type", "subscribe")
                        val reqArr = JsonArray().apply {
                            add("ticker")
                        }
                        add("channels", reqArr)

                        val prodArr = JsonArray()
                        val exSymbol = ExchangeDataCenter.instance
                            .findSupportedSymbol("coinbasepro", asset, symbol)
                        val wsName = exSymbol?.wsname

                        //没有可订阅的交易对时不发送
                        if (wsName.isNullOrEmpty()) return
                        prodArr.add("$wsName")

                        add("product_ids", prodArr)

                    }
                    val request = sub.toString()
                    webSocket.send(request)
                }

                override fun onReconnect() {
                    connectCoinbase(asset, symbol)
                }

            })
    }


    /**
     * Binds each LiveData field to its observer for the fragment's lifecycle. The cast means any
     * fragment other than MartinStrategyFragment throws ClassCastException here.
     */
    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        fragment as MartinStrategyFragment
        tradeSettings.observe(owner, MartinObserveSet(fragment))
        positionData.observe(owner, MartinObserveStatus(fragment))
        startAccounts.observe(owner, MartinObserveBalance(fragment))
        activateAccounts.observe(owner, MartinObserveBalanceLimit(fragment))
        symbolPair.observe(owner, StatusPairSetter(fragment))
        loadingState.observe(owner, ShowRemindObserver(fragment))
        assetPair.observe(owner, CoverStatusSetter(fragment))
        strategyPair.observe(owner, IndicatorSetter(fragment))
        loopPair.observe(owner, LoopSetter(fragment))
        departLimit.observe(owner, MartinObserveDepartLimit(fragment))
        lastCoverTime.observe(owner, MartinObserveCoverTime(fragment))
        saveRequest.observe(owner, MartinObserveCover(fragment, this@MartinStrategyFragmentViewModel))
        updateRequest.observe(owner, MartinObserveProfit(fragment, this@MartinStrategyFragmentViewModel))
        statusTriple.observe(owner, MartinObserveFirstPrice(fragment))
    }

    /**
     * HTX uses the futures socket for ufutures and the spot socket otherwise. Its frames arrive as
     * binary, so only the ByteString onMessage is overridden.
     */
    fun connectHtx(asset: String, symbol: String) {
        val request = if (asset == "ufutures") {
            Request.Builder().url(HtxRetrofitClient.instance.futureWsUrl).build()
        } else {
            Request.Builder().url(HtxRetrofitClient.instance.spotWsUrl + "").build()
        }
        connecting = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(
            request,
            object : ReconnectingWebSocketListener() {
                override fun onFailure(
                    webSocket: WebSocket,
                    t: Throwable,
                    response: Response?
                ) {
                    super.onFailure(webSocket, t, response)
                    connecting = false
                }

                override fun onOpen(webSocket: WebSocket, response: Response) {
                    super.onOpen(webSocket, response)
                    connecting = false

                    // The futures channel name comes from the supported-symbol table, and the spot
                    // name is the lowercased symbol. The subscription is then
                    // market.<wsName>.detail.
                    val wsName = if (asset == "ufutures") {
                        val exSymbol = ExchangeDataCenter.instance.findSupportedSymbol(
                            "", asset, symbol
                        )
                        exSymbol?.wsname
                    } else {
                        symbol.lowercase()
                    }
                    val sub = JsonObject().apply {
                        addProperty("sub", "market.$wsName.detail")
                    }
                    val request = sub.toString()
                    webSocket.send(request)

                }

                override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                    var mFlag = false
                    // HtxTickerMapper decompresses each binary frame to text. If it returns null,
                    // the frame is dropped before logging.
                    val text = HtxTickerMapper.decompressByteString(bytes) ?: return
                    LogUtils.logDebug(text, "ws_martin_htx_ticker_$asset")

                    val json = try {
                        JSONObject(text)
                    } catch (e: Exception) {
                        null
                    }
                    // A ping frame is answered right away with a pong carrying the same value. It
                    // is not treated as a ticker.
                    if (json != null && json.has("ping")) {
                        val pong = JsonObject().apply {
                            addProperty("pong", json.optString("ping"))
                        }
                        webSocket.send(pong.toString())
                        return
                    }

                    val first = json?.optString("")
                    val second = json?.optLong("")
                    // The value read here must end in .detail, in any letter case, and split into
                    // exactly three parts on dots, as in market.btcusdt.detail. Anything else is
                    // ignored.
                    if (first?.lowercase()?.endsWith(".detail") == true)
                        mFlag = true
                    if (first == null || !mFlag) return
                    val names = first.split(".")
                    if (names.size != 3) return

                    // A missing tick object is parsed from "{}" into an empty HtxTicker. The
                    // symbol is then overwritten with the subscribed symbol so the mapper files it
                    // under the right pair.
                    val str = json.optJSONObject("tick")?.toString() ?: "{}"
                    val wsTicker = Gson().fromJson(str, HtxTicker::class.java) ?: return
                    wsTicker.symbol = symbol
                    val ticker = HtxTickerMapper.toExchangeTicker(asset, wsTicker)
                    ExchangeDataCenter.instance.updateTicker(
                        "",
                        asset,
                        ticker
                    )
                }

                override fun onReconnect() {
                    connectHtx(asset, symbol)
                }

            })
    }


    /**
     * Obnetec first sends a params message from onOpen. The two channel subscriptions are sent
     * only after the server's reply passes the check in onMessage.
     */
    fun connectObnetec(asset: String, symbol: String) {
        val request = Request.Builder().url(ObnetecRetrofitClient.instance.wsUrl).build()
        connecting = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(
            request,
            object : ReconnectingWebSocketListener() {
                override fun onFailure(
                    webSocket: WebSocket,
                    t: Throwable,
                    response: Response?
                ) {
                    super.onFailure(webSocket, t, response)
                    connecting = false
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    LogUtils.logDebug(text, "ws_martin_obnetec_ticker_$asset")
                    val json = try {
                        JSONObject(text)
                    } catch (e: Exception) {
                        null
                    }
                    val id = json?.optInt("")
                    // On a reply with value 1, two subscriptions go out: market:summary-24h and
                    // chart:tick-<lowercased symbol>. For example, "BTCUSDT" gives
                    // chart:tick-btcusdt.
                    if (id == 1) {
                        val sub = JsonObject().apply {
                            addProperty("method", 1)
                            addProperty("", 2)
                            val p = JsonObject().apply {
                                addProperty("channel", "market:summary-24h")
                            }
                            add("params", p)
                        }
                        webSocket.send(sub.toString())

                        val sub2 = JsonObject().apply {
                            addProperty("method", 1)
                            addProperty("", 2)
                            val p = JsonObject().apply {
                                addProperty("channel", "chart:tick-${symbol.lowercase()}")
                            }
                            add("params", p)
                        }
                        webSocket.send(sub2.toString())
                    }
                    val channel = json?.optJSONObject("result")?.optString("channel")
                    // The summary channel carries rows for many markets as arrays of strings. Each
                    // row goes through ObnetecHelper.parseTicker, and rows it rejects with null
                    // are skipped.
                    if (channel == "market:summary-24h") {
                        val dataArr = json?.optJSONObject("result")?.optJSONObject("data")
                            ?.optJSONArray("data")
                        val arrStr = dataArr.toString()
                        val lists = Gson().fromJson<ArrayList<ArrayList<String>>>(
                            arrStr,
                            object : TypeToken<ArrayList<ArrayList<String>>>() {}.type
                        )
                        lists.forEach {
                            val ticker = ObnetecHelper.parseTicker(asset, ArrayList(it))
                            if (ticker != null) {
                                ExchangeDataCenter.instance.updateTicker(
                                    "obnetec",
                                    asset,
                                    ticker
                                )
                            }
                        }
                    } else if (channel != null && channel.startsWith("chart:tick-")) {
                        // For the chart tick channel only the first row of data is used. It is
                        // passed to ObnetecHelper.buildTicker together with the subscribed symbol.
                        val dataArr: JSONArray? = json?.optJSONObject("result")?.optJSONObject("data")
                            ?.optJSONArray("data")
                        if (dataArr != null && dataArr.length() > 0) {
                            val lists = Gson().fromJson<ArrayList<String>>(
                                dataArr[0].toString(),
                                object : TypeToken<ArrayList<String>>() {}.type
                            )
                            ExchangeDataCenter.instance.updateTicker(
                                "obnetec", asset,
                                ObnetecHelper.buildTicker(asset, symbol, ArrayList(lists))
                            )
                        }
                    }
                }

                override fun onOpen(webSocket: WebSocket, response: Response) {
                    super.onOpen(webSocket, response)
                    connecting = false
                    val params = JsonObject().apply {
                        addProperty("token", "")
                    }

                    val sub = JsonObject().apply {
                        add("params", params)
                        addProperty("", 1)
                    }
                    val request = sub.toString()
                    webSocket.send(request)
                }

                override fun onReconnect() {
                    connectObnetec(asset, symbol)
                }

            })
    }


    /**
     * Kraken has a single spot socket and subscribes to the ticker feed for the symbol's wsname.
     */
    fun connectKraken(asset: String, symbol: String) {
        val request = Request.Builder().url(KrakenRetrofitClient.instance.spotWsUrl).build()
        connecting = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(
            request,
            object : ReconnectingWebSocketListener() {
                override fun onFailure(
                    webSocket: WebSocket,
                    t: Throwable,
                    response: Response?
                ) {
                    super.onFailure(webSocket, t, response)
                    connecting = false
                }

                override fun onOpen(webSocket: WebSocket, response: Response) {
                    super.onOpen(webSocket, response)
                    connecting = false
                    val sub = JsonObject().apply {
                        addProperty("event", "subscribe")

                        val subscription = JsonObject().apply {
                            addProperty("name", "ticker")
                        }
                        add("subscription", subscription)

                        val params = JsonArray().apply {
                            val exSymbol =
                                ExchangeDataCenter.instance.findSupportedSymbol(
                                    "kraken", asset, symbol
                                )
                            val wsName = exSymbol?.wsname

                            // return@apply leaves only the array builder. Without a wsname, the
                            // subscribe message is still sent with an empty pair array, unlike
                            // Coinbase, which sends nothing.
                            if (wsName.isNullOrEmpty()) return@apply
                            add(wsName)
                        }
                        add("pair", params)
                    }
                    val request = sub.toString()
                    webSocket.send(request)
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    // Any text for which KrakenHelper.isValidJson returns true is skipped before
                    // logging. The rest is read as a JSON array.
                    if (KrakenHelper.isValidJson(text)) return
                    LogUtils.logDebug(text, "ws_martin_kraken_ticker_${asset}")
                    try {
                        // Ticker frames are arrays whose element at index 2 is "ticker". Frames
                        // that are not arrays or are too short throw, and the empty catch drops
                        // them.
                        val json = JSONArray(text)
                        if (json[2] == "ticker") {
                            val ticker = KrakenHelper.parseTicker(asset, json)
                            if (ticker != null) {
                                ExchangeDataCenter.instance.updateTicker(
                                    "kraken",
                                    asset,
                                    ticker
                                )
                            }
                        }
                    } catch (e: Exception) {
                    }
                }

                override fun onReconnect() {
                    connectKraken(asset, symbol)
                }

            })
    }


}
