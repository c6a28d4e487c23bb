/*
 * Drives the strategy home screen. It loads symbols, profit, accounts, exchange balances,
 * permission and trade settings through the request and grpcRequest helpers, stores each result in
 * a private LiveData, and observe() wires every LiveData to an observer or lambda that updates
 * StrategyHomeFragment and its binding. It also runs one live ticker feed: startTickerSocket picks
 * a per-exchange starter by exchange name, and that starter opens an OkHttp WebSocket, sends the
 * exchange's subscription, parses incoming frames and pushes tickers into ExchangeDataCenter. All
 * starters share webSocket, heartbeatTimer and socketActive, so only one feed is tracked at a
 * time. closeTickerSocket runs before each new feed is opened.
 */
package com.elmevex.royalq.ui.home.vm

import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import app.exchange.MarketHelper

import talvivel.Talvivel

import app.bybit.market.BybitMarketHelper

import coinbase.CoinbaseTickerMapper

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.FragmentStrategyHomeBinding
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
import com.elmevex.royalq.net.model.ApiListResult
import com.elmevex.royalq.net.model.ApiResult
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.home.StrategyHomeFragment
import com.elmevex.royalq.ui.member.model.Account
import com.elmevex.royalq.ui.strategy.model.StrategySymbol
import com.elmevex.royalq.utils.NumberUtil
import com.elmevex.royalq.utils.TimerManage
import com.elmevex.royalq.websocket.WebSocketClient

import htx.HtxTickerMapper

import obnetec.ObnetecHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kraken.KrakenHelper

import app.exchange.kucoin.KuCoinTickerMapper

import exchange.mexc.MexcConfig
import exchange.okx.OkxConfig

import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket

import okio.ByteString


import java.math.RoundingMode
import org.json.JSONArray
import org.json.JSONObject

import app.util.LogUtils

import websocket.ReconnectingWebSocketListener

/**
 * Request results are nullable: every network result below is used only inside ?.let, so a null
 * result leaves the matching LiveData at its previous value while the loading indicator is still
 * hidden.
 */
class StrategyHomeFragmentViewModel : BaseViewModel<FragmentStrategyHomeBinding>() {
    /**
     * Symbol list for the current exchange, asset and strategy; SymbolsObserver renders it in the
     * fragment.
     */
    private val symbols: MutableLiveData<List<StrategySymbol>> = MutableLiveData<List<StrategySymbol>>()
    /**
     * Raw profit object; null is allowed and the observer then shows 0.
     */
    private val profit: MutableLiveData<JsonObject?> = MutableLiveData<JsonObject?>()
    private val tradeSettings: MutableLiveData<JsonObject> = MutableLiveData<JsonObject>()
    /**
     * Public trigger: any value set here reloads symbols with the loading indicator, using the
     * fragment's current selections.
     */
    val refreshTrigger: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /**
     * Holds the symbol the user picked, the requested position side and the fetched account list,
     * so SymbolBalanceObserver has everything for one check in a single emission.
     */
    private val balanceCheck: MutableLiveData<Triple<StrategySymbol, String?, List<Account>>> = MutableLiveData()
    private val accountList: MutableLiveData<List<Account>> = MutableLiveData<List<Account>>()
    /**
     * Pairs the permission response with the caller's action, so the observer can run the action
     * only after a successful permission fetch.
     */
    private val permission: MutableLiveData<Pair<Talvivel.StrategyPermissionResp, () -> Unit>> =
        MutableLiveData<Pair<Talvivel.StrategyPermissionResp, () -> Unit>>()
    /**
     * Balances from the gRPC call; the observer copies each entry into the fragment's balanceMap.
     */
    private val exchangeBalances: MutableLiveData<List<Talvivel.ExchangeBalance>?> =
        MutableLiveData<List<Talvivel.ExchangeBalance>?>()
    /**
     * Set only from the gRPC error callback in getExchangeBalance; the observer switches the view
     * to its empty state and ignores the message text.
     */
    private val emptyMessage: MutableLiveData<String?> = MutableLiveData<String?>()
    /**
     * Guard for startTickerSocket. Each starter sets it to true just before connecting, and onOpen
     * or onFailure sets it back to false, so it blocks new starts only while a connection attempt
     * is pending.
     */
    private var socketActive = false
    /**
     * The current ticker socket. Every starter replaces it, closeTickerSocket closes it, and the
     * KuCoin heartbeat sends its pings through it.
     */
    var webSocket: WebSocket? = null
    /**
     * Heartbeat timer started by the KuCoin welcome message or by MEXC replies; it is cancelled
     * and cleared by closeTickerSocket.
     */
    private var heartbeatTimer: TimerManage? = null


    /**
     * The loading flag decides whether a spinner is shown. refreshTrigger passes true, while
     * silent refreshes can pass false and keep the screen still.
     */
    fun getSymbols(
        loading: Boolean,
        exchange: String,
        asset: String,
        strategy: String,
        quoteAsset: String?
    ) {
        if (loading) {
            showLoading()
        }
        viewModelScope.launch {
            val result =
                request({ getSymbolsRequest(exchange, asset, strategy, quoteAsset) })
            result?.let {
                // If data or its list is null, null is posted, which differs from a failed request
                // that leaves the old list in place.
                symbols.value = it.data?.list
            }
            if (loading) {
                hideLoading()
            }
        }
    }

