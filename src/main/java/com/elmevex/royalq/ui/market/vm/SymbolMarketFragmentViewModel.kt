/*
 * Loads candlestick data for the market screen from several exchanges. Each exchange's rows are
 * converted to one ascending six-column shape and passed to SymbolMarketFragment through the
 * LiveData wired up in observe. Main and indicator loads go through postKline, which tags rows
 * with the signal flag; short pivot loads go through postPivots. The delayed chart reload, the
 * ticker sockets and the server checks for strategy permission, existing settings and activation
 * balance reach the fragment the same way. A request that returns null posts nothing, so the last
 * chart stays in place.
 */
package com.elmevex.royalq.ui.market.vm

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.FragmentSymbolMarketBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.market.SymbolMarketFragment
import com.google.gson.JsonArray
import com.wk.chart.enumeration.TimeType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import obnetec.ObnetecHelper

/**
 * 交易对行情页：按交易所和周期加载 K 线（主图与指标周期）、枢轴点所需的最近 K 线、
 * 行情推送，以及策略权限和激活余额检查。
 * K 线统一为 [开盘时间(毫秒), 开, 高, 低, 收, 量]，按时间升序。
 */
class SymbolMarketFragmentViewModel : BaseViewModel<FragmentSymbolMarketBinding>() {

    /** first: 是否为指标周期的数据；second: K 线 */
    val klineLiveData = MutableLiveData<Pair<Boolean, List<List<String>>>>()
    /**
     * Short candle sets for refreshKlinePivots; unlike klineLiveData, they carry no signal flag.
     */
    private val pivotsLiveData = MutableLiveData<List<List<String>>>()
    /**
     * Pairs the server apply status with the action to run, so observe can run the action only
     * when the status is pass.
     */
    private val permissionLiveData = MutableLiveData<Pair<String, () -> Unit>>()
    private val activateLiveData = MutableLiveData<Boolean>()
    private val tradingStrategyLiveData = MutableLiveData<Triple<String, String, String>>() // asset, strategy, tradeSet

    /**
     * Constructed directly and used only for startTickerSocket and closeSocket.
     */
    private val tickerSockets = SymbolManageActivityViewModel()

    fun finishKlineLoad() {
        hideLoading()
    }

    /**
     * Loading is hidden even when rows are null, so a failed request still ends the spinner while
     * the chart keeps its previous data.
     */
    private fun postKline(signal: Boolean, rows: List<List<String>>?) {
        rows?.let { klineLiveData.value = Pair(signal, it) }
        finishKlineLoad()
    }

    private fun postPivots(rows: List<List<String>>?) {
        rows?.let { pivotsLiveData.value = it }
    }

    fun loadBinanceSpotKline(symbol: String, timeType: TimeType, signal: Boolean) {
        // Binance rows are posted as returned, with no reversal or reshaping here.
        viewModelScope.launch { postKline(signal, request({ fetchBinanceSpotKlines(symbol, timeType) }, false)) }
    }

    fun loadBinanceSpotKlinePivots(symbol: String, timeType: TimeType) {
        viewModelScope.launch { postPivots(request({ fetchBinanceSpotKlinePivots(symbol, timeType) }, false)) }
    }

    fun loadBinanceFutureKline(symbol: String, timeType: TimeType, signal: Boolean) {
        viewModelScope.launch { postKline(signal, request({ fetchBinanceFutureKlines(symbol, timeType) }, false)) }
    }

    fun loadBinanceFutureKlinePivots(symbol: String, timeType: TimeType) {
        viewModelScope.launch { postPivots(request({ fetchBinanceFutureKlinePivots(symbol, timeType) }, false)) }
    }

    // Bybit / OKX 按时间倒序返回，且时间已是毫秒
    fun loadBybitSpotKline(symbol: String, timeType: TimeType, signal: Boolean) {
        // Bybit rows sit under result.list; reversing turns the newest-first list into ascending
        // order.
        viewModelScope.launch { postKline(signal, request({ bybitSpotKline(this@SymbolMarketFragmentViewModel, symbol, timeType) }, false)?.result?.list?.reversed()) }
    }

    fun loadBybitSpotKlinePivots(symbol: String, timeType: TimeType) {
        viewModelScope.launch { postPivots(request({ bybitSpotKlinePivots(this@SymbolMarketFragmentViewModel, symbol, timeType) }, false)?.result?.list?.reversed()) }
    }

    fun loadBybitFutureKline(symbol: String, timeType: TimeType, signal: Boolean) {
        viewModelScope.launch { postKline(signal, request({ fetchBybitFutureKlines(symbol, timeType) }, false)?.result?.list?.reversed()) }
    }

