/*
 * Starts the session for the main screen. It loads the system config and then runs actions queued
 * until it finishes, and it loads the activate fee and invite host, the current user, the
 * inviter's IM name, the exchange API keys and the KuCoin ws token. For each exchange, subscribe
 * restores or downloads the symbol list into ExchangeDataCenter and then calls a fetch step.
 * Binance tickers are pulled over REST, and the other exchanges only refresh their client.
 * versionLoaded and pendingTasks are private triggers that observe turns into MainActivity checks.
 */
package com.elmevex.royalq.ui.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityMainBinding
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.exchange.binance.model.BinanceTicker
import com.elmevex.royalq.exchange.kraken.model.KrakenPair
import com.elmevex.royalq.exchange.kucoin.KuCoinRetrofitClient
import com.elmevex.royalq.exchange.model.ExchangeSymbol
import com.elmevex.royalq.exchange.model.ExchangeTicker
import com.elmevex.royalq.ui.MainActivity
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.model.ExchangeApi
import com.elmevex.royalq.ui.member.model.SysConfig
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kraken.KrakenHelper

/**
 * 首页会话初始化：系统配置、版本、会员等级、交易所 API，以及各交易所行情的加载
 */
class MainActivityViewModel : BaseViewModel<ActivityMainBinding>() {

    /** 系统配置取回后为 true，之前排队的操作（如通知点开的聊天）随后执行 */
    private var ready = false
    /**
     * Holds actions passed to runWhenReady before the config arrives. markReady runs them once,
     * and release drops them unrun.
     */
    private val pendingActions = ArrayList<() -> Unit>()

    /**
     * Set even when the version request returns null, so checkAppVersion still runs once the
     * config load ends.
     */
    private val versionLoaded = MutableLiveData<JsonObject?>()
    /**
     * Always set to true, so each loadPendingTasks call triggers checkFloatWindow again for an
     * active observer.
     */
    private val pendingTasks = MutableLiveData<Boolean>()

    /**
     * 配置就绪后执行；已就绪则立即执行
     */
    fun runWhenReady(action: () -> Unit) {
        // ready is never reset, so after the first config load every action runs at once and in
        // the caller's thread.
        if (ready) action() else pendingActions.add(action)
    }

    private fun markReady() {
        // ready is set before the queue runs, so an action that calls runWhenReady runs directly
        // instead of adding to the list being drained.
        ready = true
        // Runs from a copy taken before the clear, so an action that calls release or queues more
        // cannot disturb this loop.
        val actions = ArrayList(pendingActions)
        pendingActions.clear()
        actions.forEach { it() }
    }

    /**
     * 系统配置：支持的交易所、计价币、所选币种的汇率、版本信息（无需登录）
     */
    fun loadAppConfig() {
        // All four requests run one after another in one coroutine. markReady is reached after
        // them even when some return null.
        viewModelScope.launch {
            request({ apiService.getSupportExchanges() }, false)?.let {
                AppDataCenter.getInstance().saveSupportExchanges(it.data.list)
            }
            request({ apiService.getSupportQuotes() }, false)?.let {
                AppDataCenter.getInstance().saveSupportQuotes(it.data.list)
            }
            // The lookup of the selected currency's rate runs inside the request lambda, and
            // whatever request returns, including null, is stored as rate.
            AppDataCenter.getInstance().rate = request({ apiService.getCurrencyRate().getAsJsonObject("data").get(AppDataCenter.getInstance().currency).asDouble }, false)
            val version = request({ apiService.getAndroidVersion() }, false)
            AppDataCenter.getInstance().versionConfig = version?.data
            // The value is posted before markReady, so the version check is triggered before
            // queued actions run.
            versionLoaded.value = version?.data
            markReady()
        }
    }

    /**
     * 登录后才有的配置：激活费用、邀请链接域名
     */
    fun loadGuestConfig() {
        viewModelScope.launch {
            request({ apiService.sysConfig(SysConfig.ACTIVATE_COST) }, false)?.let {
                val data = it.get("data")
                // data 可能是字符串，也可能是 {name, value}
                val fee = when {
                    data == null || data.isJsonNull -> ""
                    data.isJsonPrimitive -> data.asString
                    data.isJsonObject -> data.asJsonObject.get("value")?.takeIf { v -> v.isJsonPrimitive }?.asString ?: ""
                    else -> ""
                }
                AppDataCenter.getInstance().saveActiveFee(fee)
            }
            request({ apiService.getHost() }, false)?.let {
                AppDataCenter.getInstance().saveInviteHost(it.data)
            }
        }
    }

