/*
 * Shows one hedged grid strategy (long and short legs on a futures symbol) with its settings, live
 * floating profit, grid tables and pending order prices, and starts or stops it. Two public fields
 * feed it: hedgedSet, also parsed once from the launch extra, and stats, the position statistics.
 * refreshDetail renders hedgedSet and then runs the stop amount, break-even, grid price and grid
 * list refreshes; refreshStatistics renders stats, then break-even and floating profit. Ticker and
 * exchange events arrive through onMessage. A one-second timer keeps the running time current, and
 * the status button goes through membership and API checks before opening or closing the strategy.
 */
package com.elmevex.royalq.ui.strategy

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elmevex.royalq.R
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityHedgedStrategyBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.exchange.model.Exchange
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.dialog.AppConfirmDialog
import com.elmevex.royalq.ui.dialog.AppRemindDialog
import com.elmevex.royalq.ui.dialog.OobeConfirmDialog
import com.elmevex.royalq.ui.home.RequiredLoadingActivity
import com.elmevex.royalq.ui.member.ActivateActivity
import com.elmevex.royalq.ui.member.ApiBindActivity
import com.elmevex.royalq.ui.member.DepositActivity
import com.elmevex.royalq.ui.member.dialog.ExpireDialog
import com.elmevex.royalq.ui.strategy.adapter.HedgedGridAdapter
import com.elmevex.royalq.ui.strategy.adapter.PendingOrderAdapter
import com.elmevex.royalq.ui.strategy.dialog.HedgedGridRemindDialog
import com.elmevex.royalq.ui.strategy.dialog.HedgedStopDialog
import com.elmevex.royalq.ui.strategy.dialog.LossAmountDialog
import com.elmevex.royalq.ui.strategy.dialog.StopAmountDialog
import com.elmevex.royalq.ui.strategy.model.GridPrice
import com.elmevex.royalq.ui.strategy.model.GrpcHedgedSet
import com.elmevex.royalq.ui.strategy.model.HedgedGrid
import com.elmevex.royalq.ui.strategy.vm.HedgedStrategyActivityViewModel
import com.elmevex.royalq.utils.NumberUtil
import com.elmevex.royalq.utils.TimerManage
import com.elmevex.royalq.widget.NoScrollLinearManager
import app.event.EventMessage
import ext.onClick
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Locale

