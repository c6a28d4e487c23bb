/*
 * Shows a paged list of strategy orders for one exchange, asset, strategy and symbol, and lets the
 * user narrow it by type, symbol, direction and a date range. The start extras are read in
 * initView; initData relies on those fields already being set when it issues the first request.
 * Requests go through the ViewModel with the current offset, and results come back into the public
 * showOrders. showOrders uses offset to decide whether to replace or append to the orders list
 * that the adapter shares. The filter popup and the two time pickers share state: picked dates are
 * checked against, and stored in, the popup through its getters and setters.
 */
package com.elmevex.royalq.ui.strategy

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import talvivel.Talvivel
import com.lxj.xpopup.core.BasePopupView
import com.elmevex.royalq.R
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityStrategyOrderBinding
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.home.model.SupportSymbol
import com.elmevex.royalq.ui.strategy.adapter.StrategyOrderAdapter
import com.elmevex.royalq.ui.strategy.dialog.OrderFilterPopup
import com.elmevex.royalq.ui.strategy.vm.StrategyOrderActivityViewModel
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import ext.onClick
import util.ToastUtil
import java.util.Calendar
import java.util.Date

/**
 * Strategy order details page
 */
class StrategyOrderActivity : BaseActivity<StrategyOrderActivityViewModel, ActivityStrategyOrderBinding>() {

    /**
     * Keys written by start and read back in initView, so both sides must use these same
     * constants.
     */
    companion object {
        private const val EXTRA_EXCHANGE = "EXTRA_EXCHANGE"
        private const val EXTRA_ASSET = "EXTRA_ASSET"
        private const val EXTRA_STRATEGY = "EXTRA_STRATEGY"
        private const val EXTRA_SYMBOL = "EXTRA_SYMBOL"

        private const val EXTRA_CYCLENUM = "EXTRA_CYCLENUM"
        private const val EXTRA_TRADEID = "EXTRA_TRADEID"
        private const val EXTRA_POSITION_SIDE = "EXTRA_POSITION_SIDE"

        /**
         * A null exchange, asset or symbol makes initView fall back to its defaults. A non-empty
         * tradeId turns the page into a single-trade view, with the filter icon hidden and
         * cycleNum shown in the title.
         */
        fun start(context: Context, exchange: String?, asset: String?, strategy: String, symbol: String?, cycleNum: String? = null,
                  tradeId: String? = null,
                  positionSide: String? = null) {
            val intent = Intent(context, StrategyOrderActivity::class.java)
            intent.putExtra(EXTRA_EXCHANGE, exchange)
            intent.putExtra(EXTRA_ASSET, asset)
            intent.putExtra(EXTRA_STRATEGY, strategy)
            intent.putExtra(EXTRA_SYMBOL, symbol)
            intent.putExtra(EXTRA_CYCLENUM, cycleNum)
            intent.putExtra(EXTRA_TRADEID, tradeId)
            intent.putExtra(EXTRA_POSITION_SIDE, positionSide)
            context.startActivity(intent)
        }
    }

    // Strategy cycle number
    private var cycleNum: String? = null

    // Trade ID
    private var tradeId: String? = null

    // Position direction
    private var positionSide: String? = null

    // Adapter
    private var adapter: StrategyOrderAdapter? = null

    // Order list
    private val orders = arrayListOf<Talvivel.OrderDetail>()

    // Current pagination offset
    private var offset = 0

    // Filter popup
    private var filterPopup: OrderFilterPopup? = null

    // Pop-up window
    private var dialogView: BasePopupView? = null

    // Selection time controller (start time)
    private var startDatePicker: TimePickerView? = null

    // Selection time controller (end time)
    private var endDatePicker: TimePickerView? = null

    // Exchange name
    private var exchange: String = "binance"

    // Transaction Area
    private var asset: String = "spot"

    // Strategy Type
    private var strategy: String = "martin"

    // Trading pair
    private var symbol: String = "BTCUSDT"

    // Filter directions
    private var filterDirection: String? = null

    // Filter transaction type
    private var filterType: String? = null

    // Page size
    private val pageSize = 20

    // List of support symbols
    private val supportSymbols = arrayListOf<SupportSymbol>()

