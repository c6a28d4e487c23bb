/*
 * Shows the market page for one trading pair: a ticker header, a candlestick or line chart with
 * selectable period and indicators, an indicator panel with moving-average, technical and pivot
 * tabs, and an entry into strategy robots. initView reads the arguments, loads precision and risk,
 * builds the period tabs and chart, then restores saved chart settings. onResume opens three data
 * streams: main-chart candles (timeType), indicator-period candles (lastTimeType) and pivot-period
 * candles (indicatorTimeType). The view model answers through refreshKline, refreshKlinePivots and
 * refreshKlineTech. Chart settings are saved as JSON under SP_KLINE_CACHE after each indicator
 * change, and onStop closes the sockets that onResume opened.
 */
package com.elmevex.royalq.ui.market

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.netease.yunxin.kit.conversationkit.ui.R as RKitR
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.FragmentSymbolMarketBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.exchange.model.Exchange
import com.elmevex.royalq.ui.base.BaseFragment
import com.elmevex.royalq.ui.dialog.AppRemindDialog
import com.elmevex.royalq.ui.dialog.OobeConfirmDialog
import com.elmevex.royalq.ui.home.RequiredLoadingActivity
import com.elmevex.royalq.ui.market.adapter.IndicatorMAAdapter
import com.elmevex.royalq.ui.market.adapter.IndicatorPivotsAdapter
import com.elmevex.royalq.ui.market.adapter.IndicatorTechnicalAdapter
import com.elmevex.royalq.ui.market.dialog.ChartTimePopup
import com.elmevex.royalq.ui.market.model.IndicatorMa
import com.elmevex.royalq.ui.market.model.IndicatorPivots
import com.elmevex.royalq.ui.market.model.IndicatorTechnical
import com.elmevex.royalq.ui.market.vm.SymbolMarketFragmentViewModel
import com.elmevex.royalq.ui.member.ActivateActivity
import com.elmevex.royalq.ui.member.ApiBindActivity
import com.elmevex.royalq.ui.member.DepositActivity
import com.elmevex.royalq.ui.member.dialog.ExpireDialog
import com.elmevex.royalq.ui.strategy.GridSetActivity
import com.elmevex.royalq.ui.strategy.GridStrategyActivity
import com.elmevex.royalq.ui.strategy.HedgedApplyFragment
import com.elmevex.royalq.ui.strategy.HedgedSetActivity
import com.elmevex.royalq.ui.strategy.HedgedStrategyActivity
import com.elmevex.royalq.ui.strategy.RiskRemindFragment
import com.elmevex.royalq.ui.strategy.dialog.RobotSelectDialog
import com.elmevex.royalq.ui.strategy.model.GrpcGridSet
import com.elmevex.royalq.ui.strategy.model.GrpcHedgedSet
import com.elmevex.royalq.utils.NumberUtil
import com.elmevex.royalq.widget.NoScrollLinearManager
import com.wk.chart.entry.ChartCache
import com.wk.chart.enumeration.DataType
import com.wk.chart.enumeration.TimeType
import entries.KlineEntry
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date
import java.util.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.event.EventMessage
import app.chart.ChartTimeLabels
import app.exchange.MarketHelper
import app.bybit.market.BybitMarketHelper
import obnetec.ObnetecHelper
import kraken.KrakenHelper
import exchange.mexc.MexcConfig
import exchange.okx.OkxConfig
import app.exchange.kucoin.KuCoinTickerMapper
import coinbase.CoinbaseTickerMapper
import htx.HtxTickerMapper
import chart.indicator.IndicatorChartAdapter
import com.lxj.xpopup.XPopup
import ext.onClick

/**
 * 交易对行情页。
 */
class SymbolMarketFragment : BaseFragment<SymbolMarketFragmentViewModel, FragmentSymbolMarketBinding>() {

