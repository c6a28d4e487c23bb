/*
 * Backs the grid strategy screen: it loads account balances over REST, reads grid settings and
 * position details over gRPC, sends status changes, and keeps one live-price WebSocket that writes
 * tickers into ExchangeDataCenter. connectExchange is the entry point for prices. It returns early
 * while a handshake is pending, closes the previous socket and heartbeat through disconnect, then
 * hands off to one per-exchange connect function. Each connect function sets subscribing, stores
 * the new socket in the shared webSocket field and clears subscribing in onOpen or onFailure.
 * onReconnect calls the same connect function again. observe must be given a GridStrategyActivity,
 * because every LiveData result is pushed into that activity.
 */
package com.elmevex.royalq.ui.strategy.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityGridStrategyBinding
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
import com.elmevex.royalq.ui.strategy.GridStrategyActivity
import com.elmevex.royalq.ui.strategy.GridStrategyProfitRefreshAction
import com.elmevex.royalq.ui.strategy.model.GrpcGridSet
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import websocket.ReconnectingWebSocketListener
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okio.ByteString
import org.json.JSONArray
import org.json.JSONObject
import java.math.BigDecimal

class GridStrategyActivityViewModel : BaseViewModel<ActivityGridStrategyBinding>() {

    //region 双向网格策略
    val gridSet = MutableLiveData<GrpcGridSet>()
    //endregion

    // 持仓数据
    val positions = MutableLiveData<Map<String, String>>()
    /**
     * Its only consumer is the GridTradeStatusObserver registered in observe.
     */
    val statusText = MutableLiveData<String>()
    //region 一键激活/在线状态
    val accounts = MutableLiveData<List<Account>>()
    /**
     * Filled by checkBalanceEnoughToActivate and read by GridBalanceLimitObserver. It holds the
     * same account list type as accounts, but the two are kept apart so each check drives its own
     * observer.
     */
    val balances = MutableLiveData<List<Account>>()
    val willStatus = MutableLiveData<String>() // 扫单
    val tradeStatus = MutableLiveData<String>() // 成交
    /**
     * The observer in observe ignores the Boolean carried: any emission, true or false, opens the
     * same reminder dialog.
     */
    val loadingState = MutableLiveData<Boolean>()

    /**
     * Runs on viewModelScope's default main dispatcher, which is why balances can be set with
     * .value directly. The activation fee is fetched at most once while cached. The account list
     * is fetched on every call.
     */
    fun checkBalanceEnoughToActivate() {
        showLoading()
        viewModelScope.launch {
            // 激活费用未缓存时才请求
            if (AppDataCenter.getInstance().activeFee.isNullOrEmpty()) {
                val activeFeeResult = request({ apiService.sysConfig("activate_cost") })
                val activeFee = activeFeeResult?.get("data")?.asString
                // A missing or blank fee is cached as empty text. The isNullOrEmpty check above
                // then still passes on the next call, so the fee is requested again.
                AppDataCenter.getInstance().saveActiveFee(if (activeFee.isNullOrEmpty()) "" else activeFee)
            }

            // 远程接口获取到的 accountOb
            val accountOb = request({ apiService.getAccounts(UserDataCenter.getInstance().user?.id) }, false)
            if (accountOb != null) {
                // When request yields null, balances keeps its previous value and only the spinner
                // is hidden below.
                balances.value = accountOb.data!!
            }

            // Reached only after both sequential requests in this coroutine have returned, so the
            // spinner covers the fee lookup and the account lookup together.
            hideLoading()
        }
    }

    /**
     * Same account fetch as the activation check, but the result goes to accounts. Its observer
     * compares the USDT balance with 2.
     */
    fun checkBalanceEnoughToStart() {
        showLoading()
        viewModelScope.launch {
            // 远程接口获取到的 accountOb
            val accountOb = request({ apiService.getAccounts(UserDataCenter.getInstance().user?.id) })
            if (accountOb != null) {
                accounts.value = accountOb.data!!
            }

            hideLoading()
        }
    }
    //endregion