    override fun createViewModel(): StrategyOrderActivityViewModel {
        return StrategyOrderActivityViewModel()
    }

    override fun createViewBinding(): ActivityStrategyOrderBinding {
        return ActivityStrategyOrderBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Always starts from the first page. The boolean passed first is true here and on filter
     * confirm, but false on pull-to-refresh and load-more. If the symbol cache for this exchange
     * and asset is empty, the ViewModel is asked to fetch it; otherwise the cached list is copied
     * straight into supportSymbols.
     */
    override fun initData() {
        offset = 0
        viewModel.loadStrategyOrders(true, exchange, asset, strategy, symbol, offset, pageSize, filterType, filterDirection,cycleNum,tradeId,positionSide)
        if(UserDataCenter.getInstance().getSupportSymbols(exchange, asset, null).isEmpty()) {
            viewModel.loadSupportSymbols()
        } else {
            loadSymbols()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Missing extras fall back to the same defaults that the fields are initialised with.
        exchange = intent?.getStringExtra(EXTRA_EXCHANGE) ?: "binance"
        asset = intent?.getStringExtra(EXTRA_ASSET) ?: "spot"
        strategy = intent?.getStringExtra(EXTRA_STRATEGY) ?: "martin"
        symbol = intent?.getStringExtra(EXTRA_SYMBOL) ?: "BTCUSDT"

        cycleNum = intent?.getStringExtra(EXTRA_CYCLENUM)
        tradeId = intent?.getStringExtra(EXTRA_TRADEID)
        positionSide = intent?.getStringExtra(EXTRA_POSITION_SIDE)

        // Retrieve the precision and assets of the trading pair
        val digitAmount = ExchangeDataCenter.instance.getQuantityDigits(exchange, asset, symbol)
        // Precision and asset names are looked up once, for the symbol the page was opened with,
        // and are fixed in the adapter from then on.
        val digitPrice = ExchangeDataCenter.instance.getPriceDigits(exchange, asset, symbol)
        val asset1 = ExchangeDataCenter.instance.getBaseAsset(exchange, asset, symbol)
        val asset2 = ExchangeDataCenter.instance.getQuoteAsset(exchange, asset, symbol)

        // Example: tradeId set with cycleNum "3" gives the dca_order text followed by "(3)". With
        // an empty cycleNum, only the dca_order text is shown.
        if(!tradeId.isNullOrEmpty()) {
            vb.ivFilter.visibility = View.GONE
            vb.titleText.text = if(!cycleNum.isNullOrEmpty()) {
                "${getString(R.string.dca_order)}(${cycleNum})"
            } else {
                getString(R.string.dca_order)
            }
        } else {
            vb.ivFilter.visibility = View.VISIBLE
        }

        vb.recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter is given the orders list itself, so showOrders can mutate it and then simply
        // notify the adapter.
        adapter = StrategyOrderAdapter(this, orders, digitAmount, digitPrice, asset1, asset2)
        vb.recyclerView.adapter = adapter

        vb.refreshLayout.setOnRefreshListener(this::onRefresh)
        vb.refreshLayout.setOnLoadMoreListener(this::onLoadMore)

        // The popup callbacks only dereference the picker fields when they are tapped, so creating
        // the pickers after the popup is fine.
        initFilterPopup()
        initDatePickers()
    }

    override fun initEvents() {
        onClick(vb.ivFilter) {
            // dialogView stays null until initFilterPopup has run, in which case a tap does
            // nothing.
            dialogView?.let { view ->
                showPopup(view)
            }
        }
    }

    /**
     * Display order list data
     */
    @SuppressLint("NotifyDataSetChanged")
    fun showOrders(newList: List<Talvivel.OrderDetail>?) {
        // An offset of 0 means a first page (initial load, refresh or filter confirm), so earlier
        // rows are dropped. Any other offset appends the new rows.
        if (offset == 0) {
            orders.clear()
        }
        newList?.let {
            orders.addAll(it)
        }

        // A short page ends paging. With pageSize 20, receiving 12 rows (or a null list, which
        // counts as 0) disables load-more. Exactly 20 rows leaves load-more on, even if the next
        // page turns out to be empty.
        if ((newList?.size ?: 0) < pageSize) {
            vb.refreshLayout.finishRefresh()
            vb.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            vb.refreshLayout.finishRefresh()
            vb.refreshLayout.finishLoadMore()
        }

        adapter?.notifyDataSetChanged()

        // The empty state depends on the whole accumulated list, not just the page that was just
        // received.
        if (orders.isNotEmpty()) {
            vb.recyclerView.visibility = View.VISIBLE
            vb.emptyDataLayout.root.visibility = View.GONE
        } else {
            vb.recyclerView.visibility = View.GONE
            vb.emptyDataLayout.root.visibility = View.VISIBLE
        }
    }

    /**
     * Drop-down refresh listener
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        // Resets paging but keeps the current filter fields, so a refresh repeats the active
        // filter.
        offset = 0
        viewModel.loadStrategyOrders(false, exchange, asset, strategy, symbol, offset, pageSize, filterType, filterDirection,cycleNum,tradeId,positionSide)
    }

    /**
     * Load more callbacks
     */
    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // The offset advances before the request. Example: after two load-mores from a fresh list,
        // the offset is 40.
        offset += pageSize
        viewModel.loadStrategyOrders(false, exchange, asset, strategy, symbol, offset, pageSize, filterType, filterDirection,cycleNum,tradeId,positionSide)
    }

    /**
     * Initialize the filter pop-up window.
     */
    fun initFilterPopup() {
        // The popup receives supportSymbols by reference, so loadSymbols can fill it later and
        // only needs to ask the popup to refresh.
        filterPopup = OrderFilterPopup(this, symbol, supportSymbols, object : OrderFilterPopup.OrderFilterCallback {
            override fun onClear() {
                // Pickers are not shown once the activity is finishing or destroyed.
                if (isFinishing || isDestroyed) {
                    return
                }
                // onClear opens the start-date picker, while onCancel opens the end-date picker.
                startDatePicker?.show()
            }

            override fun onCancel() {
                if (isFinishing || isDestroyed) {
                    return
                }
                endDatePicker?.show()
            }

            // The choices are stored in fields so that later refreshes and load-mores reuse them,
            // and the symbol field itself is replaced.
            override fun onConfirm(newType: String?, newSymbol: String, newDirection: String?) {
                // Confirm filter
                filterType = newType
                symbol = newSymbol
                filterDirection = newDirection

                offset = 0
                viewModel.loadStrategyOrders(true, exchange, asset, strategy, newSymbol, offset, pageSize, newType, newDirection,cycleNum,tradeId,positionSide)
            }
        })
        // Popup hosting the filter view, attached to the placeholder view
        dialogView = XPopup.Builder(this)
            .atView(vb.placeholderView)
            .isDestroyOnDismiss(true)
            .asCustom(filterPopup)
    }

    /**
     * Initialize the time picker
     */
    fun initDatePickers() {
        // The selectable range runs from a fixed earliest day up to the moment the pickers are
        // built. It is not recomputed later.
        val startDate = Calendar.getInstance()
        // Calendar months are zero-based, so 0 is the first month.
        startDate.set(2021, 0, 1)
        val endDate = Calendar.getInstance()
        endDate.time = Date()

        // Both pickers are built with identical styling and range. Only the callback differs.
        startDatePicker = TimePickerBuilder(this) { date, _ ->
            onStartDatePicked(date)
        }.setRangDate(startDate, endDate)
            .setCancelText(getString(com.netease.yunxin.kit.common.ui.R.string.cancel))
            .setSubmitText(getString(com.netease.yunxin.kit.common.ui.R.string.confirm))
            .setSubmitColor(ContextCompat.getColor(this, R.color.theme))
            .setCancelColor(ContextCompat.getColor(this, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333))
            .setDividerColor(ContextCompat.getColor(this, com.netease.yunxin.kit.chatkit.ui.R.color.line_F0F0F0))
            .setTextColorCenter(ContextCompat.getColor(this, com.netease.yunxin.kit.chatkit.ui.R.color.text_161b28))
            .setTextColorOut(ContextCompat.getColor(this, com.netease.yunxin.kit.chatkit.ui.R.color.text_898989))
            .setBgColor(ContextCompat.getColor(this, com.netease.yunxin.kit.chatkit.ui.R.color.bg_3))
            .setTitleBgColor(ContextCompat.getColor(this, com.netease.yunxin.kit.chatkit.ui.R.color.bg_3))
            .setContentTextSize(14)
            .build()

        endDatePicker = TimePickerBuilder(this) { date, _ ->
            onEndDatePicked(date)
        }.setRangDate(startDate, endDate)
            .setCancelText(getString(com.netease.yunxin.kit.common.ui.R.string.cancel))
            .setSubmitText(getString(com.netease.yunxin.kit.common.ui.R.string.confirm))
            .setSubmitColor(ContextCompat.getColor(this, R.color.theme))
            .setCancelColor(ContextCompat.getColor(this, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333))
            .setDividerColor(ContextCompat.getColor(this, com.netease.yunxin.kit.chatkit.ui.R.color.line_F0F0F0))
            .setTextColorCenter(ContextCompat.getColor(this, com.netease.yunxin.kit.chatkit.ui.R.color.text_161b28))
            .setTextColorOut(ContextCompat.getColor(this, com.netease.yunxin.kit.chatkit.ui.R.color.text_898989))
            .setBgColor(ContextCompat.getColor(this, com.netease.yunxin.kit.chatkit.ui.R.color.bg_3))
            .setTitleBgColor(ContextCompat.getColor(this, com.netease.yunxin.kit.chatkit.ui.R.color.bg_3))
            .setContentTextSize(14)
            .build()
    }

    /**
     * Callback after the start time is selected
     */
    private fun onStartDatePicked(date: Date) {
        // The end time is read from the popup in epoch milliseconds. A start date later than it is
        // rejected with a toast, and nothing is stored.
        val endDate = filterPopup?.getEndTime()
        if (endDate != null) {
            if (date.time > endDate) {
                ToastUtil.show(this, getString(R.string.date_limit_start))
                return
            }
        }
        // Clears the hour, minute and second, so the stored start is the beginning of the picked
        // day.
        val dateCal = Calendar.getInstance()
        dateCal.timeInMillis = date.time
        dateCal[Calendar.HOUR_OF_DAY] = 0
        dateCal[Calendar.MINUTE] = 0
        dateCal[Calendar.SECOND] = 0
        this.filterPopup?.setStartTime(dateCal.timeInMillis)
    }

    /**
     * End time callback after selection
     */
    private fun onEndDatePicked(date: Date) {
        // This mirrors the start check: an end date before the stored start is rejected with a
        // toast.
        val startDate = filterPopup?.getStartTime()
        if (startDate != null) {
            if (date.time < startDate) {
                ToastUtil.show(this, getString(R.string.date_limit_end))
                return
            }
        }

        // Moves the stored end to 23:59:59 of the picked day. This way, picking the same day for
        // start and end still spans that whole day.
        val endCal = Calendar.getInstance()
        endCal.timeInMillis = date.time
        endCal[Calendar.HOUR_OF_DAY] = 23
        endCal[Calendar.MINUTE] = 59
        endCal[Calendar.SECOND] = 59
        this.filterPopup?.setEndTime(endCal.timeInMillis)
    }

    /**
     * Load the token symbol list
     */
    fun loadSymbols() {
        // Clearing before refilling keeps repeated calls from duplicating entries.
        supportSymbols.clear()
        supportSymbols.addAll(UserDataCenter.getInstance().getSupportSymbols(exchange, asset, null))
        // Sorting only happens when there are at least two entries to order.
        if (supportSymbols.size > 1) {
            supportSymbols.sortWith(SymbolComparator())
        }

        // The popup reads the same supportSymbols instance, so a refresh is enough to show the new
        // contents.
        filterPopup?.refreshAdapter()
    }

    /**
     * Sorts symbols by name
     */
    private class SymbolComparator : Comparator<SupportSymbol> {
        /**
         * Orders ascending by the symbol property using compareValues, which also accepts null
         * values and places them first.
         */
        override fun compare(o1: SupportSymbol, o2: SupportSymbol): Int {
            return compareValues(o1.symbol, o2.symbol)
        }
    }
}