    /**
     * 刷新当前用户（会员等级、到期时间）
     */
    fun loadUserLevel() {
        viewModelScope.launch {
            request({ apiService.getCurrentUser() })?.let {
                // 服务端不回 token，沿用本地的
                UserDataCenter.getInstance().setUser(it.data)
            }
        }
    }

    /**
     * 邀请人（导师）的 IM 账号
     */
    fun loadInviterInfo() {
        viewModelScope.launch {
            request({ apiService.getCounsellor() }, false)?.let {
                val imUsername = it.data?.get("im_username")
                // Only a primitive im_username is stored. If no user is loaded, the assignment is
                // skipped but saveUser still runs.
                if (imUsername != null && imUsername.isJsonPrimitive) {
                    UserDataCenter.getInstance().user?.inviterImUsername = imUsername.asString
                    UserDataCenter.getInstance().saveUser()
                }
            }
        }
    }

    /**
     * 进入首页后的待办：版本检查之外的悬浮窗恢复
     */
    fun loadPendingTasks() {
        pendingTasks.value = true
    }

    /**
     * 拉取交易所API
     */
    fun loadExchangeApis() {
        viewModelScope.launch(Dispatchers.IO) {
            // The gRPC call runs on IO, and the list is built and saved on Main.
            val resp = grpcRequest({ grpcRepository.getApiKey2() }, false)
            viewModelScope.launch(Dispatchers.Main) {
                // 请求失败时不覆盖本地已有的列表
                if (resp != null) {
                    val exchangeApis = ArrayList<ExchangeApi>()
                    resp.dataList.forEach { item ->
                        exchangeApis.add(ExchangeApi(item.exchange, item.apiKeyOverride).apply {
                            // The template turns any value into text, so a null agentGroup is
                            // stored as the string "null".
                            agentGroup = "${item.agentGroup}"
                        })
                    }
                    UserDataCenter.getInstance().setExchangeApis(exchangeApis)
                }
            }
        }
    }

    /**
     * KuCoin 推送需要先取 ws token
     */
    fun refreshKucoinSubscription() {
        viewModelScope.launch {
            request({ kucoinSpotService.getWsToken() }, false)?.let {
                // The token from the KuCoin response is handed to the client, which is why this
                // must run before KuCoin pushes can work.
                KuCoinRetrofitClient.instance.updateWsToken(it.data)
            }
        }
    }

    fun release() {
        // Only queued actions are dropped. ready keeps its value, so later runWhenReady calls
        // still run at once once the config has loaded.
        pendingActions.clear()
    }

    // ---------- 交易所币对信息（subscribe）与行情（fetch） ----------

    /**
     * 币对信息为空时（isSub）从交易所取回币对再取行情；否则只恢复缓存的币对
     */
    private fun subscribe(exchange: String, asset: String, isSub: Boolean, load: suspend () -> List<ExchangeSymbol>, fetch: () -> Unit) {
        // The exchange client is refreshed on every call, even when isSub is false.
        ExchangeDataCenter.instance.refreshExchangeClient(exchange)
        // Cached symbols are restored only when the in-memory list is null or empty, so a filled
        // list is never replaced from cache.
        if (ExchangeDataCenter.instance.getSupportedSymbolList(exchange, asset).isNullOrEmpty()) {
            ExchangeDataCenter.instance.loadCachedSymbols(exchange, asset)
        }
        // With isSub false nothing is downloaded and the fetch step is skipped.
        if (isSub) viewModelScope.launch {
            // A null download leaves the current symbols in place, but fetch still runs
            // afterwards.
            request({ load() }, false)?.let { ExchangeDataCenter.instance.saveSymbols(exchange, asset, it) }
            fetch()
        }
    }

