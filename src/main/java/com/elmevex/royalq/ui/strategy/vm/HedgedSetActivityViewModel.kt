package com.elmevex.royalq.ui.strategy.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.exchange.MarketHelper
import app.util.LogUtils
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityHedgedSetBinding
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.exchange.binance.BinanceRetrofitClient
import com.elmevex.royalq.exchange.binance.model.BinanceWsTicker
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.model.Account
import com.elmevex.royalq.ui.strategy.HedgedSetActivity
import com.elmevex.royalq.ui.strategy.model.GrpcHedgedSetRequest
import com.elmevex.royalq.ui.strategy.model.GrpcStrategyRequest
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
import websocket.ReconnectingWebSocketListener
import java.math.BigDecimal
import java.util.Locale

/**
 * 对冲网格设置: 余额检查、创建策略、行情订阅
 */
class HedgedSetActivityViewModel : BaseViewModel<ActivityHedgedSetBinding>() {

    val accounts = MutableLiveData<List<Account>>()
    val closeEvent = MutableLiveData<Boolean>()

    private var webSocket: WebSocket? = null
    private var connecting = false

    fun checkBalanceEnoughToStart() {
        showLoading()
        viewModelScope.launch {
            val result = request({ apiService.getAccounts(UserDataCenter.getInstance().user?.id) })
            result?.let { accounts.value = it.data!! }
            hideLoading()
        }
    }

    fun setTradingStrategy(
        exchange: String,
        asset: String,
        strategy: String,
        symbol: String,
        hedgedSet: GrpcHedgedSetRequest,
        fakeOrder: Boolean?,
        fakeTickerName: String?
    ) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            // 模拟下单: simulate, 实盘: -
            hedgedSet.run_mode = if (fakeOrder == true) "simulate" else "-"
            val tradeSet = Gson().fromJson(Gson().toJson(hedgedSet), JsonObject::class.java)
            val strategyRequest = ExchangeDataCenter.instance.buildStrategyRequest(exchange, asset, strategy)
            strategyRequest.currency_settings!![0].base = ExchangeDataCenter.instance.getBaseAsset(exchange, asset, symbol) ?: ""
            strategyRequest.currency_settings!![0].quote = ExchangeDataCenter.instance.getQuoteAsset(exchange, asset, symbol) ?: ""
            strategyRequest.strategy_settings.custom_settings.trade_set = tradeSet
            if (fakeOrder == true && !fakeTickerName.isNullOrEmpty()) {
                strategyRequest.data_settings!!.csv_data = GrpcStrategyRequest.CSVData("../testdata/$fakeTickerName")
            } else {
                strategyRequest.data_settings!!.live_data = GrpcStrategyRequest.LiveData(fakeOrder != true)
            }
            val response = grpcRequest({
                grpcRepository.setTradingStrategy2(exchange, asset, strategy, symbol, Gson().toJson(strategyRequest))
            })
            if (response != null) {
                closeEvent.postValue(true)
            }
            viewModelScope.launch(Dispatchers.Main) { hideLoading() }
        }
    }

    /**
     * Binance 合约行情由本页订阅; 其他交易所的行情由首页的订阅写入 ExchangeDataCenter
     */
    fun subscribe(exchange: String, asset: String, symbol: String) {
        if (connecting || exchange != "binance") {
            return
        }
        closeConnection()
        val url = if ("ufutures" == asset) BinanceRetrofitClient.instance.futureWsUrl else BinanceRetrofitClient.instance.spotWsUrl
        connecting = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(Request.Builder().url("$url/stream").build(), object : ReconnectingWebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                connecting = false
                val jsonObject = JsonObject()
                jsonObject.addProperty("method", "SUBSCRIBE")
                val jsonArray = JsonArray()
                jsonArray.add(symbol.lowercase(Locale.ROOT) + "@miniTicker")
                jsonObject.add("params", jsonArray)
                jsonObject.addProperty("id", 1)
                webSocket.send(jsonObject.toString())
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text, "ws_hedged_set_binance_ticker_$asset")
                val json = try { JSONObject(text) } catch (e: Exception) { null }
                val data = json?.optJSONObject("data") ?: return
                if (json.optString("stream").endsWith("@miniTicker")) {
                    val ticker = MarketHelper.toExchangeTicker(asset, Gson().fromJson(data.toString(), BinanceWsTicker::class.java))
                    ExchangeDataCenter.instance.updateTicker("binance", asset, ticker)
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                connecting = false
            }

            override fun onReconnect() {
                subscribe(exchange, asset, symbol)
            }
        })
    }

    fun closeConnection() {
        webSocket?.close(1000, null)
        webSocket = null
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        val setActivity = activity as HedgedSetActivity
        accounts.observe(owner) { list ->
            // 最后一个 USDT 账户的余额, 至少 2 USDT 才可启动
            val balance = list.lastOrNull { it.asset.equals("USDT", true) }?.balance?.ifEmpty { "0.00" } ?: "0"
            setActivity.balanceEnoughStart(BigDecimal(balance) >= BigDecimal("2"))
        }
        closeEvent.observe(owner) { setActivity.finish() }
    }
}
