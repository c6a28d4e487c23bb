/*
 * Lets the user choose which spot symbols of each exchange appear in the floating ticker window. A
 * horizontal tab list holds the exchanges, and a vertical list shows the symbols of the selected
 * exchange, filtered by the search box. The adapters get the same list instances this activity
 * fills, so each change is made in place and followed by a notify call. Selecting or deselecting a
 * symbol rewrites the float-symbol list in UserDataCenter. When the per-user float display flag is
 * on, that change also sends an update action to FloatWindowTickerService.
 */
package com.elmevex.royalq.ui.floatwindow

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmevex.royalq.App
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityFloatSymbolSelectBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.floatwindow.adapter.ExchangeTabAdapter
import com.elmevex.royalq.ui.floatwindow.adapter.FloatSymbolSelectAdapter
import com.elmevex.royalq.ui.floatwindow.model.FloatSymbol
import com.elmevex.royalq.ui.home.model.SupportSymbol
import app.event.EventMessage
import app.util.ImageLoaderHolder
import java.util.regex.Pattern

/**
 * 悬浮窗交易对选择Activity
 */
class FloatSymbolSelectActivity : BaseActivity<BaseViewModel<ActivityFloatSymbolSelectBinding>, ActivityFloatSymbolSelectBinding>() {

    /**
     * Exchange names backing the tab adapter.
     */
    private val exchangeList = ArrayList<String>()
    /**
     * Starts as "binance" but is replaced by the first loaded exchange in loadExchanges.
     */
    private var selectedExchange: String = "binance"
    /**
     * Every spot symbol of the selected exchange; filteredSymbols is the subset actually shown.
     */
    private val allSymbols = ArrayList<SupportSymbol>()
    private var exchangeAdapter: ExchangeTabAdapter? = null
    private var symbolAdapter: FloatSymbolSelectAdapter? = null
    /**
     * Symbol strings of the selected exchange that are already in the float list; the adapter
     * reads these to mark items as chosen.
     */
    private val selectedSymbols = ArrayList<String>()
    private val filteredSymbols = ArrayList<SupportSymbol>()
    override fun initView() {
        // 初始化交易所列表
        vb.symbolList.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        exchangeAdapter = ExchangeTabAdapter(this, exchangeList)
        vb.symbolList.adapter = exchangeAdapter
        // The exchange is stored before reloading because both load methods read selectedExchange.
        exchangeAdapter!!.setOnItemClickListener { position, item ->
            exchangeAdapter?.setSelectedPosition(position)
            this.selectedExchange = item
            loadSelectedSymbols()
            loadSymbols()
        }

        // 初始化交易对列表
        vb.selectedList.layoutManager = LinearLayoutManager(this)
        symbolAdapter = FloatSymbolSelectAdapter(
            this,
            filteredSymbols,
            selectedSymbols,
            ImageLoaderHolder.isNightMode(this),
            object : FloatSymbolSelectAdapter.SymbolActionListener {
                override fun onSelected(item: SupportSymbol) {
                    addFloatSymbol(item)
                }
                override fun onDeselected(item: SupportSymbol) {
                    removeFloatSymbol(item)
                }
            }
        )
        vb.selectedList.adapter = symbolAdapter
    }

    override fun initData() {
        // loadExchanges runs first so the two loads below use the real first exchange rather than
        // the default.
        loadExchanges()
        loadSelectedSymbols()
        loadSymbols()
    }

    override fun createViewBinding(): ActivityFloatSymbolSelectBinding {
        return ActivityFloatSymbolSelectBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): BaseViewModel<ActivityFloatSymbolSelectBinding> {
        return BaseViewModel()
    }