class HedgedStrategyActivity : BaseActivity<HedgedStrategyActivityViewModel, ActivityHedgedStrategyBinding>(),
    TimerManage.TimerListener {

    /**
     * Created in initView and added as a lifecycle observer; started only once a start time is
     * known.
     */
    private var timer: TimerManage? = null
    var exchange: String = "binance"
    /**
     * Never reassigned here, so every request and adapter uses the futures market type.
     */
    var assetType: String = "ufutures"
    val strategyType: String = "hedgedgrid"
    var symbol: String = "BTCUSDT"

    /**
     * Set by loadSymbolInfo, 8 when the symbol is not found; the adapters get the value current at
     * their construction.
     */
    private var priceDigits: Int = 0
    private var quantityDigits: Int = 0
    /**
     * Base and quote asset names, shown upper-cased after amounts; null shows no unit.
     */
    private var coinUnit: String? = null
    private var quoteUnit: String? = null

    /**
     * Null until parsed from setExtra in onResume or assigned by other code; the render methods
     * treat its missing or empty fields as "0" or empty.
     */
    var hedgedSet: GrpcHedgedSet? = null
    /**
     * Position statistics keyed by names such as avg_price, qty, short_avg_price, short_qty and
     * round_profit; missing keys read as "0".
     */
    var stats: Map<String, String>? = null

    /**
     * Display rows for the grid adapters, each rate replaced by its step from the previous grid;
     * rebuilt by loadGridLists.
     */
    private val longGrids = ArrayList<HedgedGrid>()
    private val shortGrids = ArrayList<HedgedGrid>()
    private var longAdapter: HedgedGridAdapter? = null
    private var shortAdapter: HedgedGridAdapter? = null
    /**
     * Pending buy and sell prices shared with the two PendingOrderAdapters; rebuilt by
     * refreshGridPrices.
     */
    private val longPrices = ArrayList<GridPrice>()
    private val shortPrices = ArrayList<GridPrice>()
    private var buyOrderAdapter: PendingOrderAdapter? = null
    private var sellOrderAdapter: PendingOrderAdapter? = null
    /**
     * JSON for a GrpcHedgedSet from the launch intent, parsed on the first resume that finds
     * hedgedSet null.
     */
    private var setExtra: String? = null
    /**
     * Formats first_time, an epoch-millisecond value, in the device locale.
     */
    private val sdf by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()) }

    companion object {
        /**
         * set is the JSON string later parsed into hedgedSet; null or empty means the strategy is
         * fetched instead.
         */
        fun start(context: Context, exchange: String?, symbol: String?, set: String? = null) {
            val intent = Intent(context, HedgedStrategyActivity::class.java)
            intent.putExtra("EXTRA_EXCHANGE", exchange)
            intent.putExtra("EXTRA_SYMBOL", symbol)
            intent.putExtra("EXTRA_SET", set)
            context.startActivity(intent)
        }
    }

    override fun createViewBinding(): ActivityHedgedStrategyBinding {
        return ActivityHedgedStrategyBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): HedgedStrategyActivityViewModel {
        return HedgedStrategyActivityViewModel()
    }

    /**
     * Renders only when a set is already present when data loading runs.
     */
    override fun initData() {
        if (hedgedSet != null) {
            refreshDetail()
        }
    }

    override fun initView() {
        exchange = intent?.getStringExtra("EXTRA_EXCHANGE") ?: "binance"
        symbol = intent?.getStringExtra("EXTRA_SYMBOL") ?: "BTCUSDT"
        setExtra = intent?.getStringExtra("EXTRA_SET")
        // Cancelled when the screen is destroyed (TimerManage observes the lifecycle).
        timer = TimerManage(1_000, 1_000,this).also { lifecycle.addObserver(it) }
        // Symbol info is loaded before the adapters below are built, because they receive
        // priceDigits and quantityDigits as plain Int values at construction.
        refreshExchangeLabels()
        loadSymbolInfo()

        longAdapter = HedgedGridAdapter(this, "LONG", quantityDigits, longGrids)
        vb.rvLongGrid.layoutManager = NoScrollLinearManager(this)
        vb.rvLongGrid.adapter = longAdapter
        shortAdapter = HedgedGridAdapter(this, "SHORT", quantityDigits, shortGrids)
        vb.rvShortGrid.layoutManager = NoScrollLinearManager(this)
        vb.rvShortGrid.adapter = shortAdapter

        buyOrderAdapter = PendingOrderAdapter(this, exchange, assetType, strategyType, symbol, "BUY", priceDigits, longPrices)
        vb.rvBuyOrder.layoutManager = NoScrollLinearManager(this)
        vb.rvBuyOrder.adapter = buyOrderAdapter
        sellOrderAdapter = PendingOrderAdapter(this, exchange, assetType, strategyType, symbol, "SELL", priceDigits, shortPrices)
        vb.rvSellOrder.layoutManager = NoScrollLinearManager(this)
        vb.rvSellOrder.adapter = sellOrderAdapter

        // Gives each tab view the primary background colour.
        for (i in 0 until vb.tabLayout.tabCount) {
            val tab = vb.tabLayout.getTabAt(i)
            tab?.view?.setBackgroundColor(ContextCompat.getColor(this, R.color.BgPrimary))
        }
    }

    override fun onResume() {
        super.onResume()
        // Subscribes on every resume, paired with closeWebSocket in onStop.
        viewModel.subscribeTicker(exchange, assetType, symbol)
        // With a set extra and no set yet, the extra is parsed and rendered directly; otherwise,
        // including later resumes, the strategy is requested from the view model. The position is
        // requested in both cases.
        if (setExtra.isNullOrEmpty().not() && hedgedSet == null) {
            hedgedSet = Gson().fromJson(setExtra, GrpcHedgedSet::class.java)
            refreshDetail()
            viewModel.getPosition(exchange, assetType, strategyType, symbol)
        } else {
            viewModel.getTradingStrategy(exchange, assetType, strategyType, symbol)
            viewModel.getPosition(exchange, assetType, strategyType, symbol)
        }
    }

    override fun onStop() {
        // Closes the ticker socket opened in onResume, so prices stop updating while the screen is
        // hidden.
        viewModel.closeWebSocket()
        super.onStop()
    }

    override fun onMessage(msg: EventMessage) {
        super.onMessage(msg)
        when (msg.code) {
            EventCode.REFRESH_EXCHANGE_INFO -> {
                val data = msg.payload as Bundle?
                if (data?.getString("exchange") == exchange && data.getString("asset") == assetType) {
                    loadSymbolInfo()
                }
            }
            EventCode.REFRESH_EXCHANGE_TICKER -> {
                val data = msg.payload as Bundle?
                if (data?.getString("exchange") == exchange && data.getString("asset") == assetType &&
                    data.getString("symbol").equals(symbol, true)) {
                    refreshTicker()
                }
            }
            EventCode.PUSH_TRADE_MSG -> {
                val data = msg.payload as Bundle?
                val asset = data?.getString("asset")
                val content = data?.getString("content")
                // A trade push matches loosely: its text must contain both the exchange and the
                // symbol, case-insensitively, and a match refetches the position.
                if (asset == assetType && !content.isNullOrEmpty() &&
                    content.contains(exchange, true) && content.contains(symbol, true)) {
                    viewModel.getPosition(exchange, assetType, strategyType, symbol)
                }
            }
            else -> {}
        }
    }

    override fun onTimerTick() {
        // The timer callback touches views, so the update is posted to the UI thread.
        runOnUiThread { refreshDuration() }
    }

    override fun initEvents() {
        vb.ivRemind.onClick {
            showDialog(HedgedGridRemindDialog(this))
        }
        vb.ivOrder.onClick {
            StrategyOrderActivity.start(this, exchange, assetType, strategyType, symbol)
        }
        vb.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // 8 is View.GONE and 0 is View.VISIBLE; tab 1 shows the second layout and every
                // other tab shows the main content.
                vb.layoutContent.visibility = 8
                vb.layoutSecondTab.visibility = 8
                if ((tab?.position ?: 0) == 1) {
                    vb.layoutSecondTab.visibility = 0
                } else {
                    vb.layoutContent.visibility = 0
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        vb.ivGridSet.onClick {
            // Toggles the grid settings panel and swaps the arrow icon to match.
            if (vb.layoutGridSet.visibility == View.VISIBLE) {
                vb.layoutGridSet.visibility = View.GONE
                vb.ivGridSet.setImageResource(R.drawable.ic_strategy_expand)
            } else {
                vb.layoutGridSet.visibility = View.VISIBLE
                vb.ivGridSet.setImageResource(R.drawable.ic_strategy_collapse)
            }
        }
        vb.tvProfitTitle.onClick {
            val message = getString(R.string.hedged_profit_remind)
            showRemindMessage(message)
        }
        vb.tvLossAmountTitle.onClick {
            showLossDialog()
        }
        vb.tvStopAmount.onClick {
            showStopAmountDialog()
        }
        vb.tvStatus.onClick {
            // An open set is closed after confirmation in the stop dialog; any other status, or no
            // set at all, goes through strategyWizard and then the start reminder.
            if (hedgedSet?.status == "open") {
                showHedgedStopDialog {
                    viewModel.setTradeStatus(exchange, assetType, strategyType, symbol, "close")
                }
            } else {
                strategyWizard { balanceEnoughStart(true) }
            }
        }
    }

    private fun refreshExchangeLabels() {
        vb.ivExchange.setImageResource(Exchange.getExchangeIcon(exchange))
    }

    @SuppressLint("SetTextI18n")
    private fun loadSymbolInfo() {
        // An unknown symbol falls back to 8 digits for both price and quantity.
        val info = ExchangeDataCenter.instance.findSupportedSymbol(exchange, assetType, symbol)
        priceDigits = info?.priceDigits ?: 8
        quantityDigits = info?.quantityDigits ?: 8
        coinUnit = ExchangeDataCenter.instance.getBaseAsset(exchange, assetType, symbol)
        quoteUnit = ExchangeDataCenter.instance.getQuoteAsset(exchange, assetType, symbol)
        vb.tvSymbol.text = "${symbol.uppercase()} ${getString(R.string.gridbot_title_info)}"
        vb.tvStartingAmountTitle.text = "${getString(R.string.starting_amount_info)}(${coinUnit?.uppercase() ?: ""})"
        // Leverage is always shown as 1X.
        vb.tvLeverage.text = "1X"
        // The ticker is redrawn because digits and units may have just changed.
        refreshTicker()
    }

    @SuppressLint("SetTextI18n")
    private fun refreshTicker() {
        val ticker = ExchangeDataCenter.instance.getTicker(exchange, assetType, symbol)
        // A missing ticker shows a price of 0 and a change of 0.
        val last = ticker?.lastPrice ?: "0"
        vb.tvLastPrice.text = "${NumberUtil.formatNumber(last, priceDigits)} ${quoteUnit?.uppercase() ?: ""}"
        val percent = ticker?.priceChangePercent ?: "0"
        // The change arrives as a percentage, so it is divided by 100 before formatting; for
        // example, "-1.5" becomes -0.015.
        vb.tvPriceChange.text = NumberUtil.formatPercent(
            BigDecimal(percent).divide(BigDecimal("100")).toPlainString(),
            2,
            RoundingMode.DOWN,
            true,
            true
        )
        // Only negative changes get the down styling, so zero counts as up.
        if (percent.toDouble() < 0.0) {
            vb.tvPriceChange.setBackgroundResource(R.drawable.bg_tag_coin_down)
            vb.tvPriceChange.setTextColor(ContextCompat.getColor(this, R.color.DownColor))
        } else {
            vb.tvPriceChange.setBackgroundResource(R.drawable.bg_tag_coin_up)
            vb.tvPriceChange.setTextColor(ContextCompat.getColor(this, R.color.UpColor))
        }
        // Without stats only price and change are updated, and the floating profit keeps its
        // previous text.
        val stats = stats ?: return
        val avgLong = stats["avg_price"].orEmpty().ifEmpty { "0" }
        val avgShort = stats["short_avg_price"].orEmpty().ifEmpty { "0" }
        val longQty = ExchangeDataCenter.instance.toBaseAmount(exchange, symbol, stats["qty"].orEmpty().ifEmpty { "0" })
        val shortQty = ExchangeDataCenter.instance.toBaseAmount(exchange, symbol, stats["short_qty"].orEmpty().ifEmpty { "0" })
        val roundProfit = stats["round_profit"].orEmpty().ifEmpty { "0" }
        val totalFundingFee = hedgedSet?.total_funding_fee.orEmpty().ifEmpty { "0" }
        // Entry cost of both legs, the divisor for the profit rate.
        val investedAmount = BigDecimal(avgLong).multiply(BigDecimal(longQty))
            .add(BigDecimal(avgShort).multiply(BigDecimal(shortQty)))
        // Floating profit of both legs plus funding fees, minus the realised round profit
        val profit = BigDecimal(last).subtract(BigDecimal(avgLong)).multiply(BigDecimal(longQty))
            .add(BigDecimal(avgShort).subtract(BigDecimal(last)).multiply(BigDecimal(shortQty)))
            .add(BigDecimal(totalFundingFee))
            .subtract(BigDecimal(roundProfit).abs())
        // For example, last 110, long average 100 with qty 2, short average 120 with qty 1,
        // funding fee 0.5 and round profit 3 give 20 + 10 + 0.5 − 3 = 27.5.
        vb.tvFloatProfit.text = "${NumberUtil.formatNumber(profit.toPlainString(), 6)} ${quoteUnit?.uppercase() ?: ""}"
        // Zero invested amount gives 0% instead of dividing by zero; otherwise the rate keeps 4
        // decimals rounded down, so 27.5 / 320 gives 0.0859.
        val profitRate = if (investedAmount.toDouble() == 0.0) {
            BigDecimal("0")
        } else {
            profit.divide(investedAmount, 4, RoundingMode.DOWN)
        }
        vb.tvProfitRate.text = NumberUtil.formatPercent(profitRate.toPlainString(), 2)
    }

    @SuppressLint("SetTextI18n")
    fun refreshDetail() {
        vb.tvStatus.visibility = View.VISIBLE
        // The status button offers stop for an open set and start for anything else.
        if (hedgedSet?.status == "open") {
            vb.tvStatus.text = getString(R.string.stop_loss_info)
        } else {
            vb.tvStatus.text = getString(R.string.start_strategy_info)
        }
        // The cover-status block shows only when cover_status is present and not "open".
        if (!hedgedSet?.cover_status.isNullOrEmpty()) {
            if (hedgedSet!!.cover_status != "open") {
                vb.layoutCoverStatus.visibility = View.VISIBLE
            } else {
                vb.layoutCoverStatus.visibility = View.GONE
            }
        } else {
            vb.layoutCoverStatus.visibility = View.GONE
        }

        // The timer starts only once a start time exists, and refreshDuration runs first so the
        // duration appears without waiting for a tick.
        if (hedgedSet?.first_time.isNullOrEmpty()) {
            vb.tvStartTime.text = getString(R.string.running_time_info) + ": "
        } else {
            vb.tvStartTime.text = getString(R.string.running_time_info) + ": ${sdf.format(hedgedSet!!.first_time.toLong())}"
            refreshDuration()
            timer?.start()
        }
        vb.tvTradeId.text = hedgedSet?.trade_id
        // A missing or empty rate shows as 0%.
        val takeProfitRate = hedgedSet?.take_profit_rate?.ifEmpty { "0" } ?: "0"
        vb.tvTakeProfitRate.text = NumberUtil.formatPercent(takeProfitRate)
        val startPrice = hedgedSet?.start_price?.ifEmpty { "0" } ?: "0"
        // A zero start price, meaning not started, shows "-".
        if (startPrice.toDouble() == 0.0) {
            vb.tvStartPrice.text = "-"
        } else {
            vb.tvStartPrice.text = "${NumberUtil.formatNumber(startPrice)} ${quoteUnit?.uppercase() ?: ""}"
        }

        // The per-grid quantity comes from the first long grid; no grids or a missing qty gives
        // "0".
        val qtyPer = if (hedgedSet?.long_grid_set.isNullOrEmpty()) {
            "0"
        } else {
            val grids = Gson().fromJson<List<HedgedGrid>>(
                hedgedSet!!.long_grid_set,
                object : TypeToken<ArrayList<HedgedGrid>>(){}.type
            )
            if (grids.isNotEmpty()) grids[0].qty ?: "0" else "0"
        }
        vb.tvQtyPer.text = "${NumberUtil.formatNumber(qtyPer, quantityDigits)} ${coinUnit?.uppercase() ?: ""}"
        // Uses start_price, else trigger_price, else "0"; the value only decides whether the
        // margin estimate below is computed.
        val basePrice = if (hedgedSet?.start_price.isNullOrEmpty().not()) {
            hedgedSet!!.start_price!!
        } else {
            hedgedSet?.trigger_price?.ifEmpty { "0" } ?: "0"
        }
        // Margin needed to fill every long grid with the per-grid quantity
        var estimateMargin = BigDecimal("0")
        if (basePrice.toDouble() != 0.0 && hedgedSet?.long_grid.isNullOrEmpty().not()) {
            val grids: List<GrpcHedgedSet.Grid>? = Gson().fromJson(
                hedgedSet!!.long_grid,
                object : TypeToken<ArrayList<GrpcHedgedSet.Grid>>(){}.type
            )
            if (grids != null) {
                for (grid in grids) {
                    // For example, long grids at 100 and 95 with qtyPer 0.01 give 1.00 + 0.95 =
                    // 1.95.
                    estimateMargin = estimateMargin.add(BigDecimal(grid.price).multiply(BigDecimal(qtyPer)))
                }
            }
        }
        // The margin is rounded up to the price digits.
        vb.tvEstimateMargin.text = "${NumberUtil.formatNumber(estimateMargin.toPlainString(), priceDigits, RoundingMode.UP)} ${quoteUnit?.uppercase() ?: ""}"
        val fundingFee = hedgedSet?.total_funding_fee?.ifEmpty { "0" } ?: "0"
        vb.tvFundingFee.text = "${NumberUtil.formatNumber(fundingFee, 8)} ${quoteUnit?.uppercase() ?: ""}"
        // These follow the field rendering and read hedgedSet (break-even also reads stats);
        // refreshGridPrices and loadGridLists rebuild the adapters' data.
        refreshStopAmount()
        refreshBreakEvenPrice()
        refreshGridPrices()
        loadGridLists()
    }

    @SuppressLint("SetTextI18n")
    fun refreshStatistics() {
        // Same keys and "0" defaults as refreshTicker, read through a nullable stats.
        val avgLong = stats?.get("avg_price").orEmpty().ifEmpty { "0" }
        val avgShort = stats?.get("short_avg_price").orEmpty().ifEmpty { "0" }
        val longQty = ExchangeDataCenter.instance.toBaseAmount(exchange, symbol, stats?.get("qty").orEmpty().ifEmpty { "0" })
        val shortQty = ExchangeDataCenter.instance.toBaseAmount(exchange, symbol, stats?.get("short_qty").orEmpty().ifEmpty { "0" })
        val profitNum = stats?.get("profit_num").orEmpty().ifEmpty { "0" }
        val hedgedNum = stats?.get("hedged_num").orEmpty().ifEmpty { "0" }
        val roundProfit = stats?.get("round_profit").orEmpty().ifEmpty { "0" }
        val profit = stats?.get("profit").orEmpty().ifEmpty { "0" }
        val loss = stats?.get("loss").orEmpty().ifEmpty { "0" }
        val lossNum = stats?.get("loss_num").orEmpty().ifEmpty { "0" }
        val maxOccupy = stats?.get("max_occupy").orEmpty().ifEmpty { "0" }

        // A leg with zero quantity hides its average price and quantity rows.
        if (longQty.toDouble() == 0.0) {
            vb.layoutLongPrice.visibility = View.GONE
            vb.layoutLongQty.visibility = View.GONE
        } else {
            vb.layoutLongPrice.visibility = View.VISIBLE
            vb.layoutLongQty.visibility = View.VISIBLE
            vb.tvLongAvgPrice.text = "${NumberUtil.formatNumber(avgLong, priceDigits)} ${quoteUnit?.uppercase() ?: ""}"
            vb.tvLongQty.text = "${NumberUtil.formatNumber(longQty, quantityDigits)} ${coinUnit?.uppercase() ?: ""}"
        }
        if (shortQty.toDouble() == 0.0) {
            vb.layoutShortPrice.visibility = View.GONE
            vb.layoutShortQty.visibility = View.GONE
        } else {
            vb.layoutShortPrice.visibility = View.VISIBLE
            vb.layoutShortQty.visibility = View.VISIBLE
            vb.tvShortAvgPrice.text = "${NumberUtil.formatNumber(avgShort, priceDigits)} ${quoteUnit?.uppercase() ?: ""}"
            vb.tvShortQty.text = "${NumberUtil.formatNumber(shortQty, quantityDigits)} ${coinUnit?.uppercase() ?: ""}"
        }
        // Position value uses the same cost formula as the profit-rate divisor in refreshTicker.
        val investedAmount = BigDecimal(avgLong).multiply(BigDecimal(longQty))
            .add(BigDecimal(avgShort).multiply(BigDecimal(shortQty)))
        vb.tvPositionValue.text = "${NumberUtil.formatNumber(investedAmount.toPlainString(), priceDigits)} ${quoteUnit?.uppercase() ?: ""}"

        vb.tvProfitNum.text = profitNum
        vb.tvHedgedNum.text = hedgedNum
        vb.tvRoundProfit.text = "${NumberUtil.formatNumber(roundProfit, 6)} ${quoteUnit?.uppercase() ?: ""}"
        vb.tvProfit.text = "${NumberUtil.formatNumber(profit, 6)} ${quoteUnit?.uppercase() ?: ""}"
        vb.tvLossAmount.text = "${NumberUtil.formatNumber(loss, 6)} ${quoteUnit?.uppercase() ?: ""}"
        vb.tvLossNum.text = lossNum
        vb.tvMaxOccupy.text = "${NumberUtil.formatNumber(maxOccupy, priceDigits)} ${quoteUnit?.uppercase() ?: ""}"
        // Break-even and floating profit both depend on stats, so they are redrawn here.
        refreshBreakEvenPrice()
        refreshTicker()
    }

    @SuppressLint("SetTextI18n")
    fun refreshStopAmount() {
        // A missing, empty or zero stop amount shows "-" with the unit.
        val amount = hedgedSet?.sd_stop_loss_value?.ifEmpty { "0" } ?: "0"
        if (amount.toDouble() == 0.0) {
            vb.tvStopAmount.text = "- ${quoteUnit?.uppercase() ?: ""}"
        } else {
            vb.tvStopAmount.text = "${NumberUtil.formatNumber(amount, priceDigits)} ${quoteUnit?.uppercase() ?: ""}"
        }
    }

    // Price at which the unhedged part of the larger leg reaches the take-profit target
    private fun refreshBreakEvenPrice() {
        val avgLong = stats?.get("avg_price").orEmpty().ifEmpty { "0" }
        val avgShort = stats?.get("short_avg_price").orEmpty().ifEmpty { "0" }
        val longQty = ExchangeDataCenter.instance.toBaseAmount(exchange, symbol, stats?.get("qty").orEmpty().ifEmpty { "0" })
        val shortQty = ExchangeDataCenter.instance.toBaseAmount(exchange, symbol, stats?.get("short_qty").orEmpty().ifEmpty { "0" })
        val roundProfit = stats?.get("round_profit").orEmpty().ifEmpty { "0" }
        val takeProfitRate = hedgedSet?.take_profit_rate
        val totalFundingFee = hedgedSet?.total_funding_fee.orEmpty().ifEmpty { "0" }
        // No take-profit rate, or equal leg sizes, shows "-"; this also keeps diffQty non-zero for
        // the divisions below.
        if (takeProfitRate.isNullOrEmpty() || BigDecimal(longQty).abs().compareTo(BigDecimal(shortQty).abs()) == 0) {
            vb.tvBreakEvenPrice.text = "-"
            return
        }
        // compareTo returning 1 means the long leg is larger.
        if (BigDecimal(longQty).abs().compareTo(BigDecimal(shortQty).abs()) == 1) {
            val diffQty = BigDecimal(longQty).abs().subtract(BigDecimal(shortQty).abs())
            // The spread between the averages over the smaller, hedged quantity; only its absolute
            // value is used.
            val floatProfit = BigDecimal(avgShort).subtract(BigDecimal(avgLong)).multiply(BigDecimal(shortQty).abs())
            // The per-unit move needed is (rate × avgLong × diffQty + |round profit| +
            // |floatProfit| − funding fee) / diffQty, rounded up. For example, rate 0.01, long 3
            // at 100, short 1 at 110, round profit 2 and fee 0 give (2 + 2 + 10) / 2 = 7, shown as
            // 107.
            val target = BigDecimal(takeProfitRate).multiply(BigDecimal(avgLong).multiply(diffQty))
                .add(BigDecimal(roundProfit).abs())
                .add(floatProfit.abs())
                .subtract(BigDecimal(totalFundingFee))
                .divide(diffQty, priceDigits, RoundingMode.UP)
            vb.tvBreakEvenPrice.text = "${NumberUtil.formatNumber(target.add(BigDecimal(avgLong)).toPlainString(), priceDigits)} ${quoteUnit?.uppercase() ?: ""}"
        } else {
            // The short leg is larger, so the move is measured downward from the short average.
            val diffQty = BigDecimal(shortQty).abs().subtract(BigDecimal(longQty).abs())
            val floatProfit = BigDecimal(avgShort).subtract(BigDecimal(avgLong)).multiply(BigDecimal(longQty).abs())
            val target = BigDecimal(takeProfitRate).multiply(BigDecimal(avgShort).multiply(diffQty))
                .add(BigDecimal(roundProfit).abs())
                .add(floatProfit.abs())
                .subtract(BigDecimal(totalFundingFee))
                .divide(diffQty, priceDigits, RoundingMode.UP)
            // The target price sits below the short average by the computed move.
            vb.tvBreakEvenPrice.text = "${NumberUtil.formatNumber(BigDecimal(avgShort).subtract(target).toPlainString(), priceDigits)} ${quoteUnit?.uppercase() ?: ""}"
        }
    }

    @SuppressLint("SetTextI18n")
    fun refreshDuration() {
        if (hedgedSet?.first_time.isNullOrEmpty()) {
            return
        }
        val now = System.currentTimeMillis()
        // first_time holds epoch milliseconds.
        val start = hedgedSet!!.first_time.toLong()
        val diff = now - start
        // Whole days by integer division; for example, 90,061,000 ms is 1 day, 1 hour and 1
        // minute, with leftover seconds dropped.
        val days = diff / (24 * 60 * 60 * 1000)
        val dayRest = diff % (24 * 60 * 60 * 1000)
        val hours = dayRest / (60 * 60 * 1000)
        val minutes = dayRest % (60 * 60 * 1000) / 60_000
        val sb = StringBuilder()
        // Zero day and hour parts are left out, while the minute part always appears.
        if (days > 0) {
            sb.append(days.toString())
            sb.append(getString(R.string.day))
        }
        if (hours > 0) {
            sb.append(hours.toString())
            sb.append(getString(R.string.hour))
        }
        // Show at least one minute
        if (days == 0L && hours == 0L && minutes == 0L) {
            sb.append("1")
        } else {
            sb.append(minutes.toString())
        }
        sb.append(getString(R.string.minute))
        vb.tvDuration.text = "${getString(R.string.duration)}: $sb"
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadGridLists() {
        // With no long grid set, only the count is reset to 0.
        if (hedgedSet?.long_grid_set.isNullOrEmpty()) {
            vb.tvGridCount.text = "0"
        } else {
            val grids = Gson().fromJson<List<HedgedGrid>>(
                hedgedSet!!.long_grid_set,
                object : TypeToken<ArrayList<HedgedGrid>>(){}.type
            )
            longGrids.clear()
            // Each long grid shows its step relative to the previous grid's rate
            grids.forEachIndexed { index, grid ->
                val currentRate = if (index == 0) {
                    BigDecimal(grid.rate)
                } else {
                    // The ratio of consecutive rates at 10 decimals; for example, rates 1.01 then
                    // 1.0302 give 1.02, shown as 0.02.
                    BigDecimal(grid.rate).divide(BigDecimal(grids[index - 1].rate), 10, RoundingMode.DOWN)
                }
                // Truncated to 4 decimals before subtracting 1, so the first grid shows its own
                // rate minus 1.
                val value = currentRate.stripTrailingZeros().setScale(4, RoundingMode.DOWN).subtract(BigDecimal("1"))
                longGrids.add(HedgedGrid(value.toPlainString(), grid.qty))
            }
            // The grid count is taken from the long set only.
            vb.tvGridCount.text = grids.size.toString()
            longAdapter?.notifyDataSetChanged()
        }

        if (hedgedSet?.short_grid_set.isNullOrEmpty().not()) {
            val grids = Gson().fromJson<List<HedgedGrid>>(
                hedgedSet!!.short_grid_set,
                object : TypeToken<ArrayList<HedgedGrid>>(){}.type
            )
            shortGrids.clear()
            grids.forEachIndexed { index, grid ->
                val value = if (index == 0) {
                    // Mirror of the long side with 1 minus the ratio; for example, rates 0.99 then
                    // 0.9801 each show 0.01.
                    BigDecimal("1").subtract(BigDecimal(grid.rate))
                } else {
                    BigDecimal("1").subtract(
                        BigDecimal(grid.rate).divide(BigDecimal(grids[index - 1].rate), 10, RoundingMode.DOWN)
                    )
                }.stripTrailingZeros().setScale(4, RoundingMode.DOWN)
                shortGrids.add(HedgedGrid(value.toPlainString(), grid.qty))
            }
            shortAdapter?.notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun refreshGridPrices() {
        // Cleared first, so a zero start price leaves both order lists empty.
        longPrices.clear()
        shortPrices.clear()
        val startPrice = hedgedSet?.start_price?.ifEmpty { "0" } ?: "0"
        // Only a set with a non-zero start price has pending orders.
        if (startPrice.toDouble() != 0.0) {
            val longGrids = if (hedgedSet?.long_grid.isNullOrEmpty().not()) {
                Gson().fromJson<List<GrpcHedgedSet.Grid>>(
                    hedgedSet!!.long_grid,
                    object : TypeToken<ArrayList<GrpcHedgedSet.Grid>>(){}.type
                )
            } else null
            val shortGrids = if (hedgedSet?.short_grid.isNullOrEmpty().not()) {
                Gson().fromJson<List<GrpcHedgedSet.Grid>>(
                    hedgedSet!!.short_grid,
                    object : TypeToken<ArrayList<GrpcHedgedSet.Grid>>(){}.type
                )
            } else null

            // A grid is pending while it has no status and the grid on the other side is not closed
            longGrids?.forEachIndexed { index, grid ->
                val opposite = if (index < (shortGrids?.size ?: 0)) shortGrids!![index] else null
                if (grid.status.isEmpty() && opposite?.status != "close") {
                    longPrices.add(GridPrice(index, grid.price))
                }
            }
            shortGrids?.forEachIndexed { index, grid ->
                val opposite = if (index < (longGrids?.size ?: 0)) longGrids!![index] else null
                if (grid.status.isEmpty() && opposite?.status != "close") {
                    // Short rows are numbered from the end, so index 0 of 5 grids becomes 4.
                    shortPrices.add(GridPrice(shortGrids.size - 1 - index, grid.price))
                }
            }
        }
        // Buy prices sort in ascending numeric order and sell prices in descending order.
        if (longPrices.size > 1) longPrices.sortWith(PriceAscComparator<GridPrice>())
        if (shortPrices.size > 1) shortPrices.sortWith(PriceDescComparator<GridPrice>())
        // Both adapters are notified even when nothing changed.
        buyOrderAdapter?.notifyDataSetChanged()
        sellOrderAdapter?.notifyDataSetChanged()
        vb.tvBuyCount.text = "${getString(R.string.buy_info)} ${longPrices.size}"
        vb.tvSellCount.text = "${getString(R.string.sell_info)} ${shortPrices.size}"
        // Empty-state switching happens only while tab 2 is selected; other tabs keep their
        // current visibility.
        if (vb.tabLayout.selectedTabPosition == 2) {
            if (longPrices.isEmpty() && shortPrices.isEmpty()) {
                vb.layoutPendingOrders.visibility = View.GONE
                vb.layoutEmpty.root.visibility = View.VISIBLE
            } else {
                vb.layoutPendingOrders.visibility = View.VISIBLE
                vb.layoutEmpty.root.visibility = View.GONE
            }
        }
    }

    private fun strategyWizard(block: () -> Unit) {
        // Read from the current user; with no user both checks count as false.
        val isMembership = UserDataCenter.getInstance().user?.isMembershipValid() ?: false
        val noToken = UserDataCenter.getInstance().isTokenEmpty()
        // An expired membership opens ExpireDialog, whose action asks the view model to check the
        // balance for activation.
        if (UserDataCenter.getInstance().user?.isMembershipExpired() == true) {
            showDialog(ExpireDialog(this) {
                viewModel.checkBalanceEnoughToActivate()
            })
        } else {
            // Continues only when isMembership and noToken are both true, and otherwise opens
            // RequiredLoadingActivity.
            if (!isMembership || !noToken) {
                val intent = Intent(this, RequiredLoadingActivity::class.java)
                startActivity(intent)
            } else {
                val api = UserDataCenter.getInstance().findExchangeApi(exchange)
                // A missing key offers to open ApiBindActivity for this exchange, so block runs
                // only when a key is present.
                if (api?.apiKey.isNullOrEmpty()) {
                    val message = String.format(getString(R.string.required_exchange_api), Exchange.getExchangeName(this, exchange))
                    val dialog = OobeConfirmDialog.Builder(this)
                        .setTitle(getString(R.string.font_warning))
                        .setMessage(message)
                        .setNegativeButton(getString(R.string.later))
                        .setPositiveButton(getString(R.string.go_connect)) { dialog ->
                            dialog.dismiss()
                            ApiBindActivity.start(this, exchange)
                        }.create()
                    showDialog(dialog)
                } else {
                    block()
                }
            }
        }
    }

    /**
     * true shows a reminder whose confirm opens the strategy, and false offers the deposit screen;
     * the status button always passes true.
     */
    fun balanceEnoughStart(refresh: Boolean) {
        if (refresh) {
            showRemindDialog(
                getString(R.string.global_info),
                getString(R.string.strategy_start_tip),
                R.drawable.ic_detail_warn,
                getString(R.string.confirm),
                { viewModel.setTradeStatus(exchange, assetType, strategyType, symbol, "open") }
            )
        } else {
            showConfirmDialog(
                getString(R.string.font_notice),
                getString(R.string.start_deposit_warning),
                R.drawable.ic_detail_warn,
                getString(R.string.go_deposit),
                getString(R.string.later),
                { DepositActivity.start(this, "VERIFY_TRADE") }
            )
        }
    }

    /**
     * Opens activation when there is no membership, otherwise the deposit screen in activate mode.
     */
    fun openActivateOrDeposit(noMembership: Boolean) {
        if (noMembership) {
            startActivity(Intent(this, ActivateActivity::class.java))
        } else {
            DepositActivity.start(this, "VERIFY_ACTIVATE")
        }
    }

    private fun showRemindMessage(message: String) {
        showDialog(AppRemindDialog.RemindBuilder(this).setMessage(message).create())
    }

    private fun showConfirmDialog(
        title: String?,
        message: String?,
        icon: Int?,
        positiveLabel: String,
        negativeLabel: String,
        action: () -> Unit
    ) {
        // The negative button has no action, so it only closes the dialog.
        val dialog = AppConfirmDialog.ConfirmBuilder(this)
            .setTitle(title)
            .setMessage(message)
            .setIconResId(icon)
            .setCloseIconVisible(true)
            .setPositiveButton(positiveLabel) { action() }
            .setNegativeButton(negativeLabel)
            .create()
        showDialog(dialog)
    }

    private fun showRemindDialog(
        title: String?,
        message: String,
        icon: Int?,
        buttonLabel: String,
        action: () -> Unit
    ) {
        val dialog = AppRemindDialog.RemindBuilder(this)
            .setTitle(title)
            .setMessage(message)
            .setIconResId(icon)
            .setCloseIconVisible(true)
            .setPositiveButton(buttonLabel) { action() }
            .create()
        showDialog(dialog)
    }

    private fun showHedgedStopDialog(action: () -> Unit) {
        val dialog = HedgedStopDialog(this, action)
        showDialog(dialog)
    }

    private fun showLossDialog() {
        // Passes the loss amount and loss_sd from stats, "0" when missing.
        val profit = stats?.get("loss").orEmpty().ifEmpty { "0" }
        val rate = stats?.get("loss_sd").orEmpty().ifEmpty { "0" }
        val dialog = LossAmountDialog(this, profit, rate, quoteUnit)
        showDialog(dialog)
    }

    private fun showStopAmountDialog() {
        // Starts from the current stop value; a null result is sent as an empty string.
        val dialog = StopAmountDialog(this, priceDigits, hedgedSet?.sd_stop_loss_value) {
            viewModel.setStopAmount(exchange, assetType, strategyType, symbol, it ?: "")
        }
        showDialog(dialog)
    }
}