    /**
     * Unlike getSymbols, this one always shows the loading indicator and hides it again whether or
     * not the request succeeded.
     */
    fun strategyProfit(exchange: String, asset: String) {
        showLoading()
        viewModelScope.launch {
            val result =
                request({ strategyProfitRequest(exchange, asset) })
            result?.let {
                // data may be null; the profit observer then falls back to "0".
                profit.value = it.data
            }

            hideLoading()
        }
    }

    /**
     * 检查余额启动策略
     */
    fun checkBalanceEnoughToStart(item: StrategySymbol, positionSide: String?) {
        showLoading()
        // Accounts are fetched for the cached user's id, which is null when no user is stored.
        viewModelScope.launch {

            val result = request({ apiService.getAccounts(UserDataCenter.getInstance().user?.id) })
            result?.let {
                // data must be non-null here: a result with null data throws inside the coroutine,
                // and no balanceCheck is emitted.
                balanceCheck.value = Triple(item, positionSide, it.data!!)
            }
            hideLoading()
        }
    }

    /**
     * 检查余额激活策略
     */
    fun checkBalanceEnoughToActivate() {
        showLoading()
        // Both steps run one after the other in one coroutine, so the activation fee is already
        // cached by the time accountList changes.
        viewModelScope.launch {
            // 获取配置的金额
            val fee = AppDataCenter.getInstance().activeFee
            // The fee is fetched only when the cache is empty. A failed request stores "", so the
            // next call sees an empty value and tries again.
            if (fee.isNullOrEmpty()) {
                val result =
                    request({ apiService.sysConfig("activate_cost") })
                AppDataCenter.getInstance().saveActiveFee(result?.get("data")?.asString ?: "")
            }

            val result =
                request({ apiService.getAccounts(UserDataCenter.getInstance().user?.id) }, false)
            result?.let {

                // As in checkBalanceEnoughToStart, data must be non-null or the coroutine throws
                // before hideLoading.
                accountList.value = it.data!!
            }

            hideLoading()
        }
    }

