/*
 * Shows a pickable list of trading pairs for one exchange and asset type, with horizontal
 * quote-currency tabs, a search box and sortable columns, and returns the tapped pair to the
 * caller as an activity result. Quote tabs come from AppDataCenter, and pairs for the chosen quote
 * come from UserDataCenter into allSymbols. applyFilter copies the matching subset into
 * filteredSymbols, which the ticker adapter displays, and sortTickers orders that list in place.
 * Live prices arrive through the view model's ticker socket, which is opened on resume and closed
 * on stop.
 */
package com.elmevex.royalq.ui.market

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.EventMessage
import ext.onClick
import app.util.ImageLoaderHolder
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivitySymbolSelectBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.home.adapter.HomeTickerAdapter
import com.elmevex.royalq.ui.home.adapter.QuoteAdapter
import com.elmevex.royalq.ui.home.model.SupportQuote
import com.elmevex.royalq.ui.home.model.SupportSymbol
import com.elmevex.royalq.ui.market.vm.SymbolSelectActivityViewModel
import java.util.Comparator
import java.util.regex.Pattern

/**
 * 币对选择
 */
class SymbolSelectActivity : BaseActivity<SymbolSelectActivityViewModel, ActivitySymbolSelectBinding>() {

    /**
     * Extra keys are shared by the launch intent and the result intent, so a caller reads the
     * result with the same names it launched with.
     */
    companion object {
        private const val EXTRA_EXCHANGE = "EXTRA_EXCHANGE"
        private const val EXTRA_ASSET = "EXTRA_ASSET"
        private const val EXTRA_STRATEGY = "EXTRA_STRATEGY"
        /**
         * Null exchange or asset extras are allowed; initView then falls back to "binance" and
         * "spot", while a null strategy stays null.
         */
        fun newIntent(context: Context, exchange: String?, asset: String?, strategy:String? = null): Intent {
            return Intent(context, SymbolSelectActivity::class.java).apply {
                this.putExtra(EXTRA_EXCHANGE, exchange)
                this.putExtra(EXTRA_ASSET, asset)
                this.putExtra(EXTRA_STRATEGY, strategy)
            }
        }
    }

    private var exchange = "binance"
    private var asset = "spot"
    private var strategy : String? = null
    /**
     * Backing list owned by quoteAdapter; loadQuotes refills it in place so the adapter keeps the
     * same reference.
     */
    private val quotes = arrayListOf<SupportQuote>()
    private var quoteAdapter: QuoteAdapter? = null

    /**
     * allSymbols holds every pair for the current quote and is what the socket subscribes to;
     * filteredSymbols is the search subset the ticker adapter renders.
     */
    private val allSymbols = mutableListOf<SupportSymbol>()
    private val filteredSymbols = arrayListOf<SupportSymbol>()

    private var tickerAdapter: HomeTickerAdapter? = null

    private var sortColumn: Int = 0   // 0 = Pair, 1 = Last, 2 = 24H%
    private var sortOrder: Int = 0   // 1 = ASC, 0 = DESC

    /**
     * Currently selected quote currency, set by loadQuotes and by tab clicks, and passed to
     * getSupportSymbols.
     */
    private var quote: String? = null

    override fun createViewModel(): SymbolSelectActivityViewModel {
        return SymbolSelectActivityViewModel()
    }

    override fun createViewBinding(): ActivitySymbolSelectBinding =
        ActivitySymbolSelectBinding.inflate(LayoutInflater.from(this))

    /**
     * Reads the extras before building the lists, because the adapters and later loads use
     * exchange and asset.
     */
    override fun initView() {
        exchange = intent?.getStringExtra(EXTRA_EXCHANGE) ?: "binance"
        asset = intent?.getStringExtra(EXTRA_ASSET) ?: "spot"
        strategy = intent?.getStringExtra(EXTRA_STRATEGY)

        initQuoteList()
        initTickerList()
    }

    /**
     * Quotes load first because loadQuotes sets quote, which loadSymbols then uses to pick the
     * pairs.
     */
    override fun initData() {
        loadQuotes()
        viewModel.loadSupportQuotes()

        loadSymbols()
        viewModel.loadSupportSymbols()
    }