    //region 持仓
    /**
     * 策略-持仓详情
     */
    fun getPosition(exchange: String, asset: String, strategy: String, symbol: String) {
        showLoading()
        // Runs on IO because the gRPC call blocks. Results therefore go out through postValue, not
        // value.
        viewModelScope.launch(Dispatchers.IO) {
            val response = grpcRequest({ grpcRepository.getPosition2(exchange, asset, strategy, symbol) })

            if (response != null) {
                // dataMap is posted whole. setOrderDetail and refreshProfitView in the observer
                // read from it.
                positions.postValue(response.dataMap)
            }

            // 接口结束, 刷新状态
            viewModelScope.launch(Dispatchers.Main) {
                hideLoading()
            }
        }
    }
    //endregion

    //region 报价点数
    /**
     * 策略-获取双向网格设置
     */
    fun getTradingStrategy(exchange: String, asset: String, strategy: String, symbol: String) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val response = grpcRequest({ grpcRepository.getTradingStrategies2(exchange, asset, strategy, symbol) })

            // Only the first strategy entry is used. With dataCount 0, nothing is posted and the
            // previous gridSet stays in place.
            if (response != null && response.dataCount > 0) {
                val gridSetRaw = response.getData(0).strategySettings.customSettings.tradeSet

                // tradeSet is a JSON string embedded in the gRPC message. Gson decodes it into
                // GrpcGridSet, and a malformed string throws from inside this IO coroutine.
                gridSet.postValue(Gson().fromJson(gridSetRaw, GrpcGridSet::class.java))
            }

