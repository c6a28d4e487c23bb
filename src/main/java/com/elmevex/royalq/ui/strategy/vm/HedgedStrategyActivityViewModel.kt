/*
 * Backs the hedged-strategy screen. It loads account balances, position statistics and the
 * strategy's trade settings through REST and gRPC calls, and keeps one live ticker WebSocket open
 * for the exchange the screen names. Results go into MutableLiveData fields, and observe()
 * connects those fields to HedgedStrategyActivity. subscribeTicker() closes any earlier socket and
 * hands off to one connect function per exchange. Each connect function sends a subscription when
 * the socket opens, turns incoming frames into tickers and writes them into ExchangeDataCenter.
 * All connect functions share the webSocket, connecting and heartbeatTimer fields, so only one
 * feed and one heartbeat timer are kept at a time.
 */
package com.elmevex.royalq.ui.strategy.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import talvivel.Talvivel
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityHedgedStrategyBinding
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
import com.elmevex.royalq.ui.strategy.HedgedStrategyActivity
import com.elmevex.royalq.ui.strategy.model.GrpcHedgedSet
import com.elmevex.royalq.utils.TimerManage
import com.elmevex.royalq.websocket.WebSocketClient
import app.util.LogUtils
import websocket.ReconnectingWebSocketListener
import app.exchange.MarketHelper
import app.bybit.market.BybitMarketHelper
import coinbase.CoinbaseTickerMapper
import htx.HtxTickerMapper
import app.exchange.kucoin.KuCoinTickerMapper
import obnetec.ObnetecHelper
import kraken.KrakenHelper
import exchange.mexc.MexcConfig
import exchange.okx.OkxConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okio.ByteString
import org.json.JSONArray
import org.json.JSONObject
import java.math.BigDecimal
import java.util.Locale

/**
 * showLoading, hideLoading, request, grpcRequest, apiService and grpcRepository come from
 * BaseViewModel. Each public loader calls showLoading first, then does its work in a
 * viewModelScope coroutine, so that work is cancelled together with the view model.
 */
class HedgedStrategyActivityViewModel : BaseViewModel<ActivityHedgedStrategyBinding>() {

    /**
     * Holds the socket opened by the most recent connect call. Every connect function overwrites
     * it, and the KuCoin and MEXC heartbeats send through whatever socket it holds when the timer
     * fires. A new socket therefore takes over the ping without the timer being restarted.
     */
    private var webSocket: WebSocket? = null
    /**
     * Set to true just before a socket is requested, and back to false in onOpen or onFailure.
     * While it is true, subscribeTicker returns at once, so a second call during a handshake is
     * dropped rather than queued.
     */
    private var connecting = false

    /**
     * The single keep-alive timer, used by the KuCoin and MEXC feeds. It is always cancelled
     * before being replaced, so two timers never run side by side; closeWebSocket cancels it and
     * sets it to null.
     */
    private var heartbeatTimer: TimerManage? = null

    /**
     * Filled by getTradingStrategy from the first returned strategy's tradeSet JSON; observe()
     * stores it on the activity and refreshes the detail view.
     */
    val strategyData = MutableLiveData<GrpcHedgedSet>()
    /**
     * The position response's data map, posted from the IO dispatcher; observe() hands it to the
     * activity as stats.
     */
    val positionData = MutableLiveData<Map<String, String>>()

    /**
     * Accounts fetched for the start check; observe() turns them into a balance-is-at-least-2
     * decision.
     */
    val startAccounts = MutableLiveData<List<Account>>()
    /**
     * Accounts fetched for the activate check, handed to ObserveBalanceCheck in observe().
     */
    val activateAccounts = MutableLiveData<List<Account>>()

    /**
     * Observed in observe() and passed to ObserveStopLossUpdate; no method shown here sets it.
     */
    val stopAmount = MutableLiveData<String>()
    /**
     * Observed in observe() and passed to ObserveStatusUpdate together with this view model.
     */
    val tradeStatus = MutableLiveData<String>()