    override fun initEvents() {
        vb.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Dropping "+" keeps a keyword such as "+BTC" from being an invalid regex in
                // filterSymbols.
                val keyword = s?.toString()?.replace("+", "")
                filterSymbols(keyword)
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onMessage(msg: EventMessage) {
        super.onMessage(msg)
        when (msg.code) {
            // Only a refresh for the shown exchange's spot data redraws the list; allSymbols
            // itself is not reloaded here.
            EventCode.REFRESH_EXCHANGE_INFO -> {
                (msg.payload as Bundle?)?.let { bundle ->
                    if (bundle.getString("exchange") == selectedExchange
                        && bundle.getString("asset") == "spot"
                    ) {
                        symbolAdapter?.notifyDataSetChanged()
                    }
                }
            }
            else -> {}
        }
    }


    /**
     * 加载交易所列表
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun loadExchanges() {
        AppDataCenter.getInstance().filterSupportedExchanges()?.forEach { exchange ->
            exchangeList.add(exchange.exchange)
        }
        // When no supported exchange is returned, "binance" is used so the tab list and
        // selectedExchange are never empty.
        if (exchangeList.isEmpty()) {
            exchangeList.add("binance")
        }
        selectedExchange = exchangeList[0]
        exchangeAdapter?.notifyDataSetChanged()
        // Exchange info is requested for the first exchange only.
        App.post(EventMessage(EventCode.REQUEST_EXCHANGE_INFO, selectedExchange))
    }

    /**
     * 加载已选择的交易对
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun loadSelectedSymbols() {
        // Keeps entries of the selected exchange only. For example, with [(binance, BTCUSDT),
        // (okx, ETHUSDT)] and binance selected, this gives [BTCUSDT].
        selectedSymbols.clear()
        // 从UserDataCenter加载悬浮窗交易对
        UserDataCenter.getInstance().floatSymbols.forEach { floatSymbol ->
            if (floatSymbol.exchange == selectedExchange) {
                selectedSymbols.add(floatSymbol.symbol)
            }
        }
        symbolAdapter?.notifyDataSetChanged()
    }

    /**
     * 加载交易对
     */
    private fun loadSymbols() {
        allSymbols.clear()
        allSymbols.addAll(UserDataCenter.getInstance().getSupportSymbols(selectedExchange, "spot", null))
        // The current search text is applied again, so switching exchanges keeps the filter.
        if (vb.edtSearch.text.toString().isNotEmpty()) {
            filterSymbols(vb.edtSearch.text.toString())
        } else {
            filteredSymbols.clear()
            filteredSymbols.addAll(allSymbols)
            refreshList()
        }
    }

    /**
     * 过滤交易对
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun filterSymbols(keyword: String?) {
        filteredSymbols.clear()
        if (keyword.isNullOrEmpty()) {
            filteredSymbols.addAll(allSymbols)
        } else {
            // A symbol is kept when the keyword matches, case-insensitively and anywhere in the
            // text, its base asset, its quote asset or its symbol name. For example, "usdt" keeps
            // a symbol whose quote is "USDT", and "bt" matches "BTC". Null or empty assets are
            // skipped.
            allSymbols.forEach { symbol ->
                try {
                    // The pattern is compiled inside the try, so an invalid keyword throws for
                    // every symbol, each error is swallowed, and the list ends empty, which shows
                    // the empty view.
                    val regex = Pattern.compile(keyword, Pattern.CASE_INSENSITIVE)
                    val asset = ExchangeDataCenter.instance.getBaseAsset(
                        selectedExchange,
                        "spot",
                        symbol.symbol
                    )
                    val quote = ExchangeDataCenter.instance.getQuoteAsset(
                        selectedExchange,
                        "spot",
                        symbol.symbol
                    )
                    if ((!asset.isNullOrEmpty() && regex.matcher(asset).find())
                        || (!quote.isNullOrEmpty() && regex.matcher(quote).find())
                        || regex.matcher(symbol.symbol).find()
                    ) {
                        filteredSymbols.add(symbol)
                    }
                } catch (e: Exception) {
                }
            }
        }
        refreshList()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshList() {
        // Sorting is skipped for zero or one item.
        if (filteredSymbols.size > 1) {
            filteredSymbols.sortWith(SymbolNameComparator())
        }
        // 更新空状态
        if (filteredSymbols.isNotEmpty()) {
            vb.selectedList.visibility = View.VISIBLE
            vb.emptyData.root.visibility = View.GONE
        } else {
            vb.selectedList.visibility = View.GONE
            vb.emptyData.root.visibility = View.VISIBLE

        }
        symbolAdapter?.notifyDataSetChanged()
    }

    /**
     * 添加交易对
     */
    private fun addFloatSymbol(item: SupportSymbol) {
        val floatSymbols = ArrayList<FloatSymbol>()
        floatSymbols.addAll(UserDataCenter.getInstance().floatSymbols)
        // The entry is appended with asset type "spot" and the item's own exchange, without
        // checking for an existing entry.
        floatSymbols.add(FloatSymbol(item.exchange, "spot", item.quote, item.symbol))
        UserDataCenter.getInstance().setFloatSymbols(floatSymbols)
        // The service is told to update only when the "<userId>_SP_FLOAT_DISPLAY" flag is true; if
        // there is no user, the key contains "null".
        if (DataStoreHelper.getBoolean("${UserDataCenter.getInstance().user?.id}_SP_FLOAT_DISPLAY", false)) {
            val serviceIntent = Intent(this@FloatSymbolSelectActivity, FloatWindowTickerService::class.java)
            serviceIntent.action = "action_float_update"
            startService(serviceIntent)
        }
    }

    /**
     * 移除交易对
     */
    private fun removeFloatSymbol(item: SupportSymbol) {
        val floatSymbols = ArrayList<FloatSymbol>()
        // Entries from other exchanges are kept, along with entries of this exchange that have a
        // different symbol. Every entry with this symbol on the selected exchange is removed,
        // whatever its asset type.
        UserDataCenter.getInstance().floatSymbols.forEach { floatSymbol ->
            if (floatSymbol.exchange != selectedExchange) {
                floatSymbols.add(floatSymbol)
            } else if (floatSymbol.symbol != item.symbol) {
                floatSymbols.add(floatSymbol)
            }
        }
        UserDataCenter.getInstance().setFloatSymbols(floatSymbols)
        if (DataStoreHelper.getBoolean("${UserDataCenter.getInstance().user?.id}_SP_FLOAT_DISPLAY", false)) {
            val serviceIntent = Intent(this, FloatWindowTickerService::class.java)
            serviceIntent.action = "action_float_update"
            startService(serviceIntent)
        }
    }
    
}
