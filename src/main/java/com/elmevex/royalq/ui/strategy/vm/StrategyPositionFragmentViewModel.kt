/*
 * Backs the strategy position screen in two ways. It loads symbol lists, accounts, exchange
 * balances, strategy permission and trading settings through the request and grpcRequest helpers,
 * and posts each result into a LiveData that observe() binds to handlers on
 * StrategyPositionFragment. It also keeps one live ticker WebSocket. startTickerSocket closes the
 * previous socket and picks an exchange-specific starter; each starter subscribes when the socket
 * opens, turns pushed frames into exchange tickers and hands them to
 * ExchangeDataCenter.updateTicker. All starters share the webSocket, isInit and heartbeatTimer
 * fields, so only one connection and one heartbeat timer are tracked at a time, and closeSocket
 * ends both.
 */
package com.elmevex.royalq.ui.strategy.vm

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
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
import com.elmevex.royalq.databinding.FragmentStrategyPositionBinding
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
import com.elmevex.royalq.ui.strategy.StrategyPositionFragment
import com.elmevex.royalq.ui.strategy.model.StrategySymbol
import com.elmevex.royalq.utils.TimerManage
import com.elmevex.royalq.websocket.WebSocketClient
import htx.HtxTickerMapper
import obnetec.ObnetecHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kraken.KrakenHelper
import app.exchange.kucoin.KuCoinTickerMapper
import exchange.mexc.MexcConfig
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okio.ByteString
import exchange.okx.OkxConfig
import org.json.JSONArray
import org.json.JSONObject
import app.util.LogUtils
import websocket.ReconnectingWebSocketListener

/**
 * The binding type parameter is what observe() uses to swap the balance and error containers;
 * every network method pairs showLoading with a hideLoading-style call once its coroutine
 * finishes.
 */
class StrategyPositionFragmentViewModel : BaseViewModel<FragmentStrategyPositionBinding>() {

    /**
     * Holds the socket from the most recent starter call. Each start, including one triggered from
     * onReconnect, overwrites it, and closeSocket closes whatever it holds.
     */
    var webSocket: WebSocket? = null

    /**
     * Set to true just before newWebSocket and cleared in onOpen or onFailure. While it is true,
     * startTickerSocket returns at once, so a second call during the handshake cannot open a
     * parallel connection. Starters that return early on an empty symbol list never set it.
     */
    private var isInit = false

    /**
     * Only the KuCoin and MEXC paths create a timer. Each of them cancels the existing one before
     * replacing it, so at most one heartbeat runs.
     */
    private var heartbeatTimer: TimerManage? = null

    val symbols = MutableLiveData<List<StrategySymbol>>()

    /**
     * Built and posted only by getTradingStrategy, from a background thread via postValue;
     * OpenStrategyObserver consumes it.
     */
    val tradingStrategy = MutableLiveData<JsonObject>() // exchange, asset, strategy, symbol, tradeSet

    /**
     * Any emitted value, true or false, makes the observer in observe() reload symbols with the
     * spinner shown.
     */
    val refreshTrigger = MutableLiveData<Boolean>()

    /**
     * Filled by checkBalanceEnoughToStart so the observer gets the account list together with the
     * symbol and side that asked for it.
     */
    val balanceCheckResult = MutableLiveData<Triple<StrategySymbol, String?, List<Account>>>()  // symbol, positionSide, accounts

    /**
     * Filled by checkBalanceEnoughToActivate after the activation fee has been cached.
     */
    val accounts = MutableLiveData<List<Account>>()

    /**
     * Carries the caller's block next to the response so StrategyPermissionObserver can decide
     * whether to run it.
     */
    val permissionResult = MutableLiveData<Pair<Talvivel.StrategyPermissionResp, () -> Unit>>()  // resp, callback

    /**
     * This and errorMessage drive mutually exclusive views: a balance list shows the balance
     * container, and an error shows the error container.
     */
    val exchangeBalances = MutableLiveData<List<Talvivel.ExchangeBalance>>()

    /**
     * Only the arrival of a value matters to the observer, which shows a fixed string resource
     * rather than this text.
     */
    val errorMessage = MutableLiveData<String>()