    /**
     * Makes sure the activation fee is cached, then loads the user's accounts into
     * activateAccounts. The fee is fetched from sysConfig only while AppDataCenter has none
     * stored. A missing or non-string value is saved as an empty string, so the lookup runs again
     * on the next call.
     */
    fun checkBalanceEnoughToActivate() {
        showLoading()
        viewModelScope.launch {
            // Checks before the accounts request, so the cached fee is in place by the time
            // activateAccounts changes and its observer runs.
            if (AppDataCenter.getInstance().activeFee.isNullOrEmpty()) {
                val data = request({ apiService.sysConfig("activate_cost") })
                var activeFee = data?.get("data")?.asString ?: ""
                if (activeFee.isNullOrEmpty()) {
                    activeFee = ""
                }
                AppDataCenter.getInstance().saveActiveFee(activeFee)
            }
            // The user id may be null when no user is loaded; it is passed through to getAccounts
            // as it is.
            val apiResult = request({ apiService.getAccounts(UserDataCenter.getInstance().user?.id) }, false)
            apiResult?.let {
                // The setter runs on the main thread because the launch uses viewModelScope's
                // default dispatcher, so value can be used instead of postValue. A non-null result
                // whose data is null throws here.
                activateAccounts.value = it.data!!
            }
            // Called after both requests finish, whether or not they returned anything, so the
            // loading indicator never stays up after a null result.
            hideLoading()
        }
    }

    /**
     * Same accounts request as the activate path, but it skips the fee lookup and passes no second
     * argument to request; the result goes into startAccounts.
     */
    fun checkBalanceEnoughToStart() {
        showLoading()
        viewModelScope.launch {
            val apiResult = request({ apiService.getAccounts(UserDataCenter.getInstance().user?.id) })
            apiResult?.let {
                startAccounts.value = it.data!!
            }
            hideLoading()
        }
    }

    /**
     * Fetches position statistics for one exchange, asset, strategy and symbol over gRPC on the IO
     * dispatcher. A null response leaves positionData unchanged, but loading is still hidden.
     */
    fun getPosition(exchange: String, asset: String, strategy: String, symbol: String) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val response: Talvivel.GetPositionResponse? = grpcRequest({ grpcRepository.getPosition2(exchange, asset, strategy, symbol) })
            response?.let {
                // postValue is needed because this runs on an IO thread. The observer gets the map
                // on the main thread later, and only the latest value if several are posted
                // quickly.
                positionData.postValue(it.dataMap)
            }

