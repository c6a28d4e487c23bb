/*
 * Loads home-screen data from the server and publishes each result through a MutableLiveData. It
 * also keeps one live price-ticker WebSocket for a chosen exchange. observe binds every LiveData
 * to a HomeFragment callback, so fetch results reach the screen only after observe has run.
 * Several fetches first cache their result in AppDataCenter, UserDataCenter or DataStoreHelper and
 * then post it. For tickers, startTickerSocket closes the current socket and dispatches by
 * exchange key to a private starter. The starter connects, subscribes in onOpen and pushes parsed
 * tickers into ExchangeDataCenter. All starters share the webSocket, connecting and heartbeatTimer
 * fields, so each new stream replaces the handles of the last one.
 */
package com.elmevex.royalq.ui.home.vm

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.FragmentHomeBinding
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
import com.elmevex.royalq.ui.home.HomeFragment
import com.elmevex.royalq.ui.home.model.AnnounceDetail
import com.elmevex.royalq.ui.home.model.AnnounceTitle
import com.elmevex.royalq.ui.home.model.Banner
import com.elmevex.royalq.ui.home.model.ExchangeInvite
import com.elmevex.royalq.ui.home.model.HomeCommon
import com.elmevex.royalq.ui.home.model.ProfitBanner
import com.elmevex.royalq.ui.member.model.Account
import com.elmevex.royalq.ui.member.model.SysConfig
import com.elmevex.royalq.utils.TimerManage
import com.elmevex.royalq.websocket.WebSocketClient
import app.util.LanguageManager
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
import kotlinx.coroutines.launch
import websocket.ReconnectingWebSocketListener
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okio.ByteString
import org.json.JSONArray
import org.json.JSONObject

/**
 * Every network call below goes through request, and each caller treats a null result as a failed
 * call: it publishes nothing and only undoes any loading indicator it showed.
 */
class HomeFragmentViewModel : BaseViewModel<FragmentHomeBinding>() {

    /**
     * Points at the socket opened most recently. Every starter overwrites it, including restarts
     * from onReconnect. closeSockets closes it with code 1000 but leaves the reference in place.
     */
    var webSocket: WebSocket? = null

    /**
     * Set true just before a starter opens a connection and reset to false in onOpen or onFailure.
     * While it is true, startTickerSocket returns at once, so a request made during a handshake is
     * dropped, not queued.
     */
    var connecting = false

    /**
     * Created when a KuCoin "welcome" message or a MEXC message with id 0 arrives. Each creation
     * cancels the previous timer first, so at most one timer started here is running, and
     * closeSockets cancels and clears it.
     */
    private var heartbeatTimer: TimerManage? = null

    /**
     * Each LiveData below is filled by one fetch method and delivered to HomeFragment in observe.
     * A null value reaches the fragment callback unchanged, except for userGroceries and
     * announceTitles.
     */
    val banners = MutableLiveData<List<Banner>?>()

    val announceTitles = MutableLiveData<List<AnnounceTitle>?>()

    val announceDetail = MutableLiveData<AnnounceDetail?>()

    val homeCommonList = MutableLiveData<List<String>?>()

    val exchangeInvites = MutableLiveData<List<ExchangeInvite>?>()

    /**
     * These three flags are only ever set to true, after the matching AppDataCenter or
     * UserDataCenter cache has been rewritten. They signal a refresh, and the data itself is read
     * from those caches.
     */
    val supportExchangesLoaded = MutableLiveData<Boolean>()

    val supportQuotesLoaded = MutableLiveData<Boolean>()

    val supportSymbolsLoaded = MutableLiveData<Boolean>()

    /**
     * Not shown on screen. observe writes it to DataStore as JSON text under a per-user key.
     */
    val userGroceries = MutableLiveData<JsonObject?>()

    val orderRotations = MutableLiveData<List<ProfitBanner>?>()

    /**
     * Posted only with true, after the server accepted the auto-renew request and the cached user
     * was updated.
     */
    val autoRenewed = MutableLiveData<Boolean?>()

    val accounts = MutableLiveData<List<Account>?>()