    override fun initEvents() {
        vb.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Stripping "+" keeps a lone or leading "+" from reaching Pattern.compile as a
                // dangling quantifier, so a search such as "+" behaves like an empty search.
                val keyword = s?.toString()?.replace("+", "")
                applyFilter(keyword)
                sortTickers()
            }
        })
        // Pair order is fixed, so tapping it again does nothing; sortOrder is set, but the default
        // sort branch ignores it.
        vb.tvName.onClick {
            if (sortColumn == 0) return@onClick
            sortColumn = 0
            sortOrder = 1

            refreshSortIcons()
            sortTickers()
        }
        vb.tvLastPrice.onClick {
            // Toggles only when this column is already active: column 1 with order 0 becomes 1,
            // column 1 with order 1 becomes 0, and coming from any other column always starts at 0
            // (DESC).
            sortOrder = if (sortColumn == 1 && sortOrder == 0) 1 else 0
            sortColumn = 1

            refreshSortIcons()
            sortTickers()
        }
        vb.tvChange24.onClick {
            sortOrder = if (sortColumn == 2 && sortOrder == 0) 1 else 0
            sortColumn = 2

            refreshSortIcons()
            sortTickers()
        }
    }

    /**
     * Resubscribes on every resume, because onStop closes the socket.
     */
    override fun onResume() {
        super.onResume()
        subscribeSymbols()
    }

    override fun onStop() {
        viewModel.closeSocket()
        super.onStop()
    }

    /**
     * Reacts only to events whose bundle matches this screen's exchange and asset; any other pair
     * of values is ignored.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onMessage(msg: EventMessage) {
        super.onMessage(msg)
        // New exchange info can change the pair metadata shown per row, so the whole list is
        // redrawn and the subscription is renewed.
        if (msg.code == EventCode.REFRESH_EXCHANGE_INFO) {
            val bundle = msg.payload as Bundle?
            if (bundle?.getString("exchange") == exchange && bundle?.getString("asset") == asset) {
                tickerAdapter?.notifyDataSetChanged()
                subscribeSymbols()
            }
        } else if (msg.code == EventCode.REFRESH_EXCHANGE_TICKER) {
            val bundle = msg.payload as Bundle?
            if (bundle?.getString("exchange") == exchange && bundle?.getString("asset") == asset) {
                // Ticker updates are skipped while the list is scrolling or flinging, and only
                // on-screen rows are rebound, so frequent price pushes do not redraw the full
                // list.
                if (vb.recyclerTicker.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    //刷新可见项
                    val adapter = tickerAdapter ?: return
                    val recyclerView = vb.recyclerTicker
                    val layoutManager = vb.recyclerTicker.layoutManager as LinearLayoutManager
                    adapter.refreshVisibleItems(recyclerView, layoutManager)
                }
            }
        }
    }

    private fun initQuoteList() {
        vb.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        quoteAdapter = QuoteAdapter(this, quotes)
        vb.recyclerView.adapter = quoteAdapter
        // Choosing a tab stores its quote and reloads pairs, which also reapplies the current
        // search text and sort.
        quoteAdapter!!.setOnItemClickListener { position, item ->
            quoteAdapter?.setSelectedPosition(position)
            quote = item.quote
            loadSymbols()
        }
    }

    private fun initTickerList() {
        vb.recyclerTicker.layoutManager = LinearLayoutManager(this)
        // Tapping a row ends the screen with RESULT_OK; the result carries back the launch
        // parameters plus the picked symbol under "EXTRA_SYMBOL".
        tickerAdapter = HomeTickerAdapter(this, filteredSymbols, listener = object : HomeTickerAdapter.OnSymbolClickListener {
            override fun onSymbolClick(item: SupportSymbol) {
                val resultIntent = Intent().apply {
                    putExtra(EXTRA_EXCHANGE, exchange)
                    putExtra(EXTRA_ASSET, asset)
                    putExtra(EXTRA_STRATEGY, strategy)
                    putExtra("EXTRA_SYMBOL", item.symbol)
                }
                setResult(RESULT_OK, resultIntent)
                finish()
            }
        }, darkMode = ImageLoaderHolder.isNightMode(this))
        vb.recyclerTicker.adapter = tickerAdapter
    }

    /**
     * Falls back to a single "USDT" tab when the data center has no quotes, so quotes[0] is always
     * present and a quote is always selected.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun loadQuotes() {
        quotes.clear()
        val supportQuotes: List<SupportQuote> = AppDataCenter.getInstance().listSupportQuotes(exchange, asset)
        quotes.addAll(supportQuotes)

        if (quotes.isEmpty()) {
            quotes.add(SupportQuote("USDT", exchange))
        }

        quote = quotes[0].quote
        quoteAdapter?.setSelectedPosition(0)
    }

    /**
     * Rebuilds the lists for the current quote, keeping any search text typed before a tab switch.
     */
    fun loadSymbols() {
        allSymbols.clear()
        allSymbols.addAll(UserDataCenter.getInstance().getSupportSymbols(exchange, asset, quote, strategy))

        //搜索关键字
        if (vb.edtSearch.text.toString().isNotEmpty()) {
            // applyFilter also refreshes the empty state and notifies the adapter; the else branch
            // does neither itself and relies on sortTickers below.
            applyFilter(vb.edtSearch.text.toString())
        } else {
            filteredSymbols.clear()
            filteredSymbols.addAll(allSymbols)
        }

        // Subscribes to all pairs of the quote, not just the filtered ones, so prices are already
        // cached when the search changes.
        subscribeSymbols()
        sortTickers()
    }

    private fun subscribeSymbols() {
        val symbols = mutableListOf<String>()
        for (symbol in allSymbols) {
            symbols.add(symbol.symbol)
        }
        viewModel.startTickerSocket(exchange, asset, symbols)
    }

    /**
     * The search text is used as a case-insensitive regex and matched anywhere in the base asset,
     * the quote asset or the full symbol; for example "eth" matches "ETHUSDT" through its base
     * asset.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun applyFilter(filter: String?) {
        filteredSymbols.clear()

        if (filter == null || filter.isEmpty()) {
            filteredSymbols.addAll(allSymbols)
        } else {
            for (symbol in allSymbols) {
                try {
                    // An invalid pattern such as "[" throws on every iteration; the catch skips
                    // each symbol, so the list ends up empty and the empty state is shown.
                    val pattern = Pattern.compile(filter, Pattern.CASE_INSENSITIVE)
                    val baseAsset = ExchangeDataCenter.instance.getBaseAsset(exchange, asset, symbol.symbol)
                    val quoteAsset = ExchangeDataCenter.instance.getQuoteAsset(exchange, asset, symbol.symbol)
                    if ((baseAsset != null && baseAsset.isNotEmpty() && pattern.matcher(baseAsset).find()) ||
                        (quoteAsset != null && quoteAsset.isNotEmpty() && pattern.matcher(quoteAsset).find()) ||
                        pattern.matcher(symbol.symbol).find()) {
                        filteredSymbols.add(symbol)
                    }
                } catch (_: Exception) { }
            }
        }
        if (filteredSymbols.isNotEmpty()) {
            vb.recyclerTicker.setVisibility(View.VISIBLE)
            vb.emptyState.root.setVisibility(View.GONE)
        } else {
            vb.recyclerTicker.setVisibility(View.GONE)
            vb.emptyState.root.setVisibility(View.VISIBLE)
        }
        tickerAdapter?.notifyDataSetChanged()
    }

    /**
     * Sorts filteredSymbols in place and then toggles the empty state, because this runs after
     * loadSymbols without applyFilter.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun sortTickers() {
        when (sortColumn) {
            1 -> { //Last Price
                //根据sortOrder决定升序或降序
                if (sortOrder == 1) {
                    if (filteredSymbols.size > 1) filteredSymbols.sortWith(LastPriceAscComparator())
                } else {
                    if (filteredSymbols.size > 1) filteredSymbols.sortWith(LastPriceDescComparator())
                }
            }
            2 -> { //24H%
                //根据sortOrder决定升序或降序
                if (sortOrder == 1) {
                    if (filteredSymbols.size > 1) filteredSymbols.sortWith(PriceChangeAscComparator())
                } else {
                    if (filteredSymbols.size > 1) filteredSymbols.sortWith(PriceChangeDescComparator())
                }
            }
            else -> { //Default (Pair)
                //升序
                if (filteredSymbols.size > 1) filteredSymbols.sortWith(SymbolAscComparator())
                //即将关闭的排在前面
                if (filteredSymbols.size > 1) filteredSymbols.sortWith(WillStatusComparator())
            }
        }
        if (filteredSymbols.isNotEmpty()) {
            vb.recyclerTicker.setVisibility(View.VISIBLE)
            vb.emptyState.root.setVisibility(View.GONE)
        } else {
            vb.recyclerTicker.setVisibility(View.GONE)
            vb.emptyState.root.setVisibility(View.VISIBLE)
        }
        tickerAdapter?.notifyDataSetChanged()
    }

    /**
     * sortOrder 1 shows the active_down icon and 0 the active_up icon; the pair column (0) gets no
     * icon, so the shared reset leaves both price columns at the default icon.
     */
    private fun refreshSortIcons() {
        clearSortIcons()
        val drawable = if (sortOrder == 1) {
            ContextCompat.getDrawable(this, R.drawable.ic_sort_active_down_14)
        } else {
            ContextCompat.getDrawable(this, R.drawable.ic_sort_active_up_14)
        }
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to its intrinsic minimum size.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        when (sortColumn) {
            1 -> vb.tvLastPrice.setCompoundDrawables(null, null, drawable, null)
            2 -> vb.tvChange24.setCompoundDrawables(null, null, drawable, null)
            else -> { }
        }
    }

    private fun clearSortIcons() {
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_sort_default_14)
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        vb.tvLastPrice.setCompoundDrawables(null, null, drawable, null)
        vb.tvChange24.setCompoundDrawables(null, null, drawable, null)
    }

    /**
     * Comparators take Any? and cast to SupportSymbol, so they are only usable on lists of
     * SupportSymbol.
     */
    private class SymbolAscComparator: Comparator<Any?> {
        override fun compare(a: Any?, b: Any?): Int = compareValues((a as SupportSymbol).symbol, (b as SupportSymbol).symbol)
    }

    /**
     * Compares b's flag with a's: if a is "close" (1) and b is not (0), compareValues(0, 1) is -1,
     * so a sorts first.
     */
    private class WillStatusComparator: Comparator<Any?> {
        override fun compare(a: Any?, b: Any?): Int = compareValues(if ((b as SupportSymbol).willStatus == "close") 1 else 0, if ((a as SupportSymbol).willStatus == "close") 1 else 0)
    }

    /**
     * Reads the latest cached ticker at comparison time; a pair with no ticker or no last price
     * counts as 0.0 and sorts first in ascending order.
     */
    private class LastPriceAscComparator: Comparator<Any?> {
        override fun compare(a: Any?, b: Any?): Int = compareValues(ExchangeDataCenter.instance.getTicker((a as SupportSymbol).exchange, a.asset, a.symbol)?.lastPrice?.toDouble() ?: 0.0,
                ExchangeDataCenter.instance.getTicker((b as SupportSymbol).exchange, b.asset, b.symbol)?.lastPrice?.toDouble() ?: 0.0)
    }

    /**
     * Descending order comes from swapping a and b, so pairs without a price (0.0) sink to the
     * bottom.
     */
    private class LastPriceDescComparator: Comparator<Any?> {
        override fun compare(a: Any?, b: Any?): Int = compareValues(ExchangeDataCenter.instance.getTicker((b as SupportSymbol).exchange, b.asset, b.symbol)?.lastPrice?.toDouble() ?: 0.0,
                ExchangeDataCenter.instance.getTicker((a as SupportSymbol).exchange, a.asset, a.symbol)?.lastPrice?.toDouble() ?: 0.0)
    }

    /**
     * Same fallback as the price comparators: a missing ticker or change value is treated as 0.0
     * percent.
     */
    private class PriceChangeAscComparator: Comparator<Any?> {
        override fun compare(a: Any?, b: Any?): Int = compareValues(ExchangeDataCenter.instance.getTicker((a as SupportSymbol).exchange, a.asset, a.symbol)?.priceChangePercent?.toDouble() ?: 0.0,
                ExchangeDataCenter.instance.getTicker((b as SupportSymbol).exchange, b.asset, b.symbol)?.priceChangePercent?.toDouble() ?: 0.0)
    }

    /**
     * Arguments are swapped for descending order; an unpriced pair (0.0) falls between the gainers
     * and the losers.
     */
    private class PriceChangeDescComparator: Comparator<Any?> {
        override fun compare(a: Any?, b: Any?): Int = compareValues(ExchangeDataCenter.instance.getTicker((b as SupportSymbol).exchange, b.asset, b.symbol)?.priceChangePercent?.toDouble() ?: 0.0,
                ExchangeDataCenter.instance.getTicker((a as SupportSymbol).exchange, a.asset, a.symbol)?.priceChangePercent?.toDouble() ?: 0.0)
    }

}
