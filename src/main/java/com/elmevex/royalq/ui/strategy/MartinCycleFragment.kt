/*
 * Shows the martin strategy's cycles for one exchange, asset and symbol. It merges up to two
 * running cycles, built from the live position, with finished cycles that are fetched a page at a
 * time. onResume resets paging and asks the view model for the first page and the martin detail.
 * Results come back through appendCycles, setMartinSet and updatePositionMap, and each of them
 * funnels into rebuildCycleList. That method refills the list the adapter shares. Ticker and
 * exchange-info events refresh the visible rows and the title.
 */
package com.elmevex.royalq.ui.strategy

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.FragmentMartinCycleBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.exchange.model.Exchange
import com.elmevex.royalq.ui.base.BaseFragment
import com.elmevex.royalq.ui.strategy.adapter.StrategyCycleAdapter
import com.elmevex.royalq.ui.strategy.dialog.MartinShareFragment
import com.elmevex.royalq.ui.strategy.model.GrpcMartinSet
import com.elmevex.royalq.ui.strategy.model.StrategyCycle
import com.elmevex.royalq.ui.strategy.vm.MartinCycleFragmentViewModel
import app.event.EventMessage
import com.scwang.smart.refresh.layout.api.RefreshLayout
import java.math.BigDecimal
import java.math.RoundingMode

class MartinCycleFragment : BaseFragment<MartinCycleFragmentViewModel, FragmentMartinCycleBinding>() {

    /**
     * Fallback values used when the argument bundle lacks a key; initView overwrites them from the
     * arguments.
     */
    private var exchange = "binance"
    private var asset = "spot"
    private var symbol = "BTCUSDT"
    /**
     * Start index of the last requested page. It resets to 0 on resume and grows by pageSize on
     * each load-more; appendCycles treats 0 as a fresh first page.
     */
    private var offset = 0
    private val pageSize = 20
    /**
     * Finished cycles accumulated across pages. They are kept apart from displayCycles so that
     * each rebuild can put running cycles in front without duplicating anything.
     */
    private val fetchedCycles = ArrayList<StrategyCycle>()
    private var martinSet: GrpcMartinSet? = null
    /**
     * Position fields keyed by name, such as qty, cycle_num and avg_price. Every numeric value
     * arrives as a string and is parsed when used.
     */
    private var positionMap: Map<String, String>? = null
    /**
     * The adapter receives this same list instance, so it must be cleared and refilled in place
     * and never reassigned.
     */
    private val displayCycles = ArrayList<StrategyCycle>()
    private var adapter: StrategyCycleAdapter? = null

    override fun createViewModel(): MartinCycleFragmentViewModel {
        return MartinCycleFragmentViewModel()
    }

    override fun createBinding(): FragmentMartinCycleBinding {
        return FragmentMartinCycleBinding.inflate(LayoutInflater.from(this.requireContext()))
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        exchange = arguments?.getString("EXTRA_EXCHANGE") ?: "binance"
        asset = arguments?.getString("EXTRA_ASSET") ?: "spot"
        symbol = arguments?.getString("EXTRA_SYMBOL") ?: "BTCUSDT"
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // These values only seed the adapter; updateTitle later replaces them through setQuote
        // with the looked-up symbol's quote and digits.
        val quoteAsset = ExchangeDataCenter.instance.getQuoteAsset(exchange, asset, symbol)
        val priceDigits = ExchangeDataCenter.instance.getPriceDigits(exchange, asset, symbol)
        val listener = object : StrategyCycleAdapter.CycleActionListener {
            override fun onItemClick(item: StrategyCycle) {
                // For running cycles built in rebuildCycleList, ext holds "long" or "short"; when
                // ext is null the order screen gets a null position.
                val ext = item.ext
                StrategyOrderActivity.start(
                    requireContext(),
                    exchange, asset, "martin", symbol,
                    item.cycle_num, item.trade_id,
                    ext?.get("position") as String?
                )
            }

            override fun onShareClick(item: StrategyCycle) {
                this@MartinCycleFragment.showShareDialog(item)
            }
        }
        adapter = StrategyCycleAdapter(this.requireContext(), displayCycles, quoteAsset, priceDigits, listener)
        binding.recyclerView.adapter = adapter
        // Load-more only sends the request; the matching finishLoadMore call happens in
        // appendCycles once the page arrives.
        binding.refreshLayout.setOnLoadMoreListener { refreshLayout -> onLoadMore(refreshLayout) }
        binding.tvAmountTitle.setText(getString(R.string.mine_strategy_cycle) + "(USDT)")
        binding.ivExchange.setImageResource(Exchange.getExchangeIcon(exchange))
        updateTitle()
        // updatePositionMap returns early before the view exists, so a map that arrived earlier
        // has its count applied here.
        if (positionMap != null) {
            updateCycleCount()
        }
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // The offset is advanced before the request. For example, after the first page offset goes
        // from 0 to 20 and rows 20 to 39 are requested.
        offset += pageSize
        viewModel.loadStrategyFinishList(false, offset, pageSize,
            exchange, asset, "martin", symbol)
    }