    fun loadBybitFutureKlinePivots(symbol: String, timeType: TimeType) {
        viewModelScope.launch { postPivots(request({ fetchBybitFutureKlinePivots(symbol, timeType) }, false)?.result?.list?.reversed()) }
    }

    fun loadOkxSpotKline(symbol: String, timeType: TimeType, signal: Boolean) {
        // OKX rows sit under data and are reversed the same way.
        viewModelScope.launch { postKline(signal, request({ fetchOkxSpotKline(symbol, timeType) }, false)?.data?.reversed()) }
    }

    fun loadOkxSpotKlinePivots(symbol: String, timeType: TimeType) {
        viewModelScope.launch { postPivots(request({ fetchOkxSpotKlinePivots(symbol, timeType) }, false)?.data?.reversed()) }
    }

    fun loadOkxFutureKline(symbol: String, timeType: TimeType, signal: Boolean) {
        viewModelScope.launch { postKline(signal, request({ fetchOkxFutureKline(symbol, timeType) }, false)?.data?.reversed()) }
    }

    fun loadOkxFutureKlinePivots(symbol: String, timeType: TimeType) {
        viewModelScope.launch { postPivots(request({ fetchOkxFutureKlinePivots(symbol, timeType) }, false)?.data?.reversed()) }
    }

    // HTX 按时间倒序返回，id 为秒
    private fun htxRows(list: List<com.elmevex.royalq.exchange.htx.model.HtxKline>?): List<List<String>>? =
        list?.reversed()?.map { listOf((it.id * 1000).toString(), it.open, it.high, it.low, it.close, it.amount) }

    /**
     * htxRows reverses HTX's newest-first list and scales the id from seconds to milliseconds, so
     * id 60 becomes "60000". The amount field fills the volume column.
     */
    fun loadHuobiSpotKline(symbol: String, timeType: TimeType, signal: Boolean) {
        viewModelScope.launch { postKline(signal, htxRows(request({ htxSpotKline(this@SymbolMarketFragmentViewModel, symbol, timeType) }, false)?.data)) }
    }

    fun loadHuobiSpotKlinePivots(symbol: String, timeType: TimeType) {
        viewModelScope.launch { postPivots(htxRows(request({ htxSpotKlinePivots(this@SymbolMarketFragmentViewModel, symbol, timeType) }, false)?.data)) }
    }

    fun loadHuobiFutureKline(symbol: String, timeType: TimeType, signal: Boolean) {
        viewModelScope.launch { postKline(signal, htxRows(request({ htxFutureKline(this@SymbolMarketFragmentViewModel, symbol, timeType) }, false)?.data)) }
    }

    fun loadHuobiFutureKlinePivots(symbol: String, timeType: TimeType) {
        viewModelScope.launch { postPivots(htxRows(request({ htxFutureKlinePivots(this@SymbolMarketFragmentViewModel, symbol, timeType) }, false)?.data)) }
    }

    // Kraken: result 中以交易对为键，行 [时间(秒), 开, 高, 低, 收, vwap, 量, 笔数]
    private fun krakenRows(json: com.google.gson.JsonObject?): List<List<String>>? {
        // Returns null when the body or its result object is missing.
        val result = json?.getAsJsonObject("result") ?: return null
        // Skips the "last" entry and takes the first array under result, whatever pair name is
        // used as its key.
        val rows = result.entrySet().firstOrNull { it.key != "last" && it.value.isJsonArray }?.value as JsonArray? ?: return null
        // Keeps volume from index 6, drops vwap at index 5 and the count at index 7, and scales
        // seconds to milliseconds, so 60 becomes "60000".
        return rows.map { it.asJsonArray }.map { r ->
            listOf((r[0].asLong * 1000).toString(), r[1].asString, r[2].asString, r[3].asString, r[4].asString, r[6].asString)
        }
    }

    fun loadKrakenKline(symbol: String, timeType: TimeType, signal: Boolean) {
        viewModelScope.launch { postKline(signal, krakenRows(request({ krakenSpotKlineRequest(this@SymbolMarketFragmentViewModel, symbol, timeType) }, false))) }
    }

    fun loadKrakenKlinePivots(symbol: String, timeType: TimeType) {
        viewModelScope.launch { postPivots(krakenRows(request({ krakenSpotKlinePivotsRequest(this@SymbolMarketFragmentViewModel, symbol, timeType) }, false))) }
    }

    fun loadKucoinKline(symbol: String, timeType: TimeType, signal: Boolean) {
        // KuCoin main-chart loads go straight to loadKuCoinSpotKline with the signal flag and do
        // not pass through postKline here.
        viewModelScope.launch { loadKuCoinSpotKline(this@SymbolMarketFragmentViewModel, symbol, timeType, signal) }
    }