    fun subscribeBinanceSpot(isSub: Boolean) = subscribe("binance", "spot", isSub, {
        // Only TRADING symbols are kept. For example, tickSize "0.01000000" gives 2 price digits.
        // Min notional comes from either NOTIONAL or MIN_NOTIONAL, whichever filter appears first.
        binanceSpotService.getExchangeInfo().symbols.orEmpty().filter { it.status == "TRADING" }.map { s ->
            val priceFilter = s.filters?.firstOrNull { it.filterType == "PRICE_FILTER" }
            val lotFilter = s.filters?.firstOrNull { it.filterType == "LOT_SIZE" }
            val notional = s.filters?.firstOrNull { it.filterType == "NOTIONAL" || it.filterType == "MIN_NOTIONAL" }
            ExchangeSymbol(
                "binance", "spot", s.symbol, s.quoteAsset, s.baseAsset,
                digitsOf(priceFilter?.tickSize), digitsOf(lotFilter?.stepSize), null, notional?.minNotional
            ).apply {
                minSize = lotFilter?.minQty
                maxSize = lotFilter?.maxQty
                minPrice = priceFilter?.minPrice
                maxPrice = priceFilter?.maxPrice
            }
        }
    }) { fetchBinanceSpot() }

    fun subscribeBinanceFutures(isSub: Boolean) = subscribe("binance", "ufutures", isSub, {
        // Only TRADING perpetual contracts are kept. Here min notional is read from the notional
        // field of MIN_NOTIONAL.
        binanceFutureService.getFutureExchangeInfo().symbols.orEmpty().filter { it.status == "TRADING" && it.contractType == "PERPETUAL" }.map { s ->
            val priceFilter = s.filters?.firstOrNull { it.filterType == "PRICE_FILTER" }
            val lotFilter = s.filters?.firstOrNull { it.filterType == "LOT_SIZE" }
            val notional = s.filters?.firstOrNull { it.filterType == "MIN_NOTIONAL" }
            ExchangeSymbol(
                "binance", "ufutures", s.symbol, s.quoteAsset, s.baseAsset,
                digitsOf(priceFilter?.tickSize), digitsOf(lotFilter?.stepSize), null, notional?.notional
            ).apply {
                minSize = lotFilter?.minQty
                maxSize = lotFilter?.maxQty
                minPrice = priceFilter?.minPrice
                maxPrice = priceFilter?.maxPrice
            }
        }
    }) { fetchBinanceFutures() }

    fun fetchBinanceSpot() {
        viewModelScope.launch {
            request({ binanceSpotService.getTicker24hr("MINI") }, false)?.let {
                // Each 24h ticker is converted by toTicker and stored in one batch under
                // "binance"/"spot".
                ExchangeDataCenter.instance.updateTickers("binance", "spot", it.map { t -> toTicker("spot", t) })
            }
        }
    }

    fun fetchBinanceFutures() {
        viewModelScope.launch {
            request({ binanceFutureService.getFutureTicker24hr() }, false)?.let {
                ExchangeDataCenter.instance.updateTickers("binance", "ufutures", it.map { t -> toTicker("ufutures", t) })
            }
        }
    }

    private fun toTicker(asset: String, t: BinanceTicker): ExchangeTicker {
        // Only these eight fields are copied. Any other ExchangeTicker field keeps its default.
        return ExchangeTicker("binance", asset, t.symbol).apply {
            lastPrice = t.lastPrice
            priceChange = t.priceChange
            priceChangePercent = t.priceChangePercent
            open = t.openPrice
            high = t.highPrice
            low = t.lowPrice
            volume = t.volume
            quoteVolume = t.quoteVolume
        }
    }

    /** tickSize/stepSize 如 0.0100 的小数位数：2 */
    private fun digitsOf(step: String?): Int {
        // A missing step defaults to 8 digits.
        if (step.isNullOrEmpty()) return 8
        // For example, "0.0100" strips to 0.01 with scale 2. "10" strips to 1E+1 with scale -1,
        // which is raised to 0.
        return step.toBigDecimal().stripTrailingZeros().scale().coerceAtLeast(0)
    }