    @SuppressLint("NotifyDataSetChanged")
    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        // The smart cast throws ClassCastException if any fragment other than HomeFragment is
        // passed, so this view model is usable only from that screen.
        fragment as HomeFragment
        banners.observe(owner) { fragment.updateBanners(it) }
        // Flattens the two-level title list and keeps only children whose content is non-empty.
        // Parents are never shown. Example: parents with children [a(content ""), b(content "x")]
        // and [c(content null)] give [b]. A null list gives an empty list, not null.
        announceTitles.observe(owner) { announceList ->
            val list = arrayListOf<AnnounceTitle>()
            announceList?.forEach { item -> item.children?.forEach { child ->
                child.content?.let { content -> if (content.isNotEmpty()) list.add(child) }
            }}
            fragment.showAnnounceTitles(list)
        }
        announceDetail.observe(owner) { fragment.onAnnounceResponse(it) }
        orderRotations.observe(owner) { fragment.updateOrderRotations(it) }
        homeCommonList.observe(owner) { fragment.updateHomeCommonList(it) }
        exchangeInvites.observe(owner) { fragment.updateExchangeInvites(it) }
        supportExchangesLoaded.observe(owner) { fragment.onSupportExchangesLoaded(it) }
        supportQuotesLoaded.observe(owner) { fragment.onSupportQuotesLoaded(it) }
        supportSymbolsLoaded.observe(owner) { fragment.onSupportSymbolsLoaded(it) }
        // Groceries are not shown directly. They are stored as a JSON string per user.
        userGroceries.observe(owner) { it?.let { DataStoreHelper.putString("${UserDataCenter.getInstance().user?.id}_SP_USER_GROCERIES", it.toString()) } }
        autoRenewed.observe(owner) { fragment.checkClicking(it) }
        accounts.observe(owner) { fragment.showAccounts(it) }
    }

    /**
     * The socket is closed with normal-closure code 1000 and no reason. Clearing heartbeatTimer
     * here keeps a stale timer from outliving the stream it belonged to.
     */
    fun closeSockets() {
        webSocket?.close(1000, null)
        heartbeatTimer?.cancelTimer()
        heartbeatTimer = null
    }

    /**
     * 获取激活费用并拉取账户列表
     */
    fun checkBalanceEnoughToActivate() {
        // The activation fee is fetched only when the cached value is null or empty, and then only
        // stored. The result the fragment actually receives is the account list of the current
        // user.
        viewModelScope.launch {
            val activeFee = AppDataCenter.getInstance().activeFee
            if (activeFee.isNullOrEmpty()) {
                val activeFeeResult = request({ apiService.sysConfig("activate_cost") })
                var fee = activeFeeResult?.get("data")?.asString
                // An empty or missing "data" field, or a failed call, falls back to "120", so a
                // fee is always cached after this block.
                if (fee.isNullOrEmpty()) { fee = "120" }
                AppDataCenter.getInstance().saveActiveFee(fee)
            }
            val response = request({ apiService.getAccounts(UserDataCenter.getInstance().user?.id) })
            response?.let { accounts.value = it.data!! }
        }
    }

    /**
     * Sends {"autoRenew": true}. On a non-null reply it updates the in-memory user, persists it,
     * and only then posts to autoRenewed. Loading is hidden whether the call succeeds or fails.
     */
    fun autoRenew() {
        showLoading()
        viewModelScope.launch {
            val params = JsonObject().apply { addProperty("autoRenew", true) }
            val autoRenew = request({ apiService.setAutoRenew(params) })
            if (autoRenew != null) {
                val user = UserDataCenter.getInstance().user
                user?.autoRenew = true
                UserDataCenter.getInstance().saveUser()
                autoRenewed.value = true
            }
            hideLoading()
        }
    }

    fun getHomeCommonList() {
        viewModelScope.launch {
            // The saved shortcut list is a JSON array of strings. When nothing is saved, the
            // defaults from HomeCommon are used instead.
            val homeCommon = DataStoreHelper.getString("SP_HOME_COMMON", "")
            val tempList = if (homeCommon.isNotEmpty()) {
                Gson().fromJson<ArrayList<String>>(homeCommon, object : TypeToken<ArrayList<String>>() {}.type)
            } else { HomeCommon.getDefaultList() }
            val supportList = HomeCommon.getSupportList()
            val homeCommonList = mutableListOf<String>()
            // Keeps the stored order but drops ids missing from the supported list and stops
            // adding at 7. Example: stored ["a","x","b"] with a and b supported gives
            // ["a","b","more"]. Nine supported ids give the first seven plus "more", eight entries
            // in all.
            tempList.forEach {
                if (supportList.contains(it) && homeCommonList.size < 7) {
                    homeCommonList.add(it)
                }
            }
            // "more" is always appended last, so the published list is never empty even when
            // nothing stored is supported.
            homeCommonList.add("more")
            this@HomeFragmentViewModel.homeCommonList.value = homeCommonList
        }
    }

    fun getSupportExchange() {
        // The blocking loading indicator is shown only when nothing is cached yet, so a refresh
        // over existing data runs silently. The same pattern repeats in getSupportQuotes and
        // getSupportSymbols.
        val loading = AppDataCenter.getInstance().filterSupportedExchanges().isNullOrEmpty()
        if (loading) { showLoading() }
        viewModelScope.launch {
            val response = request({ apiService.getSupportExchanges() })
            response?.let {
                // The cache is rewritten before the flag is posted, so the fragment's callback
                // reads the new list.
                AppDataCenter.getInstance().saveSupportExchanges(it.data?.list)
                supportExchangesLoaded.value = true
            }
            if (loading) { hideLoading() }
        }
    }

    fun getSupportQuotes() {
        val loading = AppDataCenter.getInstance().supportQuotes.isNullOrEmpty()
        if (loading) { showLoading() }
        viewModelScope.launch {
            val response = request({ apiService.getSupportQuotes() })
            response?.let {
                AppDataCenter.getInstance().saveSupportQuotes(it.data?.list)
                supportQuotesLoaded.value = true
            }
            if (loading) { hideLoading() }
        }
    }

    fun getSupportSymbols() {
        val loading = AppDataCenter.getInstance().supportSymbols.isNullOrEmpty()
        if (loading) { showLoading() }
        viewModelScope.launch {
            val response = request({ apiService.getCollectSymbols(true) })
            response?.let {
                AppDataCenter.getInstance().saveSupportSymbols(it.data?.symbols)
                // The same reply also replaces the user's collected symbol ids, so favourites and
                // the symbol catalogue are refreshed together.
                UserDataCenter.getInstance().setCollectSymbolIds(it.data?.collection)
                supportSymbolsLoaded.value = true
            }
            if (loading) { hideLoading() }
        }
    }

    // 拉取公告列表
    fun getAnnounceList() {
        showLoading()
        viewModelScope.launch {
            // The "zh-HK" language code is sent as "zh-TW"; every other code is passed unchanged.
            // getAnnounceDetail applies the same mapping.
            var lang = LanguageManager.getLanguage()
            if (lang == "zh-HK") lang = "zh-TW"
            // The first argument is a fixed app-name string and the second a fixed "1"; the last
            // is passed as null.
            val response = request({ announceService.getAnnounceTitles("Royal Q", "1", lang, null) })
            response?.let { announceTitles.value = it.data }
            hideLoading()
        }
    }

    fun getAnnounceDetail(menuId: String) {
        viewModelScope.launch {
            var lang = LanguageManager.getLanguage()
            if (lang == "zh-HK") lang = "zh-TW"
            val response = request({ announceService.getAnnounceDetail("Royal Q", menuId, lang) })
            response?.let {
                // The menu id and the current time in milliseconds are stored before the detail is
                // published, so these keys always describe the last announcement that loaded
                // successfully.
                DataStoreHelper.putString("SP_ANNOUNCE_POPUP", menuId)
                DataStoreHelper.putLong("SP_ANNOUNCE_POPUP_TIME", System.currentTimeMillis())
                this@HomeFragmentViewModel.announceDetail.value = it.data!!
            }
        }
    }

    /**
     * 拉取广告位数据
     */
    fun getBanner() {
        showLoading()
        viewModelScope.launch {
            // Requests the ads of the "homeBanner" slot; a reply with null data still posts null
            // to banners.
            val response = request({ apiService.getAds("homeBanner") })
            response?.let { banners.value = it.data }
            hideLoading()
        }
    }

    /**
     * 拉取用户交易所邀请码列表
     */
    fun getExchangeInvite() {
        showLoading()
        viewModelScope.launch {
            // The config's "data" field is itself a JSON string, which Gson decodes a second time
            // into the invite list. Example: data "[{...},{...}]" becomes two ExchangeInvite
            // items. An empty string leaves exchangeInvites unchanged.
            val jsonObject = request({ apiService.sysConfig(SysConfig.EXCHANGE_INFO) })
            if (jsonObject != null) {
                val inviteList = jsonObject["data"].asString
                if (!inviteList.isNullOrEmpty()) {
                    val type = object : TypeToken<List<ExchangeInvite>?>() {}.type
                    val inviteListData = Gson().fromJson<List<ExchangeInvite>?>(inviteList, type)
                    exchangeInvites.value = inviteListData
                }
            }
            hideLoading()
        }
    }

    /**
     * 加载最新赚币推单
     */
    fun getOrderRotationList() {
        viewModelScope.launch {
            // Requests at most 20 profit banners for the rotating list.
            val response = request({ apiService.getProfitBanners(20) })
            response?.let { orderRotations.value = it.data?.list!! }
        }
    }

    /**
     * 拉取用户数据
     */
    fun getUserGroceries() {
        viewModelScope.launch {
            val response = request({ apiService.getGroceries() })
            response?.let { userGroceries.value = it.data!! }
        }
    }

    /**
     * Guards against re-entry while a handshake is pending, then closes the old stream before
     * dispatching. An unknown exchange key still closes the current socket and opens none, so the
     * ticker stream simply stops.
     */
    fun startTickerSocket(exchange: String, asset: String, symbolList: List<String>) {
        if (connecting) return
        closeSockets()
        when (exchange) {
            "kraken" -> startKrakenTickerSocket(asset, symbolList)
            "kucoin" -> startKuCoinTickerSocket(asset, symbolList)
            "coinbasepro" -> startCoinbaseTickerSocket(asset, symbolList)
            "binance" -> startBinanceTickerSocket(asset, symbolList)
            "okx" -> startOkxTickerSocket(asset, symbolList)
            "bybit" -> startBybitTickerSocket(asset, symbolList)
            "huobi" -> startHtxTickerSocket(asset, symbolList)
            "obnetec" -> startObnetecTickerSocket(asset, symbolList)
            "mexc" -> startMexcTickerSocket(asset, symbolList)
        }
    }

    /**
     * The pattern shared by every starter: it returns early on an empty list and sets connecting.
     * onReconnect re-runs the same starter with the same arguments. onOpen clears connecting and
     * subscribes. onFailure clears connecting after the base listener has handled the failure.
     */
    private fun startKrakenTickerSocket(asset: String, symbolList: List<String>) {
        //Kraken WebSocket
        if (symbolList.isEmpty()) return
        val request = Request.Builder().url(KrakenRetrofitClient.instance.spotWsUrl).build()
        connecting = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onReconnect() {
                startKrakenTickerSocket(asset, symbolList)
            }
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                connecting = false
                val params = JsonObject().apply {
                    addProperty("event", "subscribe")
                    val subscription = JsonObject().apply { addProperty("name", "ticker") }
                    add("subscription", subscription)
                    val pair = JsonArray()
                    symbolList.forEach {
                        // App symbols are translated to exchange wsnames. Unknown or empty names
                        // are skipped, so the subscribe message may carry an empty pair array.
                        val wsname = ExchangeDataCenter.instance.findSupportedSymbol("kraken", asset, it)?.wsname
                        if (!wsname.isNullOrEmpty()) pair.add(wsname)
                    }
                    add("pair", pair)
                }
                webSocket.send(params.toString())
            }
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                connecting = false
            }
            override fun onMessage(webSocket: WebSocket, text: String) {
                // Messages are parsed only when KrakenHelper.isValidJson returns false. They are
                // read as JSON arrays whose element at index 2 names the channel.
                if (!KrakenHelper.isValidJson(text)) {
                    LogUtils.logDebug(text, "ws_home_kraken_ticker_$asset")
                    try {
                        val messages = JSONArray(text)
                        if (messages.get(2) == "ticker") {
                            val ticker = KrakenHelper.parseTicker(asset, messages)
                            ticker?.let { ExchangeDataCenter.instance.updateTicker("kraken", asset, it) }
                        }
                    } catch (e: Exception) { }
                }
            }
        })
    }

    private fun startKuCoinTickerSocket(asset: String, symbolList: List<String>) {
        //KuCoin WebSocket
        val wsUrl = KuCoinRetrofitClient.instance.buildWsUrl()
        // buildWsUrl may yield null or an empty string. The starter then returns before setting
        // connecting, and because startTickerSocket has already closed the old socket, no stream
        // remains.
        if (symbolList.isEmpty() || wsUrl.isNullOrEmpty()) return
        val request = Request.Builder().url(wsUrl).build()
        connecting = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onReconnect() {
                startKuCoinTickerSocket(asset, symbolList)
            }
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                connecting = false
                // Only symbols with a known wsname are subscribed. When none resolve, no
                // subscription is sent and the open socket receives nothing useful.
                val wsnames = arrayListOf<String?>()
                symbolList.forEach {
                    val wsname = ExchangeDataCenter.instance.findSupportedSymbol("kucoin", asset, it)?.wsname
                    if (!wsname.isNullOrEmpty()) wsnames.add(wsname)
                }
                if (wsnames.isNotEmpty()) {
                    // Builds one comma-joined topic. Example: ["BTC-USDT","ETH-USDT"] gives
                    // "/market/snapshot:BTC-USDT,ETH-USDT". The current time in milliseconds
                    // serves as the request id.
                    val topic = StringBuilder()
                    val params = JsonObject().apply {
                        addProperty("type", "subscribe")
                        addProperty("id", System.currentTimeMillis())
                        topic.append("/market/snapshot:")
                        wsnames.forEachIndexed { index, wsname ->
                            if (index < wsnames.size - 1) topic.append("$wsname,")
                            else topic.append("$wsname")
                        }
                        addProperty("topic", topic.toString())
                        addProperty("response", true)
                    }
                    webSocket.send(params.toString())
                }
            }
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                connecting = false
            }
            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text, "ws_home_kucoin_ticker_$asset")
                var data: JsonObject?
                try { data = Gson().fromJson(text, JsonObject::class.java) }
                catch (e: Exception) { data = null }
                // Each "welcome" message restarts the heartbeat timer, with the interval from
                // KuCoinRetrofitClient used as both the first delay and the period.
                if (data?.get("type")?.asString == "welcome") {
                    // 心跳任务
                    val pingInterval = KuCoinRetrofitClient.instance.pingInterval
                    heartbeatTimer?.cancelTimer()
                    heartbeatTimer = TimerManage(pingInterval, pingInterval, object : TimerManage.TimerListener { override fun onTimerTick() {} })
                    heartbeatTimer?.start()
                }
                val subject = data?.get("subject")?.asString
                if (subject == "trade.ticker") {
                    val topic = data?.get("topic")?.asString
                    var wsname = ""
                    // The symbol is everything after the first colon with hyphens removed.
                    // Example: "/market/ticker:BTC-USDT" gives "BTCUSDT", the key used for lookup.
                    if (!topic.isNullOrEmpty()) wsname = topic.substring(topic.indexOf(":") + 1).replace("-", "")
                    val price = data?.getAsJsonObject("data")?.get("price")?.asString
                    if (!price.isNullOrEmpty() && wsname.isNotEmpty()) {
                        // Trade prices only patch a ticker that already exists in
                        // ExchangeDataCenter, and only when the price string changed. This avoids
                        // redundant updates and ignores symbols that have no snapshot yet.
                        val ticker = ExchangeDataCenter.instance.getTicker("kucoin", asset, wsname) ?: return
                        if (ticker.lastPrice != price) {
                            ticker.lastPrice = price
                            ExchangeDataCenter.instance.updateTicker("kucoin", asset, ticker)
                        }
                    }
                } else if (subject == "trade.snapshot") {
                    // The snapshot payload sits two levels deep, under data.data, and is mapped
                    // into a full ticker. A mapper result of null is ignored.
                    val dataObject = data?.getAsJsonObject("data")?.getAsJsonObject("data")?.toString()
                    if (!dataObject.isNullOrEmpty()) {
                        val snapshot = Gson().fromJson(dataObject, KuCoinWsSnapshot::class.java) ?: return
                        val ticker = KuCoinTickerMapper.toExchangeTicker(asset, snapshot)
                        ticker?.let { ExchangeDataCenter.instance.updateTicker("kucoin", asset, it)}
                    }
                }
            }
        })
    }

    private fun startCoinbaseTickerSocket(asset: String, symbolList: List<String>) {
        //Coinbase WebSocket
        if (symbolList.isEmpty()) return
        val request = Request.Builder().url(CoinbaseRetrofitClient.instance.spotWsUrl).build()
        connecting = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onReconnect() {
                startCoinbaseTickerSocket(asset, symbolList)
            }
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                connecting = false
                // Subscribes to the "ticker" channel once for all resolved product ids, in a
                // single message.
                val params = JsonObject().apply {
                    addProperty("type", "subscribe")
                    val channels = JsonArray()
                    channels.add("ticker")
                    add("channels", channels)
                    val productIds = JsonArray()
                    symbolList.forEach {
                        val wsname = ExchangeDataCenter.instance.findSupportedSymbol("coinbasepro", asset, it)?.wsname
                        if (!wsname.isNullOrEmpty()) productIds.add(wsname)
                    }
                    add("product_ids", productIds)
                }
                webSocket.send(params.toString())
            }
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                connecting = false
            }
            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text, "ws_home_coinbase_ticker_$asset")
                var data: JSONObject?
                try { data = JSONObject(text) }
                catch (e: Exception) { data = null }
                // Only messages with type "ticker" are handled. The whole frame, not a nested
                // field, is decoded into CoinbaseWsTicker, and unparsable text skips every branch.
                when (data?.optString("type")) {
                    "ticker" -> {
                        val ticker = Gson().fromJson(text, CoinbaseWsTicker::class.java) ?: return
                        val marketTicker = CoinbaseTickerMapper.toExchangeTicker(asset, ticker)
                        marketTicker?.let { ExchangeDataCenter.instance.updateTicker("coinbasepro", asset, it) }
                    }
                    else -> {}
                }
            }
        })
    }

    private fun startBinanceTickerSocket(asset: String, symbolList: List<String>) {
        //Binance WebSocket
        if (symbolList.isEmpty()) return
        // Asset "ufutures" selects the futures endpoint and any other asset the spot endpoint.
        // Both append "/stream", whose messages arrive wrapped with "stream" and "data" fields, as
        // onMessage expects.
        val request = if (asset == "ufutures") {
            Request.Builder().url("${BinanceRetrofitClient.instance.futureWsUrl}/stream").build()
        } else {
            Request.Builder().url("${BinanceRetrofitClient.instance.spotWsUrl}/stream").build()
        }
        connecting = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onReconnect() {
                startBinanceTickerSocket(asset, symbolList)
            }
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                connecting = false
                val params = JsonObject()
                params.addProperty("method", "SUBSCRIBE")
                val streams = JsonArray()
                // Subscriptions go out in batches of at most 200 streams, and ids count up from
                // 10. Example: 450 symbols send id 10 with 200 streams, id 11 with 200 and id 12
                // with 50. Raw symbols are lowercased, for example "btcusdt@miniTicker", without a
                // wsname lookup.
                var i = 0
                var id = 10
                // 每 200 个频道分批订阅
                symbolList.forEach {
                    if (i % 200 == 0 && streams.size() > 0) {
                        params.addProperty("id", id)
                        params.add("params", streams)
                        webSocket.send(params.toString())
                        // One params object and one array are reused. Each batch is serialized by
                        // toString before it is sent, so clearing the array afterwards does not
                        // change the message already sent.
                        streams.removeAll { true }
                        id++
                    }
                    streams.add("${it.lowercase()}@miniTicker")
                    i++
                }
                if (streams.size() > 0) {
                    params.addProperty("id", id)
                    params.add("params", streams)
                    webSocket.send(params.toString())
                }
            }
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                connecting = false
            }
            override fun onMessage(webSocket: WebSocket, message: String) {
                LogUtils.logDebug(message, "ws_home_binance_ticker_$asset")
                var data: JSONObject?
                try { data = JSONObject(message) }
                catch (e: Exception) { data = null }
                // Only combined-stream frames whose stream name contains "@miniTicker" are
                // handled. Their "data" object becomes a BinanceWsTicker and is converted for the
                // given asset.
                if (data?.optString("stream")?.contains("@miniTicker") == true) {
                    val jsonObject = data?.optJSONObject("data")?.toString() ?: return
                    val ticker = Gson().fromJson(jsonObject, BinanceWsTicker::class.java)
                    val marketTicker = MarketHelper.toExchangeTicker(asset, ticker)
                    ExchangeDataCenter.instance.updateTicker("binance", asset, marketTicker)
                }
            }
        })
    }

    private fun startOkxTickerSocket(asset: String, symbolList: List<String>) {
        //OKEX WebSocket
        if (symbolList.isEmpty()) return
        val request = Request.Builder().url(OkxRetrofitClient.instance.wsUrl).build()
        connecting = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onReconnect() {
                startOkxTickerSocket(asset, symbolList)
            }
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                connecting = false
                // One subscription entry per resolved wsname on the "tickers" channel, all in a
                // single message. Symbols without a wsname are left out.
                val params = JsonObject().apply {
                    addProperty("op", "subscribe")
                    val args = JsonArray()
                    symbolList.forEach {
                        val wsname = ExchangeDataCenter.instance.findSupportedSymbol("okx", asset, it)?.wsname
                        if (!wsname.isNullOrEmpty()) {
                            val arg = JsonObject().apply {
                                addProperty("channel", "tickers")
                                addProperty("instId", wsname)
                            }
                            args.add(arg)
                        }
                    }
                    add("args", args)
                }
                webSocket.send(params.toString())
            }
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                connecting = false
            }
            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text, "ws_home_okx_ticker_$asset")
                var data: JSONObject?
                try { data = JSONObject(text) }
                catch (e: Exception) { data = null }
                val arg = data?.optJSONObject("arg")
                // Frames are routed by arg.channel. A "tickers" frame may carry several entries in
                // "data", and each is converted and stored separately.
                when (arg?.optString("channel")) {
                    "tickers" -> {
                        val dataArray = data?.optJSONArray("data")
                        if (dataArray != null && dataArray.length() > 0) {
                            for (i in 0 until dataArray.length()) {
                                val ticker = Gson().fromJson(dataArray.get(i).toString(), OkxTicker::class.java)
                                val marketTicker = OkxConfig.toExchangeTicker(asset, ticker)
                                marketTicker?.let { ExchangeDataCenter.instance.updateTicker("okx", asset, it) }
                            }
                        }
                    }
                    else -> {}
                }
            }
        })
    }

    private fun startMexcTickerSocket(asset: String, symbolList: List<String>) {
        //Mexc WebSocket
        if (symbolList.isEmpty()) return
        val request = Request.Builder().url("${MexcRetrofitClient.instance.wsUrl}/ws").build()
        connecting = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onReconnect() {
                startMexcTickerSocket(asset, symbolList)
            }
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                connecting = false
                val params = JsonObject()
                params.addProperty("method", "SUBSCRIPTION")
                val streams = JsonArray()
                symbolList.forEach { streams.add("spot@public.miniTicker.v3.api@${it.uppercase()}@24H") }
                params.add("params", streams)
                webSocket.send(params.toString())
            }
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                connecting = false
            }
            override fun onMessage(webSocket: WebSocket, message: String) {
                LogUtils.logDebug(message, "ws_home_mexc_ticker_$asset")
                var data: JSONObject?
                try { data = JSONObject(message) }
                catch (e: Exception) { data = null }
                // Any message carrying id 0 whose "msg" is not "PONG" restarts a heartbeat timer
                // with a 30 000 ms delay and period, replacing any running one.
                if (data?.has("id") == true && data.optInt("id") == 0 && data.optString("msg") != "PONG") {
                    heartbeatTimer?.cancelTimer()
                    heartbeatTimer = TimerManage(30_000, 30_000, object : TimerManage.TimerListener { override fun onTimerTick() {} })
                    heartbeatTimer?.start()
                }
                // Ticker frames are recognised by the channel prefix in "c". The payload in "d" is
                // converted, and a frame without "d" is dropped.
                if (data?.optString("c")?.contains("spot@public.miniTicker.v3.api@") == true) {
                    val jsonObject = data?.optJSONObject("d")?.toString() ?: return
                    val ticker = Gson().fromJson(jsonObject, MexcWsTicker::class.java)
                    val marketTicker = MexcConfig.toExchangeTicker(asset, ticker)
                    ExchangeDataCenter.instance.updateTicker("mexc", asset, marketTicker)
                }
            }
        })
    }

    private fun startBybitTickerSocket(asset: String, wsList: List<String>) {
        //Bybit WebSocket
        if (wsList.isEmpty()) return
        // Asset "ufutures" uses the linear endpoint and any other asset the spot endpoint. The
        // parameter holds app symbols, uppercased into topics such as "tickers.BTCUSDT".
        val request = if (asset == "ufutures") {
            Request.Builder().url(BybitRetrofitClient.instance.linearWsUrl).build()
        } else {
            Request.Builder().url(BybitRetrofitClient.instance.spotWsUrl).build()
        }
        connecting = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onReconnect() {
                startBybitTickerSocket(asset, wsList)
            }
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                connecting = false
                val paramsObject = JsonObject().apply { addProperty("op", "subscribe") }
                val args = JsonArray()
                // 每 10 个频道分批订阅
                wsList.forEachIndexed { i, wsnames ->
                    if (i % 10 == 0) {
                        if (args.size() > 0) {
                            paramsObject.add("args", args)
                            webSocket.send(paramsObject.toString())
                            args.removeAll { true }
                        }
                    }
                    args.add("tickers.${wsnames.uppercase()}")
                }
                if (args.size() > 0) {
                    paramsObject.add("args", args)
                    webSocket.send(paramsObject.toString())
                }
            }
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                connecting = false
            }
            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text, "ws_home_bybit_ticker_$asset")
                var data: JSONObject?
                try { data = JSONObject(text) }
                catch (e: Exception) { data = null }
                // Any topic starting with "tickers." is handled. A missing "data" object becomes
                // "{}", which Gson decodes into an empty ticker before conversion.
                when (data?.optString("topic")?.startsWith("tickers.")) {
                    true -> {
                        val dataObject = data?.optJSONObject("data")?.toString() ?: "{}"
                        val ticker = Gson().fromJson(dataObject, BybitWsTicker::class.java) ?: return
                        val marketTicker = BybitMarketHelper.toExchangeTicker(asset, ticker)
                        ExchangeDataCenter.instance.updateTicker("bybit", asset, marketTicker)
                    }
                    else -> {}
                }
            }
        })
    }


    private fun startHtxTickerSocket(asset: String, symbolList: List<String>) {
        //Huobi WebSocket
        if (symbolList.isEmpty()) return
        // The futures endpoint is used as configured, while the spot endpoint gets "/ws" appended.
        val request = if (asset == "ufutures") {
            Request.Builder().url(HtxRetrofitClient.instance.futureWsUrl).build()
        } else {
            Request.Builder().url("${HtxRetrofitClient.instance.spotWsUrl}/ws").build()
        }
        connecting = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onReconnect() {
                startHtxTickerSocket(asset, symbolList)
            }
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                connecting = false
                // Sends one "sub" message per symbol. Futures use the wsname from
                // ExchangeDataCenter, so an unknown symbol produces "market.null.detail". Spot
                // uses the symbol lowercased, for example "market.btcusdt.detail".
                symbolList.forEach {
                    val sub = if (asset == "ufutures") {
                        ExchangeDataCenter.instance.findSupportedSymbol("huobi", asset, it)?.wsname
                    } else {
                        it.lowercase()
                    }
                    val params = JsonObject().apply { addProperty("sub", "market.$sub.detail") }
                    webSocket.send(params.toString())
                }
            }
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                connecting = false
            }
            // Frames arrive as compressed binary, so only this byte overload is overridden. A
            // frame that HtxTickerMapper cannot decompress is dropped.
            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                val text = HtxTickerMapper.decompressByteString(bytes) ?: return
                LogUtils.logDebug(text, "ws_home_htx_ticker_$asset")
                var data: JSONObject?
                try { data = JSONObject(text) }
                catch (e: Exception) { data = null }
                // A ping is answered at once with a pong carrying the same value. Processing stops
                // there, so a ping frame is never read as ticker data.
                if (data?.has("ping") == true) { //PING 心跳响应
                    val params = JsonObject().apply { addProperty("pong", data.optString("ping")) }
                    webSocket.send(params.toString())
                    return
                }
                // The "detail" test is case-insensitive, but the symbol keeps its original case.
                // "market.btcusdt.detail" splits into three parts and gives "btcusdt";
                // "market.BTC-USDT.detail" gives "BTCUSDT". Channels that do not split into
                // exactly three parts are skipped.
                if (data?.optString("ch")?.lowercase()?.contains(".detail") == true) {
                    val ch = data.optString("ch")
                    val ts = data.optLong("ts")
                    val channels = ch.split(".")
                    if (channels.size == 3) {
                        val base = channels[1].replace("-", "")
                        val jsonTick = data.optJSONObject("tick")?.toString() ?: "{}"
                        var ticker = Gson().fromJson(jsonTick, HtxTicker::class.java) ?: return
                        // The symbol is set from the channel name rather than taken from the tick
                        // body before mapping.
                        ticker.symbol = base
                        val marketTicker = HtxTickerMapper.toExchangeTicker(asset, ticker)
                        ExchangeDataCenter.instance.updateTicker("huobi", asset, marketTicker)
                    }
                }
            }
        })
    }

    private fun startObnetecTickerSocket(asset: String, symbolList: List<String>) {
        //Obnetec WebSocket
        if (symbolList.isEmpty()) return
        val request = Request.Builder().url(ObnetecRetrofitClient.instance.wsUrl).build()
        connecting = true
        webSocket = WebSocketClient.instance.okHttpClient.newWebSocket(request, object : ReconnectingWebSocketListener() {
            override fun onReconnect() {
                startObnetecTickerSocket(asset, symbolList)
            }
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                connecting = false
                // The first message sends a token parameter with id 1. Subscriptions are sent only
                // after a reply carrying id 1 arrives in onMessage.
                val params = JsonObject().apply {
                    val data = JsonObject().apply { addProperty("token", "YOUR_OBNETEC_WS_TOKEN") }
                    add("params", data)
                    addProperty("id", 1)
                }
                webSocket.send(params.toString())
            }
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                connecting = false
            }
            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.logDebug(text, "ws_home_obnetec_ticker_$asset")
                var data: JSONObject?
                try { data = JSONObject(text) }
                catch (e: Exception) { data = null }
                // The reply with id 1 triggers one subscription to "market:summary-24h" and one
                // "chart:tick-<symbol lowercased>" subscription per symbol. All of them use id 2,
                // so their replies never re-enter this branch.
                when (data?.optInt("id")) {
                    1 -> {
                        val params = JsonObject().apply {
                            addProperty("method", 1)
                            addProperty("id", 2)
                            val params = JsonObject().apply { addProperty("channel", "market:summary-24h") }
                            add("params", params)
                        }
                        webSocket.send(params.toString())
                        symbolList.forEach {
                            val subscribe = JsonObject().apply {
                                addProperty("method", 1)
                                addProperty("id", 2)
                                val params = JsonObject().apply {
                                    addProperty("channel", "chart:tick-${it.lowercase()}")
                                }
                                add("params", params)
                            }
                            webSocket.send(subscribe.toString())
                        }
                    }
                    else -> {}
                }
                when (data?.optJSONObject("result")?.optString("channel")) {
                    "market:summary-24h" -> { // Obnetec Home ticker
                        // The summary payload at result.data.data is an array of string arrays,
                        // one row per market. Each non-null row is parsed by ObnetecHelper, and
                        // rows it cannot parse are skipped.
                        val tickers = Gson().fromJson<MutableList<MutableList<String?>?>>(
                            data?.optJSONObject("result")!!
                                .optJSONObject("data")?.optJSONArray("data").toString(),
                            object : TypeToken<MutableList<MutableList<String?>?>?>() {}.type
                        )
                        tickers.forEach {
                            val summaryTicker = it?.let { l -> ObnetecHelper.parseTicker(asset, ArrayList(l)) }
                            summaryTicker?.let { ExchangeDataCenter.instance.updateTicker("obnetec", asset, it) }
                        }
                    }
                    else -> {}
                }
                // For tick channels, the symbol is the channel name with "chart:tick-" removed,
                // for example "chart:tick-btcusdt" gives "btcusdt". Only the first entry of
                // result.data.data is used, and a null entry is passed on as an empty list.
                if (data?.optJSONObject("result")?.optString("channel")?.startsWith("chart:tick-") == true) { // Obnetec Trade单笔成交价格
                    val base = data?.optJSONObject("result")!!.optString("channel").replace("chart:tick-", "")
                    val array = data?.optJSONObject("result")!!.optJSONObject("data")?.optJSONArray("data")
                    if (array != null && array.length() > 0) {
                        val tick = Gson().fromJson<MutableList<String?>?>(
                            array[0].toString(),
                            object : TypeToken<MutableList<String?>?>() {}.type
                        )
                        val ticker = ObnetecHelper.buildTicker(asset, base, ArrayList(tick ?: mutableListOf()))
                        ExchangeDataCenter.instance.updateTicker("obnetec", asset, ticker)
                    }
                }
            }
        })
    }

}