    override fun initData() = Unit

    override fun initListener() = Unit

    override fun handleEventMessage(msg: EventMessage) {
        super.handleEventMessage(msg)
        if (msg.code == EventCode.REFRESH_EXCHANGE_INFO) {
            // A missing payload, or one for another exchange or asset, is ignored.
            val data = msg.payload as Bundle?
            if (data?.getString("exchange") == exchange
                && data?.getString("asset") == asset) {
                updateTitle()
            }
        } else if (msg.code == EventCode.REFRESH_EXCHANGE_TICKER) {
            val data = msg.payload as Bundle?
            if (data?.getString("exchange") == exchange
                && data?.getString("asset") == asset
                && data?.getString("symbol").equals(symbol, ignoreCase = true)) {
                // A scroll state of 0 is the idle state, so visible rows are only rebound while
                // the list is at rest.
                if (binding.recyclerView.scrollState == 0) {
                    adapter?.refreshVisibleItems(
                        binding.recyclerView,
                        binding.recyclerView.layoutManager as LinearLayoutManager
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads from the first page, and the first-page reply then replaces the
        // earlier results.
        offset = 0
        viewModel.loadStrategyFinishList(true, offset, pageSize,
            exchange, asset, "martin", symbol)
        viewModel.loadMartinDetail(exchange, asset, symbol)
    }

    fun updatePositionMap(positionMap: Map<String, String>) {
        this.positionMap = positionMap
        // Before the view exists the binding cannot be touched; the map is kept and applied later
        // in initView.
        if (!isViewCreated) return
        updateCycleCount()
        rebuildCycleList()
    }

    fun setMartinSet(martinSet: GrpcMartinSet?) {
        this.martinSet = martinSet
        if (!isViewCreated) return
        rebuildCycleList()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun appendCycles(list: List<StrategyCycle>?) {
        // An offset of 0 marks a first-page reply, so older pages are dropped. This depends on
        // onResume resetting offset before that reply arrives.
        if (offset == 0) {
            fetchedCycles.clear()
        }
        if (list != null) {
            fetchedCycles.addAll(list)
        }
        // A null page, or one shorter than pageSize, ends paging. For example, 13 items is fewer
        // than 20, so load-more is disabled.
        if ((list?.size ?: 0) < pageSize) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            binding.refreshLayout.finishLoadMore()
        }
        rebuildCycleList()
    }

    @SuppressLint("SetTextI18n")
    fun updateCycleCount() {
        val cycleNum = positionMap?.get("cycle_num").orEmpty().ifEmpty { "0" }
        val shortCycleNum = positionMap?.get("short_cycle_num").orEmpty().ifEmpty { "0" }
        val shortQty = positionMap?.get("short_qty").orEmpty().ifEmpty { "0" }
        var qty = "0"
        positionMap?.get("qty").orEmpty().takeIf { it.isNotEmpty() }?.let {
            qty = it
        }
        // A side that still holds a position has its current cycle left out of the count
        val longNum =
            if (qty.toDouble() > 0 && cycleNum.toInt() > 0) {
                (cycleNum.toInt() - 1).toString()
            } else {
                cycleNum
            }
        val shortNum =
            if (shortQty.toDouble() > 0 && shortCycleNum.toInt() > 0) {
                (shortCycleNum.toInt() - 1).toString()
            } else {
                shortCycleNum
            }
        binding.tvCycleCount.text = (longNum.toInt() + shortNum.toInt()).toString()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun rebuildCycleList() {
        displayCycles.clear()
        // A local copy lets the mutable property be smart-cast to non-null below.
        val martinSet = this.martinSet
        if (martinSet != null && positionMap != null) {
            // A side is shown only when its cover is non-empty. The long side reads the set itself
            // and the short side reads the nested short settings.
            val longPart = if (martinSet.cover.isNullOrEmpty()) null else martinSet
            val shortPart = if (martinSet.short?.cover.isNullOrEmpty()) null else martinSet.short
            if (longPart != null) {
                var longQty = "0"
                positionMap?.get("qty").orEmpty().takeIf { it.isNotEmpty() }?.let {
                    longQty = it
                }
                // A running long cycle is added only while the long quantity is above zero.
                // Otherwise only finished cycles represent that side.
                if (longQty.toDouble() > 0) {
                    val longInvest = positionMap?.get("avg_price").orEmpty().ifEmpty { "0" }
                    val longQuote = positionMap?.get("max_quote_invest").orEmpty().ifEmpty { "0" }
                    val longCycleNum = positionMap?.get("cycle_num").orEmpty().ifEmpty { "0" }
                    val longStartTime = positionMap?.get("start_time").orEmpty().ifEmpty { "0" }
                    var ext: HashMap<String, Any>? = null
                    // Only ufutures long cycles carry a position tag; spot long cycles keep a null
                    // ext.
                    if (asset == "ufutures") {
                        ext = HashMap()
                        ext["position"] = "LONG".lowercase()
                    }
                    // The long cycle uses avg_price, qty and max_quote_invest from the position,
                    // plus the set's cover index (0 when null) and its sell trigger and sell back
                    // prices.
                    displayCycles.add(
                        StrategyCycle(
                            exchange, asset, "martin", symbol, martinSet.trade_id,
                            longCycleNum, longStartTime.toLong(), null, ext,
                            longInvest, longQty, longQuote,
                            martinSet.cover_index?.toInt() ?: 0,
                            martinSet.sell_trigger_price, martinSet.sell_back_price, true,
                            martinSet.leverage_ratio
                        )
                    )
                }
            }
            if (shortPart != null) {
                var shortQtyValue = "0"
                positionMap?.get("short_qty").orEmpty().takeIf { it.isNotEmpty() }?.let {
                    shortQtyValue = it
                }
                // Unlike the long side, the short cycle is tagged "short" for any asset.
                if (shortQtyValue.toDouble() > 0) {
                    val shortInvest = positionMap?.get("short_avg_price").orEmpty().ifEmpty { "0" }
                    val shortQuote = positionMap?.get("short_max_quote_invest").orEmpty().ifEmpty { "0" }
                    val shortCycleNum = positionMap?.get("short_cycle_num").orEmpty().ifEmpty { "0" }
                    var shortStartTime = "0"
                    positionMap?.get("short_start_time").orEmpty().takeIf { it.isNotEmpty() }?.let {
                        shortStartTime = it
                    }
                    // The position value comes out lowercased as "short", matching the tag the
                    // long side uses.
                    val ext = HashMap<String, Any>()
                    ext["position"] = "SHORT".lowercase()
                    // The short cycle carries the trade id of the set
                    displayCycles.add(
                        StrategyCycle(
                            exchange, asset, "martin", symbol, martinSet.trade_id,
                            shortCycleNum, shortStartTime.toLong(), null, ext,
                            shortInvest, shortQtyValue, shortQuote,
                            shortPart.cover_index?.toInt() ?: 0,
                            shortPart.buy_trigger_price, shortPart.buy_back_price, true,
                            martinSet.leverage_ratio
                        )
                    )
                }
            }
        }
        // Finished cycles always follow the running ones, so any running cycles sit at the top.
        displayCycles.addAll(fetchedCycles)
        // A full notify is used because the whole list is rebuilt from scratch.
        adapter?.notifyDataSetChanged()
        // When both running and finished cycles are absent, the list is hidden and the empty view
        // is shown instead.
        if (displayCycles.isEmpty()) {
            binding.recyclerView.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateTitle() {
        val exchangeSymbol = ExchangeDataCenter.instance
            .findSupportedSymbol(exchange, asset, symbol)
        val quoteAsset = exchangeSymbol?.quoteAsset?.uppercase()
        // Falls back to 8 digits when the symbol is not found; the quote asset may then be null.
        val priceDigits = exchangeSymbol?.priceDigits ?: 8
        // Futures show the uppercase symbol followed by a smaller agreement label rendered from
        // legacy HTML. Other assets show BASE/QUOTE, or the uppercase symbol when lookup fails.
        binding.tvSymbol.text = if (asset == "ufutures") {
            HtmlCompat.fromHtml(
                symbol.uppercase() + " <small>" + getString(R.string.trade_agreement_on) + "</small>",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        } else {
            exchangeSymbol?.let {
                "${it.baseAsset?.uppercase()}/${it.quoteAsset?.uppercase()}"
            } ?: symbol.uppercase()
        }
        adapter?.setQuote(quoteAsset, priceDigits)
    }

    fun showShareDialog(item: StrategyCycle) {
        val ext = item.ext
        val positionSide = (ext?.get("position")) as String?
        val tradeCost = item.open_price.orEmpty().ifEmpty { "0" }
        val executedQty = item.executed_qty.orEmpty().ifEmpty { "0" }
        val pricePrecision = ExchangeDataCenter.instance
            .getPriceDigits(item.exchange, item.asset, item.symbol)
        val profitPrice = item.profit_price.orEmpty().ifEmpty { "0" }
        var profit: String? = null
        // The profit ratio is computed only for finished cycles; running ones pass a null profit.
        if (!item.isRunning) {
            val cost = tradeCost.ifEmpty { "0" }
            // For futures, the executed quantity is converted to a base amount before it is
            // multiplied by the cost.
            val qty = if (item.asset == "ufutures") {
                ExchangeDataCenter.instance
                    .toBaseAmount(item.exchange, item.symbol, executedQty)
            } else {
                executedQty
            }
            // Worked example: a cost of 100 and qty 0.5 give a totalCost of 50, and a profit of 3
            // then yields 0.0600 (4 places, rounded down). Non-numeric strings make BigDecimal
            // throw.
            val totalCost = BigDecimal(cost).multiply(BigDecimal(qty))
            val totalProfit = item.profit.orEmpty().ifEmpty { "0" }
            // A zero cost yields "0" instead of dividing, which avoids the ArithmeticException
            // that BigDecimal division by zero raises.
            if (totalCost.toDouble() == 0.0) {
                profit = BigDecimal("0").toPlainString()
            } else {
                profit = BigDecimal(totalProfit).divide(totalCost, 4, RoundingMode.DOWN).toPlainString()
            }
        }
        val dialog = MartinShareFragment.newInstance(
            exchange, asset, symbol,
            positionSide, tradeCost, executedQty, pricePrecision,
            !item.isRunning, profit, profitPrice, item.leverage_ratio
        )
        // The dialog is shown only while the host activity is neither finishing nor destroyed.
        if (!requireActivity().isFinishing && !requireActivity().isDestroyed) {
            dialog.show(childFragmentManager, "MartinShareFragment")
        }
    }

    companion object {
        /**
         * The keys match those read in initView, and null arguments fall back to the defaults
         * there.
         */
        fun newInstance(exchange: String?, asset: String?, symbol: String?): MartinCycleFragment {
            val fragment = MartinCycleFragment()
            val bundle = Bundle().apply {
                putString("EXTRA_EXCHANGE", exchange)
                putString("EXTRA_ASSET", asset)
                putString("EXTRA_SYMBOL", symbol)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