    // 其它交易所：isSub 时从交易所取回币对（symbolKey/wsname 为交易所自己的币对名），行情由各交易所的客户端节点和推送提供
    fun subscribeBybitSpot(isSub: Boolean) = subscribe("bybit", "spot", isSub, {
        // Quantity digits come from basePrecision, and min notional comes from minOrderAmt.
        bybitApiService.fetchSpotSymbols().filter { it.status == "Trading" }.map {
            ExchangeSymbol("bybit", "spot", it.symbol, it.quoteCoin, it.baseCoin, digitsOf(it.priceFilter.tickSize),
                digitsOf(it.lotSizeFilter.basePrecision), null, it.lotSizeFilter.minOrderAmt, it.symbol, it.symbol,
                minSize = it.lotSizeFilter.minOrderQty, maxSize = it.lotSizeFilter.maxOrderQty)
        }
    }) { fetchBybitSpot() }
    fun subscribeBybitFutures(isSub: Boolean) = subscribe("bybit", "ufutures", isSub, {
        bybitApiService.fetchLinearSymbols().filter { it.status == "Trading" && it.contractType == "LinearPerpetual" }.map {
            ExchangeSymbol("bybit", "ufutures", it.symbol, it.quoteCoin, it.baseCoin, digitsOf(it.priceFilter.tickSize),
                digitsOf(it.lotSizeFilter.qtyStep), null, null, it.symbol, it.symbol, maxPrice = it.priceFilter.maxPrice,
                minSize = it.lotSizeFilter.minOrderQty, minPrice = it.priceFilter.minPrice, maxSize = it.lotSizeFilter.maxOrderQty)
        }
    }) { fetchBybitFutures() }
    fun subscribeHuobiSpot(isSub: Boolean) = subscribe("huobi", "spot", isSub, {
        htxSpotService.fetchSymbols().data.orEmpty().filter { it.state == "online" }.map {
            // Precisions pp, ap and vp are used as given, without digitsOf, and the names are
            // uppercased.
            ExchangeSymbol("huobi", "spot", it.symbol.uppercase(), it.qc.uppercase(), it.bc.uppercase(), it.pp, it.ap, it.vp,
                it.minov, it.symbol, it.symbol, minSize = it.minoa, maxSize = it.maxoa)
        }
    }) { fetchHuobiSpot() }
    fun subscribeHuobiFutures(isSub: Boolean) = subscribe("huobi", "ufutures", isSub, {
        htxFutureService.fetchFutureSymbols().data.orEmpty().filter { it.contract_status == 1 }.map {
            // "BTC-USDT" becomes "BTCUSDT" while the hyphenated code is kept as the exchange key.
            // Quantity digits are fixed at 0.
            ExchangeSymbol("huobi", "ufutures", it.contract_code.replace("-", ""), it.trade_partition, it.symbol,
                digitsOf(it.price_tick), 0, null, null, it.contract_code, it.contract_code, contractSize = it.contract_size)
        }
    }) { fetchHuobiFutures() }
    fun subscribeOkxSpot(isSub: Boolean) = subscribe("okx", "spot", isSub, {
        okxApiService.getSpotInstruments().filter { it.state == "live" }.map {
            // The app name joins base and quote, such as "BTC"+"USDT", and instId stays the
            // exchange's own name.
            ExchangeSymbol("okx", "spot", it.baseCcy + it.quoteCcy, it.quoteCcy, it.baseCcy, digitsOf(it.tickSz),
                digitsOf(it.lotSz), null, null, it.instId, it.instId, minSize = it.minSz)
        }
    }) { fetchOkxSpot() }
    fun subscribeOkxFutures(isSub: Boolean) = subscribe("okx", "ufutures", isSub, {
        // Only USDT-settled swaps are kept, and the underlying loses its hyphen to form the name.
        okxApiService.getSwapInstruments().filter { it.state == "live" && it.settleCcy == "USDT" }.map {
            ExchangeSymbol("okx", "ufutures", it.uly.replace("-", ""), it.settleCcy, it.ctValCcy, digitsOf(it.tickSz),
                digitsOf(it.lotSz), null, null, it.instId, it.instId, minSize = it.minSz, contractSize = it.ctVal)
        }
    }) { fetchOkxFutures() }
    fun subscribeCoinbase(isSub: Boolean) = subscribe("coinbasepro", "spot", isSub, {
        coinbaseSpotService.fetchProducts().filter { !it.trading_disabled }.map {
            ExchangeSymbol("coinbasepro", "spot", it.base_currency + it.quote_currency, it.quote_currency, it.base_currency,
                digitsOf(it.quote_increment), digitsOf(it.base_increment), null, it.min_market_funds, it.id, it.id,
                minSize = it.base_min_size, maxSize = it.base_max_size)
        }
    }) { fetchCoinbase() }
    fun subscribeKraken(isSub: Boolean) = subscribe("kraken", "spot", isSub, {
        // The name joins both normalized parts of wsname, while the quote is stored as its raw
        // second part.
        krakenSpotService.getAssetPairs().getAsJsonObject("result").entrySet().map { (key, value) ->
            val p = Gson().fromJson(value, KrakenPair::class.java)
            val names = p.wsname.split("/")
            ExchangeSymbol("kraken", "spot", KrakenHelper.normalizeAsset(names[0]) + KrakenHelper.normalizeAsset(names[1]), names[1],
                KrakenHelper.normalizeAsset(names[0]), p.pair_decimals, p.lot_decimals, null, p.costmin, key, p.wsname)
        }
    }) { }
    fun subscribeKucoin(isSub: Boolean) = subscribe("kucoin", "spot", isSub, {
        kucoinSpotService.getSymbols().data.orEmpty().filter { it.enableTrading }.map {
            ExchangeSymbol("kucoin", "spot", it.symbol.replace("-", ""), it.quoteCurrency, it.baseCurrency, digitsOf(it.priceIncrement),
                digitsOf(it.baseIncrement), null, it.minFunds, it.symbol, it.symbol, minSize = it.baseMinSize, maxSize = it.baseMaxSize)
        }
    }) { fetchKucoin() }
    fun subscribeMexc(isSub: Boolean) = subscribe("mexc", "spot", isSub, {
        mexcSpotService.getExchangeInfo().symbols.orEmpty().filter { it.isSpotTradingAllowed }.map {
            ExchangeSymbol("mexc", "spot", it.symbol, it.quoteAsset, it.baseAsset, it.quotePrecision, it.baseAssetPrecision,
                null, it.quoteAmountPrecision, it.symbol, it.symbol)
        }
    }) { fetchMexc() }
    fun subscribeObnetec(isSub: Boolean) = subscribe("obnetec", "spot", isSub, {
        obnetecSpotService.getPairs().filter { it.is_maintenance != "1" }.map {
            // Price digits are the length of price_precision minus one. volume_precision must
            // parse as an Int, or the load fails.
            ExchangeSymbol("obnetec", "spot", it.symbol, it.base_currency.uppercase(), it.traded_currency_unit,
                it.price_precision.length - 1, it.volume_precision.toInt(), null, it.trade_min_base_currency, it.id, it.id)
        }
    }) { fetchObnetec() }