    /**
     * Runs two requests one after the other in a single coroutine. The activation fee is fetched
     * only when the cached value is null or empty, and the account list is always fetched
     * afterwards.
     */
    fun checkBalanceEnoughToActivate() {
        showLoading()
        viewModelScope.launch {
            // 先请求手续费对象
            val activeFee = AppDataCenter.getInstance().activeFee
            // When the server returns no data or an empty string, the saved fee is "", so the next
            // call sees an empty cache and asks again.
            if (activeFee.isNullOrEmpty()) {
                val result = request({ apiService.sysConfig("activate_cost") })
                var fee = ""
                result?.get("data")?.asString?.let {
                    if (it.isNotEmpty()) fee = it
                }

                AppDataCenter.getInstance().saveActiveFee(fee)
            }

            val result = request({ apiService.getAccounts(UserDataCenter.getInstance().user?.id) }, false)
            // accounts changes only when the request produced a result; on a null result observers
            // are not notified.
            result?.let {
                accounts.value = it.data!!
            }
            // The spinner is hidden whether or not either request returned anything.
            hideLoading()
        }
    }

    /**
     * item and positionSide are not used by the request; they are passed through unchanged so the
     * observer knows which symbol and side the account list belongs to.
     */
    fun checkBalanceEnoughToStart(item: StrategySymbol, positionSide: String?) {
        showLoading()
        viewModelScope.launch {
            val result = request({ apiService.getAccounts(UserDataCenter.getInstance().user?.id) })
            result?.let {
                balanceCheckResult.value = Triple(item, positionSide, it.data!!)
            }
            hideLoading()
        }
    }

    fun getExchangeBalance(
        exchange: String,
        asset: String,
        symbol: String?,
        silent: Boolean,
        exchangeBalanceMap: HashMap<String, String>
    ) {
        showLoading()
        // Runs on IO, so results go out through postValue and not by assigning value.
        viewModelScope.launch(Dispatchers.IO) {
            // A failed call shows the error row instead of a toast; silent calls skip the spinner
            grpcRequest({ grpcRepository.getExchangeBalance2(exchange, asset, symbol ?: "USDT", if (silent) "silent" else "trade") }, false) {
                // A missing message is posted as "". Even an empty string still notifies the
                // observer, which switches to the error view.
                errorMessage.postValue(it.msg ?: "")
            }?.let { exchangeBalances.postValue(it.dataList) }
            // hideLoading is launched back on Main because this block runs on an IO thread.
            viewModelScope.launch(Dispatchers.Main) { hideLoading() }
        }
    }