            // 接口结束, 刷新状态
            viewModelScope.launch(Dispatchers.Main) {
                hideLoading()
            }
        }
    }
    //endregion

    //region 立即平仓
    /**
     * 状态-立即平仓
     */
    fun setCoverStatus(exchange: String, asset: String, strategy: String, symbol: String, coverStatus: String) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            // sendCoverStatus takes its arguments in the order exchange, symbol, coverStatus,
            // asset, strategy, which differs from this method's own parameter order.
            grpcRequest({ sendCoverStatus(exchange, symbol, coverStatus, asset, strategy) })
        }
    }
    //endregion

    //region 机器人运行
    /**
     * 状态-机器人运行
     */
    fun setTradeStatus(
        exchange: String,
        asset: String,
        strategy: String,
        symbol: String,
        status: String,
        reason: String? = null,
    ) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            // The action object is built with this view model as a constructor argument and
            // invoked at once with (). The argument order is exchange, symbol, status, reason,
            // view model, asset, strategy. reason defaults to null.
            grpcRequest({ SetTradeStatusAction(exchange, symbol, status, reason, this@GridStrategyActivityViewModel, asset, strategy)() })
        }
    }
    //endregion

    //region 扫单
    /**
     * 状态-扫单
     */
    fun setWillStatus(
        exchange: String,
        asset: String,
        strategy: String,
        symbol: String,
        willStatusCheck: String,
    ) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            // Same construct-then-invoke pattern as the trade status action. The view model is
            // passed in fourth position here.
            grpcRequest({ SetWillStatusAction(exchange, symbol, willStatusCheck, this@GridStrategyActivityViewModel, asset, strategy)() })
        }
    }
    //endregion

    //region 动态最新价
    private fun connectBinance(asset:String, symbol: String) {
        // Only the exact asset text ufutures selects the futures endpoint. Every other asset,
        // including null-like or misspelled values, falls through to spot. The /stream path gives
        // combined-stream frames shaped as stream plus data, which onMessage unwraps.
        val request = if (asset == "ufutures") {
            Request.Builder().url(BinanceRetrofitClient.instance.futureWsUrl + "/stream").build()
        } else {
            Request.Builder().url(BinanceRetrofitClient.instance.spotWsUrl + "/stream").build()
        }
        // Set before the socket is created, so a second connectExchange call during the handshake
        // returns early. onOpen or onFailure clears it.
        subscribing = true
        // Overwrites the shared field. disconnect and any heartbeat therefore always act on the
        // most recently created socket.
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                subscribing = false
            }

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                subscribing = false
                // 订阅
                val subscribeRequest = JsonObject().apply {
                    addProperty("method", "SUBSCRIBE")
                    val params = JsonArray()
                    // The stream name uses the lowercase symbol, e.g. BTCUSDT becomes
                    // btcusdt@miniTicker. The suffix check in onMessage relies on it.
                    params.add("${symbol.lowercase()}@miniTicker")
                    addProperty("", 1)
                    add("params", params)
                }
                webSocket.send(subscribeRequest.toString())
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text, "ws_grid_binance_ticker_" + asset)
                // Text that is not valid JSON becomes null and is dropped by the check below.
                val tickerJson = try { JSONObject(text) } catch (e: Exception) { null }

                // Subscription acknowledgements carry no stream field, so optString returns empty
                // text, the suffix test fails and they are ignored.
                if (tickerJson != null && tickerJson.optString("stream").endsWith("@miniTicker")) {
                    val data = tickerJson.optJSONObject("data")

                    data?.let {
                        val tickerRawData = it.toString()
                        val tickerRaw = Gson().fromJson(tickerRawData, BinanceWsTicker::class.java)

                        // The inner data object is re-serialised, decoded into BinanceWsTicker and
                        // mapped for this asset before it is stored under the binance key.
                        val tickerExchangeTicker = MarketHelper.toExchangeTicker(asset, tickerRaw)
                        ExchangeDataCenter.instance.updateTicker("binance", asset, tickerExchangeTicker)
                    }
                }
            }

            override fun onReconnect() {
                // Opens a new socket through the same function, which sets subscribing again and
                // replaces webSocket.
                connectBinance(asset, symbol)
            }
        })
    }

    private fun connectBybit(asset:String, symbol: String) {
        // The linear endpoint is used for ufutures and the spot endpoint for anything else.
        val request = if (asset == "ufutures") {
            Request.Builder().url(BybitRetrofitClient.instance.linearWsUrl).build()
        } else {
            Request.Builder().url(BybitRetrofitClient.instance.spotWsUrl).build()
        }
        subscribing = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                subscribing = false
            }

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                subscribing = false
                // 订阅
                val subscribeRequest = JsonObject().apply {
                    addProperty("", "subscribe")
                    // The topic uses the uppercase symbol, e.g. btcusdt becomes tickers.BTCUSDT.
                    // onMessage accepts any topic with the tickers. prefix.
                    val args = JsonArray().apply { add("tickers.${symbol.uppercase()}") }
                    add("args", args)
                }
                webSocket.send(subscribeRequest.toString())
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text, "ws_grid_bybit_ticker_" + asset)

                val tickerJson = try { JSONObject(text) } catch (e: Exception) { null }

                if (tickerJson != null && tickerJson.optString("topic").startsWith("tickers.")) {
                    // With no data object, the text is empty. Gson returns null for empty input,
                    // so the next line returns without storing anything.
                    val dataJson = tickerJson.optJSONObject("data")?.toString() ?: ""
                    val tickerRaw = Gson().fromJson(dataJson, BybitWsTicker::class.java) ?: return
                    val tickerExchangeTicker = BybitMarketHelper.toExchangeTicker(asset, tickerRaw)
                    ExchangeDataCenter.instance.updateTicker("bybit", asset, tickerExchangeTicker)
                }
            }

            override fun onReconnect() {
                connectBybit(asset, symbol)
            }
        })
    }

    private fun connectCoinbase(asset: String, symbol: String) {
        // Coinbase uses one spot endpoint whatever the asset. The asset still picks the ticker
        // mapping and the storage bucket.
        val request = Request.Builder().url(CoinbaseRetrofitClient.instance.spotWsUrl).build()
        subscribing = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                subscribing = false
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text, "ws_grid_coinbase_ticker_" + asset)

                val tickerJson = try { JSONObject(text) } catch (e: Exception) { null }

                // A parse failure leaves tickerJson null, and the safe call then compares null
                // with ticker, so the frame is skipped.
                if (tickerJson?.optString("type") == "ticker") {
                    // The whole frame text is decoded, not a nested field, because Coinbase ticker
                    // fields sit at the top level.
                    val tickerRaw = Gson().fromJson(text, CoinbaseWsTicker::class.java) ?: return
                    // The mapper may return null. In that case nothing is stored under the
                    // coinbasepro key.
                    CoinbaseTickerMapper.toExchangeTicker(asset, tickerRaw)?.let {
                        ExchangeDataCenter.instance.updateTicker("coinbasepro", asset, it)
                    }
                }
            }

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                subscribing = false
                // 订阅
                val subscribeRequest = JsonObject().apply {
                    addProperty("type", "subscribe")
                    val channels = JsonArray().apply {
                        add("ticker")
                    }
                    add("channels", channels)
                }
                val productIds = JsonArray()
                // The product id comes from the supported-symbol table's wsname, not from symbol
                // itself. With no match, no subscribe is sent and the socket stays open idle.
                val wsname = ExchangeDataCenter.instance.findSupportedSymbol("coinbasepro", asset, symbol)?.wsname
                // 没有可订阅的交易对时不发送
                if (!wsname.isNullOrEmpty()) {
                    productIds.add(wsname)
                    subscribeRequest.add("product_ids", productIds)
                    webSocket.send(subscribeRequest.toString())
                }
            }

            override fun onReconnect() {
                connectCoinbase(asset, symbol)
            }
        })
    }

    private fun connectHtx(asset: String, symbol: String) {
        // Futures and spot use different endpoints. Any asset other than ufutures is treated as
        // spot.
        val request = when (asset) {
            "ufutures" -> { Request.Builder().url(HtxRetrofitClient.instance.futureWsUrl).build() }
            else -> { Request.Builder().url(HtxRetrofitClient.instance.spotWsUrl + "").build() }
        }
        subscribing = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                subscribing = false
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                // Only binary frames are handled here, because the feed compresses its payloads.
                // Frames that fail to decompress return null and are dropped.
                val text = HtxTickerMapper.decompressByteString(bytes) ?: return
                LogUtils.logDebug(text, "ws_grid_htx_ticker_" + asset)

                val tickerJson = try { JSONObject(text) } catch (e: Exception) { null }

                // 心跳
                if (tickerJson != null && tickerJson.has("ping")) {
                    // The heartbeat answer echoes the received ping value under pong. Without it
                    // the server would treat the client as gone.
                    webSocket.send(JsonObject().apply { addProperty("pong", tickerJson.optString("ping")) }.toString())
                } else {
                    val topic = tickerJson?.optString("")
                    val ts = tickerJson?.optLong("")
                    // Accepted topics end in .detail and split into exactly three dot-separated
                    // parts, e.g. market.btcusdt.detail gives 3. Any other topic is ignored.
                    if (topic != null && topic.lowercase().endsWith(".detail") && topic.split(".").size == 3) {
                        // A missing tick object falls back to {}, which Gson decodes into an
                        // HtxTicker with default fields, not null.
                        val dataRaw = tickerJson?.optJSONObject("tick")?.toString() ?: "{}"
                        val tickerRaw = Gson().fromJson(dataRaw, HtxTicker::class.java) ?: return
                        // web-socket htx need to set this
                        tickerRaw.symbol = symbol
                        val tickerExchangeTicker = HtxTickerMapper.toExchangeTicker(asset, tickerRaw)
                        ExchangeDataCenter.instance.updateTicker("", asset, tickerExchangeTicker)
                    }
                }
            }

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                subscribing = false
                // 订阅
                val subscribeRequest = when (asset) {
                    "ufutures" -> {
                        // Futures subscribe by the table's wsname. A failed lookup is interpolated
                        // into the topic as the literal text null.
                        val contractCode = ExchangeDataCenter.instance.findSupportedSymbol("", asset, symbol)?.wsname
                        JsonObject().apply {
                            addProperty("sub", "market.$contractCode.detail")
                        }
                    }
                    else -> {
                        // Spot subscribes by the lowercase symbol, e.g. BTCUSDT gives
                        // market.btcusdt.detail.
                        val contractCode = symbol.lowercase()
                        JsonObject().apply {
                            addProperty("sub", "market.$contractCode.detail")
                        }
                    }
                }
                webSocket.send(subscribeRequest.toString())
            }

            override fun onReconnect() {
                connectHtx(asset, symbol)
            }
        })
    }

    private fun connectObnetec(asset: String, symbol: String) {
        // The Obnetec handshake has two steps: authenticate on open, then subscribe once the
        // server's reply arrives in onMessage.
        val request = Request.Builder().url(ObnetecRetrofitClient.instance.wsUrl).build()
        subscribing = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                subscribing = false
            }

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                subscribing = false
                // 认证
                val authenticationRequest = JsonObject().apply {
                    add("params", JsonObject().apply {
                        addProperty("token", "")
                    })
                    addProperty("", 1)
                }
                val authenticationString = authenticationRequest.toString()
                // Only the authentication frame is sent here. Channel subscriptions wait until a
                // matching reply comes back.
                webSocket.send(authenticationString)
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text, "ws_grid_obnetec_ticker_" + asset)

                // An unparsable frame becomes null. That skips both the subscribe step and the
                // result handling that follows.
                val tickerJson = try { JSONObject(text) } catch (e: Exception) { null }

                // 连接成功 订阅
                if(tickerJson != null && tickerJson.optInt("") == 1) {
                    // market:summary-24h
                    val market24hrRequest = JsonObject().apply {
                        addProperty("method", 1)
                        addProperty("", 2)
                        val params = JsonObject().apply {
                            addProperty("channel", "market:summary-24h")
                        }
                        add("params", params)
                    }
                    // Two channels are requested: the 24-hour summary for all markets and the tick
                    // chart for this symbol. Each is sent as its own frame.
                    val market24hrString = market24hrRequest.toString()
                    webSocket.send(market24hrString)
                    // chart:tick-...
                    val contractCode = symbol.lowercase()
                    // The chart channel uses the lowercase symbol, e.g. BTCUSDT gives
                    // chart:tick-btcusdt.
                    val tickSubscribeRequest = JsonObject().apply {
                        addProperty("method", 1)
                        addProperty("", 2)
                        val params = JsonObject().apply {
                            addProperty("channel", "chart:tick-$contractCode")
                        }
                        add("params", params)
                    }
                    val tickSubscribeString = tickSubscribeRequest.toString()
                    webSocket.send(tickSubscribeString)
                }

                // Which handler runs depends on result.channel. Frames without it yield null and
                // fall through both branches below.
                val resultJson = when {
                    tickerJson != null -> { tickerJson.optJSONObject("result")?.optString("channel") }
                    else -> null
                }
                if(resultJson == "market:summary-24h") {
                    // Summary data is an array of string rows, one per market. Each row is parsed
                    // by ObnetecHelper.parseTicker, rows it rejects are skipped, and every
                    // accepted market is stored, not only the requested symbol.
                    val tickerTypeToken = object : TypeToken<ArrayList<ArrayList<String?>>>() {}.type
                    val tickerSource: ArrayList<ArrayList<String?>> = Gson().fromJson(
                        tickerJson?.optJSONObject("result")!!.optJSONObject("data")?.optJSONArray("data").toString(),
                        tickerTypeToken
                    )
                    tickerSource.forEach {
                        ObnetecHelper.parseTicker(asset, it)?.let {
                            ExchangeDataCenter.instance.updateTicker("obnetec", asset, it)
                        }
                    }
                } else if(resultJson != null && resultJson.startsWith("chart:tick-")) {
                    // Only the first row of the chart data is used, and buildTicker turns it into
                    // a ticker for the requested symbol. An empty array stores nothing.
                    val ohlcDataArray: JSONArray? = tickerJson?.optJSONObject("result")!!.optJSONObject("data")?.optJSONArray("data")
                    if(ohlcDataArray != null && ohlcDataArray.length() > 0) {
                        val ohlcDataType = object : TypeToken<ArrayList<String?>>() {}.type
                        val ohlcData: ArrayList<String?> = Gson().fromJson(ohlcDataArray[0].toString(), ohlcDataType)
                        val tickerExchangeTicker = ObnetecHelper.buildTicker(asset, symbol, ohlcData)
                        ExchangeDataCenter.instance.updateTicker("obnetec", asset, tickerExchangeTicker)
                    }
                }
            }

            override fun onReconnect() {
                connectObnetec(asset, symbol)
            }
        })
    }

    private fun connectKraken(asset: String, symbol: String) {
        // Kraken uses one spot endpoint. Its frames arrive either as JSON objects for events or as
        // JSON arrays for channel data.
        val request = Request.Builder().url(KrakenRetrofitClient.instance.spotWsUrl).build()
        subscribing = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                subscribing = false
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                if (KrakenHelper.isValidJson(text)) return

                LogUtils.logDebug(text, "ws_grid_kraken_ticker_" + asset)

                // Anything that throws here is swallowed by the empty catch. That includes object
                // frames rejected by JSONArray and arrays shorter than three elements, which fail
                // at get(2).
                try {
                    val messageCombinedJsonArray = JSONArray(text)

                    // The third array element names the channel. Only ticker frames are passed to
                    // KrakenHelper.parseTicker.
                    val tickerExchangeTicker = if (messageCombinedJsonArray.get(2) == "ticker") {
                        KrakenHelper.parseTicker(asset, messageCombinedJsonArray)
                    } else {
                        null
                    }
                    tickerExchangeTicker?.let {
                        ExchangeDataCenter.instance.updateTicker("kraken", asset, tickerExchangeTicker)
                    }
                } catch (e: Exception) { }
            }

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                subscribing = false
                // 订阅
                val subscribeRequest = JsonObject().apply {
                    addProperty("event", "subscribe")
                    add("subscription", JsonObject().apply { addProperty("name", "ticker") })
                    val pair = JsonArray()
                    // The pair list stays empty when no wsname is found, but the subscribe request
                    // is still sent.
                    val wsname = ExchangeDataCenter.instance.findSupportedSymbol("kraken", asset, symbol)?.wsname
                    if (!wsname.isNullOrEmpty()) {
                        pair.add(wsname)
                    }
                    add("pair", pair)
                }
                webSocket.send(subscribeRequest.toString())
            }

            override fun onReconnect() {
                connectKraken(asset, symbol)
            }
        })
    }

    private fun connectKucoin(asset: String, symbol: String) {
        val requestUrl = KuCoinRetrofitClient.instance.buildWsUrl()
        // Without a usable URL the function returns before setting subscribing or creating a
        // socket. connectExchange has already run disconnect, so no price feed is left running.
        if (requestUrl.isNullOrEmpty()) return

        val request = Request.Builder().url(requestUrl).build()
        subscribing = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                subscribing = false
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text, "ws_grid_kucoin_ticker_" + asset)

                val messageJson = try { Gson().fromJson(text, JsonObject::class.java) } catch (e: Exception) { null }

                // KuCoin's welcome frame starts the heartbeat. Any earlier timer is cancelled
                // first so only one runs, and the client's pingInterval is passed as both timer
                // arguments.
                if (messageJson?.get("type")?.asString == "welcome") {
                    val timeInterval = KuCoinRetrofitClient.instance.pingInterval
                    heartbeatTimer?.cancelTimer()
                    heartbeatTimer = TimerManage(timeInterval, timeInterval, object : TimerManage.TimerListener {
                        override fun onTimerTick() {
                            // Sends through the view model's field, not the callback's socket.
                            // After a reconnect the pings therefore go to the newest socket.
                            this@GridStrategyActivityViewModel.webSocket?.send(JsonObject().apply {
                                addProperty("type", "ping")
                            }.toString())
                        }
                    })
                    heartbeatTimer?.start()
                }

                val subject = messageJson?.get("subject")?.asString

                // A ticker frame only patches lastPrice on a ticker already built from a snapshot.
                // Before the first snapshot arrives, the return below drops the price.
                if (subject == "trade.ticker") {
                    val dataData = messageJson?.getAsJsonObject("data")
                    val tickerExchangeTicker = dataData?.get("price")?.asString

                    // Prices are compared as text, so 1.50 and 1.5 count as different and trigger
                    // a store.
                    if (!tickerExchangeTicker.isNullOrEmpty()) {
                        val exchangeDataCenter = ExchangeDataCenter.instance
                        // 从DC, 拿到已经构造好的CO
                        val foundConstructedTicker = exchangeDataCenter.getTicker("kucoin", asset, symbol) ?: return
                        // CO 最新价 与 新拿到的 最新价 不一致, 更新
                        if(foundConstructedTicker.lastPrice != tickerExchangeTicker) {
                            // 拿到了 已经构造好的CO, 更新最新价即刻
                            foundConstructedTicker.lastPrice = tickerExchangeTicker
                            exchangeDataCenter.updateTicker("kucoin", asset, foundConstructedTicker)
                        }
                    }
                } else if (subject == "trade.snapshot") {
                    // Snapshot frames nest the payload twice, as data.data. That inner object is
                    // what KuCoinWsSnapshot decodes.
                    val dataData = messageJson?.getAsJsonObject("data")
                    val snapshotJsonString = dataData?.getAsJsonObject("data")?.toString()

                    if (!snapshotJsonString.isNullOrEmpty()) {
                        val snapshot = Gson().fromJson(snapshotJsonString, KuCoinWsSnapshot::class.java) ?: return
                        KuCoinTickerMapper.toExchangeTicker(asset, snapshot)?.let {
                            ExchangeDataCenter.instance.updateTicker("kucoin", asset, it)
                        }
                    }
                }
            }

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                subscribing = false
                // 订阅
                val wsname = ExchangeDataCenter.instance.findSupportedSymbol("kucoin", asset, symbol)?.wsname
                // Both subscriptions are sent only with a known wsname, e.g. wsname X gives
                // /market/ticker:X and /market/snapshot:X. They feed the two subjects handled in
                // onMessage.
                if (!wsname.isNullOrEmpty()) {
                    // subject "trade.ticker"
                    webSocket.send(JsonObject().apply {
                        addProperty("type", "subscribe")
                        addProperty("", System.currentTimeMillis())
                        addProperty("topic", "/market/ticker:$wsname")
                        addProperty("response", true)
                    }.toString())
                    // subject "trade.snapshot"
                    webSocket.send(JsonObject().apply {
                        addProperty("type", "subscribe")
                        addProperty("", System.currentTimeMillis())
                        addProperty("topic", "/market/snapshot:$wsname")
                        addProperty("response", true)
                    }.toString())
                }
            }

            override fun onReconnect() {
                connectKucoin(asset, symbol)
            }
        })
    }

    private fun connectMexc(asset: String, symbol: String) {
        val request = when (asset) {
            "ufutures" -> {
                Request.Builder().url(MexcRetrofitClient.instance.wsUrl + "").build()
            }
            else -> {
                Request.Builder().url(MexcRetrofitClient.instance.wsUrl + "").build()
            }
        }
        subscribing = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                subscribing = false
            }

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                subscribing = false
                // 订阅
                val contractCode = symbol.uppercase()
                val subscribeRequest = JsonObject().apply {
                    addProperty("method", "SUBSCRIPTION")
                    val params = JsonArray().apply {
                        add("" + contractCode + "")
                    }
                    add("params", params)
                }
                webSocket.send(subscribeRequest.toString())
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text, "ws_grid_mexc_ticker_" + asset)
                val tickerJson = try { JSONObject(text) } catch (e: Exception) { null }
                // 订阅成功后开始心跳
                if(tickerJson != null && tickerJson.has("") && tickerJson.optInt("") == 0 && tickerJson.optString("msg") != "PONG") {
                    heartbeatTimer?.cancelTimer()
                    // The PING is sent every 30000 ms, that is 30 seconds, through the shared
                    // webSocket field.
                    heartbeatTimer = TimerManage(30000L, 30000L, object : TimerManage.TimerListener {
                        override fun onTimerTick() {
                            this@GridStrategyActivityViewModel.webSocket?.send(JsonObject().apply {
                                addProperty("method", "PING")
                            }.toString())
                        }
                    })
                    heartbeatTimer?.start()
                }
                val dataJsonString = tickerJson?.optString("")
                if (dataJsonString != null && dataJsonString.contains("")) {
                    val dataJson = tickerJson?.optJSONObject("")
                    dataJson?.let {
                        // The selected object is re-serialised, decoded into MexcWsTicker and
                        // mapped for this asset before it is stored under the mexc key.
                        val tickerRaw = Gson().fromJson(it.toString(), MexcWsTicker::class.java)
                        val tickerExchangeTicker = MexcConfig.toExchangeTicker(asset, tickerRaw)
                        ExchangeDataCenter.instance.updateTicker("mexc", asset, tickerExchangeTicker)
                    }
                }
            }

            override fun onReconnect() {
                connectMexc(asset, symbol)
            }
        })
    }

    private fun connectOkx(asset: String, symbol: String) {
        val request = Request.Builder().url(OkxRetrofitClient.instance.wsUrl).build()
        subscribing = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                subscribing = false
            }

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                subscribing = false
                // 订阅
                val subscribeRequest = JsonObject().apply {
                    addProperty("", "subscribe")
                    val args = JsonArray().apply {
                        // The instrument id comes from the supported-symbol wsname. When none is
                        // found, args stays empty but the request is still sent.
                        val contractCode = ExchangeDataCenter.instance.findSupportedSymbol("", asset, symbol)?.wsname
                        if (!contractCode.isNullOrEmpty()) {
                            add(JsonObject().apply {
                                addProperty("channel", "tickers")
                                addProperty("instId", contractCode)
                            })
                        }
                    }
                    add("args", args)
                }
                webSocket.send(subscribeRequest.toString())
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text, "ws_grid_okx_ticker_" + asset)

                val tickerJson = try { JSONObject(text) } catch (e: Exception) { null }

                val arg = tickerJson?.optJSONObject("arg")
                val channel = arg?.optString("channel")

                // Frames are routed by arg.channel. Subscribe acknowledgements and error frames
                // without a tickers channel are ignored.
                if (channel == "tickers") {
                    val dataArray = tickerJson?.optJSONArray("data")
                    if (dataArray != null && dataArray.length() > 0) {
                        // Every element of data is mapped separately. Elements the mapper turns
                        // into null are skipped.
                        for (index in 0 until dataArray.length()) {
                            val dataItemJsonString = dataArray.get(index).toString()
                            val tickerRaw = Gson().fromJson(dataItemJsonString, OkxTicker::class.java)
                            OkxConfig.toExchangeTicker(asset, tickerRaw)?.let {
                                ExchangeDataCenter.instance.updateTicker("", asset, it)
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
     * Entry point for the live price. While subscribing is true it returns without doing anything,
     * e.g. a call for okx during a pending binance handshake leaves the binance socket in place.
     */
    fun connectExchange(exchange: String, asset:String, symbol: String) {
        if(subscribing) return

        // Closes the previous socket and heartbeat before a new one is created, so at most one
        // feed writes to the shared fields.
        disconnect()
        when(exchange) {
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
                // The huobi exchange key is served by the Htx connection function.
                connectHtx(asset, symbol)
            }
            "obnetec" -> {
                connectObnetec(asset, symbol)
            }
            else -> {}
        }
    }

    /**
     * True only between a connect function starting and its socket's onOpen or onFailure.
     */
    var subscribing = false

    /**
     * Holds the latest socket from any connect function. disconnect and the heartbeat timers use
     * it.
     */
    private var webSocket: WebSocket? = null

    /**
     * Used only by the KuCoin and MEXC connections. It is cancelled and cleared on disconnect and
     * replaced whenever a new heartbeat starts.
     */
    private var heartbeatTimer: TimerManage? = null

    fun disconnect() {
        // Code 1000 is the WebSocket normal-closure status. With no socket the safe call does
        // nothing.
        webSocket?.close(1000, null)
        heartbeatTimer?.cancelTimer()
        heartbeatTimer  = null
    }
    //endregion

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)

        // The cast throws ClassCastException if this view model is observed from any other
        // activity.
        val gridStrategyActivity = activity as GridStrategyActivity

        // 交易对即将下架, 无法开启
        loadingState.observe(owner) {
            gridStrategyActivity.showRemindDialog(gridStrategyActivity.getString(R.string.remind),
                gridStrategyActivity.getString(R.string.symbol_will_close), null, gridStrategyActivity.getString(R.string.i_known)) {}
        }
        // The order matters: the activity receives gridSet first, so updateOrderStatus and the
        // profit refresh action read the new settings.
        gridSet.observe(owner) {
            gridStrategyActivity.gridSet = it
            gridStrategyActivity.updateOrderStatus()
            GridStrategyProfitRefreshAction(gridStrategyActivity)()
        }
        // Order details are set before refreshProfitView, so the profit view is drawn from the new
        // positions.
        positions.observe(owner) {
            gridStrategyActivity.setOrderDetail(it)
            gridStrategyActivity.refreshProfitView()
        }
        // 启动需至少 2 USDT
        accounts.observe(owner) { list ->
            val balance = list.lastOrNull { it.asset.equals("USDT", true) }?.balance?.ifEmpty { "0.00" } ?: "0"
            // BigDecimal comparison ignores scale, so 2.00 >= 2 is true and 1.99 is false. The
            // result enables or blocks starting.
            gridStrategyActivity.balanceEnoughStart(BigDecimal(balance) >= BigDecimal("2"))
        }
        // The remaining observers receive the activity. The status observers also receive this
        // view model so they can call back into it.
        balances.observe(owner, GridBalanceLimitObserver(gridStrategyActivity))
        statusText.observe(owner, GridTradeStatusObserver(gridStrategyActivity, this))
        willStatus.observe(owner, GridCoverStatusObserver(gridStrategyActivity, this))
        tradeStatus.observe(owner, GridWillStatusObserver(gridStrategyActivity, this))
    }
}