    /**
     * These fetch steps only refresh the exchange client. They do not pull any tickers themselves.
     */
    fun fetchBybitSpot() = ExchangeDataCenter.instance.refreshExchangeClient("bybit")
    fun fetchBybitFutures() = ExchangeDataCenter.instance.refreshExchangeClient("bybit")
    fun fetchHuobiSpot() = ExchangeDataCenter.instance.refreshExchangeClient("huobi")
    fun fetchHuobiFutures() = ExchangeDataCenter.instance.refreshExchangeClient("huobi")
    fun fetchOkxSpot() = ExchangeDataCenter.instance.refreshExchangeClient("okx")
    fun fetchOkxFutures() = ExchangeDataCenter.instance.refreshExchangeClient("okx")
    fun fetchCoinbase() = ExchangeDataCenter.instance.refreshExchangeClient("coinbasepro")
    fun fetchKraken(symbols: List<String>) {
        if (symbols.isNotEmpty()) ExchangeDataCenter.instance.refreshExchangeClient("kraken")
    }
    fun fetchKucoin() = ExchangeDataCenter.instance.refreshExchangeClient("kucoin")
    fun fetchMexc() = ExchangeDataCenter.instance.refreshExchangeClient("mexc")
    fun fetchObnetec() = ExchangeDataCenter.instance.refreshExchangeClient("obnetec")

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // The cast throws for any other activity, so observe must be called from MainActivity.
        val mainActivity = activity as MainActivity
        // This fires for each value, including null, so the version check runs even when no
        // version data was returned.
        versionLoaded.observe(owner) {
            mainActivity.checkAppVersion()
        }
        pendingTasks.observe(owner) {
            mainActivity.checkFloatWindow()
        }
    }
}