    /**
     * After the permission call succeeds, the user's applyStatus is updated and persisted before
     * the result is posted, so the observer and later reads see the new status.
     */
    fun getStrategyPermission(exchange: String, asset: String, strategy: String, block: () -> Unit) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val resp = grpcRequest({ grpcRepository.getStrategyPermission2(exchange, asset, strategy) })
            resp?.let {
                // When no user is cached, the assignment is skipped, but saveUser still runs.
                UserDataCenter.getInstance().user?.applyStatus = it.applyStatus
                UserDataCenter.getInstance().saveUser()
                permissionResult.postValue(Pair(it, block))
            }
            viewModelScope.launch(Dispatchers.Main) { hideLoading() }
        }
    }

    /**
     * loading controls both showLoading and hideLoading, so a call with false never touches the
     * spinner. A null setStatus is sent as "all".
     */
    fun getSymbols(
        loading: Boolean,
        exchange: String,
        asset: String,
        strategy: String,
        quoteAsset: String?,
        setStatus: String?
    ) {
        if (loading) showLoading()
        // viewModelScope defaults to the main dispatcher, which is why symbols can be set directly
        // through value here.
        viewModelScope.launch {
            val result =
                request({
                    getSymbolsRequest(
                        exchange, asset, strategy, quoteAsset, setStatus ?: "all"
                    )
                })
            result?.let {
                val list = it.data.list
                symbols.value = list
            }
            if (loading) {
                hideLoading()
            }
        }
    }

    /**
     * Only the first entry of the response is used. Its custom tradeSet is bundled with the four
     * request keys so the observer has everything needed to open the strategy. An empty or failed
     * response posts nothing, but the spinner is still released.
     */
    fun getTradingStrategy(exchange: String, asset: String, strategy: String, symbol: String) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val resp = grpcRequest({ getTradingStrategyRequest(exchange, asset, strategy, symbol) })
            resp?.takeIf { it.dataCount > 0 }?.let {
                val paramsObject = JsonObject().apply {
                    addProperty("exchange", exchange)
                    addProperty("asset", asset)
                    addProperty("strategy", strategy)
                    addProperty("symbol", symbol)
                    addProperty("tradeSet", it.getData(0).strategySettings.customSettings.tradeSet)
                }
                tradingStrategy.postValue(paramsObject)
            }
            // Uses hideLoadingAfterTradingStrategy instead of plain hideLoading, dispatched to
            // Main because the block runs on IO.
            viewModelScope.launch(Dispatchers.Main) { hideLoadingAfterTradingStrategy() }
        }
    }

    /**
     * Null detail and extraDetail become "". Note the argument order of setTradeStatusCoroutine
     * differs from this method's: strategy comes before exchange, and asset comes after
     * extraDetail.
     */
    fun setTradeStatus(
        exchange: String, asset: String, strategy: String, symbol: String, status: String,
        detail: String?, extraDetail: String? = null
    ) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            setTradeStatusCoroutine(strategy, exchange, symbol, status, extraDetail ?: "", asset, detail ?: "")
        }
    }

    /**
     * Shows the spinner and delegates the update to updateExchangeAssetDisplayCoroutine on the
     * main scope.
     */
    fun updateExchangeAssetDisplay(display: String) {
        showLoading()
        viewModelScope.launch { updateExchangeAssetDisplayCoroutine(display) }
    }

    /**
     * An asset of "ufutures" selects the futures base URL; every other asset uses spot. Both
     * append /stream, and each pushed frame names its stream and carries its payload under data.
     */
    private fun startBinanceTickerSocket(asset: String, list: List<String>) {
        if (list.isEmpty()) {
            return
        }
        val request = if (asset == "ufutures") {
            Request.Builder().url("${BinanceRetrofitClient.instance.futureWsUrl}/stream").build()
        } else {
            Request.Builder().url("${BinanceRetrofitClient.instance.spotWsUrl}/stream").build()
        }
        // Set before newWebSocket, so startTickerSocket stays blocked until the listener reports
        // open or failure.
        isInit = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            // Clearing the flag on failure lets a later startTickerSocket call start over.
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                isInit = false
            }

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                // A single SUBSCRIBE message lists every symbol as a lowercased miniTicker stream;
                // for example, BTCUSDT becomes btcusdt@miniTicker.
                isInit = false
                val json = JsonObject().apply {
                    addProperty("method", "SUBSCRIBE")
                    val array = JsonArray()
                    for (symbol in list) {
                        array.add("${symbol.lowercase()}@miniTicker")
                    }
                    addProperty("", 1)
                    add("params", array)
                }
                webSocket.send(json.toString())
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text, "ws_position_binance_ticker_$asset")
                var jsonObject: JSONObject? = null
                // A frame that is not a JSON object leaves jsonObject null, so it fails the stream
                // check below and is ignored.
                try {
                    jsonObject = JSONObject(text)
                } catch (e: Exception) {
                }
                // Only frames whose stream ends with @miniTicker are mapped; replies to the
                // subscribe request carry no such stream and are dropped.
                val isTicker = jsonObject?.optString("stream")?.endsWith("@miniTicker") == true
                if (isTicker) {
                    val dataJson = jsonObject?.optJSONObject("data")
                    if (dataJson != null) {
                        val ticker = Gson().fromJson(dataJson.toString(), BinanceWsTicker::class.java)
                        val exchangeTicker = MarketHelper.toExchangeTicker(asset, ticker)
                        ExchangeDataCenter.instance.updateTicker(
                            "binance", asset, exchangeTicker
                        )
                    }
                }
            }

            // Called by ReconnectingWebSocketListener. It reruns the whole starter with the same
            // asset and list, which builds a fresh socket, stores it in webSocket and subscribes
            // again.
            override fun onReconnect() {
                startBinanceTickerSocket(asset, list)
            }
        })
    }

    /**
     * Linear and spot URLs are chosen by asset as for Binance. Topics are sent in several
     * subscribe messages instead of one.
     */
    private fun startBybitTickerSocket(asset: String, list: List<String>) {
        if (list.isEmpty()) {
            return
        }
        val request = if (asset == "ufutures") {
            Request.Builder().url(BybitRetrofitClient.instance.linearWsUrl).build()
        } else {
            Request.Builder().url(BybitRetrofitClient.instance.spotWsUrl).build()
        }
        isInit = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                isInit = false
            }

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                isInit = false
                // args is one JsonArray shared across batches. The object serialises it with
                // toString before removeAll empties it, so each sent message holds only its own
                // batch.
                val args = JsonArray()
                JsonObject().apply {
                    addProperty("", "subscribe")
                    // Subscribe in batches of ten topics
                    for ((index, s) in list.withIndex()) {
                        // A batch is sent whenever the index reaches a multiple of ten and topics
                        // are pending, and the remainder goes after the loop. With 23 symbols,
                        // sends happen at index 10 (topics 0–9), at index 20 (10–19), and at the
                        // end (20–22).
                        if (index % 10 == 0) {
                            if (args.size() > 0) {
                                add("args", args)
                                webSocket.send(toString())
                                args.removeAll { true }
                            }
                        }
                        // Each symbol is uppercased into a topic, for example tickers.BTCUSDT.
                        args.add("tickers.${s.uppercase()}")
                    }
                    if (args.size() > 0) {
                        add("args", args)
                        webSocket.send(toString())
                    }
                }
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text, "ws_position_bybit_ticker_$asset")
                var jsonObject: JSONObject? = null
                try {
                    jsonObject = JSONObject(text)
                } catch (e: Exception) {
                }
                // Only frames whose topic starts with tickers. are parsed; subscribe
                // acknowledgements fall through.
                val isTicker = jsonObject?.optString("topic")?.startsWith("tickers.") == true
                if (isTicker) {
                    val dataJson = jsonObject?.optJSONObject("data")
                    // Without a data object the input is the empty string, for which Gson returns
                    // null, and the elvis return drops the frame.
                    val ticker =
                        Gson().fromJson(dataJson?.toString() ?: "", BybitWsTicker::class.java)
                            ?: return
                    val exchangeTicker = BybitMarketHelper.toExchangeTicker(asset, ticker)
                    ExchangeDataCenter.instance.updateTicker(
                        "bybit", asset, exchangeTicker
                    )
                }
            }

            override fun onReconnect() {
                startBybitTickerSocket(asset, list)
            }
        })
    }

    /**
     * Uses one spot URL whatever the asset is, and subscribes to the ticker channel once for all
     * product ids.
     */
    private fun startCoinbaseTickerSocket(asset: String, list: List<String>) {
        if (list.isEmpty()) {
            return
        }
        val request =
            Request.Builder().url(CoinbaseRetrofitClient.instance.spotWsUrl).build()
        isInit = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                isInit = false
            }

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                isInit = false
                val json = JsonObject().apply {
                    addProperty("type", "subscribe")
                    val channels = JsonArray()
                    channels.add("ticker")
                    add("channels", channels)
                    val productIds = JsonArray()
                    // Each symbol is translated to the exchange's wsname through
                    // ExchangeDataCenter. Symbols with no known wsname are left out, so the
                    // message may carry an empty product_ids list.
                    for (s in list) {
                        val supportedSymbol =
                            ExchangeDataCenter.instance.findSupportedSymbol(
                                "coinbasepro",
                                asset,
                                s
                            )
                        val wsname = supportedSymbol?.wsname
                        if (!wsname.isNullOrEmpty()) {
                            productIds.add(wsname)
                        }
                    }
                    add("product_ids", productIds)
                }
                webSocket.send(json.toString())
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text, "ws_position_coinbase_ticker_$asset")
                var jsonObject: JSONObject? = null
                try {
                    jsonObject = JSONObject(text)
                } catch (e: Exception) {
                }
                // A ticker frame is deserialised whole, not from a nested field. The mapper may
                // return null, in which case nothing is stored.
                val isTicker = jsonObject?.optString("type") == "ticker"
                if (isTicker) {
                    val ticker =
                        Gson().fromJson(text, CoinbaseWsTicker::class.java) ?: return
                    val exchangeTicker = CoinbaseTickerMapper.toExchangeTicker(asset, ticker)
                    exchangeTicker?.let {
                        ExchangeDataCenter.instance.updateTicker(
                            "coinbasepro",
                            asset,
                            it
                        )
                    }
                }
            }

            override fun onReconnect() {
                startCoinbaseTickerSocket(asset, list)
            }
        })
    }

    /**
     * HTX sends compressed binary frames, so this listener overrides the ByteString onMessage, and
     * the server's ping requests must be answered here.
     */
    private fun startHtxTickerSocket(asset: String, list: List<String>) {
        if (list.isEmpty()) {
            return
        }
        val request = if (asset == "ufutures") {
            Request.Builder().url(HtxRetrofitClient.instance.futureWsUrl).build()
        } else {
            Request.Builder().url(HtxRetrofitClient.instance.spotWsUrl + "")
                .build()
        }
        isInit = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                isInit = false
            }

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                isInit = false
                // One subscribe message is sent per symbol. Futures symbols are translated through
                // findSupportedSymbol, while spot symbols are only lowercased.
                for (s in list) {
                    val wsSymbol =
                        if (asset == "ufutures") ExchangeDataCenter.instance.findSupportedSymbol(
                            "", asset, s
                        )?.wsname
                        else s.lowercase()
                    val json = JsonObject().apply {
                        addProperty("sub", "market.${wsSymbol}.detail")
                    }
                    webSocket.send(json.toString())
                }
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                // Frames that HtxTickerMapper cannot decompress are dropped before logging.
                val text = HtxTickerMapper.decompressByteString(bytes) ?: return
                LogUtils.logDebug(text, "ws_position_htx_ticker_$asset")
                var jsonObject: JSONObject? = null
                try {
                    jsonObject = JSONObject(text)
                } catch (e: Exception) {
                }
                // A ping frame is answered with a pong that echoes the same value, and no further
                // processing happens for that frame.
                if (jsonObject?.has("ping") == true) {
                    val json = JsonObject().apply {
                        addProperty("pong", jsonObject.optString("ping"))
                    }
                    webSocket.send(json.toString())
                    return
                }
                val channel = jsonObject?.optString("")
                val ts = jsonObject?.optLong("")
                val isTicker = channel?.lowercase()?.endsWith(".detail") == true
                if (isTicker) {
                    // A channel such as market.BTC-USDT.detail splits into three parts, and the
                    // middle part with dashes removed, BTCUSDT, becomes the ticker symbol.
                    // Channels with any other part count are ignored.
                    if (channel?.split(".")?.size == 3) {
                        val wsSymbol = channel.split(".")[1].replace("-", "")
                        val tickerJson = jsonObject?.optJSONObject("tick")
                        val tickerObject =
                            Gson().fromJson(tickerJson?.toString() ?: "{}", HtxTicker::class.java)
                                ?: return
                        // The symbol taken from the channel is written onto the parsed tick before
                        // mapping, so the ticker gets the channel's symbol rather than any symbol
                        // field inside the tick.
                        tickerObject.symbol = wsSymbol
                        val exchangeTicker = HtxTickerMapper.toExchangeTicker(asset, tickerObject)
                        ExchangeDataCenter.instance.updateTicker(
                            "", asset, exchangeTicker
                        )
                    }
                }
            }

            override fun onReconnect() {
                startHtxTickerSocket(asset, list)
            }
        })
    }

    /**
     * The handshake runs in two steps: onOpen sends a single message, and the subscriptions go out
     * only after the server answers it in onMessage.
     */
    private fun startObnetecTickerSocket(asset: String, list: List<String>) {
        if (list.isEmpty()) {
            return
        }
        val request =
            Request.Builder().url(ObnetecRetrofitClient.instance.wsUrl).build()
        isInit = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                isInit = false
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text, "ws_position_obnetec_ticker_$asset")
                var jsonObject: JSONObject? = null
                try {
                    jsonObject = JSONObject(text)
                } catch (e: Exception) {
                }
                // A reply that passes this check triggers the subscriptions: one to the 24-hour
                // market summary channel, plus one chart tick channel per lowercased symbol (for
                // example chart:tick-btcusdt).
                if (jsonObject?.optInt("") == 1) {
                    val json = JsonObject().apply {
                        addProperty("method", 1)
                        addProperty("", 2)
                        val params = JsonObject().apply {
                            addProperty("channel", "market:summary-24h")
                        }
                        add("params", params)
                    }
                    webSocket.send(json.toString())
                    for (item in list) {
                        val json1 = JsonObject().apply {
                            addProperty("method", 1)
                            addProperty("", 2)
                            val params = JsonObject().apply {
                                addProperty("channel", "chart:tick-${item.lowercase()}")
                            }
                            add("params", params)
                        }
                        webSocket.send(json1.toString())
                    }
                }
                // The remaining checks then sort data frames by their result channel.
                val channel = jsonObject?.optJSONObject("result")?.optString("channel")
                if (channel == "market:summary-24h") {
                    // The non-null assertion holds because a non-null channel could only be read
                    // from an existing result object. The summary payload is an array of string
                    // arrays, one record per market.
                    val array = jsonObject?.optJSONObject("result")!!.optJSONObject("data")
                        ?.optJSONArray("data").toString()
                    val type = object : TypeToken<ArrayList<ArrayList<String?>>>() {}.type
                    val recordArrays = Gson().fromJson<ArrayList<ArrayList<String?>>>(array, type)
                    for (recordArray in recordArrays) {
                        val ticker =
                            ObnetecHelper.parseTicker(asset, recordArray) ?: continue
                        ExchangeDataCenter.instance.updateTicker(
                            "obnetec", asset, ticker
                        )
                    }
                } else if (channel?.startsWith("chart:tick-") == true) {
                    // The symbol is the channel suffix, so chart:tick-btcusdt yields btcusdt, and
                    // only the first record of the data array is used.
                    val symbol =
                        jsonObject?.optJSONObject("result")!!.optString("channel")
                            .replace("chart:tick-", "")
                    val data = jsonObject.optJSONObject("result")!!.optJSONObject("data")
                        ?.optJSONArray("data")
                    if (data != null && data.length() > 0) {
                        val type = object : TypeToken<ArrayList<String?>>() {}.type
                        val recordArray = Gson().fromJson<ArrayList<String?>>(data[0].toString(), type)
                        val ticker =
                            ObnetecHelper.buildTicker(asset, symbol, recordArray)
                        ExchangeDataCenter.instance.updateTicker(
                            "obnetec", asset, ticker
                        )
                    }
                }
            }

            // Sends the first message of the handshake; subscriptions wait for the server's reply
            // handled in onMessage.
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                isInit = false
                val json = JsonObject().apply {
                    val params = JsonObject().apply {
                        addProperty("token", "")
                    }
                    add("params", params)
                    addProperty("", 1)
                }
                webSocket.send(json.toString())
            }

            override fun onReconnect() {
                startObnetecTickerSocket(asset, list)
            }
        })
    }

    /**
     * Kraken's ticker subscription lists all pairs in one message and uses each symbol's wsname,
     * skipping symbols with none.
     */
    private fun startKrakenTickerSocket(asset: String, list: List<String>) {
        if (list.isEmpty()) {
            return
        }
        val request =
            Request.Builder().url(KrakenRetrofitClient.instance.spotWsUrl).build()
        isInit = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                isInit = false
            }

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                isInit = false
                val json = JsonObject().apply {
                    addProperty("event", "subscribe")
                    val subscription = JsonObject().apply {
                        addProperty("name", "ticker")
                    }
                    add("subscription", subscription)
                    val pairs = JsonArray()

                    for (s in list) {
                        val supportedSymbol =
                            ExchangeDataCenter.instance.findSupportedSymbol(
                                "kraken",
                                asset,
                                s
                            )
                        val wsname = supportedSymbol?.wsname
                        if (!wsname.isNullOrEmpty()) {
                            pairs.add(wsname)
                        }
                    }
                    add("pair", pairs)
                }
                webSocket.send(json.toString())
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                // Frames for which KrakenHelper.isValidJson returns true are ignored. Only the
                // remaining frames are treated as ticker arrays.
                if (KrakenHelper.isValidJson(text)) return
                LogUtils.logDebug(text, "ws_position_kraken_ticker_$asset")
                try {
                    // The third array element must equal "ticker". A frame that is not an array or
                    // has fewer than three elements throws, and the catch swallows that, so such
                    // frames are ignored.
                    val jsonArray = JSONArray(text)
                    if (jsonArray.get(2) == "ticker") {
                        val tickerJson = KrakenHelper.parseTicker(asset, jsonArray)
                        tickerJson?.let {
                            ExchangeDataCenter.instance.updateTicker(
                                "kraken", asset, it
                            )
                        }
                    }
                } catch (e: Exception) {
                }
            }

            override fun onReconnect() {
                startKrakenTickerSocket(asset, list)
            }
        })
    }

    /**
     * The socket URL comes from buildWsUrl. When it is null or empty, or the list is empty, no
     * socket is opened and isInit stays unchanged.
     */
    private fun startKuCoinTickerSocket(asset: String, list: List<String>) {
        val str =
            KuCoinRetrofitClient.instance.buildWsUrl()
        if (list.isEmpty() || str.isNullOrEmpty()) {
            return
        }
        val request = Request.Builder().url(str).build()
        isInit = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                isInit = false
            }

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                isInit = false
                // Only symbols with a known wsname are collected; when none resolve, no subscribe
                // message is sent at all.
                val list1 = ArrayList<String>()
                for (s in list) {
                    val wsname = ExchangeDataCenter.instance.findSupportedSymbol(
                        "kucoin",
                        asset,
                        s
                    )?.wsname
                    if (!wsname.isNullOrEmpty()) {
                        list1.add(wsname)
                    }
                }
                if (list1.isNotEmpty()) {
                    val topic = StringBuilder()
                    val json = JsonObject().apply {
                        addProperty("type", "subscribe")
                        addProperty("", System.currentTimeMillis())
                        topic.append("/market/snapshot:")
                        // All names are comma-joined into one topic; for example, BTC-USDT and
                        // ETH-USDT give /market/snapshot:BTC-USDT,ETH-USDT.
                        for ((index, item) in list1.withIndex()) {
                            if (index < list1.size - 1) {
                                topic.append("$item,")
                            } else {
                                topic.append("$item")
                            }
                        }
                        addProperty("topic", topic.toString())
                        addProperty("response", true)
                    }
                    webSocket.send(json.toString())
                }
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text, "ws_position_kucoin_ticker_$asset")
                var jsonObject: JsonObject? = null
                try {
                    jsonObject = Gson().fromJson(text, JsonObject::class.java)
                } catch (e: Exception) { }
                val type = jsonObject?.get("type")?.asString
                // The welcome frame starts the heartbeat with the client's pingInterval passed as
                // both TimerManage arguments. Any older timer is cancelled first.
                if (type == "welcome") {
                    val pingInterval =
                        KuCoinRetrofitClient.instance.pingInterval
                    heartbeatTimer?.cancelTimer()
                    heartbeatTimer = TimerManage(
                        pingInterval, pingInterval,
                        KuCoinPingListener(this@StrategyPositionFragmentViewModel)
                    )
                    heartbeatTimer?.start()
                }
                val subject = jsonObject?.get("subject")?.asString
                if (subject == "trade.ticker") {
                    val topic = jsonObject?.get("topic")?.asString
                    // The symbol is the part of the topic after the colon with dashes removed, so
                    // a topic ending in :BTC-USDT gives BTCUSDT.
                    val symbol = if (!topic.isNullOrEmpty()) {
                        topic.substring(topic.indexOf(":") + 1).replace("-", "")
                    } else {
                        null
                    }
                    val price = jsonObject?.getAsJsonObject("data")?.get("price")?.asString
                    if (!price.isNullOrEmpty() && !symbol.isNullOrEmpty()) {
                        // A price-only update can only change a ticker that is already cached. It
                        // edits that cached object in place and stores it again only when the
                        // price differs, which avoids redundant updates.
                        val exchangeTicker = ExchangeDataCenter.instance.getTicker("kucoin",
                            asset, symbol) ?: return
                        if (exchangeTicker.lastPrice != price) {
                            exchangeTicker.lastPrice = price
                            ExchangeDataCenter.instance.updateTicker(
                                "kucoin",
                                asset,
                                exchangeTicker
                            )
                        }
                    }
                } else if (subject == "trade.snapshot") {
                    // Snapshot payloads are nested as data.data. The mapper may return null, in
                    // which case nothing is stored.
                    val data = jsonObject?.getAsJsonObject("data")?.getAsJsonObject("data")?.toString()
                    if (!data.isNullOrEmpty()) {
                        val snapshotObject = Gson().fromJson(data, KuCoinWsSnapshot::class.java) ?: return
                        val exchangeTicker = KuCoinTickerMapper.toExchangeTicker(asset, snapshotObject)
                        exchangeTicker?.let {
                            ExchangeDataCenter.instance.updateTicker(
                                "kucoin",
                                asset,
                                it
                            )
                        }
                    }
                }
            }

            override fun onReconnect() {
                startKuCoinTickerSocket(asset, list)
            }
        })
    }

    /**
     * Subscribes all uppercased symbols in one SUBSCRIPTION message. Replies that pass the checks
     * in onMessage also start or restart a fixed 30 000 ms ping timer.
     */
    private fun startMexcTickerSocket(asset: String, list: List<String>) {
        if (list.isEmpty()) {
            return
        }
        val request =
            Request.Builder().url("${MexcRetrofitClient.instance.wsUrl}")
                .build()
        isInit = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                isInit = false
            }

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                isInit = false
                val json = JsonObject().apply {
                    addProperty("method", "SUBSCRIPTION")
                    val params = JsonArray()
                    for (s in list) {
                        params.add("" + s.uppercase() + "")
                    }
                    add("params", params)
                }
                webSocket.send(json.toString())
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text, "ws_position_mexc_ticker_$asset")
                var jsonObject: JSONObject? = null
                try {
                    jsonObject = JSONObject(text)
                } catch (e: Exception) {
                }
                if (jsonObject?.has("") == true) {
                    if (jsonObject?.optInt("") == 0) {
                        // Any matching reply whose msg is not PONG cancels and recreates the
                        // timer, so repeated replies restart a single timer instead of stacking
                        // timers, while PONG replies leave it running.
                        if (jsonObject.optString("msg") != "PONG") {
                            heartbeatTimer?.cancelTimer()
                            heartbeatTimer = TimerManage(
                                30000L, 30000L,
                                PingTimerListener(this@StrategyPositionFragmentViewModel)
                            )
                            heartbeatTimer?.start()
                        }
                    }
                }
                val channel = jsonObject?.optString("")
                val isTick = jsonObject != null && channel?.contains("") == true
                // Frames that pass the channel check and carry a data object are deserialised into
                // MexcWsTicker and mapped by MexcConfig before being stored.
                if (isTick) {
                    val data = jsonObject?.optJSONObject("")
                    if (data != null) {
                        val objectTicker =
                            Gson().fromJson(data.toString(), MexcWsTicker::class.java)
                        val exchangeTicker = MexcConfig.toExchangeTicker(asset, objectTicker)
                        ExchangeDataCenter.instance.updateTicker(
                            "mexc", asset, exchangeTicker
                        )
                    }
                }
            }

            override fun onReconnect() {
                startMexcTickerSocket(asset, list)
            }
        })
    }

    /**
     * One subscribe message carries a tickers arg per symbol, keyed by the symbol's wsname.
     * Symbols without a wsname are left out.
     */
    private fun startOkxTickerSocket(asset: String, list: List<String>) {
        if (list.isEmpty()) {
            return
        }
        val request =
            Request.Builder().url(OkxRetrofitClient.instance.wsUrl).build()
        isInit = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                isInit = false
            }

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                isInit = false
                val json = JsonObject().apply {
                    addProperty("", "subscribe")
                    val _args = JsonArray()
                    for (s in list) {
                        val wsname = ExchangeDataCenter.instance.findSupportedSymbol(
                            "",
                            asset,
                            s
                        )?.wsname
                        if (!wsname.isNullOrEmpty()) {
                            val arg = JsonObject().apply {
                                addProperty("channel", "tickers")
                                addProperty("instId", wsname)
                            }
                            _args.add(arg)
                        }
                    }
                    add("args", _args)
                }
                webSocket.send(json.toString())
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text, "ws_position_okx_ticker_$asset")
                var jsonObject: JSONObject? = null
                try {
                    jsonObject = JSONObject(text)
                } catch (e: Exception) {
                }
                // Only frames whose arg channel is tickers are handled; subscribe acknowledgements
                // carry no data array and fall through.
                val channel = jsonObject?.optJSONObject("arg")?.optString("channel")
                if (channel == "tickers") {
                    val data = jsonObject?.optJSONArray("data")
                    if (data != null && data.length() > 0) {
                        // Every element of the data array is mapped on its own, and elements the
                        // mapper returns null for are skipped.
                        for (i in 0..<data.length()) {
                            val objectTicker: OkxTicker =
                                Gson().fromJson(data[i].toString(), OkxTicker::class.java)
                            val exchangeTicker = OkxConfig.toExchangeTicker(asset, objectTicker)
                            exchangeTicker?.let { item ->
                                ExchangeDataCenter.instance.updateTicker(
                                    "", asset, item
                                )
                            }
                        }
                    }
                }
            }

            // Reruns the OKX starter with the same arguments when the listener reconnects.
            override fun onReconnect() {
                startOkxTickerSocket(asset, list)
            }
        })
    }

    /**
     * While a handshake is in flight, the call is ignored entirely, even for a different exchange
     * or symbol list. Otherwise the current socket and heartbeat are closed before the matching
     * starter runs.
     */
    fun startTickerSocket(exchange: String, asset: String, symbolList: List<String>) {
        if (isInit) return
        closeSocket()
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
            else -> {}
        }
    }

    /**
     * Close code 1000 is the WebSocket normal-closure code. The heartbeat timer is cancelled and
     * cleared so no ping timer outlives the socket.
     */
    fun closeSocket() {
        webSocket?.close(1000, null)
        heartbeatTimer?.cancelTimer()
        heartbeatTimer = null
    }

    /**
     * Requires a StrategyPositionFragment; any other Fragment makes the cast throw. All observers
     * are tied to the given owner's lifecycle.
     */
    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        (fragment as StrategyPositionFragment).apply {
            symbols.observe(owner, SymbolListObserver(this))
            tradingStrategy.observe(owner, OpenStrategyObserver(this))
            // The fragment's exchange, asset, strategy, quote and status are read when the trigger
            // fires, so a refresh always uses the current filters.
            refreshTrigger.observe(owner) {
                getSymbols(
                    true, exchange, asset, strategy, quote, status
                )
            }
            balanceCheckResult.observe(owner, StartStrategyBalanceObserver(this))
            accounts.observe(owner, ActivationBalanceObserver(this))
            permissionResult.observe(owner, StrategyPermissionObserver(this))
            exchangeBalances.observe(owner) {
                it?.let {
                    // Each balance is keyed by exchange and asset joined with an underscore, for
                    // example binance_USDT. A null or empty free amount is stored as "0".
                    for (exchangeBalance in it) {
                        balanceMap[exchange + "_" + exchangeBalance.asset] =
                            exchangeBalance.free?.ifEmpty { "0" } ?: "0"
                    }
                }
                // The view model's own binding is named explicitly here because the code runs
                // inside apply on the fragment.
                this@StrategyPositionFragmentViewModel.binding.balanceContainer.visibility = View.VISIBLE
                this@StrategyPositionFragmentViewModel.binding.errorContainer.visibility = View.GONE
                updateBalanceLabel()
            }
            // The posted message text is not shown; the error row always displays the same string
            // resource.
            errorMessage.observe(owner) {
                this@StrategyPositionFragmentViewModel.binding.errorContainer.visibility = View.VISIBLE
                this@StrategyPositionFragmentViewModel.binding.balanceContainer.visibility = View.GONE
                this@StrategyPositionFragmentViewModel.binding.errorText.text =
                    getString(R.string.common_error_whitepaper)
            }
        }
    }
}
