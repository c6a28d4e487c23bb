/*
 * Backs the market page's strategy panel: it loads the robots for a symbol over gRPC, the tradable
 * symbols over REST, the user's accounts for the activation check and the first trading strategy's
 * tradeSet. It also keeps one Binance mini-ticker socket whose prices go into ExchangeDataCenter.
 * Coroutines on IO publish with postValue, and those on the default Main scope assign value
 * directly. subscribeTickers always closes the previous socket first, onCleared closes it last,
 * and observe wires each LiveData to the MarketStrategyFragment.
 */
package com.elmevex.royalq.ui.strategy.vm

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.exchange.MarketHelper
import app.util.LogUtils
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.FragmentMarketStrategyBinding
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.exchange.binance.BinanceRetrofitClient
import com.elmevex.royalq.exchange.binance.model.BinanceWsTicker
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.model.Account
import com.elmevex.royalq.ui.strategy.MarketStrategyFragment
import com.elmevex.royalq.ui.strategy.model.StrategySymbol
import com.elmevex.royalq.websocket.WebSocketClient
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import org.json.JSONObject
import talvivel.Talvivel
import websocket.ReconnectingWebSocketListener

/**
 * 行情页里的挂单策略：现货列出该币种的机器人，合约列出该币种的持仓策略
 */
class MarketStrategyFragmentViewModel : BaseViewModel<FragmentMarketStrategyBinding>() {

    /**
     * The one live ticker socket. closeSocket nulls it, and onReconnect replaces it with the newly
     * built socket.
     */
    var webSocket: WebSocket? = null

    val symbolRobots = MutableLiveData<List<Talvivel.SymbolRobotDetail>>()

    val symbols = MutableLiveData<List<StrategySymbol>>()

    val accounts = MutableLiveData<List<Account>>()

    /**
     * Set only from the first entry of a non-empty strategy response, so an empty result leaves
     * the last value in place.
     */
    val tradingStrategy = MutableLiveData<Triple<String, String, String>>() // asset, strategy, tradeSet

    fun fetchSymbolRobots(exchange: String, asset: String, symbol: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val resp = grpcRequest({ grpcRepository.getSymbolRobots2(exchange, asset, symbol) })
            // A null response posts an empty list, so observers still get an update and can clear
            // the rows.
            symbolRobots.postValue(resp?.dataList ?: emptyList())
        }
    }

    fun fetchSymbols(loading: Boolean, exchange: String, asset: String, symbol: String) {
        // The same flag controls both show and hide, so a silent refresh never hides a loader that
        // another call is showing.
        if (loading) showLoading()
        viewModelScope.launch {
            val result = request({ apiService.getSymbols(exchange, asset, null, symbol, "all", true) })
            symbols.value = result?.data?.list ?: emptyList()
            if (loading) hideLoading()
        }
    }

    fun checkBalanceEnoughToActivate() {
        showLoading()
        viewModelScope.launch {
            // The fee is fetched only while the cached value is null or empty. A response without
            // data saves "", so the next check fetches it again.
            if (AppDataCenter.getInstance().activeFee.isNullOrEmpty()) {
                val result = request({ apiService.sysConfig("activate_cost") })
                AppDataCenter.getInstance().saveActiveFee(result?.get("data")?.asString ?: "")
            }
            request({ apiService.getAccounts(UserDataCenter.getInstance().user?.id) }, false)?.let {
                accounts.value = it.data!!
            }
            hideLoading()
        }
    }

    fun fetchTradingStrategy(exchange: String, asset: String, strategy: String, symbol: String) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val resp = grpcRequest({ grpcRepository.getTradingStrategies2(exchange, asset, strategy, symbol) })
            resp?.let {
                // The triple is posted only when the response has at least one entry, and tradeSet
                // is read from entry 0.
                if (it.dataCount > 0) tradingStrategy.postValue(Triple(asset, strategy, it.getData(0).strategySettings.customSettings.tradeSet))
            }
            // hideLoading is routed through a Main launch because this coroutine runs on IO.
            viewModelScope.launch(Dispatchers.Main) { hideLoading() }
        }
    }

    /** 订阅合约持仓币种的行情，价格写入 ExchangeDataCenter */
    fun subscribeTickers(exchange: String, asset: String, symbolList: List<String>) {
        // Closing before the empty check means an empty list just stops the current stream.
        closeSocket()
        if (symbolList.isEmpty()) return
        // Only "binance" opens a socket. Any other exchange ends with no socket after the close
        // above.
        when (exchange) {
            "binance" -> startBinanceTickerSocket(asset, symbolList)
            else -> {}
        }
    }

    private fun startBinanceTickerSocket(asset: String, list: List<String>) {
        // "ufutures" uses the futures endpoint, and any other asset falls back to spot.
        val url = if (asset == "ufutures") BinanceRetrofitClient.instance.futureWsUrl else BinanceRetrofitClient.instance.spotWsUrl
        // The combined "/stream" path makes Binance wrap each push as {stream, data}, which
        // onMessage relies on.
        val request = Request.Builder().url("$url/stream").build()
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                // Sent on every open, including reopened sockets. For example,
                // ["BTCUSDT","ETHUSDT"] becomes params ["btcusdt@miniTicker","ethusdt@miniTicker"]
                // with id 1.
                val json = JsonObject().apply {
                    addProperty("method", "SUBSCRIBE")
                    val array = JsonArray()
                    for (symbol in list) {
                        array.add("${symbol.lowercase()}@miniTicker")
                    }
                    add("params", array)
                    addProperty("id", 1)
                }
                webSocket.send(json.toString())
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text, "ws_market_strategy_binance_ticker_$asset")
                // Text that is not JSON becomes null and is ignored. The subscription reply has no
                // stream field, so it is skipped too.
                val jsonObject = try { JSONObject(text) } catch (e: Exception) { null }
                if (jsonObject?.optString("stream")?.endsWith("@miniTicker") == true) {
                    val dataJson = jsonObject.optJSONObject("data") ?: return
                    val ticker = Gson().fromJson(dataJson.toString(), BinanceWsTicker::class.java)
                    // Each push updates one ticker under "binance" and the socket's asset after
                    // MarketHelper converts it.
                    ExchangeDataCenter.instance.updateTicker("binance", asset, MarketHelper.toExchangeTicker(asset, ticker))
                }
            }

            override fun onReconnect() {
                // Builds a fresh socket with the same asset and list, and its onOpen subscribes
                // again.
                startBinanceTickerSocket(asset, list)
            }
        })
    }

    fun closeSocket() {
        // Code 1000 is a normal closure. Clearing the field makes a second call do nothing.
        webSocket?.close(1000, null)
        webSocket = null
    }

    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        // The cast throws for any other fragment type, so observe must be called from a
        // MarketStrategyFragment.
        fragment as MarketStrategyFragment
        symbolRobots.observe(owner, RobotsObserver(fragment))
        symbols.observe(owner, FutureSymbolsObserver(fragment))
        tradingStrategy.observe(owner, SymbolTripleObserver(fragment))
        // 余额够激活费用时去激活，不够去充值
        accounts.observe(owner, ActivateCheckObserver(fragment))
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the ticker stream when the ViewModel is destroyed, so no socket outlives the
        // screen.
        closeSocket()
    }
}