    // KuCoin 行 [时间(秒), 开, 收, 高, 低, 量, 额]，倒序
    fun loadKucoinKlinePivots(symbol: String, timeType: TimeType) {
        viewModelScope.launch {
            // Reorders [time, open, close, high, low, volume, amount] to [time×1000, open, high,
            // low, close, volume]. Close moves from index 2 to the fifth slot, and amount is
            // dropped.
            postPivots(request({ kuCoinSpotKlinePivotsRequest(this@SymbolMarketFragmentViewModel, symbol, timeType) }, false)?.data?.reversed()
                ?.map { listOf((it[0].toLong() * 1000).toString(), it[1], it[3], it[4], it[2], it[5]) })
        }
    }

    // Coinbase 行 [时间(秒), 低, 高, 开, 收, 量]，倒序
    private fun coinbaseRows(list: List<List<String>>?): List<List<String>>? =
        list?.reversed()?.map { listOf((it[0].toDouble().toLong() * 1000).toString(), it[3], it[2], it[1], it[4], it[5]) }

    fun loadCoinbaseKline(symbol: String, timeType: TimeType, signal: Boolean) {
        // coinbaseRows parses time through Double before Long and reverses the rows to ascending
        // order. It reorders [time, low, high, open, close, volume] to [time×1000, open, high,
        // low, close, volume].
        viewModelScope.launch { postKline(signal, coinbaseRows(request({ coinbaseSpotKline(this@SymbolMarketFragmentViewModel, symbol, timeType) }, false))) }
    }

    fun loadCoinbaseKlinePivots(symbol: String, timeType: TimeType) {
        viewModelScope.launch { postPivots(coinbaseRows(request({ coinbaseSpotKlinePivots(this@SymbolMarketFragmentViewModel, symbol, timeType) }, false))) }
    }

    fun loadMexcKline(symbol: String, timeType: TimeType, signal: Boolean) {
        // MEXC rows, like Binance rows, are posted as returned.
        viewModelScope.launch { postKline(signal, request({ loadMexcSpotKline(symbol, timeType) }, false)) }
    }

    fun loadMexcKlinePivots(symbol: String, timeType: TimeType) {
        viewModelScope.launch { postPivots(request({ loadMexcSpotKlinePivots(symbol, timeType) }, false)) }
    }

    // Obnetec 按秒取最近 1000 根（指标取 2 根）
    private fun obnetecRows(list: List<com.elmevex.royalq.exchange.obnetec.model.ObnetecKline>?): List<List<String>>? =
        list?.sortedBy { it.Time }?.map { listOf((it.Time * 1000).toString(), it.Open, it.High, it.Low, it.Close, it.Volume) }

    // Obnetec 周期：分钟数，或 1D / 3D / 1w
    private fun obnetecSeconds(interval: String): Long = when (interval) {
        "1D" -> 86400L
        "3D" -> 3 * 86400L
        "1w" -> 7 * 86400L
        else -> interval.toLong() * 60
    }

    fun loadObnetecKline(symbol: String, timeType: TimeType, signal: Boolean) {
        // The interval is a minute count or one of 1D, 3D and 1w, and obnetecSeconds turns it into
        // a candle length in seconds. Any other non-numeric string makes toLong throw.
        val interval = ObnetecHelper.toIntervalString(timeType)
        val to = System.currentTimeMillis() / 1000
        // The window covers 1000 candles ending now, in seconds. For example, interval "15" gives
        // 900 s per candle, so from = to − 900000.
        val from = to - obnetecSeconds(interval) * 1000
        // obnetecRows sorts by Time instead of reversing, then scales seconds to milliseconds.
        viewModelScope.launch { postKline(signal, obnetecRows(request({ obnetecSpotKlineRequest(this@SymbolMarketFragmentViewModel, symbol, interval, from, to) }, false))) }
    }

    fun loadObnetecKlinePivots(symbol: String, timeType: TimeType) {
        val interval = ObnetecHelper.toIntervalString(timeType)
        val to = System.currentTimeMillis() / 1000
        // Pivots need only two candles, so a 1D interval gives from = to − 172800.
        val from = to - obnetecSeconds(interval) * 2
        viewModelScope.launch { postPivots(obnetecRows(request({ obnetecSpotKlinePivotsRequest(this@SymbolMarketFragmentViewModel, symbol, interval, from, to) }, false))) }
    }

    private var klineJob: Job? = null

