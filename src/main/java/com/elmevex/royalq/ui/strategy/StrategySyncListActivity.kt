/*
 * Shows a pageable, sortable list of strategy pools for one exchange, asset type, strategy type
 * and optional symbol, all read from launch extras with fallback defaults. Each request goes
 * through loadData to the view model using the current offset, pageSize, symbol and sortField.
 * updateList then merges the returned page into pools, which the adapter also displays. Picking a
 * symbol, changing the sort or pulling to refresh sets offset to 0 before loading, so the next
 * updateList replaces the list instead of appending to it. Tapping a pool opens that pool's star
 * strategy home screen.
 */
package com.elmevex.royalq.ui.strategy

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ActivityStrategySyncListBinding
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.circle.StarStrategyHomeActivity
import com.elmevex.royalq.ui.market.SymbolSelectActivity
import com.elmevex.royalq.ui.strategy.adapter.StrategySyncAdapter
import com.elmevex.royalq.ui.strategy.model.StrategyPool
import com.elmevex.royalq.ui.strategy.vm.StrategySyncListActivityViewModel
import ext.onClick

class StrategySyncListActivity : BaseActivity<StrategySyncListActivityViewModel, ActivityStrategySyncListBinding>() {

    companion object {
        /**
         * asset and symbol may be null; initView falls back to "spot" for a missing asset and
         * hides the symbol row when there is no symbol.
         */
        fun start(context: Context, exchange: String, asset: String?, strategy: String, symbol: String?) {
            val intent = Intent(context, StrategySyncListActivity::class.java).apply {
                putExtra("EXTRA_EXCHANGE", exchange)
                putExtra("EXTRA_ASSET", asset)
                putExtra("EXTRA_STRATEGY", strategy)
                putExtra("EXTRA_SYMBOL", symbol)
            }
            context.startActivity(intent)
        }
    }

    /**
     * These defaults are overwritten in initView from the launch extras, or kept when an extra is
     * absent.
     */
    private var exchange: String = "binance"
    private var assetType: String = "spot"
    private var strategyType: String = "martin"
    private var symbol: String? = null
    
    private var adapter: StrategySyncAdapter? = null
    /**
     * The adapter is built on this same list, so updateList changes it in place and then notifies
     * the adapter.
     */
    private val pools = ArrayList<StrategyPool>()
    private var sortField: String? = null
    
