/*
 * Shows a paged list of strategy events for one exchange, asset and symbol, with pull-to-refresh
 * and load-more. The companion start packs the three values into the intent, and initView reads
 * them back, keeping the field defaults for any that are missing. initData, onRefresh and
 * onLoadMore set offset and then ask the view model for one page. renderEvents takes a page, using
 * the offset set beforehand to either replace or extend the events list that the adapter shares.
 */
package com.elmevex.royalq.ui.strategy

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import talvivel.Talvivel
import com.elmevex.royalq.databinding.ActivityMartinLogBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.strategy.adapter.MartinLogAdapter
import com.elmevex.royalq.ui.strategy.vm.MartinLogActivityViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * The adapter is refreshed with whole-list notifications after each page.
 */
@SuppressLint("NotifyDataSetChanged")
class MartinLogActivity : BaseActivity<MartinLogActivityViewModel, ActivityMartinLogBinding>() {

    private var adapter: MartinLogAdapter? = null
    /**
     * Index of the first event in the page last requested; renderEvents treats zero as a fresh
     * load that clears the list.
     */
    private var offset = 0
    /**
     * Defaults used when the launching intent carries no value; the strategy name is fixed.
     */
    private var exchange = "binance"
    private var asset = "spot"
    private val strategyName = "martin"
    private var symbol = "BTCUSDT"
    /**
     * The adapter holds this same instance, so in-place changes here are what it displays.
     */
    private val events = ArrayList<Talvivel.EventDetail>()
    /**
     * Also the threshold for detecting the last page.
     */
    private val pageSize = 20

    override fun createViewBinding(): ActivityMartinLogBinding {
        return ActivityMartinLogBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): MartinLogActivityViewModel {
        return MartinLogActivityViewModel()
    }

    override fun initView() {
        // start stores a null argument as a null extra, which getStringExtra returns as null, so
        // the default stays.
        intent?.getStringExtra(EXTRA_EXCHANGE)?.let { exchange = it }
        intent?.getStringExtra(EXTRA_ASSET)?.let { asset = it }
        intent?.getStringExtra(EXTRA_SYMBOL)?.let { symbol = it }

        vb.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = MartinLogAdapter(this, events)
        vb.recyclerView.adapter = adapter

        // Both callbacks pass the activity to companion helpers, which reset or advance offset
        // before requesting.
        vb.refreshLayout.setOnRefreshListener { onRefresh(this, it) }
        vb.refreshLayout.setOnLoadMoreListener { onLoadMore(this, it) }
    }

    override fun initEvents() {
    }

    override fun initData() {
        offset = 0
        viewModel.loadStrategyEvents(
            showLoading = true,
            exchange = exchange,
            asset = asset,
            strategy = strategyName,
            symbol = symbol,
            offset = offset,
            limit = pageSize
        )
    }

    /**
     * For example, offset 40 with a page of 20 appends it to the 40 events already shown, while
     * offset 0 replaces them; a null page counts as empty.
     */
    fun renderEvents(events: List<Talvivel.EventDetail>?) {
        if (offset == 0) {
            this.events.clear()
        }

        events?.let { this.events.addAll(it) }
        // A page shorter than the page size means there is nothing more to load
        if ((events?.size ?: 0) < pageSize) {
            // With 7 events, 7 < 20 stops further load-more; a null page gives size 0 and does the
            // same.
            vb.refreshLayout.finishRefresh()
            vb.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            vb.refreshLayout.finishRefresh()
            vb.refreshLayout.finishLoadMore()
        }

        adapter?.notifyDataSetChanged()

        // Visibility follows the accumulated list, so an empty later page keeps earlier events
        // shown.
        if (this.events.isNotEmpty()) {
            vb.recyclerView.visibility = View.VISIBLE
            vb.emptyDataLayout.root.visibility = View.GONE
        } else {
            vb.recyclerView.visibility = View.GONE
            vb.emptyDataLayout.root.visibility = View.VISIBLE
        }
    }

    companion object {
        private const val EXTRA_EXCHANGE = "EXTRA_EXCHANGE"
        private const val EXTRA_ASSET = "EXTRA_ASSET"
        private const val EXTRA_SYMBOL = "EXTRA_SYMBOL"

        /**
         * The activity is started from the caller's context.
         */
        fun start(context: Context, exchange: String?, asset: String?, symbol: String?) {
            val intent = Intent(context, MartinLogActivity::class.java)
            intent.putExtra(EXTRA_EXCHANGE, exchange)
            intent.putExtra(EXTRA_ASSET, asset)
            intent.putExtra(EXTRA_SYMBOL, symbol)
            context.startActivity(intent)
        }

        private fun onRefresh(activity: MartinLogActivity, refreshLayout: RefreshLayout) {
            // Offset is reset before the request so the arriving page replaces the list.
            activity.offset = 0
            activity.viewModel.loadStrategyEvents(
                showLoading = false,
                exchange = activity.exchange,
                asset = activity.asset,
                strategy = activity.strategyName,
                symbol = activity.symbol,
                offset = activity.offset,
                limit = activity.pageSize
            )
        }

        private fun onLoadMore(activity: MartinLogActivity, refreshLayout: RefreshLayout) {
            // Offsets step 0, 20, 40 and so on, so the next page is appended.
            activity.offset += activity.pageSize
            activity.viewModel.loadStrategyEvents(
                showLoading = false,
                exchange = activity.exchange,
                asset = activity.asset,
                strategy = activity.strategyName,
                symbol = activity.symbol,
                offset = activity.offset,
                limit = activity.pageSize
            )
        }
    }
}