    /**
     * Holds the indicator group keys, the chart module types, the vote strings, the storage keys
     * and the factory. The group keys are the map keys of ChartCache.types and the second argument
     * of switchIndexType/switchModuleType.
     */
    companion object Factory {
        /**
         * 图表指标分组：0 为主图指标，1 为成交量，2 为副图指标。
         */
        private const val MA_INDICATOR = 0
        /**
         * Group for the volume setting, driven only by the cbVolume checkbox.
         */
        private const val KLINE_SETTING = 1
        /**
         * Group for the sub-chart indicators 5, 6 and 7.
         */
        private const val TECH_INDICATOR = 2

        /**
         * Module types for the main-chart group: CHART_LINE is used only when the period is
         * TimeType.time, and CHART_K for every other period.
         */
        private const val CHART_K = 2
        private const val CHART_LINE = 3

        /**
         * Action strings compared against the indicator items; any other value, including null, is
         * counted as neutral.
         */
        private const val BUY = "BUY"
        private const val SELL = "SELL"

        /**
         * Key holding the Gson JSON of the chart layout's cache; it is written by every indicator
         * toggle and by refreshKline, and read once in restoreKlineCache.
         */
        private const val SP_KLINE_CACHE = "SP_KLINE_CACHE"
        /**
         * Never used alone: checkRiskRemind prefixes it with the asset and strategy, giving one
         * flag per strategy type.
         */
        private const val SP_STRATEGY_RISK_REMIND = "SP_STRATEGY_RISK_REMIND"

        /**
         * Packs the three values under the keys that initView reads back. If the arguments are
         * missing, initView falls back to the field defaults shown below.
         */
        fun newInstance(exchange: String, asset: String, symbol: String): SymbolMarketFragment {
            val fragment = SymbolMarketFragment()
            val bundle = Bundle()
            bundle.putString("EXTRA_EXCHANGE", exchange)
            bundle.putString("EXTRA_ASSET", asset)
            bundle.putString("EXTRA_SYMBOL", symbol)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Both stay zero until updateSymbolRisk reads the exchange digits. They feed the chart scale,
     * the adapters and the price formatting in updateTicker.
     */
    private var volumePrecision = 0
    private var pricePrecision = 0
    /**
     * Created in initChart; it stays null before then, so early callers use safe calls.
     */
    var chartAdapter: IndicatorChartAdapter? = null
        private set
    /**
     * The three adapters wrap maList, technicalList and pivotsList themselves, so they show
     * whatever those lists hold when they are next notified.
     */
    internal var maAdapter: IndicatorMAAdapter? = null
    internal var technicalAdapter: IndicatorTechnicalAdapter? = null
    internal var pivotsAdapter: IndicatorPivotsAdapter? = null
    /**
     * Defaults, replaced in initView by the fragment arguments. The when blocks below choose a
     * data source by these strings.
     */
    private var exchange = "binance"
    private var asset = "spot"
    /**
     * Only this class can set it; switchSymbol changes it while the fragment stays open.
     */
    var symbol = "BTCUSDT"
        private set

    /**
     * Period of the main chart, set by the tabs, the extra-period popup or the restored cache.
     */
    var timeType = TimeType.fifteenMinute
    /**
     * The five fixed tab views. Each view's tag holds its index into timeTypes.
     */
    private var timeTabs = ArrayList<TextView>()
    /**
     * timeTypes feed the fixed tabs and extraTimeTypes feed the popup. Both are chosen per
     * exchange in initTimeTab.
     */
    private var timeTypes: List<TimeType> = ArrayList()
    private var extraTimeTypes: List<TimeType> = ArrayList()

    /**
     * Replaced wholesale on every non-empty refreshKline.
     */
    val klineData = ArrayList<KlineEntry>()
    /**
     * Period whose candles drive the MA and technical lists, subscribed with isLast = true.
     * indicatorTimeType is the longer period whose candles feed the pivots.
     */
    private var lastTimeType = TimeType.fifteenMinute
    private var indicatorTimeType = TimeType.day

    /**
     * Lists bound to the three indicator adapters. The summary methods read them to count votes.
     */
    internal var maList = ArrayList<IndicatorMa>()
    internal var technicalList = ArrayList<IndicatorTechnical>()
    internal var pivotsList = ArrayList<IndicatorPivots>()

    /**
     * -1 means not counted yet. updateTotalSummary waits until both groups have real counts.
     */
    private var maBuyCount = -1
    private var maSellCount = -1
    private var maNeutralCount = -1

    private var technicalBuyCount = -1
    private var technicalSellCount = -1
    private var technicalNeutralCount = -1

    /**
     * 指标区的时间周期与主图周期分开维护。
     */
    private fun onIndicatorTimeSelected(index: Int, text: String) {
        // Sets both indicator periods from one choice. Index 0 gives 15m candles with daily
        // pivots, 1 gives 1h with weekly, 2 gives 4h with weekly, and 3 gives 1d with monthly.
        // Example: picking "4h" (index 2) subscribes four-hour candles for the signals and
        // requests weekly candles for the pivots.
        binding.tvIndicatorTime.text = text
        lastTimeType =
            when (index) {
                1 -> TimeType.oneHour
                2 -> TimeType.fourHour
                3 -> TimeType.day
                else -> TimeType.fifteenMinute
            }
        // The true flag marks this as the indicator stream, not the main chart; the main chart
        // period is left unchanged.
        subscribeKline(lastTimeType, true)
        indicatorTimeType =
            when (index) {
                1 -> TimeType.week
                2 -> TimeType.week
                3 -> TimeType.month
                else -> TimeType.day
            }
        // Pivots use a one-shot request rather than a subscription.
        requestKline(indicatorTimeType)
    }

    /**
     * 主图指标按钮组是互斥的。
     */
    private fun onMaGroupClick(view: View?) {
        // A click on a box that is now checked selects its indicator (9 or 8). Unchecking the box,
        // or a click that matches neither, clears the group with -1. updateChartIndicator then
        // rewrites both boxes, so at most one stays checked.
        if (view?.id == binding.cbMainIndex9.id && binding.cbMainIndex9.isChecked) {
            updateChartIndicator(9, MA_INDICATOR)
        } else if (view?.id == binding.cbMainIndex8.id && binding.cbMainIndex8.isChecked) {
            updateChartIndicator(8, MA_INDICATOR)
        } else {
            updateChartIndicator(-1, MA_INDICATOR)
        }
    }

    /**
     * With volume on, module 5 and index 10 are enabled in the volume group; with volume off,
     * module 0 and index -1 switch it off. The chart is re-laid out and the new layout is saved,
     * so the choice survives a restart.
     */
    private fun onKlineSettingClick(view: View?) {
        if (binding.cbVolume.isChecked) {
            binding.chartTabLayout.switchModuleType(5, KLINE_SETTING)
            binding.chartTabLayout.switchIndexType(10, KLINE_SETTING)
        } else {
            binding.chartTabLayout.switchModuleType(0, KLINE_SETTING)
            binding.chartTabLayout.switchIndexType(-1, KLINE_SETTING)
        }
        // Needed after a module switch, because the chart view keeps its old layout until it is
        // re-initialised.
        binding.chartView.onViewInit()

        val json = binding.chartTabLayout.chartCache()
        DataStoreHelper
            .put(SP_KLINE_CACHE, Gson().toJson(json))
    }

    /**
     * Same pattern as the MA group for sub-chart indicators 5, 6 and 7; unchecking leaves none
     * selected.
     */
    private fun onTechGroupClick(view: View?) {
        if (view?.id == binding.cbSubIndex5.id && binding.cbSubIndex5.isChecked) {
            updateChartIndicator(5, TECH_INDICATOR)
        } else if (view?.id == binding.cbSubIndex6.id && binding.cbSubIndex6.isChecked) {
            updateChartIndicator(6, TECH_INDICATOR)
        } else if (view?.id == binding.cbSubIndex7.id && binding.cbSubIndex7.isChecked) {
            updateChartIndicator(7, TECH_INDICATOR)
        } else {
            updateChartIndicator(-1, TECH_INDICATOR)
        }
    }

    /**
     * 主图数据变化后刷新图表容器。
     */
    private fun onChartDataChanged(
        observable: Observable?,
        o: Any?,
    ) {
        // Called through the observer registered in initChart whenever the adapter's data changes;
        // both arguments are ignored. It only tells the tab layout that loading has finished.
        binding.chartTabLayout.loadComplete(binding.chartLayout)
    }

    /**
     * 均线和技术指标分两段刷新。
     */
    fun refreshKlineIndicators(list: List<List<String>>?) {
        // Null is ignored. An empty list is still passed on to both refreshers.
        if (list == null) {
            return
        }
        // The MA list is refreshed first, then the technical list is rebuilt on a background
        // coroutine by refreshKlineTech.
        refreshKlineMA(list)
        refreshKlineTech(list)
    }

    /**
     * Counts two votes per MA row, one for its SMA action and one for its EMA action, so n rows
     * give 2n votes. Buy is tested before sell at each level: 12 or more buy is a strong buy, 12
     * or more sell a strong sell, then 10 or more a plain buy or sell, otherwise neutral. Example:
     * 11 buy, 2 sell and 1 neutral give "buy".
     */
    internal fun updateMaSummary() {
        var buyCount = 0
        var sellCount = 0
        var neutralCount = 0

        maList.forEach { ma ->
            if (ma.smaAction == BUY) {
                buyCount++
            } else if (ma.smaAction == SELL) {
                sellCount++
            } else {
                neutralCount++
            }
            if (ma.emaAction == BUY) {
                buyCount++
            } else if (ma.emaAction == SELL) {
                sellCount++
            } else {
                neutralCount++
            }
        }

        binding.tvMaBuyCount.text = buyCount.toString()
        binding.tvMaSellCount.text = sellCount.toString()
        binding.tvMaNeutralCount.text = neutralCount.toString()
        if (buyCount >= 12) {
            binding.tvMaSignal.text = getString(R.string.strong_buy)
            binding.tvMaSignal.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.greenColor,
                ),
            )
        } else if (sellCount >= 12) {
            binding.tvMaSignal.text = getString(R.string.strong_sell)
            binding.tvMaSignal.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.redColor,
                ),
            )
        } else if (buyCount >= 10) {
            binding.tvMaSignal.text = getString(R.string.buy)
            binding.tvMaSignal.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.greenColor,
                ),
            )
        } else if (sellCount >= 10) {
            binding.tvMaSignal.text = getString(R.string.sell)
            binding.tvMaSignal.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.redColor,
                ),
            )
        } else {
            binding.tvMaSignal.text = getString(R.string.neutral)
            binding.tvMaSignal.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.text_grayColor,
                ),
            )
        }

        // Passes the same counts on so the header summary and the combined gauge use identical
        // numbers.
        setMaCounts(buyCount, sellCount, neutralCount)
    }

    /**
     * 按当前列表统计买入、卖出和中性的数量。
     */
    @SuppressLint("NotifyDataSetChanged")
    internal fun updateTechSummary() {
        // One vote per technical row. Three or more buy votes is a strong buy, then three or more
        // sell is a strong sell; below that the larger side wins and a tie is neutral. Example: 2
        // buy and 1 sell give "buy"; 1 buy and 1 sell give "neutral".
        var buyCount = 0
        var sellCount = 0
        var neutralCount = 0

        technicalList.forEach { item ->
            if (item.action == BUY) {
                buyCount++
            } else if (item.action == SELL) {
                sellCount++
            } else {
                neutralCount++
            }
        }

        binding.tvTechBuyCount.text = buyCount.toString()
        binding.tvTechSellCount.text = sellCount.toString()
        binding.tvTechNeutralCount.text = neutralCount.toString()
        if (buyCount >= 3) {
            binding.tvTechSignal.text = getString(R.string.strong_buy)
            binding.tvTechSignal.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.greenColor,
                ),
            )
        } else if (sellCount >= 3) {
            binding.tvTechSignal.text = getString(R.string.strong_sell)
            binding.tvTechSignal.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.redColor,
                ),
            )
        } else if (buyCount > sellCount) {
            binding.tvTechSignal.text = getString(R.string.buy)
            binding.tvTechSignal.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.greenColor,
                ),
            )
        } else if (buyCount < sellCount) {
            binding.tvTechSignal.text = getString(R.string.sell)
            binding.tvTechSignal.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.redColor,
                ),
            )
        } else {
            binding.tvTechSignal.text = getString(R.string.neutral)
            binding.tvTechSignal.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.text_grayColor,
                ),
            )
        }

        // Stores the counts for the combined gauge and refreshes the header text.
        setTechCounts(buyCount, sellCount, neutralCount)
    }

    /**
     * 更新当前交易对的精度和风险提示。
     */
    @SuppressLint("SetTextI18n")
    private fun updateSymbolRisk() {
        // Reads both digit counts from the exchange metadata, then pushes them into every
        // consumer. The adapters may still be null on the first call from initView; they get
        // pricePrecision from their constructors later.
        volumePrecision =
            ExchangeDataCenter
                .instance
                .getQuantityDigits(exchange, asset, symbol)
        pricePrecision =
            ExchangeDataCenter
                .instance
                .getPriceDigits(exchange, asset, symbol)
        chartAdapter?.resetScale(pricePrecision, volumePrecision)
        maAdapter?.quoteDigits = pricePrecision
        technicalAdapter?.quoteDigits = pricePrecision
        pivotsAdapter?.quoteDigits = pricePrecision
        // Delisting ("close") takes priority over the senior or highRisk flags. A risky pair shows
        // both the banner and a dialog; the dialog appears on every call, including each
        // REFRESH_EXCHANGE_INFO event. A safe or unknown pair hides the banner.
        val symbolItem = AppDataCenter.getInstance().findSupportSymbol(exchange, asset, symbol)
        if (symbolItem?.willStatus == "close") {
            binding.tvRisk.text = getString(R.string.common_symbol_risk) + ":" + getString(R.string.delisting_risk_remind)
            showRiskRemind(getString(R.string.delisting_risk_remind))
            binding.layoutRisk.visibility = View.VISIBLE
        } else if (symbolItem?.type == "senior" || symbolItem?.temporaryStatus == "highRisk") {
            binding.tvRisk.text = getString(R.string.common_symbol_risk) + ":" + getString(R.string.pair_risk_remind)
            showRiskRemind(getString(R.string.pair_risk_remind))
            binding.layoutRisk.visibility = View.VISIBLE
        } else {
            binding.layoutRisk.visibility = View.GONE
        }
    }

    /**
     * 切换交易对，并重新加载精度、行情、K 线和指标数据。
     */
    fun switchSymbol(value: String) {
        // Precision is updated before the ticker is drawn, so the price is formatted with the new
        // pair's digits.
        symbol = value
        updateSymbolRisk()
        updateTicker()
        subscribeKline(timeType, false)
        // When both periods are equal, refreshKline already feeds the indicators from the main
        // stream, so a second stream would duplicate it.
        if (lastTimeType != timeType) {
            subscribeKline(lastTimeType, true)
        }
        requestKline(indicatorTimeType)
        // The ticker socket is opened last, for the new symbol.
        viewModel.subscribeTicker(exchange, asset, value)
    }

    /**
     * 从 ExchangeDataCenter 读取当前 ticker 并刷新报价区域。
     */
    @SuppressLint("SetTextI18n")
    private fun updateTicker() {
        // Draws the header from the cached ticker; with no ticker the change percent falls back to
        // "0".
        val ticker = ExchangeDataCenter.instance.getTicker(exchange, asset, symbol)
        val priceChangePercent = ticker?.priceChangePercent ?: "0"
        binding.tvLastPrice.text = NumberUtil.formatNumber(ticker?.lastPrice, pricePrecision)
        binding.tvPriceConverted.text = "≈ " + AppDataCenter.getInstance().formatAmount(ticker?.lastPrice)
        // The percent is divided by 100 before formatting, so "2.5" becomes 0.025 and is shown
        // with two decimals, rounded down.
        binding.tvPriceChange.text =
            NumberUtil.formatPercent(
                BigDecimal(priceChangePercent).divide(
                    BigDecimal("100"),
                ).toPlainString(),
                2,
                RoundingMode.DOWN,
                true,
                true,
            )
        // The sign of the raw percent picks the colour: negative, positive, or the neutral kit
        // colour for zero.
        if (priceChangePercent.toDouble() < 0) {
            binding.tvPriceChange.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    2131099838,
                ),
            )
        } else if (priceChangePercent.toDouble() > 0) {
            binding.tvPriceChange.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    2131099744,
                ),
            )
        } else {
            binding.tvPriceChange.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    RKitR.color.text_333333,
                ),
            )
        }
        // High and low use NumberUtil's default digits, not pricePrecision. Both volumes are
        // abbreviated in millions with two decimals.
        binding.tvHigh.text = NumberUtil.formatNumber(ticker?.high)
        binding.tvLow.text = NumberUtil.formatNumber(ticker?.low)
        binding.tvQuoteVolume.text = NumberUtil.formatAbbreviated(ticker?.quoteVolume, NumberUtil.Unit.MILLION, 2)
        binding.tvVolume.text = NumberUtil.formatAbbreviated(ticker?.volume, NumberUtil.Unit.MILLION, 2)
    }

    /**
     * Runs after either count group changes but draws only once both buy counts are set. It adds
     * the two groups, so MA 10/2/2 plus technical 3/0/1 shows 13 buy, 2 sell and 3 neutral.
     */
    private fun updateTotalSummary() {
        if (maBuyCount != -1 && technicalBuyCount != -1) {
            val buyCount = maBuyCount + technicalBuyCount
            val sellCount = maSellCount + technicalSellCount
            val neutralCount = maNeutralCount + technicalNeutralCount
            binding.summaryGauge.setValues(buyCount, sellCount, neutralCount)
            binding.tvTotalBuyCount.text = buyCount.toString()
            binding.tvTotalSellCount.text = sellCount.toString()
            binding.tvTotalNeutralCount.text = neutralCount.toString()
        }
    }

    /**
     * 弹出主图的更多时间周期选择。
     */
    private fun showChartTimeDialog() {
        // The popup lists the extra periods and highlights the current one; indexOf gives -1 when
        // the current period comes from a fixed tab. Choosing a period clears the fixed tabs,
        // labels and selects the "more" tab, switches between line and candles, and resubscribes
        // the main chart. The indicator periods are left unchanged.
        val popup = ChartTimePopup(
            requireContext(), extraTimeTypes,
            extraTimeTypes.indexOf(timeType)
        ) {
            timeType = it
            clearTimeSelection()
            binding.tvTimeMore.text = ChartTimeLabels.labelFor(requireContext(), timeType)
            binding.tvTimeMore.isSelected = true
            applyChartIndicator(if (timeType == TimeType.time) CHART_LINE else CHART_K)
            subscribeKline(timeType, false)
        }
        showPopupSafely(
            XPopup.Builder(requireContext())
                .atView(binding.layoutTimeTabs)
                .dismissOnTouchOutside(true)
                .asCustom(popup),
        )
    }

    /**
     * The dialog is shown only while the host activity is alive; otherwise the call does nothing.
     */
    fun showHedgedApply(applyStatus: String) {
        val dialog = HedgedApplyFragment.newInstance(exchange, applyStatus)
        if (!requireActivity().isFinishing && !requireActivity().isDestroyed) {
            dialog.show(childFragmentManager, "HedgedApplyFragment")
        }
    }

    /**
     * 指标时间下拉，选项顺序与 onIndicatorTimeSelected 中的下标对应。
     */
    private fun showIndicatorTimeDialog() {
        // The four labels must stay in this order, because onIndicatorTimeSelected maps the
        // selected index to periods.
        val timeList =
            arrayOf(
                getString(R.string.chart_candle_15m),
                getString(R.string.chart_candle_1h),
                getString(R.string.chart_candle_4h),
                getString(R.string.chart_candle_1d),
            )
        showPopupSafely(
            XPopup
                .Builder(requireContext())
                .hasShadowBg(false)
                .isDarkTheme(true)
                .atView(binding.tvIndicatorTime)
                .dismissOnTouchOutside(true)
                .asAttachList(timeList, null) { index, text ->
                    onIndicatorTimeSelected(index, text)
                },
        )
    }

    /**
     * Builds the risk dialog opened from updateSymbolRisk, with the pair-specific message.
     */
    private fun showRiskRemind(remindText: String) {
        showDialog(
            AppRemindDialog
                .RemindBuilder(requireContext())
                .setTitle(getString(R.string.common_symbol_risk))
                .setMessage(remindText)
                .setIconResId(R.drawable.warn)
                .setCloseIconVisible(true)
                .create(),
        )
    }

    /**
     * 选择机器人后，依次做风险提示和前置校验，再进入对应策略页。
     */
    private fun showRobotSelectDialog() {
        // Runs the checks in order, and each step calls the next only if it passes: the risk
        // notice, then membership and API key, then hedged-grid permission, and finally the view
        // model fetches the strategy for the chosen robot. In the inner lambdas `it` still refers
        // to the selected robot, because the action callbacks take no parameter.
        showDialog(
            RobotSelectDialog(requireContext(), exchange, asset, symbol) {
                checkRiskRemind(it.strategy) {
                    strategyWizard {
                        checkHedgedApply(it.strategy) {
                            viewModel.fetchTradingStrategy(exchange, asset, it.strategy, symbol)
                        }
                    }
                }
            },
        )
    }

    /**
     * Only the hedged grid on ufutures needs an approved application. If the user's applyStatus is
     * not "pass", the action goes to the view model's permission check instead of running here.
     */
    private fun checkHedgedApply(strategy: String, action: () -> Unit) {
        if (asset == "ufutures" && strategy == "hedgedgrid") {
            val user = UserDataCenter.getInstance().user
            if (user?.applyStatus != "pass") {
                viewModel.checkStrategyPermission(exchange, asset, strategy, action)
                return
            }
        }
        action()
    }

    /**
     * The notice applies only to the hedged grid on ufutures. If the stored flag is already true
     * the action runs at once; otherwise the notice is shown and the action runs when it is
     * dismissed. If the activity is finishing, nothing is shown and the action does not run.
     */
    private fun checkRiskRemind(strategy: String, action: () -> Unit) {
        if (asset == "ufutures" && strategy == "hedgedgrid") {
            val isRemind =
                DataStoreHelper
                    .get("ufutures_hedgedgrid_$SP_STRATEGY_RISK_REMIND", false)
            if (isRemind) {
                action()
            } else {
                val dialog =
                    RiskRemindFragment.newInstance(
                        "7461",
                        "ufutures_hedgedgrid_$SP_STRATEGY_RISK_REMIND",
                    )
                dialog.setDismissCallback(action)
                if (!requireActivity().isFinishing && !requireActivity().isDestroyed) {
                    dialog.show(childFragmentManager, "RiskRemindFragment")
                }
            }
        } else {
            action()
        }
    }

    /**
     * An expired membership stops the flow with the expiry dialog, whose callback asks the view
     * model to check the balance. A valid membership with an API key still needs a key for this
     * exchange: without one the bind dialog is shown, with one onAllowed runs. Any other case
     * opens RequiredLoadingActivity.
     */
    private fun strategyWizard(onAllowed: () -> Unit) {
        val user = UserDataCenter.getInstance().user
        val activated = user?.isMembershipValid() == true
        val hasActiveInviteApi = UserDataCenter.getInstance().hasValidApiKey()
        if (UserDataCenter.getInstance().user?.isMembershipExpired() == true) {
            showDialog(
                ExpireDialog(requireContext()) {
                    viewModel.checkBalanceEnoughToActivate()
                },
            )
            return
        }
        if (activated && hasActiveInviteApi) {
            val api = UserDataCenter.getInstance().findExchangeApi(exchange)
            val apiKey = api?.apiKey
            if (apiKey.isNullOrEmpty()) {
                showDialog(
                    OobeConfirmDialog
                        .Builder(requireContext())
                        .setTitle(getString(R.string.common_bind))
                        .setMessage(
                            String.format(
                                getString(R.string.required_exchange_api),
                                Exchange.getExchangeName(requireContext(), exchange),
                            ),
                        ).setNegativeButton(getString(R.string.later))
                        .setPositiveButton(getString(R.string.go_connect)) { dialog ->
                            dialog.dismiss()
                            ApiBindActivity.Launcher.start(
                                requireContext(),
                                exchange,
                            )
                        }.create(),
                )
            } else {
                onAllowed()
            }
        } else {
            startActivity(Intent(requireContext(), RequiredLoadingActivity::class.java))
        }
    }

    /**
     * The asset parameter shadows the field. The tradeSet JSON is parsed only to read its status:
     * a null, empty or "close" status opens the setup page, and any other status opens the
     * running-strategy page with the raw JSON. Asset and strategy pairs not listed here do
     * nothing.
     */
    fun openStrategy(asset: String, strategy: String, tradeSet: String) {
        if (asset == "spot" && strategy == "grid2") {
            val json = Gson().fromJson(tradeSet, GrpcGridSet::class.java)
            if (json.status.isNullOrEmpty() || json.status == "close") {
                GridSetActivity.launch(requireContext(), exchange, asset, symbol)
            } else {
                GridStrategyActivity.start(requireContext(), exchange, asset, symbol, tradeSet)
            }
        } else if (asset == "ufutures" && strategy == "grid2") {
            val json = Gson().fromJson(tradeSet, GrpcGridSet::class.java)
            if (json.status.isNullOrEmpty() || json.status == "close") {
                GridSetActivity.launch(requireContext(), exchange, asset, symbol)
            } else {
                GridStrategyActivity.start(requireContext(), exchange, asset, symbol, tradeSet)
            }
        } else if (asset == "ufutures" && strategy == "hedgedgrid") {
            val json = Gson().fromJson(tradeSet, GrpcHedgedSet::class.java)
            if (json.status.isNullOrEmpty() || json.status == "close") {
                HedgedSetActivity.start(requireContext(), exchange, symbol)
            } else {
                HedgedStrategyActivity.start(requireContext(), exchange, symbol, tradeSet)
            }
        }
    }

    /**
     * 只响应交易所信息刷新和当前交易对的行情刷新。
     */
    override fun handleEventMessage(msg: EventMessage) {
        // Exchange-info events refresh precision and risk. A ticker event is used only when its
        // bundle matches this exchange and asset and its symbol matches case-insensitively.
        super.handleEventMessage(msg)
        if (msg.code == EventCode.REFRESH_EXCHANGE_INFO) {
            updateSymbolRisk()
        } else if (msg.code == EventCode.REFRESH_EXCHANGE_TICKER) {
            val b = msg.payload as Bundle?
            if (b?.getString("exchange") == exchange && b?.getString("asset") == asset) {
                if (b?.getString("symbol").equals(symbol, ignoreCase = true)) {
                    updateTicker()
                }
            }
        }
    }

    override fun initView() {
        // Arguments must be read first, because every later step selects data by exchange, asset
        // and symbol. initTimeTab must run before restoreKlineCache, which indexes timeTabs and
        // timeTypes. The adapters are built last so they receive the loaded pricePrecision.
        exchange = arguments?.getString("EXTRA_EXCHANGE") ?: "binance"
        asset = arguments?.getString("EXTRA_ASSET") ?: "spot"
        symbol = arguments?.getString("EXTRA_SYMBOL") ?: "BTCUSDT"
        updateSymbolRisk()
        initTimeTab()
        initChart()
        restoreKlineCache()
        initIndicatorAdapters()
    }

    /**
     * Resubscribes the streams that onStop closes, using the same order and the same "periods
     * differ" rule as switchSymbol.
     */
    override fun onResume() {
        super.onResume()
        subscribeKline(timeType, false)
        if (lastTimeType != timeType) {
            subscribeKline(lastTimeType, true)
        }
        requestKline(indicatorTimeType)

        viewModel.subscribeTicker(exchange, asset, symbol)
    }

    /**
     * Closes both sockets before the base class stops.
     */
    override fun onStop() {
        viewModel.closeKlineSocket()
        viewModel.closeTickerSocket()
        super.onStop()
    }

    /**
     * 初始化均线、技术指标和枢轴点三个列表。
     */
    private fun initIndicatorAdapters() {
        // Each list uses NoScrollLinearManager, and each adapter is kept in a field so
        // updateSymbolRisk can change its digits later.
        binding.rvMa.layoutManager = NoScrollLinearManager(requireContext())
        maAdapter = IndicatorMAAdapter(requireContext(), pricePrecision, maList)
        binding.rvMa.adapter = maAdapter
        binding.rvTechnical.layoutManager = NoScrollLinearManager(requireContext())
        technicalAdapter = IndicatorTechnicalAdapter(requireContext(), pricePrecision, technicalList)
        binding.rvTechnical.adapter = technicalAdapter
        binding.rvPivots.layoutManager = NoScrollLinearManager(requireContext())
        pivotsAdapter = IndicatorPivotsAdapter(requireContext(), pricePrecision, pivotsList)
        binding.rvPivots.adapter = pivotsAdapter
    }

    override fun initListener() {
        // All check boxes use click listeners, so their handlers see the checked state after the
        // toggle.
        binding.cbMainIndex9.setOnClickListener {
            onMaGroupClick(it)
        }
        binding.cbMainIndex8.setOnClickListener {
            onMaGroupClick(it)
        }
        binding.cbVolume.setOnClickListener {
            onKlineSettingClick(it)
        }
        binding.cbSubIndex5.setOnClickListener {
            onTechGroupClick(it)
        }
        binding.cbSubIndex6.setOnClickListener {
            onTechGroupClick(it)
        }
        binding.cbSubIndex7.setOnClickListener {
            onTechGroupClick(it)
        }
        binding.tvTimeMore.let {
            it.onClick {
                showChartTimeDialog()
            }
        }
        binding.ivRiskClose.let {
            it.onClick {
                binding.layoutRisk.visibility = View.GONE
            }
        }
        binding.tvIndicatorTime.let {
            it.onClick {
                showIndicatorTimeDialog()
            }
        }
        // The indicator tabs switch between three layouts by position; a null tab is treated as
        // position 0. Positions other than 1 and 2 show the first layout.
        binding.tabIndicator.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    when (tab?.position ?: 0) {
                        1 -> {
                            binding.layoutTabFirst.visibility = View.GONE
                            binding.layoutTabSecond.visibility = View.VISIBLE
                            binding.layoutTabThird.visibility = View.GONE
                        }

                        2 -> {
                            binding.layoutTabFirst.visibility = View.GONE
                            binding.layoutTabSecond.visibility = View.GONE
                            binding.layoutTabThird.visibility = View.VISIBLE
                        }

                        else -> {
                            binding.layoutTabFirst.visibility = View.VISIBLE
                            binding.layoutTabSecond.visibility = View.GONE
                            binding.layoutTabThird.visibility = View.GONE
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            },
        )
        binding.tvCreate.let {
            it.onClick {
                showRobotSelectDialog()
            }
        }
    }

    private fun initChart() {
        // The adapter gets the current precision, reports data changes back through
        // onChartDataChanged, and is attached to the view in real-time display mode.
        chartAdapter = IndicatorChartAdapter()
        chartAdapter!!.resetScale(pricePrecision, volumePrecision)
        chartAdapter!!.addObserver { observable, o -> onChartDataChanged(observable, o) }
        binding.chartTabLayout.setDataDisplayType(DataType.REAL_TIME)
        binding.chartView.setAdapter(chartAdapter!!)
    }

    /**
     * The five tabs take the first five entries of timeTypes, so every exchange list must have at
     * least five. The tag stores each tab's index; the click handler turns it back into a period,
     * shows line or candles, and resubscribes only the main chart.
     */
    private fun initTimeTab() {
        timeTypes = loadTimeTypes()
        extraTimeTypes = loadExtraTimeTypes()
        timeTabs.add(binding.tvTime1)
        timeTabs.add(binding.tvTime2)
        timeTabs.add(binding.tvTime3)
        timeTabs.add(binding.tvTime4)
        timeTabs.add(binding.tvTime5)
        timeTabs.forEachIndexed { index, it ->
            it.text = ChartTimeLabels.labelFor(requireContext(), timeTypes[index])
            it.tag = index
        }
        timeTabs.forEach {
            it.onClick {
                clearTimeSelection()
                it.isSelected = true
                timeType = timeTypes[it.tag as Int]
                applyChartIndicator(if (timeType == TimeType.time) CHART_LINE else CHART_K)
                subscribeKline(timeType, false)
            }
        }
    }

    /**
     * 从缓存恢复上次的周期和指标设置。
     */
    private fun restoreKlineCache() {
        // With nothing stored, the chart starts on the first tab with no main indicator and volume
        // on; onKlineSettingClick then writes a fresh cache. A stored period that neither list
        // contains falls back to the first tab. A fixed period selects its tab, and an extra
        // period labels the "more" tab. The checkboxes are restored from the cached groups, then
        // the layout is loaded. If the cache has no volume group, volume is switched off.
        val json =
            DataStoreHelper
                .get(SP_KLINE_CACHE, "")
        var chartCache: ChartCache? = null
        if (json.isNotEmpty()) {
            chartCache = Gson().fromJson(json, ChartCache::class.java)
        }
        clearTimeSelection()
        if (chartCache == null) {
            timeType = timeTypes[0]
            timeTabs[0].isSelected = true
            applyChartIndicator(if (timeType == TimeType.time) CHART_LINE else CHART_K)
            updateChartIndicator(-1, MA_INDICATOR)
            updateChartIndicator(-1, KLINE_SETTING)
            binding.cbVolume.isChecked = true
            onKlineSettingClick(binding.cbVolume)
        } else {
            if (!timeTypes.contains(chartCache.timeType) && !extraTimeTypes.contains(chartCache.timeType)) {
                timeType = timeTypes[0]
                timeTabs[0].isSelected = true
            } else {
                timeType = chartCache.timeType!!
                if (timeTypes.contains(timeType)) {
                    timeTabs[timeTypes.indexOf(timeType)].isSelected = true
                } else {
                    binding.tvTimeMore.text =
                        ChartTimeLabels.labelFor(
                            requireContext(),
                            timeType,
                        )
                    binding.tvTimeMore.isSelected = true
                }
            }
            chartCache.types.forEach {
                when (it.key) {
                    MA_INDICATOR -> {
                        binding.cbMainIndex9.isChecked = it.value.indexType == 9
                        binding.cbMainIndex8.isChecked = it.value.indexType == 8
                    }

                    KLINE_SETTING -> {
                        binding.cbVolume.isChecked = true
                    }

                    TECH_INDICATOR -> {
                        binding.cbSubIndex5.isChecked = it.value.indexType == 5
                        binding.cbSubIndex6.isChecked = it.value.indexType == 6
                        binding.cbSubIndex7.isChecked = it.value.indexType == 7
                    }
                }
            }
            binding.chartTabLayout.loadChartCache(chartCache)
            if (chartCache.types[KLINE_SETTING] == null) {
                binding.chartTabLayout.switchModuleType(0, KLINE_SETTING)
                binding.chartTabLayout.switchIndexType(-1, KLINE_SETTING)
            }
        }
    }

    /**
     * Deselects all fixed tabs and the "more" tab before a new selection is marked.
     */
    private fun clearTimeSelection() {
        timeTabs.forEach { it.isSelected = false }
        binding.tvTimeMore.isSelected = false
    }

    /**
     * The return value of switchModuleType gates the re-initialisation, so choosing the same mode
     * again does not rebuild the chart.
     */
    private fun applyChartIndicator(indicator: Int) {
        val changed = binding.chartTabLayout.switchModuleType(indicator, MA_INDICATOR)
        if (changed) {
            binding.chartView.onViewInit()
        }
    }

    /**
     * 指标的勾选状态会同步到缓存。
     */
    private fun updateChartIndicator(
        indicator: Int,
        indicatorSetting: Int,
    ) {
        // Sets the checkboxes of the group so that only the given index stays checked, and -1
        // clears them all. The volume group leaves the checkboxes alone. The new index is then
        // applied to the chart, the chart is re-laid out, and the whole layout is saved under
        // SP_KLINE_CACHE.
        when (indicatorSetting) {
            MA_INDICATOR -> {
                binding.cbMainIndex9.isChecked = indicator == 9
                binding.cbMainIndex8.isChecked = indicator == 8
            }

            TECH_INDICATOR -> {
                binding.cbSubIndex5.isChecked = indicator == 5
                binding.cbSubIndex6.isChecked = indicator == 6
                binding.cbSubIndex7.isChecked = indicator == 7
            }

            else -> {}
        }
        binding.chartTabLayout.switchIndexType(indicator, indicatorSetting)
        binding.chartView.onViewInit()
        val json = binding.chartTabLayout.chartCache()
        DataStoreHelper
            .put(SP_KLINE_CACHE, Gson().toJson(json))
    }

    /**
     * 已满足条件时进入激活页，否则进入充值页。
     */
    fun openActivateOrDeposit(isActivation: Boolean) {
        // isActivation chooses the activation screen; otherwise the deposit screen opens with the
        // "VERIFY_ACTIVATE" flag.
        if (isActivation) {
            startActivity(Intent(requireContext(), ActivateActivity::class.java))
        } else {
            DepositActivity.starter.start(requireContext(), "VERIFY_ACTIVATE")
        }
    }

    /**
     * 顶栏时间周期，按交易所取对应的列表。
     */
    private fun loadTimeTypes(): List<TimeType> {
        // Period lists for the fixed tabs, chosen by exchange key; any key not listed uses the
        // shared MarketHelper list.
        return when (exchange) {
            "kraken" -> KrakenHelper.getChartTimeTypes()
            "kucoin" -> KuCoinTickerMapper.getChartTimeTypes()
            "coinbasepro" -> CoinbaseTickerMapper.getChartTimeTypes()
            "okx" -> OkxConfig.getChartTimeTypes()
            "mexc" -> MexcConfig.getChartTimeTypes()
            "bybit" -> BybitMarketHelper.getChartTimeTypes()
            "huobi" -> HtxTickerMapper.getChartTimeTypes()
            "obnetec" -> ObnetecHelper.getChartTimeTypes()
            else -> MarketHelper.getChartTimeTypes()
        }
    }

    private fun subscribeKline(
        timeType: TimeType,
        isLast: Boolean,
    ) {
        // Picks the loader by exchange key, and for some exchanges by spot or ufutures. isLast =
        // true marks the indicator-period stream. An exchange key not listed here loads nothing.
        when (exchange) {
            "kraken" -> viewModel.loadKrakenKline(symbol, timeType, isLast)
            "kucoin" -> viewModel.loadKucoinKline(symbol, timeType, isLast)
            "coinbasepro" -> viewModel.loadCoinbaseKline(symbol, timeType, isLast)
            "binance" ->
                if (asset == "ufutures") {
                    viewModel.loadBinanceFutureKline(symbol, timeType, isLast)
                } else {
                    viewModel.loadBinanceSpotKline(symbol, timeType, isLast)
                }
            "okx" ->
                if (asset == "ufutures") {
                    viewModel.loadOkxFutureKline(symbol, timeType, isLast)
                } else {
                    viewModel.loadOkxSpotKline(symbol, timeType, isLast)
                }
            "mexc" -> viewModel.loadMexcKline(symbol, timeType, isLast)
            "bybit" ->
                if (asset == "ufutures") {
                    viewModel.loadBybitFutureKline(symbol, timeType, isLast)
                } else {
                    viewModel.loadBybitSpotKline(symbol, timeType, isLast)
                }
            "huobi" ->
                if (asset == "ufutures") {
                    viewModel.loadHuobiFutureKline(symbol, timeType, isLast)
                } else {
                    viewModel.loadHuobiSpotKline(symbol, timeType, isLast)
                }
            "obnetec" -> viewModel.loadObnetecKline(symbol, timeType, isLast)
        }
    }

    /**
     * 请求指标周期的 K 线，用于计算枢轴点。
     */
    private fun requestKline(timeType: TimeType) {
        // Same dispatch as subscribeKline, but as a one-shot request for the pivot period; an
        // exchange key not listed here requests nothing.
        when (exchange) {
            "kraken" -> viewModel.loadKrakenKlinePivots(symbol, timeType)
            "kucoin" -> viewModel.loadKucoinKlinePivots(symbol, timeType)
            "coinbasepro" -> viewModel.loadCoinbaseKlinePivots(symbol, timeType)
            "binance" ->
                if (asset == "ufutures") {
                    viewModel.loadBinanceFutureKlinePivots(symbol, timeType)
                } else {
                    viewModel.loadBinanceSpotKlinePivots(symbol, timeType)
                }
            "okx" ->
                if (asset == "ufutures") {
                    viewModel.loadOkxFutureKlinePivots(symbol, timeType)
                } else {
                    viewModel.loadOkxSpotKlinePivots(symbol, timeType)
                }
            "mexc" -> viewModel.loadMexcKlinePivots(symbol, timeType)
            "bybit" ->
                if (asset == "ufutures") {
                    viewModel.loadBybitFutureKlinePivots(symbol, timeType)
                } else {
                    viewModel.loadBybitSpotKlinePivots(symbol, timeType)
                }
            "huobi" ->
                if (asset == "ufutures") {
                    viewModel.loadHuobiFutureKlinePivots(symbol, timeType)
                } else {
                    viewModel.loadHuobiSpotKlinePivots(symbol, timeType)
                }
            "obnetec" -> viewModel.loadObnetecKlinePivots(symbol, timeType)
        }
    }

    /**
     * 下拉中的全部时间周期，按交易所取对应的列表。
     */
    private fun loadExtraTimeTypes(): List<TimeType> {
        // The full period list shown in the "more" popup, chosen by exchange key with the same
        // fallback as loadTimeTypes.
        return when (exchange) {
            "kraken" -> KrakenHelper.getAllTimeTypes()
            "kucoin" -> KuCoinTickerMapper.getAllTimeTypes()
            "coinbasepro" -> CoinbaseTickerMapper.getAllTimeTypes()
            "okx" -> OkxConfig.getAllTimeTypes()
            "mexc" -> MexcConfig.getAllTimeTypes()
            "bybit" -> BybitMarketHelper.getAllTimeTypes()
            "huobi" -> HtxTickerMapper.getAllTimeTypes()
            "obnetec" -> ObnetecHelper.getAllTimeTypes()
            else -> MarketHelper.getAllTimeTypes()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setMaCounts(buyCount: Int, sellCount: Int, neutralCount: Int) {
        // Stores the MA counts for updateTotalSummary and fills the short labels. The thresholds
        // and their order repeat updateMaSummary.
        maBuyCount = buyCount
        maSellCount = sellCount
        maNeutralCount = neutralCount
        binding.tvMaBuy.text = getString(R.string.buy) + " " + buyCount
        binding.tvMaNeutral.text = getString(R.string.neutral) + " " + neutralCount
        binding.tvMaSell.text = getString(R.string.sell) + " " + sellCount
        var signal = getString(R.string.neutral)
        // Masking with 0xffffff removes the alpha byte, so the HTML font tag gets an RGB hex
        // value; for example 0xFF336699 gives "#336699". Neutral grey is the default when no
        // threshold is met.
        var color = "#" + Integer.toHexString(ContextCompat.getColor(requireActivity(), R.color.text_grayColor) and 0xffffff)
        if (buyCount >= 12) {
            signal = getString(R.string.strong_buy)
            color = "#" + Integer.toHexString(ContextCompat.getColor(requireActivity(), R.color.greenColor) and 0xffffff)
        } else if (sellCount >= 12) {
            signal = getString(R.string.strong_sell)
            color = "#" + Integer.toHexString(ContextCompat.getColor(requireActivity(), R.color.redColor) and 0xffffff)
        } else if (buyCount >= 10) {
            signal = getString(R.string.buy)
            color = "#" + Integer.toHexString(ContextCompat.getColor(requireActivity(), R.color.greenColor) and 0xffffff)
        } else if (sellCount >= 10) {
            signal = getString(R.string.sell)
            color = "#" + Integer.toHexString(ContextCompat.getColor(requireActivity(), R.color.redColor) and 0xffffff)
        }
        // The header label and the coloured signal are combined as HTML and parsed with
        // HtmlCompat.
        binding.tvMaSummary.text =
            HtmlCompat.fromHtml(getString(2131887152) + ": <font color='" + color + "'>" + signal + "</font>", 0)
        updateTotalSummary()
    }

    @SuppressLint("SetTextI18n")
    private fun setTechCounts(buyCount: Int, sellCount: Int, neutralCount: Int) {
        // Stores the technical counts for the combined gauge and repeats the thresholds of
        // updateTechSummary, including the tie-is-neutral rule.
        technicalBuyCount = buyCount
        technicalSellCount = sellCount
        technicalNeutralCount = neutralCount
        binding.tvTechBuy.text = getString(R.string.buy) + " " + buyCount
        binding.tvTechNeutral.text = getString(R.string.neutral) + " " + neutralCount
        binding.tvTechSell.text = getString(R.string.sell) + " " + sellCount
        var signal = getString(R.string.neutral)
        var color = "#" + Integer.toHexString(ContextCompat.getColor(requireActivity(), R.color.text_grayColor) and 0xffffff)
        if (buyCount >= 3) {
            signal = getString(R.string.strong_buy)
            color = "#" + Integer.toHexString(ContextCompat.getColor(requireActivity(), R.color.greenColor) and 0xffffff)
        } else if (sellCount >= 3) {
            signal = getString(R.string.strong_sell)
            color = "#" + Integer.toHexString(ContextCompat.getColor(requireActivity(), R.color.redColor) and 0xffffff)
        } else if (buyCount > sellCount) {
            signal = getString(R.string.buy)
            color = "#" + Integer.toHexString(ContextCompat.getColor(requireActivity(), R.color.greenColor) and 0xffffff)
        } else if (buyCount < sellCount) {
            signal = getString(R.string.sell)
            color = "#" + Integer.toHexString(ContextCompat.getColor(requireActivity(), R.color.redColor) and 0xffffff)
        }
        binding.tvTechSummary.text =
            HtmlCompat.fromHtml(getString(2131887894) + ": <font color='" + color + "'>" + signal + "</font>", 0)
        updateTotalSummary()
    }

    /**
     * 主图 K 线数据返回后更新图表；周期与指标周期一致时顺带刷新指标。
     */
    fun refreshKline(list: List<List<String>>?) {
        // When the main period equals the indicator period, these rows also feed the indicators,
        // before the chart is updated.
        if (timeType == lastTimeType) {
            refreshKlineIndicators(list)
        }
        if (!list.isNullOrEmpty()) {
            val entries = ArrayList<KlineEntry>()
            for (item in list) {
                // Each row holds the open time in epoch milliseconds at index 0; indexes 1 to 5
                // are passed to KlineEntry in that order.
                entries.add(KlineEntry(item[1], item[2], item[3], item[4], item[5], Date(item[0].toLong())))
            }
            klineData.clear()
            klineData.addAll(entries)
            chartAdapter?.setPeriodData(timeType, entries)
            binding.chartTabLayout.loadComplete(binding.chartLayout)
            // The live socket is opened only after a non-empty history load, for the period that
            // was just loaded.
            viewModel.subscribeKlineSocket(exchange, asset, symbol, timeType)
        }
        // Runs even for a null or empty list, so loading always finishes and the chart cache is
        // written back.
        binding.chartTabLayout.loadComplete(binding.chartLayout)
        DataStoreHelper.put(SP_KLINE_CACHE, Gson().toJson(binding.chartTabLayout.chartCache()))
    }

    /**
     * 枢轴点取倒数第二根（已收盘）K 线计算，只有一根时取该根。
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshKlinePivots(list: List<List<String>>) {
        // Uses the second-to-last row, since the last row is the candle still forming. Example:
        // with 3 rows, index 1 is used; with 1 row, that row; with none, nothing is done.
        val kline = if (list.size > 1) list[list.size - 2] else if (list.isNotEmpty()) list.first() else null
        lifecycleScope.launch(Dispatchers.Default) {
            if (kline == null) {
                return@launch
            }
            // The task runs on the Default dispatcher with a reference to this fragment.
            RefreshKlinePivotsTask(kline, this@SymbolMarketFragment).run()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshKlineTech(list: List<List<String>>) {
        lifecycleScope.launch(Dispatchers.Default) {
            // The technical task runs on the Default dispatcher with the full row list and this
            // fragment.
            RefreshKlineTechTask(list, this@SymbolMarketFragment).run()
        }
    }

    override fun initData() {
        // Draws the header at once from cached ticker data, before any socket update arrives.
        updateTicker()
    }

    /**
     * The binding is inflated with the fragment's own context, and the base class receives a new
     * view model from createViewModel.
     */
    override fun createBinding(): FragmentSymbolMarketBinding = FragmentSymbolMarketBinding.inflate(LayoutInflater.from(requireContext()))

    override fun createViewModel() = SymbolMarketFragmentViewModel()
}