    /**
     * 主图 K 线的推送：按周期每 5 秒重新拉取一次（交易所行情源只推 ticker）。
     */
    fun subscribeKlineSocket(exchange: String, asset: String, symbol: String, timeType: TimeType) {
        // Cancels any pending reload first, so only the latest symbol and period can fire.
        closeKlineSocket()
        klineJob = viewModelScope.launch {
            // After a 5-second wait, this job starts one reload of the main chart with signal
            // false; exchanges not listed do nothing. Cancelling klineJob during the wait stops
            // it, but a load already started runs in its own viewModelScope coroutine.
            delay(5000)
            // Only ufutures selects the futures endpoints; every other asset uses spot.
            val futures = asset == "ufutures"
            when (exchange) {
                "kraken" -> loadKrakenKline(symbol, timeType, false)
                "kucoin" -> loadKucoinKline(symbol, timeType, false)
                "coinbasepro" -> loadCoinbaseKline(symbol, timeType, false)
                "binance" -> if (futures) loadBinanceFutureKline(symbol, timeType, false) else loadBinanceSpotKline(symbol, timeType, false)
                "okx" -> if (futures) loadOkxFutureKline(symbol, timeType, false) else loadOkxSpotKline(symbol, timeType, false)
                "mexc" -> loadMexcKline(symbol, timeType, false)
                "bybit" -> if (futures) loadBybitFutureKline(symbol, timeType, false) else loadBybitSpotKline(symbol, timeType, false)
                "huobi" -> if (futures) loadHuobiFutureKline(symbol, timeType, false) else loadHuobiSpotKline(symbol, timeType, false)
                "obnetec" -> loadObnetecKline(symbol, timeType, false)
            }
        }
    }

    fun closeKlineSocket() {
        klineJob?.cancel()
        klineJob = null
    }

    fun subscribeTicker(exchange: String, asset: String, symbol: String) {
        tickerSockets.startTickerSocket(exchange, asset, listOf(symbol))
    }

    fun closeTickerSocket() {
        tickerSockets.closeSocket()
    }

    /**
     * 对冲网格等需审核的策略：通过时执行 action，否则交给页面展示申请状态。
     */
    fun checkStrategyPermission(exchange: String, asset: String, strategy: String, action: () -> Unit) {
        showLoading()
        viewModelScope.launch {
            // The permission call runs on Dispatchers.IO, and the result is posted back on the
            // main thread where the launch started.
            val resp = grpcRequest({ withContext(Dispatchers.IO) { loadStrategyPermission(exchange, asset, strategy) } })
            finishStrategyPermissionLoad()
            // A null response posts nothing, so the action never runs.
            resp?.let { permissionLiveData.value = Pair(it.applyStatus, action) }
        }
    }

    /**
     * 取该交易对上已有的策略设置，交给页面打开设置页或运行中的策略页。
     */
    fun fetchTradingStrategy(exchange: String, asset: String, strategy: String, symbol: String) {
        showLoading()
        viewModelScope.launch {
            val resp = grpcRequest({ withContext(Dispatchers.IO) { loadTradingStrategy(exchange, asset, strategy, symbol) } })
            finishTradingStrategyLoad()
            // Only the first returned setting's tradeSet is used; an empty result posts nothing.
            resp?.takeIf { it.dataCount > 0 }?.let {
                tradingStrategyLiveData.value = Triple(asset, strategy, it.getData(0).strategySettings.customSettings.tradeSet)
            }
        }
    }

    /**
     * USDT 余额不低于激活费用时进入激活页，否则进入充值页。
     */
    fun checkBalanceEnoughToActivate() {
        showLoading()
        viewModelScope.launch {
            // The fee is taken from the cached value first, then from the server, then from the
            // fixed "120" fallback.
            var fee = AppDataCenter.getInstance().activeFee
            if (fee.isNullOrEmpty()) fee = request({ fetchActivateCost() })?.get("data")?.asString
            if (fee.isNullOrEmpty()) fee = "120"
            val accounts = request({ fetchAccountList() })
            hideLoading()
            accounts?.data?.let { list ->
                val usdt = list.firstOrNull { it.asset.equals("USDT", ignoreCase = true) }?.balance?.ifEmpty { "0" } ?: "0"
                activateLiveData.value = usdt.toBigDecimal() >= fee.toBigDecimal()
            }
        }
    }

    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        val marketFragment = fragment as SymbolMarketFragment
        // When the signal flag is true, rows go to the indicator chart; when false, they go to the
        // main chart.
        klineLiveData.observe(owner) {
            if (it.first) marketFragment.refreshKlineIndicators(it.second) else marketFragment.refreshKline(it.second)
        }
        pivotsLiveData.observe(owner) { marketFragment.refreshKlinePivots(it) }
        permissionLiveData.observe(owner) { (status, action) ->
            if (status == "pass") {
                UserDataCenter.getInstance().user?.applyStatus = status
                action()
            } else {
                marketFragment.showHedgedApply(status)
            }
        }
        activateLiveData.observe(owner) { marketFragment.openActivateOrDeposit(it) }
        tradingStrategyLiveData.observe(owner) { marketFragment.openStrategy(it.first, it.second, it.third) }
    }
}