    /**
     * Counted in items, not pages: after two load-more calls it is 40, so the third page starts at
     * item 40.
     */
    private var offset = 0
    private val pageSize = 20

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started. A result with no symbol extra falls back to "BTCUSDT".
     */
    private val symbolPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val data = result.data
            this.symbol = data?.getStringExtra("EXTRA_SYMBOL") ?: "BTCUSDT"
            updateSymbolLabel()
            // Reset and refresh
            offset = 0
            loadData(isRefresh = true)
        }
    }

    override fun createViewBinding(): ActivityStrategySyncListBinding {
        return ActivityStrategySyncListBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): StrategySyncListActivityViewModel {
        return StrategySyncListActivityViewModel()
    }

    override fun initView() {
        exchange = intent?.getStringExtra("EXTRA_EXCHANGE") ?: "binance"
        assetType = intent?.getStringExtra("EXTRA_ASSET") ?: "spot"
        strategyType = intent?.getStringExtra("EXTRA_STRATEGY") ?: "martin"
        symbol = intent?.getStringExtra("EXTRA_SYMBOL")
        
        updateExchangeIcon()
        updateSymbolLabel()

        vb.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = StrategySyncAdapter(this, pools, object : StrategySyncAdapter.OnPoolClickListener {
            override fun onPoolClick(item: StrategyPool) {
                StarStrategyHomeActivity.start(this@StrategySyncListActivity, item.starUid, item.nickname, null, exchange)
            }
        })
        vb.recyclerView.adapter = adapter
        
        // Pull-to-refresh restarts from the first page but passes false for loading, unlike the
        // initial load and sort changes.
        vb.refreshLayout.setOnRefreshListener {
            offset = 0
            loadData(isRefresh = false)
        }
        
        vb.refreshLayout.setOnLoadMoreListener {
            // The offset is advanced before the fetch, so the request asks for the next page: from
            // 0 it becomes 20.
            offset += pageSize
            loadData(isRefresh = false)
        }
    }

    override fun initData() {
        offset = 0
        loadData(isRefresh = true)
    }

    override fun initEvents() {
        onClick(vb.ivFilter) {
            onFilterClick()
        }
        onClick(vb.layoutSymbol) {
            symbolPickerLauncher.launch(SymbolSelectActivity.newIntent(this, exchange, assetType, strategyType))
        }
    }

    private fun loadData(isRefresh: Boolean) {
        viewModel.fetchStrategyPools(
            loading = isRefresh,
            limit = pageSize,
            offset = offset,
            exchange = exchange,
            asset = assetType,
            strategy = strategyType,
            symbol = symbol,
            orderBy = sortField
        )
    }

    private fun onFilterClick() {
        showSortDialog()
    }

    private fun showSortDialog() {
        // Index 0 sorts by total profit rate, index 1 by 7-day profit rate
        val options = arrayOf(
            getString(R.string.strategy_sort_recommended),
            getString(R.string.strategy_sort_7day)
        )
        
        val popupBuilder = XPopup.Builder(this)
            .atView(vb.ivFilter)
            .isDestroyOnDismiss(true)
            .hasShadowBg(false)
            .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
        
        // Index 1 selects the 7-day field and any other index selects total profit rate. Choosing
        // the sort that is already active does nothing, which avoids a redundant reload.
        showPopup(popupBuilder.asAttachList(options, null, { index, text ->
            val newSort = if (index == 1) "-ProfitRate7Day" else "-TotalProfitRate"
            if (newSort != sortField) {
                sortField = newSort
                offset = 0
                loadData(isRefresh = true)
            }
        }, R.layout.layout_popup_edit_menu, R.layout.layout_popup_edit_item))
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list: List<StrategyPool>?) {
        // An offset of 0 marks a first page, so the old items are replaced; any other offset
        // appends the page to the existing items.
        if (offset == 0) {
            pools.clear()
        }
        if (list != null) {
            pools.addAll(list)
        }

        // A page shorter than pageSize, or a null list counted as 0, is treated as the last page:
        // 13 items stops further load-more, while exactly 20 leaves it enabled. Both refresh and
        // load-more are finished because either one may be in progress.
        if ((list?.size ?: 0) < pageSize) {
            vb.refreshLayout.finishRefreshWithNoMoreData()
            vb.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            vb.refreshLayout.finishRefresh()
            vb.refreshLayout.finishLoadMore()
        }

        adapter?.notifyDataSetChanged()
        
        // Visibility depends on all accumulated pools, so an empty later page still keeps earlier
        // items on screen.
        if (pools.isNotEmpty()) {
            vb.recyclerView.visibility = View.VISIBLE
            vb.emptyState.root.visibility = View.GONE
        } else {
            vb.recyclerView.visibility = View.GONE
            vb.emptyState.root.visibility = View.VISIBLE
        }
    }

    private fun updateExchangeIcon() {
        // Any exchange not listed here, including one with different capitalization, shows the
        // Binance icon.
        val resId = when (exchange) {
            "binance" -> R.drawable.ic_binance
            "bybit" -> R.drawable.ic_bybit
            "okx" -> R.drawable.ic_okx
            "kraken" -> R.drawable.ic_kraken
            "mexc" -> R.drawable.ic_mexc
            "huobi" -> R.drawable.ic_huobi
            "obnetec" -> R.drawable.ic_obnetec
            "coinbasepro" -> R.drawable.ic_coinbase
            "kucoin" -> R.drawable.ic_kucoin
            else -> R.drawable.ic_binance
        }
        vb.leftIcon.setImageResource(resId)
    }

    private fun updateSymbolLabel() {
        // When ExchangeDataCenter knows the symbol, the label is shown as BASE/QUOTE with both
        // parts uppercased; otherwise the raw symbol is uppercased, so "btcusdt" becomes
        // "BTCUSDT". A null or empty symbol hides the whole row.
        if (!symbol.isNullOrEmpty()) {
            vb.layoutSymbol.visibility = View.VISIBLE
            
            val exInstance = ExchangeDataCenter.instance
            val supportedSymbol = exInstance.findSupportedSymbol(exchange, assetType, symbol!!)
            
            val text = if (supportedSymbol != null) {
                val base = supportedSymbol.baseAsset?.uppercase()
                val quote = supportedSymbol.quoteAsset?.uppercase()
                "$base/$quote"
            } else {
                symbol!!.uppercase()
            }
            vb.titleText.text = text
        } else {
            vb.layoutSymbol.visibility = View.GONE
        }
    }
}