            // hideLoading is moved back to the main thread in a child coroutine, since it touches
            // UI state; it is queued after the postValue above.
            viewModelScope.launch(Dispatchers.Main) {
                hideLoading()
            }
        }
    }

    /**
     * Loads the trading strategies and decodes the trade settings of the first entry only. An
     * empty list posts nothing, so the detail view keeps its previous hedgedSet.
     */
    fun getTradingStrategy(exchange: String, asset: String, strategy: String, symbol: String) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val response: Talvivel.GetStrategiesResponse? = grpcRequest({ grpcRepository.getTradingStrategies2(exchange, asset, strategy, symbol) })
            response?.takeIf { it.dataCount > 0 }?.let {
                // tradeSet is a JSON string nested inside customSettings. Gson maps it onto
                // GrpcHedgedSet, and fields missing from the JSON keep their Java defaults.
                val setInfo = Gson().fromJson(it.getData(0).strategySettings.customSettings.tradeSet, GrpcHedgedSet::class.java)
                strategyData.postValue(setInfo)
            }

            viewModelScope.launch(Dispatchers.Main) {
                hideLoading()
            }
        }
    }

    /**
     * Starts loading and hands the update to requestSetStopAmount on the IO dispatcher. That call
     * takes exchange and symbol before the amount, and asset and strategy last, which differs from
     * this method's own parameter order.
     */
    fun setStopAmount(exchange: String, asset: String, strategy: String, symbol: String, stopAmount: String) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            requestSetStopAmount(exchange, symbol, stopAmount, asset, strategy)
        }
    }

    /**
     * A null tradeRemark is sent as an empty string, so requestSetTradeStatus always gets a
     * non-null remark. The parameters are passed in that function's order: exchange, symbol,
     * status, remark, asset, strategy.
     */
    fun setTradeStatus(exchange: String, asset: String, strategy: String, symbol: String, status: String, tradeRemark: String? = null) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            requestSetTradeStatus(exchange, symbol, status, tradeRemark ?: "", asset, strategy)
        }
    }

    /**
     * Opens the combined-stream endpoint and subscribes to the mini ticker of one symbol. Futures
     * are chosen only when asset equals "ufutures"; any other asset uses the spot URL. "/stream"
     * is added in both cases.
     */
    private fun connectBinance(asset: String, symbol: String) {
        val request = Request.Builder().url(if ("ufutures" == asset) (BinanceRetrofitClient.instance.futureWsUrl + "/stream") else BinanceRetrofitClient.instance.spotWsUrl + "/stream").build()
        connecting = true
        // onReconnect calls this same function again, which assigns a new socket to webSocket and
        // sets connecting to true again.
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                connecting = false
                val jsonObject = JsonObject()
                jsonObject.addProperty("method", "SUBSCRIBE")
                val jsonArray = JsonArray()
                // Stream names are lowercase, so "BTCUSDT" becomes "btcusdt@miniTicker".
                jsonArray.add(symbol.lowercase(Locale.ROOT) + "@miniTicker")
                jsonObject.addProperty("", 1)
                jsonObject.add("params", jsonArray)
                webSocket.send(jsonObject.toString())
            }

            // Text that is not valid JSON leaves json null and is ignored. Only frames whose
            // stream ends in "@miniTicker" and that carry a data object are converted;
            // subscription replies without a stream are skipped.
            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text, "ws_hedged_binance_ticker_$asset")
                var json: JSONObject? = null
                try {
                    json = JSONObject(text)
                } catch (e: Exception) {
                }
                if (json?.optString("stream")?.endsWith("@miniTicker") == true) {
                    val subJson = json?.optJSONObject("data")
                    if (subJson != null) {
                        // The data object is serialised again and parsed by Gson into the ticker
                        // model before MarketHelper turns it into the shared ticker type for this
                        // asset.
                        val bookTicker = Gson().fromJson(subJson.toString(), BinanceWsTicker::class.java)
                        val ticker = MarketHelper.toExchangeTicker(asset, bookTicker)
                        ExchangeDataCenter.instance.updateTicker("binance", asset, ticker)
                    }
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                connecting = false
            }

            override fun onReconnect() {
                connectBinance(asset, symbol)
            }
        })
    }

    /**
     * Chooses the linear endpoint for "ufutures" and the spot endpoint otherwise, then subscribes
     * to the tickers topic of the uppercased symbol.
     */
    private fun connectBybit(asset: String, symbol: String) {
        val request = Request.Builder().url(if ("ufutures" == asset) BybitRetrofitClient.instance.linearWsUrl else BybitRetrofitClient.instance.spotWsUrl).build()
        connecting = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                connecting = false
                val jsonObject = JsonObject()
                jsonObject.addProperty("", "subscribe")
                val jsonArray = JsonArray()
                // For example "btcusdt" becomes "tickers.BTCUSDT", which is also the prefix the
                // message handler below checks for.
                jsonArray.add("tickers." + symbol.uppercase(Locale.ROOT))
                jsonObject.add("args", jsonArray)
                webSocket.send(jsonObject.toString())
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text, "ws_hedged_bybit_ticker_$asset")
                var json: JSONObject? = null
                try {
                    json = JSONObject(text)
                } catch (e: Exception) {
                }
                if (json?.optString("topic")?.startsWith("tickers.") == true) {
                    val subJson = json?.optJSONObject("data")
                    // With no data object, the empty string is parsed. Gson returns null for empty
                    // input, so the frame is dropped here without updating anything.
                    val bookTicker = Gson().fromJson(subJson?.toString() ?: "", BybitWsTicker::class.java) ?: return
                    val ticker = BybitMarketHelper.toExchangeTicker(asset, bookTicker)
                    ExchangeDataCenter.instance.updateTicker("bybit", asset, ticker)
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                connecting = false
            }

            override fun onReconnect() {
                connectBybit(asset, symbol)
            }
        })
    }

    /**
     * Uses the spot socket for every asset, and resolves the product id through
     * ExchangeDataCenter's supported-symbol table under the "coinbasepro" key.
     */
    private fun connectCoinbase(asset: String, symbol: String) {
        val request = Request.Builder().url(CoinbaseRetrofitClient.instance.spotWsUrl).build()
        connecting = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                connecting = false
                val jsonObject = JsonObject()
                jsonObject.addProperty("type", "subscribe")
                val jsonArray = JsonArray()
                jsonArray.add("ticker")
                jsonObject.add("channels", jsonArray)
                val jsonArray1 = JsonArray()
                val supportedSymbol = ExchangeDataCenter.instance.findSupportedSymbol("coinbasepro", asset, symbol)
                val pid = supportedSymbol?.wsname
                // Returns before sending when no wsname is known for the symbol. The socket stays
                // open but subscribes to nothing, so no ticker updates arrive.
                if (pid.isNullOrEmpty()) {
                    return
                }
                jsonArray1.add(pid)
                jsonObject.add("product_ids", jsonArray1)
                webSocket.send(jsonObject.toString())
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text, "ws_hedged_coinbase_ticker_$asset")
                var json: JSONObject? = null
                try {
                    json = JSONObject(text)
                } catch (e: Exception) {
                }
                // The type check uses the parsed object, but the Gson conversion below reads the
                // original text. A null from either Gson or CoinbaseTickerMapper ends handling for
                // that frame.
                if (json?.optString("type") == "ticker") {
                    val tickerData = Gson().fromJson(text, CoinbaseWsTicker::class.java) ?: return
                    val ticker = CoinbaseTickerMapper.toExchangeTicker(asset, tickerData) ?: return
                    ExchangeDataCenter.instance.updateTicker("coinbasepro", asset, ticker)
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                connecting = false
            }

            override fun onReconnect() {
                connectCoinbase(asset, symbol)
            }
        })
    }

    /**
     * Subscribes to the detail channel of one market. For "ufutures" the market code is the wsname
     * from ExchangeDataCenter; for other assets it is the lowercased symbol, so "BTCUSDT" gives
     * "market.btcusdt.detail".
     */
    private fun connectHtx(asset: String, symbol: String) {
        val request = Request.Builder().url(if ("ufutures" == asset) HtxRetrofitClient.instance.futureWsUrl else HtxRetrofitClient.instance.spotWsUrl + "").build()
        connecting = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                connecting = false
                val _p = if ("ufutures" == asset) ExchangeDataCenter.instance.findSupportedSymbol("", asset, symbol)?.wsname else symbol.lowercase(Locale.ROOT)
                val jsonObject = JsonObject()
                jsonObject.addProperty("sub", "market.$_p.detail")
                webSocket.send(jsonObject.toString())
            }

            // This feed uses binary frames. Each one is decompressed to text by HtxTickerMapper,
            // and a null result drops the frame before logging.
            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                val text = HtxTickerMapper.decompressByteString(bytes) ?: return
                LogUtils.logDebug(text, "ws_hedged_htx_ticker_$asset")
                var json: JSONObject? = null
                try {
                    json = JSONObject(text)
                } catch (e: Exception) {
                }

                // A ping frame is answered with a pong carrying the same value and then ends
                // handling, so keep-alive frames never reach the ticker parsing below.
                if (json != null && json.has("ping")) {
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("pong", json.optString("ping"))
                    webSocket.send(jsonObject.toString())
                    return
                }
                val ch = json?.optString("") ?: ""
                // The channel string must end in ".detail" and split into exactly three parts.
                // "market.btcusdt.detail" passes; a name with more dot-separated parts is ignored.
                if (ch.lowercase(Locale.ROOT).endsWith(".detail") && ch.split(".").size == 3) {
                    val tick = json?.optJSONObject("tick")
                    // A missing tick object is parsed as "{}", which yields a ticker with default
                    // fields rather than null, so the update still happens.
                    val ticker = Gson().fromJson(tick?.toString() ?: "{}", HtxTicker::class.java) ?: return
                    // The parsed tick has no usable symbol of its own, so the requested symbol is
                    // written onto it before mapping; every update from this socket is filed under
                    // that symbol.
                    ticker.symbol = symbol
                    val ex = HtxTickerMapper.toExchangeTicker(asset, ticker)
                    ExchangeDataCenter.instance.updateTicker("", asset, ex)
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                connecting = false
            }

            override fun onReconnect() {
                connectHtx(asset, symbol)
            }
        })
    }

    /**
     * Connects to the kline socket and sends a first request with an empty token. The channel
     * subscriptions are sent only after the server's reply to that request has been checked in
     * onMessage.
     */
    private fun connectObnetec(asset: String, symbol: String) {
        val request = Request.Builder().url(ObnetecRetrofitClient.instance.klineWsUrl).build()
        connecting = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                connecting = false
                val jsonObject = JsonObject()
                val paramsObject = JsonObject()
                paramsObject.addProperty("token", "")
                jsonObject.add("params", paramsObject)
                jsonObject.addProperty("", 1)
                webSocket.send(jsonObject.toString())
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text, "ws_hedged_obnetec_ticker_$asset")
                var json: JSONObject? = null
                try {
                    json = JSONObject(text)
                } catch (e: Exception) {
                }
                // A reply that passes this check sends two subscriptions on the same socket: the
                // 24-hour summary of all markets and the chart tick channel of the lowercased
                // symbol. Each later message is then matched by its result channel.
                if (json != null && json.optInt("") == 1) {
                    val allTickerObject = JsonObject()
                    allTickerObject.addProperty("method", 1)
                    allTickerObject.addProperty("", 2)
                    val allTickerParamsObject = JsonObject()
                    allTickerParamsObject.addProperty("channel", "market:summary-24h")
                    allTickerObject.add("params", allTickerParamsObject)
                    webSocket.send(allTickerObject.toString())

                    val tickerObject = JsonObject()
                    tickerObject.addProperty("method", 1)
                    tickerObject.addProperty("", 2)
                    val tickerParamsObject = JsonObject()
                    tickerParamsObject.addProperty("channel", "chart:tick-" + symbol.lowercase(Locale.ROOT))
                    tickerObject.add("params", tickerParamsObject)
                    webSocket.send(tickerObject.toString())
                }
                val channel = json?.optJSONObject("result")?.optString("channel")
                if (channel == "market:summary-24h") {
                    // result is not null here, because channel was read from it and matched a
                    // non-null value.
                    val resultObject = json?.optJSONObject("result")!!
                    val dataObject = resultObject.optJSONObject("data")
                    // The summary arrives as a list of string rows, one per market. Each row goes
                    // to ObnetecHelper.parseTicker, and rows it cannot read are skipped with
                    // continue, so one bad row does not stop the others.
                    val tickerList: ArrayList<ArrayList<String?>> = Gson().fromJson(
                        dataObject?.optJSONArray("data").toString(),
                        object : TypeToken<ArrayList<ArrayList<String?>>>() {}.type
                    )
                    for (item in tickerList) {
                        val ex = (ObnetecHelper.parseTicker(asset, item) ?: continue)
                        ExchangeDataCenter.instance.updateTicker("obnetec", asset, ex)
                    }
                } else if (channel?.startsWith("chart:tick-") == true) {
                    val resultObject = json?.optJSONObject("result")!!
                    val dataObject = resultObject.optJSONObject("data")
                    val dataArray = dataObject?.optJSONArray("data")
                    // Only the first row of the tick data is used; an empty or missing array
                    // produces no update.
                    if (dataArray != null && dataArray.length() > 0) {
                        val list: ArrayList<String?> = Gson().fromJson(
                            dataArray.get(0).toString(),
                            object : TypeToken<ArrayList<String?>>() {}.type
                        )
                        // Unlike the summary path, buildTicker receives the requested symbol, so
                        // the tick row itself need not name the market.
                        val ticker = ObnetecHelper.buildTicker(asset, symbol, list)
                        ExchangeDataCenter.instance.updateTicker("obnetec", asset, ticker)
                    }
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                connecting = false
            }

            override fun onReconnect() {
                connectObnetec(asset, symbol)
            }
        })
    }

    /**
     * Subscribes to the ticker of one pair on the spot socket. When no wsname is known, the pair
     * array is sent empty rather than skipping the subscription.
     */
    private fun connectKraken(asset: String, symbol: String) {
        val request = Request.Builder().url(KrakenRetrofitClient.instance.spotWsUrl).build()
        connecting = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                connecting = false
                val jsonObject = JsonObject()
                jsonObject.addProperty("event", "subscribe")
                val subscriptionObject = JsonObject()
                subscriptionObject.addProperty("name", "ticker")
                jsonObject.add("subscription", subscriptionObject)

                val jsonArray = JsonArray()
                val supportedSymbol = ExchangeDataCenter.instance.findSupportedSymbol("kraken", asset, symbol)
                val pid = supportedSymbol?.wsname
                if (!pid.isNullOrEmpty()) {
                    jsonArray.add(pid)
                }
                jsonObject.add("pair", jsonArray)
                webSocket.send(jsonObject.toString())
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                // Frames for which KrakenHelper.isValidJson returns true are dropped before
                // logging; only the remaining frames are read as arrays below.
                if (KrakenHelper.isValidJson(text)) {
                    return
                }
                LogUtils.logDebug(text, "ws_hedged_kraken_ticker_$asset")
                try {
                    val jsonArray = JSONArray(text)
                    // The third array element names the channel. Short arrays, non-array text and
                    // parser errors all throw, and the empty catch block swallows them, so such
                    // frames are ignored.
                    if (jsonArray.get(2) == "ticker") {
                        val ex = KrakenHelper.parseTicker(asset, jsonArray) ?: return
                        ExchangeDataCenter.instance.updateTicker("kraken", asset, ex)
                    }
                } catch (e: Exception) {
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                connecting = false
            }

            override fun onReconnect() {
                connectKraken(asset, symbol)
            }
        })
    }

    /**
     * Needs the endpoint held by KuCoinRetrofitClient. When it is null or empty, the function
     * returns before setting connecting, so a later subscribeTicker call is not blocked.
     */
    private fun connectKucoin(asset: String, symbol: String) {
        val endpoint = KuCoinRetrofitClient.instance.wsEndpoint
        if (endpoint.isNullOrEmpty()) return
        val request = Request.Builder().url(endpoint).build()
        connecting = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                connecting = false
                val supportedSymbol = ExchangeDataCenter.instance.findSupportedSymbol("kucoin", asset, symbol)
                val wsname = supportedSymbol?.wsname
                // Without a wsname neither subscription is sent, and the socket stays open with no
                // feed.
                if (wsname.isNullOrEmpty()) return

                // 订阅增量 Ticker（最新成交价）
                val tickerSub = JsonObject().apply {
                    addProperty("type", "subscribe")
                    addProperty("", System.currentTimeMillis())
                    addProperty("topic", "/market/ticker:$wsname")
                    addProperty("response", true)
                }
                webSocket.send(tickerSub.toString())

                // 订阅快照
                val snapshotSub = JsonObject().apply {
                    addProperty("type", "subscribe")
                    addProperty("", System.currentTimeMillis())
                    addProperty("topic", "/market/snapshot:$wsname")
                    addProperty("response", true)
                }
                webSocket.send(snapshotSub.toString())
            }


            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text, "ws_hedged_kucoin_ticker_$asset")
                val json: JsonObject? = try {
                    Gson().fromJson(text, JsonObject::class.java)
                } catch (e: Exception) {
                    null
                }
                // The welcome message starts the ping timer, using the interval stored in
                // KuCoinRetrofitClient for both timer arguments. Any earlier timer is cancelled
                // first, so a reconnect's welcome does not leave two timers running.
                if (json?.get("type")?.asString == "welcome") {
                    val pingInterval = KuCoinRetrofitClient.instance.pingInterval
                    heartbeatTimer?.cancelTimer()
                    heartbeatTimer = TimerManage(pingInterval, pingInterval, object : TimerManage.TimerListener { override fun onTimerTick() {
                        val ping = JsonObject()
                        ping.addProperty("id", System.currentTimeMillis().toString())
                        ping.addProperty("type", "ping")
                        // Sends through the view model's current socket field rather than the
                        // socket this listener belongs to.
                        this@HedgedStrategyActivityViewModel.webSocket?.send(ping.toString())
                    } })
                    heartbeatTimer?.start()
                }

                val subject = json?.get("subject")?.asString
                if (subject == "trade.ticker") {
                    val lastPrice = json?.getAsJsonObject("data")?.get("price")?.asString ?: return
                    if (lastPrice.isEmpty()) return
                    // Needs a ticker already cached for this symbol, which only a snapshot
                    // provides. Price updates that arrive before the first snapshot are dropped.
                    val ticker = ExchangeDataCenter.instance.getTicker("kucoin", asset, symbol) ?: return
                    // The cached ticker is written back only when the price string has changed. A
                    // plain string comparison is used, so "1.0" and "1.00" count as different
                    // prices.
                    if (ticker.lastPrice != lastPrice) {
                        ticker.lastPrice = lastPrice
                        ExchangeDataCenter.instance.updateTicker("kucoin", asset, ticker)
                    }
                } else if (subject == "trade.snapshot") {
                    // The snapshot payload sits two levels deep, under data.data; a missing level
                    // ends handling before Gson runs.
                    val dataJson = json?.getAsJsonObject("data")?.getAsJsonObject("data")?.toString() ?: return
                    if (dataJson.isEmpty()) return
                    val snapshot = Gson().fromJson(dataJson, KuCoinWsSnapshot::class.java) ?: return
                    val ex = KuCoinTickerMapper.toExchangeTicker(asset, snapshot)
                    if (ex != null) {
                        ExchangeDataCenter.instance.updateTicker("kucoin", asset, ex)
                    }
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                connecting = false
            }

            override fun onReconnect() {
                connectKucoin(asset, symbol)
            }
        })
    }

    /**
     * Opens the socket and subscribes with a single parameter built from the uppercased symbol.
     */
    private fun connectMexc(asset: String, symbol: String) {
        val request = Request.Builder().url(MexcRetrofitClient.instance.wsUrl + "").build()
        connecting = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                connecting = false
                val jsonObject = JsonObject()
                jsonObject.addProperty("method", "SUBSCRIPTION")
                val params = JsonArray()
                params.add("" + symbol.uppercase(Locale.ROOT) + "")
                jsonObject.add("params", params)
                webSocket.send(jsonObject.toString())
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text, "ws_hedged_mexc_ticker_$asset")
                var json: JSONObject? = null
                try {
                    json = JSONObject(text)
                } catch (e: Exception) {
                }
                if (json != null && json.has("")) {
                    val code = json.optInt("")
                    // Code 0 replies other than "PONG" restart the 30000-tick heartbeat, so the
                    // timer's own ping replies never reset it. Any earlier timer is cancelled
                    // first, so only one runs.
                    if (code == 0 && json.optString("msg") != "PONG") {
                        heartbeatTimer?.cancelTimer()
                        heartbeatTimer = TimerManage(30000, 30000, object : TimerManage.TimerListener { override fun onTimerTick() {
                            val ping = JsonObject()
                            ping.addProperty("method", "PING")
                            this@HedgedStrategyActivityViewModel.webSocket?.send(ping.toString())
                        } })
                        heartbeatTimer?.start()
                    }
                }
                val channel = json?.optString("") ?: ""
                if (channel.contains("")) {
                    val subJson = json?.optJSONObject("")
                    if (subJson != null) {
                        // The selected object goes through Gson into the ticker model, and
                        // MexcConfig turns it into the shared ticker type before it is stored
                        // under "mexc".
                        val bookTicker = Gson().fromJson(subJson.toString(), MexcWsTicker::class.java)
                        val ticker = MexcConfig.toExchangeTicker(asset, bookTicker)
                        ExchangeDataCenter.instance.updateTicker("mexc", asset, ticker)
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

    /**
     * Subscribes to the tickers channel for the instrument id found in ExchangeDataCenter. If none
     * is found, the args array is sent empty.
     */
    private fun connectOkx(asset: String, symbol: String) {
        val request = Request.Builder().url(OkxRetrofitClient.instance.wsUrl).build()
        connecting = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                connecting = false
                val jsonObject = JsonObject()
                jsonObject.addProperty("", "subscribe")
                val jsonArray = JsonArray()

                val supportedSymbol = ExchangeDataCenter.instance.findSupportedSymbol("", asset, symbol)
                val instId = supportedSymbol?.wsname
                if (!instId.isNullOrEmpty()) {
                    val argsObject = JsonObject()
                    argsObject.addProperty("channel", "tickers")
                    argsObject.addProperty("instId", instId)
                    jsonArray.add(argsObject)
                }
                jsonObject.add("args", jsonArray)
                webSocket.send(jsonObject.toString())
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text, "ws_hedged_okx_ticker_$asset")
                var json: JSONObject? = null
                try {
                    json = JSONObject(text)
                } catch (e: Exception) {
                }
                val channel = json?.optJSONObject("arg")?.optString("channel")
                // Only frames whose arg.channel is "tickers" are read. Each element of the data
                // array is converted separately, and elements that OkxConfig returns null for are
                // skipped.
                if (channel == "tickers") {
                    val dataArray = json?.optJSONArray("data")
                    if (dataArray != null && dataArray.length() > 0) {
                        for (i in 0 until dataArray.length()) {
                            val bookTicker = Gson().fromJson(dataArray.get(i).toString(), OkxTicker::class.java)
                            val ticker = OkxConfig.toExchangeTicker(asset, bookTicker) ?: continue
                            ExchangeDataCenter.instance.updateTicker("", asset, ticker)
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

    /**
     * Single entry point for the ticker feed. It ignores calls while a handshake is pending,
     * closes the current socket and heartbeat, then opens the socket for the given exchange. The
     * "huobi" name maps to connectHtx. An unknown exchange name leaves the old socket closed and
     * opens nothing.
     */
    fun subscribeTicker(exchange: String, asset: String, symbol: String) {
        if (connecting) {
            return
        }
        closeWebSocket()
        when (exchange) {
            "kraken" -> {
                connectKraken(asset, symbol)
            }

            "kucoin" -> {
                connectKucoin(asset, symbol)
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
        }
    }

    /**
     * Closes the current socket with the normal-closure code 1000 and stops the heartbeat. The
     * webSocket field and the connecting flag are left as they are; the next connect call
     * overwrites webSocket.
     */
    fun closeWebSocket() {
        webSocket?.close(1000, null)
        heartbeatTimer?.cancelTimer()
        heartbeatTimer = null
    }

    /**
     * Connects every LiveData field to the activity, which must be a HedgedStrategyActivity; any
     * other Activity makes the cast throw. Each observer is tied to owner's lifecycle, so updates
     * arrive only while it is active.
     */
    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        val hedgedActivity = activity as HedgedStrategyActivity
        strategyData.observe(owner) { hedgedActivity.hedgedSet = it; hedgedActivity.refreshDetail() }
        positionData.observe(owner) { hedgedActivity.stats = it; hedgedActivity.refreshStatistics() }

        // The last account whose asset matches "USDT" in any letter case is used. An empty balance
        // counts as "0.00", and no match or a null balance counts as "0". The start check passes
        // at 2 or more: "1.99" gives false, "2.00" gives true. BigDecimal throws on a non-numeric
        // string.
        startAccounts.observe(owner) { accounts ->
            val balance = accounts.lastOrNull { it.asset.equals("USDT", true) }?.balance?.ifEmpty { "0.00" } ?: "0"
            hedgedActivity.balanceEnoughStart(BigDecimal(balance) >= BigDecimal("2"))
        }
        // The activation decision is delegated to ObserveBalanceCheck, which receives the activity
        // and the account list.
        activateAccounts.observe(owner) { ObserveBalanceCheck(hedgedActivity).invoke(it) }

        stopAmount.observe(owner) { ObserveStopLossUpdate(hedgedActivity).invoke(it) }
        // ObserveStatusUpdate receives this view model as well as the activity, so it can call
        // back into it.
        tradeStatus.observe(owner) { ObserveStatusUpdate(hedgedActivity, this@HedgedStrategyActivityViewModel).invoke(it) }
    }
}