    /**
     * Runs on the IO dispatcher, so results go through postValue, and hideLoading is sent back to
     * Main. coin defaults to "USDT", and isTrading is mapped to "trade" or "silent" for the gRPC
     * call.
     */
    fun getExchangeBalance(
        exchange: String,
        asset: String,
        coin: String?,
        isTrading: Boolean,
        exchangeBalanceMap: HashMap<String, String>
    ) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            // On error, the callback posts the server message, or "" when it has none, to
            // emptyMessage; on success, the data list is posted to exchangeBalances.
            grpcRequest({ grpcRepository.getExchangeBalance2(exchange, asset, coin ?: "USDT", if (isTrading) "trade" else "silent") }, false) {
                emptyMessage.postValue(it.msg ?: "")
            }?.let { exchangeBalances.postValue(it.dataList) }
            // UI calls must not run on the IO thread, so hiding the indicator is launched on Main
            // after the request returns.
            viewModelScope.launch(Dispatchers.Main) { hideLoading() }

        }
    }

    /**
     * On success, the response's applyStatus is copied into the cached user and saved before the
     * permission is posted, so observers that read UserDataCenter see the new status.
     */
    fun getStrategyPermission(
        exchange: String,
        asset: String,
        strategy: String,
        block: () -> Unit
    ) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val data =
                grpcRequest({ grpcRepository.getStrategyPermission2(exchange, asset, strategy) })
            data?.let { resp ->
                UserDataCenter.getInstance().user?.applyStatus = resp.applyStatus
                UserDataCenter.getInstance().saveUser(
                )
                // block travels with the response and is not invoked here; PermissionObserver
                // decides whether to run it.
                permission.postValue(resp to block)
            }

            viewModelScope.launch(Dispatchers.Main) {
                hideLoading()
            }
        }
    }

    /**
     * Uses only the first strategy entry of the response; an empty or null response posts nothing,
     * and only the loading indicator is cleared.
     */
    fun getTradingStrategy(
        exchange: String,
        asset: String,
        strategy: String,
        symbol: String
    ) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val response = grpcRequest({ getTradingStrategyRequest(exchange, asset, strategy, symbol) })

            response?.takeIf { it.dataCount > 0 }?.let {
                // The request keys are echoed into the emitted object, so TradingStrategyObserver
                // knows which exchange, asset, strategy and symbol the tradeSet belongs to.
                val dataJson = JsonObject()
                dataJson.addProperty("exchange", exchange)
                dataJson.addProperty("asset", asset)
                dataJson.addProperty("strategy", strategy)
                dataJson.addProperty("symbol", symbol)
                dataJson.addProperty("tradeSet", it.getData(0).strategySettings.customSettings.tradeSet)
                tradeSettings.postValue(dataJson)
            }

            viewModelScope.launch(Dispatchers.Main) {
                hideLoading()
            }

        }
    }


    /**
     * 设置开仓
     */
    fun setTradeStatus(
        exchange: String,
        asset: String,
        strategy: String,
        symbol: String,
        status: String,
        position: String?,
        editPosition: String? = null
    ) {
        // Only shows the loading indicator; hiding it is left to setTradeStatusInternal.
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            // Argument order differs from this method's own parameter order (strategy, exchange,
            // symbol, status, editPosition, asset, position); keep it in step with
            // setTradeStatusInternal when editing either.
            setTradeStatusInternal(strategy, exchange, symbol, status, editPosition, asset, position)
        }

    }

    fun updateExchangeAssetDisplay(display: String) {
        // Shows loading before updateAssetDisplay and leaves hiding it to that call.
        showLoading()
        viewModelScope.launch {
            updateAssetDisplay(display)
        }
    }

    fun startTickerSocket(exchange: String, asset: String, symbolList: List<String>) {
        // A connection that is still opening blocks a restart; once it opens or fails, the guard
        // is clear again.
        if (socketActive) {
            return
        }
        // The previous socket and heartbeat are closed before any branch, so an unknown exchange
        // name still stops the old feed and opens nothing.
        closeTickerSocket()
        when (exchange) {
            "kraken" -> {
                startKrakenTickerSocket(asset, symbolList)
            }

            "kucoin" -> {
                startKuCoinTickerSocket(asset, symbolList)
            }

            "coinbasepro" -> {
                startCoinbaseTickerSocket(asset, symbolList)
            }


            "binance" -> {
                startBinanceTickerSocket(asset, symbolList)
            }

            "okx" -> {
                startOkxTickerSocket(asset, symbolList)
            }

            "mexc" -> {
                startMexcTickerSocket(asset, symbolList)
            }


            "bybit" -> {

                startBybitTickerSocket(asset, symbolList)
            }

            "huobi" -> {
                startHtxTickerSocket(asset, symbolList)
            }


            "obnetec" -> {
                startObnetecTickerSocket(asset, symbolList)
            }

            else -> {

            }

        }


    }

    /**
     * Close code 1000 is the standard normal closure. webSocket is not cleared and socketActive is
     * not reset here; the reference stays until the next starter replaces it.
     */
    fun closeTickerSocket() {
        webSocket?.close(1000, null)
        heartbeatTimer?.cancelTimer()
        heartbeatTimer = null
    }

    private fun startKrakenTickerSocket(asset: String, symbols: List<String>) {
        // An empty list opens nothing and leaves socketActive untouched.
        if (symbols.isEmpty()) {
            return
        }
        val url = KrakenRetrofitClient.instance.spotWsUrl
        val request = Request.Builder().url(url).build()
        // Set before newWebSocket so a second startTickerSocket call during the handshake returns
        // early.
        socketActive = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request,
            object : ReconnectingWebSocketListener() {
                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    super.onFailure(webSocket, t, response)
                    // Clearing the guard on failure lets startTickerSocket open a fresh feed
                    // later.
                    socketActive = false
                }

                override fun onOpen(webSocket: WebSocket, response: Response) {
                    super.onOpen(webSocket, response)
                    // The guard only covers the handshake, so it is cleared as soon as the socket
                    // opens.
                    socketActive = false
                    // 发送订阅
                    val sub = JsonObject().apply {
                        addProperty("event", "subscribe")
                        add("subscription", JsonObject().apply { addProperty("name", "ticker") })
                        val pairs = JsonArray()

                        // Each plain symbol is mapped to the exchange's wsname; symbols without
                        // one are left out of the pair array rather than sent blank.
                        symbols.forEach {
                            val sym = ExchangeDataCenter.instance.findSupportedSymbol(
                                "kraken",
                                asset, it
                            )
                            if (!sym?.wsname.isNullOrEmpty()) {
                                pairs.add(sym?.wsname)
                            }

                        }

                        add("pair", pairs)

                    }
                    // Sends a single subscribe event that carries the ticker subscription and
                    // every usable pair at once.
                    webSocket.send(sub.toString())
                }

                override fun onMessage(webSocket: WebSocket, text: String) {

                    if (KrakenHelper.isValidJson(text)) {
                        return
                    }
                    LogUtils.logDebug(text, "ws_position_kraken_ticker_${asset}")


                    // 用 org.json 解析 Kraken 特定数组格式（这里用 JSONArray）
                    try {
                        // Ticker frames are handled as JSON arrays whose third element names the
                        // channel. Object frames fail JSONArray parsing and end in the empty
                        // catch, and so does any other parse or index error.
                        val arr = JSONArray(text)
                        val type = arr.get(2)
                        if (type == "ticker") {

                            // parseTicker may return null, and then nothing is updated.
                            val ticker = KrakenHelper.parseTicker(asset, arr)

                            ticker?.let {
                                ExchangeDataCenter.instance.updateTicker(
                                    "kraken",
                                    asset,
                                    it
                                )
                            }
                        }
                    } catch (ignored: Exception) {
                    }
                }


                // Restarting through the same starter replaces webSocket and sets socketActive
                // again, with the same asset and symbols as the first connection.
                override fun onReconnect() {
                    startKrakenTickerSocket(asset, symbols)
                }
            }
        )
    }
    private fun startKuCoinTickerSocket(asset: String, symbols: List<String>) {

        // The URL is built before the empty checks, and a null or empty URL means no socket is
        // opened at all.
        val wsUrl = KuCoinRetrofitClient.instance.buildWsUrl()
        if (symbols.isEmpty() || wsUrl.isNullOrEmpty()) {
            return
        }

        val request = Request.Builder().url(wsUrl).build()



        socketActive = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(
            request,
            object : ReconnectingWebSocketListener() {
                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    super.onFailure(webSocket, t, response)
                    socketActive = false
                }

                override fun onOpen(webSocket: WebSocket, response: Response) {
                    super.onOpen(webSocket, response)
                    socketActive = false


                    // Only symbols with a wsname are subscribed; if none qualify, no subscription
                    // is sent and the socket stays open but silent.
                    val usableSymbols = mutableListOf<String>()
                    symbols.forEach {
                        val sym = ExchangeDataCenter.instance.findSupportedSymbol(
                            "kucoin", asset,
                            it
                        )
                        if (!sym?.wsname.isNullOrEmpty()) {
                            usableSymbols.add(sym?.wsname!!)
                        }

                    }
                    if (usableSymbols.isEmpty()) {
                        return
                    }

                    // The topic joins all names with commas after the prefix, so for example
                    // ["BTC-USDT","ETH-USDT"] gives "/market/snapshot:BTC-USDT,ETH-USDT".
                    val sb = StringBuilder()
                    val sub = JsonObject().apply {
                        addProperty("type", "subscribe")
                        addProperty("", System.currentTimeMillis())
                        sb.append("/market/snapshot:")
                        for ((index, symbol) in usableSymbols.withIndex()) {
                            if (index < usableSymbols.size - 1) {
                                sb.append(symbol).append(',')
                            } else {
                                sb.append(symbol)
                            }
                        }
                        addProperty("topic", sb.toString())
                        addProperty("response", true)
                    }



                    webSocket.send(sub.toString())
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    LogUtils.logDebug(text, "ws_position_kucoin_ticker_${asset}")
                    // Unparseable text leaves jsonObject null, and every branch below is skipped.
                    val gson = Gson()
                    var jsonObject: JsonObject? = null


                    try {
                        jsonObject = gson.fromJson<JsonObject?>(text, JsonObject::class.java)
                    } catch (e: Exception) {

                    }
                    // The welcome message starts the heartbeat. Any earlier timer is cancelled
                    // first, so reconnects do not stack timers, and pingInterval is passed as both
                    // timing arguments.
                    if (jsonObject?.get("type")?.asString == "welcome") {

                        val time = KuCoinRetrofitClient.instance.pingInterval
                        // 定时发送心跳
                        heartbeatTimer?.cancelTimer()
                        heartbeatTimer = TimerManage(time, time, object : TimerManage.TimerListener { override fun onTimerTick() {
                            val pingMessage = JsonObject().apply {
                                addProperty("type", "ping")
                                addProperty("id", System.currentTimeMillis())
                            }.toString()
                            // Pings go through the view model's current webSocket rather than the
                            // listener's parameter, so after a reconnect they reach the newest
                            // socket.
                            this@StrategyHomeFragmentViewModel.webSocket?.send(pingMessage)
                        } })
                        heartbeatTimer?.start()
                    }

                    if (jsonObject?.get("subject")?.asString == "trade.ticker") {
                        val topic = jsonObject.get("topic")?.asString
                        var symbol: String? = null
                        if (!topic.isNullOrEmpty()) {
                            // The symbol is the text after the first colon with hyphens removed,
                            // for example "/market/ticker:BTC-USDT" gives "BTCUSDT", which matches
                            // the plain symbol keys.
                            symbol = topic.substring(topic.indexOf(":") + 1).replace("-", "")
                        }

                        val price = jsonObject.getAsJsonObject("data")?.get("price")?.asString

                        if (!price.isNullOrEmpty() && !symbol.isNullOrEmpty()) {

                            // A price tick only updates a ticker that ExchangeDataCenter already
                            // holds, and only when the price string changed, so unknown symbols
                            // and repeated prices cause no update.
                            val ticker = ExchangeDataCenter.instance.getTicker(
                                "kucoin",
                                asset, symbol
                            )
                            if (ticker == null) {
                                return
                            }
                            if (ticker.lastPrice != price) {
                                ticker.lastPrice = price
                                ExchangeDataCenter.instance.updateTicker(
                                    "kucoin",
                                    asset,
                                    ticker
                                )
                            }
                        }


                    } else {

                        if (jsonObject?.get("subject")?.asString == "trade.snapshot") {
                            // Snapshot payloads are nested twice under "data". The inner object is
                            // mapped by KuCoinTickerMapper, and a null mapping is dropped.
                            val data = jsonObject.getAsJsonObject("data")?.getAsJsonObject("data")?.toString()

                            if (!data.isNullOrEmpty()) {
                                val ticker = gson.fromJson(data, KuCoinWsSnapshot::class.java)
                                if (ticker == null) {
                                    return
                                }
                                val tick = KuCoinTickerMapper.toExchangeTicker(asset, ticker)
                                if (tick != null) {
                                    ExchangeDataCenter.instance.updateTicker(
                                        "kucoin",
                                        asset, tick
                                    )
                                }

                            }
                        }
                    }

                }


                override fun onReconnect() {
                    startKuCoinTickerSocket(asset, symbols)
                }
            }
        )
    }

    private fun startHtxTickerSocket(asset: String, symbols: List<String>) {
        if (symbols.isEmpty()) {
            return
        }
        // The "ufutures" asset connects to the futures endpoint; every other asset uses the spot
        // endpoint.
        val url =
            if (asset == "ufutures") HtxRetrofitClient.instance.futureWsUrl else HtxRetrofitClient.instance.spotWsUrl + ""
        val request = Request.Builder().url(url).build()

        socketActive = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(
            request,
            object : ReconnectingWebSocketListener() {
                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    super.onFailure(webSocket, t, response)
                    socketActive = false
                }

                override fun onOpen(webSocket: WebSocket, response: Response) {
                    super.onOpen(webSocket, response)
                    socketActive = false
                    // One subscription message per symbol. Futures use the looked-up wsname, while
                    // spot lowercases the plain symbol, so "BTCUSDT" becomes
                    // "market.btcusdt.detail".
                    symbols.forEach {
                        // 每个交易对发送一个订阅请求
                        val symbol = if (asset == "ufutures") {

                            ExchangeDataCenter.instance.findSupportedSymbol(
                                "", asset, it
                            )?.wsname
                        } else {
                            it.lowercase()
                        }

                        val sub = JsonObject().apply { addProperty("sub", "market.$symbol.detail") }
                        webSocket.send(sub.toString())
                    }
                }

                // Only binary frames are handled here. They are decompressed by HtxTickerMapper,
                // and a null result drops the frame.
                override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                    val text = HtxTickerMapper.decompressByteString(bytes) ?: return
                    LogUtils.logDebug(text, "ws_position_htx_ticker_${asset}")

                    val js: JSONObject? = try {
                        JSONObject(text)
                    } catch (ignored: Exception) {
                        null
                    }
                    // A ping message is answered with a pong that carries the same value, and then
                    // processing stops for that frame.
                    if (js?.has("ping") == true) {
                        val pong = JsonObject().apply {
                            addProperty("pong", js.optString("ping"))
                        }
                        webSocket.send(pong.toString())
                        return
                    }

                    val symb = js?.optString("")
                    js?.optLong("")

                    // The channel must end in ".detail" and split into exactly three dot-separated
                    // parts. The middle part with hyphens removed becomes the symbol, for example
                    // "market.btc-usdt.detail" gives "btcusdt".
                    if (symb?.lowercase()?.endsWith(".detail") == true && symb.split(".").size == 3) {
                        val sStr = symb.split(".")[1].replace("-", "")
                        // A missing tick object is replaced by "{}", so the ticker is still built,
                        // with default fields and the symbol set below.
                        val tick = js?.optJSONObject("tick")?.toString() ?: "{}"

                        val dataKrakenSub =
                            Gson().fromJson<HtxTicker?>(tick, HtxTicker::class.java) ?: return

                        // The payload's symbol is taken from the channel name rather than from the
                        // tick body.
                        dataKrakenSub.symbol = sStr

                        val ticker = HtxTickerMapper.toExchangeTicker(asset, dataKrakenSub)
                        ExchangeDataCenter.instance.updateTicker(
                            "",
                            asset,
                            ticker
                        )
                    }
                }


                override fun onReconnect() {
                    startHtxTickerSocket(asset, symbols)
                }
            }
        )
    }

    private fun startObnetecTickerSocket(asset: String, symbols: List<String>) {
        if (symbols.isEmpty()) {
            return
        }
        val url = ObnetecRetrofitClient.instance.wsUrl
        val request = Request.Builder().url(url).build()

        socketActive = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request,
            object : ReconnectingWebSocketListener() {
                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    super.onFailure(webSocket, t, response)
                    socketActive = false

                }

                // An initial params message is sent on open; symbol subscriptions wait for the
                // matching reply in onMessage.
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    super.onOpen(webSocket, response)
                    socketActive = false

                    val obj = JsonObject()
                    val jsonParams = JsonObject()
                    jsonParams.addProperty("token", "")
                    obj.add("params", jsonParams)
                    obj.addProperty("", 1)
                    webSocket.send(obj.toString())
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    LogUtils.logDebug(text, "ws_position_obnetec_ticker_${asset}")

                    var js: JSONObject? = null

                    try {
                        js = JSONObject(text)
                    } catch (ignored: Exception) {
                    }
                    // On the matching reply, one market summary subscription is sent first, then
                    // one chart tick channel per symbol, for example "BTCUSDT" gives
                    // "chart:tick-btcusdt".
                    if (js?.optInt("") == 1) {
                        val ju = JsonObject()
                        ju.addProperty("method", 1)
                        ju.addProperty("", 2)
                        val params = JsonObject()
                        params.addProperty("channel", "market:summary-24h")
                        ju.add("params", params)

                        webSocket.send(ju.toString())
                        symbols.forEach {


                            val sub = JsonObject()
                            sub.addProperty("method", 1)
                            sub.addProperty("", 2)
                            val ps = JsonObject()
                            ps.addProperty("channel", "chart:tick-${it.lowercase()}")
                            sub.add("params", ps)


                            webSocket.send(sub.toString())
                        }

                    }
                    // The channel comes from result.channel; frames without a result object give
                    // null and match neither branch below.
                    val wsChannel = if (js == null || js.optJSONObject("result") == null) {
                        null
                    } else {
                        js.optJSONObject("result").optString("channel")
                    }

                    val gson = Gson()
                    if (wsChannel == "market:summary-24h") {

                        // Summary data is an array of string rows, and each row is turned into a
                        // ticker by ObnetecHelper.parseTicker; rows that give null are skipped.
                        val obnetecTickers = gson.fromJson<ArrayList<ArrayList<String>>>(
                            js?.optJSONObject("result")!!.optJSONObject("data")?.optJSONArray("data")
                                .toString(), object : TypeToken<ArrayList<ArrayList<String>>>() {}.type
                        )


                        obnetecTickers.forEach { data ->
                            val ticker = ObnetecHelper.parseTicker(asset, ArrayList<String?>(data))
                            ticker?.let {
                                ExchangeDataCenter.instance.updateTicker(
                                    "obnetec",
                                    asset,
                                    it
                                )
                            }
                        }
                    } else if (wsChannel?.startsWith("chart:tick-") == true) {
                        val subscribeName = js?.optJSONObject("result")!!.optString("channel")
                        // The symbol is the channel suffix, for example "chart:tick-btcusdt" gives
                        // "btcusdt", and only the first data row is used.
                        var symbol = subscribeName.replace("chart:tick-", "")
                        val data = js?.optJSONObject("result")!!.optJSONObject("data")?.optJSONArray("data")

                        if (data != null && data.length() > 0) {
                            val listItem = gson.fromJson<ArrayList<String>>(
                                data.get(0).toString(),
                                object : TypeToken<ArrayList<String>>() {}.type
                            )

                            val ticker = ObnetecHelper.buildTicker(asset, symbol, ArrayList<String?>(listItem))
                            ExchangeDataCenter.instance.updateTicker(
                                "obnetec",
                                asset,
                                ticker
                            )
                        }


                    }
                }


                override fun onReconnect() {

                    startObnetecTickerSocket(asset, symbols)
                }
            }
        )
    }

    private fun startCoinbaseTickerSocket(asset: String, symbols: List<String>) {
        if (symbols.isEmpty()) {
            return
        }
        val url = CoinbaseRetrofitClient.instance.spotWsUrl
        val request = Request.Builder().url(url).build()
        socketActive = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(
            request,
            object : ReconnectingWebSocketListener() {
                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    super.onFailure(webSocket, t, response)
                    socketActive = false
                }

                // One subscribe message covers the ticker channel for every symbol that has a
                // wsname; symbols without one are left out.
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    super.onOpen(webSocket, response)

                    socketActive = false
                    // Coinbase WS subscribe message
                    val sub = JsonObject().apply {
                        addProperty("type", "subscribe")
                        val channels = JsonArray()
                        channels.add("ticker")
                        add("channels", channels)
                        val productIds = JsonArray()
                        symbols.forEach {

                            val sym = ExchangeDataCenter.instance.findSupportedSymbol(
                                "coinbasepro",
                                asset, it
                            )

                            if (!sym?.wsname.isNullOrEmpty()) {
                                productIds.add(sym?.wsname)
                            }
                        }

                        add("product_ids", productIds)
                    }

                    webSocket.send(sub.toString())
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    LogUtils.logDebug(text, "ws_position_coinbase_ticker_${asset}")

                    var obj: JSONObject? = null


                    try {
                        obj = JSONObject(text)
                    } catch (e: Exception) {

                    }
                    // Only messages of type "ticker" are deserialized, and the whole text is read
                    // as CoinbaseWsTicker.
                    if ("ticker" == obj?.optString("type")) {

                        val dataCoinbaseWs =
                            Gson().fromJson<CoinbaseWsTicker?>(text, CoinbaseWsTicker::class.java)

                        if (dataCoinbaseWs == null) {
                            return
                        }
                        // The mapper may return null, and then the frame is dropped.
                        val ticker =
                            CoinbaseTickerMapper.toExchangeTicker(asset, dataCoinbaseWs)
                        if (ticker != null) {
                            ExchangeDataCenter.instance.updateTicker(
                                "coinbasepro",
                                asset,
                                ticker
                            )
                        }
                    }
                }


                override fun onReconnect() {
                    startCoinbaseTickerSocket(asset, symbols)
                }
            }
        )
    }

    private fun startBinanceTickerSocket(asset: String, symbols: List<String>) {
        if (symbols.isEmpty()) {
            return
        }

        // Both markets connect to the combined "/stream" endpoint, which wraps each message with
        // stream and data fields read in onMessage.
        val url = if (asset == "ufutures")
            BinanceRetrofitClient.instance.futureWsUrl + "/stream" else
            BinanceRetrofitClient.instance.spotWsUrl + "/stream"

        val request = Request.Builder().url(url).build()

        socketActive = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request,
            object : ReconnectingWebSocketListener() {
                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    super.onFailure(webSocket, t, response)
                    socketActive = false
                }

                override fun onOpen(webSocket: WebSocket, response: Response) {
                    super.onOpen(webSocket, response)
                    socketActive = false
                    val sub = JsonObject().apply {
                        addProperty("method", "SUBSCRIBE")
                        val params = JsonArray()
                        // Stream names lowercase the symbol, for example "BTCUSDT" gives
                        // "btcusdt@miniTicker".
                        symbols.forEach { params.add(it.lowercase() + "@miniTicker") }
                        addProperty("", 1)
                        add("params", params)
                    }
                    webSocket.send(sub.toString())
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    LogUtils.logDebug(text, "ws_position_binance_ticker_${asset}")
                    var obj: JSONObject? = null
                    try {
                        obj = JSONObject(text)
                    } catch (e: Exception) {
                    }
                    val stream = obj?.optString("stream") ?: ""
                    // Frames from other streams, replies to the subscribe request and unparseable
                    // text all give a non-matching stream and are ignored.
                    if (stream.isNotEmpty() && stream.endsWith("@miniTicker")) {

                        val dataJSONObject = obj?.optJSONObject("data")
                        if (dataJSONObject != null) {
                            val dataCoinbaseWs = Gson().fromJson(
                                dataJSONObject.toString(), BinanceWsTicker::class.java
                            )
                            val ticker =
                                MarketHelper.toExchangeTicker(asset, dataCoinbaseWs)
                            ExchangeDataCenter.instance.updateTicker(
                                "binance",
                                asset,
                                ticker
                            )
                        }
                    }
                }

                override fun onReconnect() {
                    startBinanceTickerSocket(asset, symbols)
                }
            }
        )
    }


    /**
     * The OKX feed uses a single URL for every asset; the asset only affects symbol lookup and
     * ticker mapping.
     */
    private fun startOkxTickerSocket(asset: String, symbols: List<String>) {
        if (symbols.isEmpty()) {
            return
        }
        val url = OkxRetrofitClient.instance.wsUrl
        val request = Request.Builder().url(url).build()


        socketActive = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request,
            object : ReconnectingWebSocketListener() {
                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    super.onFailure(webSocket, t, response)
                    socketActive = false
                }

                override fun onOpen(webSocket: WebSocket, response: Response) {
                    super.onOpen(webSocket, response)
                    socketActive = false

                    val sub = JsonObject().apply {
                        addProperty("", "subscribe")
                        val args = JsonArray()
                        // Each symbol with a wsname becomes its own args entry on the tickers
                        // channel; the rest are skipped.
                        symbols.forEach {
                            val sym = ExchangeDataCenter.instance.findSupportedSymbol(
                                "", asset, it
                            )
                            if (!sym?.wsname.isNullOrEmpty()) {
                                val argMap = JsonObject()
                                argMap.addProperty("channel", "tickers")
                                argMap.addProperty("instId", sym?.wsname)
                                args.add(argMap)
                            }
                        }

                        add("args", args)

                    }

                    webSocket.send(sub.toString())
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    LogUtils.logDebug(text, "ws_position_okx_ticker_${asset}")
                    var obj: JSONObject? = null


                    try {
                        obj = JSONObject(text)
                    } catch (e: Exception) {

                    }

                    // The channel is read from arg.channel, and frames without an arg object give
                    // null and are ignored.
                    val wsChannel = if (obj == null || obj.optJSONObject("arg") == null) {
                        null
                    } else {
                        obj.optJSONObject("arg").optString("channel")
                    }

                    val gson = Gson()
                    if (wsChannel == "tickers") {

                        val okxTickers =
                            obj?.optJSONArray("data")

                        // A single frame may carry several tickers, and each one is mapped on its
                        // own; null mappings are skipped.
                        if (okxTickers != null && okxTickers.length() > 0) {
                            val length = okxTickers.length()
                            for (i in 0 until length) {
                                val okxTicker =
                                    gson.fromJson(okxTickers.get(i).toString(), OkxTicker::class.java)
                                val ticker = OkxConfig.toExchangeTicker(asset, okxTicker)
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
                    startOkxTickerSocket(asset, symbols)
                }
            }
        )
    }


    private fun startMexcTickerSocket(asset: String, symbols: List<String>) {
        if (symbols.isEmpty()) {
            return
        }
        val url = MexcRetrofitClient.instance.wsUrl + ""
        val request = Request.Builder().url(url).build()


        socketActive = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request,
            object : ReconnectingWebSocketListener() {
                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    super.onFailure(webSocket, t, response)
                    socketActive = false
                }

                override fun onOpen(webSocket: WebSocket, response: Response) {
                    super.onOpen(webSocket, response)
                    socketActive = false
                    // Mexc WS subscribe message
                    val sub = JsonObject().apply {
                        addProperty("method", "SUBSCRIPTION")
                        val params = JsonArray()
                        symbols.forEach {
                            params.add("${it.uppercase()}")
                        }
                        add("params", params)
                    }

                    webSocket.send(sub.toString())
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    LogUtils.logDebug(text, "ws_position_mexc_ticker_${asset}")
                    var obj: JSONObject? = null


                    try {
                        obj = JSONObject(text)
                    } catch (ignored: Exception) {
                    }

                    // Replies whose msg is "PONG" are excluded, so answers to the heartbeat do not
                    // restart the timer. Other matching replies replace the timer with a
                    // PingTimerListener at 30000 for both timing arguments.
                    if (obj?.has("") == true && obj.optInt("") == 0
                        && obj.optString("msg") != "PONG"
                    ) {

                        // 定时发送心跳
                        heartbeatTimer?.cancelTimer()
                        heartbeatTimer = TimerManage(30000, 30000, PingTimerListener(this@StrategyHomeFragmentViewModel))
                        heartbeatTimer?.start()

                    }

                    val stream = obj?.optString("")
                    if (stream != null && stream.contains("")) {
                        val dataJSONObject = obj?.optJSONObject("")
                        if (dataJSONObject != null) {
                            val dataCoinbaseWs =
                                Gson().fromJson(
                                    dataJSONObject.toString(),
                                    MexcWsTicker::class.java
                                )

                            val ticker =
                                MexcConfig.toExchangeTicker(asset, dataCoinbaseWs)
                            ExchangeDataCenter.instance.updateTicker(
                                "mexc",
                                asset,
                                ticker
                            )
                        }
                    }
                }


                override fun onReconnect() {
                    startMexcTickerSocket(asset, symbols)
                }
            }
        )
    }

    private fun startBybitTickerSocket(asset: String, symbols: List<String>) {
        if (symbols.isEmpty()) {
            return
        }
        // The "ufutures" asset uses the linear endpoint; every other asset uses spot.
        val url = if (asset == "ufutures")
            BybitRetrofitClient.instance.linearWsUrl else BybitRetrofitClient.instance.spotWsUrl


        val request = Request.Builder().url(url).build()


        socketActive = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request,
            object : ReconnectingWebSocketListener() {
                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    super.onFailure(webSocket, t, response)
                    socketActive = false
                }

                override fun onOpen(webSocket: WebSocket, response: Response) {
                    super.onOpen(webSocket, response)
                    socketActive = false

                    // 每 10 个交易对发送一次订阅
                    val sub = JsonObject().apply {
                        addProperty("", "subscribe")
                        var argsTemp = JsonArray()
                        symbols.forEachIndexed { index, s ->
                            if (index % 10 == 0) {
                                if (argsTemp.size() > 0) {
                                    this.add("args", argsTemp)
                                    webSocket.send(this.toString())
                                    argsTemp.removeAll {
                                        !it.asString.startsWith("tickers.")
                                    }
                                }
                            }
                            // Topics uppercase the symbol, for example "btcusdt" gives
                            // "tickers.BTCUSDT".
                            argsTemp.add("tickers.${s.uppercase()}")
                        }

                        // After the loop, any topics still collected go out in one more subscribe
                        // message.
                        if (argsTemp.size() > 0) {
                            this.add("args", argsTemp)
                            webSocket.send(this.toString())
                        }

                    }


                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    LogUtils.logDebug(text, "ws_position_bybit_ticker_${asset}")
                    var obj: JSONObject? = null

                    try {
                        obj = JSONObject(text)
                    } catch (ignored: Exception) {
                    }
                    val stream = obj?.optString("topic") ?: ""
                    // Only topics starting with "tickers." are parsed. When data is missing, Gson
                    // reads "" as null and the frame is dropped.
                    if (stream.isNotEmpty() && stream.startsWith("tickers.")) {
                        val dataJSONObject = obj?.optJSONObject("data")
                        val dataCoinbaseWs =
                            Gson().fromJson<BybitWsTicker?>(
                                dataJSONObject?.toString() ?: "", BybitWsTicker::class.java
                            )
                                ?: return
                        val ticker =
                            BybitMarketHelper.toExchangeTicker(asset, dataCoinbaseWs)
                        ExchangeDataCenter.instance.updateTicker(
                            "bybit",
                            asset,
                            ticker
                        )
                    }
                }


                override fun onReconnect() {
                    startBybitTickerSocket(asset, symbols)
                }
            }
        )
    }


    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        // The cast requires the fragment to be a StrategyHomeFragment; any other fragment throws
        // ClassCastException here.
        val mContext = fragment as StrategyHomeFragment
        symbols.observe(owner, Observer(SymbolsObserver(mContext)))
        profit.observe(owner, Observer {
            // A null object or missing value shows "0". The value is formatted with the precision
            // NumberUtil derives from it and rounded up toward positive infinity.
            val strProfit = it?.get("")?.asString ?: "0"
            binding.text8.text = NumberUtil.formatNumber(
                strProfit,
                NumberUtil.getPricePrecision(strProfit),
                RoundingMode.CEILING
            )
        })

        tradeSettings.observe(owner, Observer(
            TradingStrategyObserver(mContext)
        )
        )

        // The posted value is ignored: every change reloads symbols with the fragment's current
        // exchange, asset, strategy and symbol.
        refreshTrigger.observe(owner, Observer {
            getSymbols(
                true,
                mContext.getExchange(),
                mContext.getAsset(),
                mContext.getStrategy(),
                mContext.getSymbol()
            )
        })

        balanceCheck.observe(owner, Observer(
            SymbolBalanceObserver(mContext)
        ))

        accountList.observe(owner, Observer(
            UsdtBalanceObserver(mContext)
        ))

        permission.observe(owner, Observer(
            PermissionObserver(mContext)
        ))


        exchangeBalances.observe(owner, Observer {
            // Each balance is stored under "<exchange>_<asset>", for example "binance_USDT", and
            // an empty or null free amount is stored as "0".
            it?.forEach { balance ->
                mContext.balanceMap[mContext.getExchange() + "_" + balance.asset] =
                    balance.free.takeIf { f -> !f.isNullOrEmpty() } ?: "0"
            }
            // The balance layout is shown and the empty layout hidden even when the posted list is
            // null, before the fragment redraws through updateView.
            binding.linearLayout1.visibility = View.VISIBLE



            binding.linearLayout3.visibility = View.GONE

            mContext.updateView()
        })

        emptyMessage.observe(owner, Observer {

            // Any error message switches to the empty layout with the default binding text; the
            // message itself is not shown.
            binding.linearLayout3.visibility = View.VISIBLE
            binding.linearLayout1.visibility = View.GONE
            binding.text2.text = mContext.getString(R.string.binding_exchange_default_buy)
        })
    }
}
