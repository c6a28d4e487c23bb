/*
 * Lists the spot trading pairs on one exchange whose quote currency is among the quotes passed in,
 * and returns the ones the user picks. initView reads the exchange, quotes and preselected pairs
 * from the intent and binds an adapter over the symbols list. initData fills that list, asks the
 * view model to fetch symbols, and posts a request for exchange info when none is stored locally.
 * A later REFRESH_EXCHANGE_INFO event for the same exchange and spot market rebuilds and redraws
 * the list, and the confirm button returns the adapter's selection.
 */
package com.elmevex.royalq.ui.circle

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmevex.royalq.App
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityQuoteSymbolSelectBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.circle.adapter.QuoteSymbolSelectAdapter
import com.elmevex.royalq.ui.circle.vm.QuoteSymbolSelectActivityViewModel
import com.elmevex.royalq.ui.home.model.SupportSymbol
import app.event.EventMessage
import ext.onClick
import app.util.ImageLoaderHolder

/**
 * 交易圈报价交易对选择页面
 */
class QuoteSymbolSelectActivity : BaseActivity<QuoteSymbolSelectActivityViewModel, ActivityQuoteSymbolSelectBinding>() {

    companion object {
        fun createIntent(context: Context, exchange: String, quotes: ArrayList<String>, selected: ArrayList<String>?): Intent {
            val intent = Intent(context, QuoteSymbolSelectActivity::class.java)
            intent.putExtra("EXTRA_EXCHANGE", exchange)
            intent.putStringArrayListExtra("EXTRA_QUOTES", quotes)
            intent.putStringArrayListExtra("EXTRA_SELECTED", selected)
            return intent
        }
    }

    private var exchange: String = "binance"
    private var symbols = ArrayList<SupportSymbol>()
    private var quotes = ArrayList<String>()
    private var adapter: QuoteSymbolSelectAdapter? = null

    override fun initView() {
        this.exchange = getIntent()?.getStringExtra("EXTRA_EXCHANGE") ?: "binance"
        val extraQuotes = getIntent()?.getStringArrayListExtra("EXTRA_QUOTES")
        // A missing quotes extra becomes an empty list, which the next check turns into just USDT,
        // so the symbol filter always has at least one quote to match.
        this.quotes = extraQuotes ?: ArrayList()
        val extraSelected = getIntent()?.getStringArrayListExtra("EXTRA_SELECTED")

        if (this.quotes.isEmpty()) {
            this.quotes.add("USDT")
        }

        vb.listView.setLayoutManager(LinearLayoutManager(this))
        // symbols is still empty here and is filled in place by loadSymbols. The night-mode flag
        // is read once, when the adapter is created.
        val adapter = QuoteSymbolSelectAdapter(this, this.exchange, symbols, extraSelected, ImageLoaderHolder.isNightMode(this))
        this.adapter = adapter
        vb.listView.setAdapter(adapter)
    }

    override fun initData() {
        loadSymbols()
        viewModel.fetchSupportSymbols()

        val supportedInfo = ExchangeDataCenter.instance.getSupportedSymbolList(this.exchange, "spot")
        // The request goes out as an event carrying the exchange name; onMessage reacts to
        // REFRESH_EXCHANGE_INFO for this exchange.
        if (supportedInfo == null || supportedInfo.isEmpty()) {
            // 本地没有交易所信息时请求拉取
            App.post(EventMessage(EventCode.REQUEST_EXCHANGE_INFO, this.exchange))
        }
    }

    override fun initEvents() {
        // 确认后将选中的交易对返回给调用方
        vb.tvConfirm.onClick {
            val selected = adapter?.getSelectedSymbols()
            if (selected != null) {
                val intent2 = Intent()
                intent2.putExtra("EXTRA_SELECTED", selected)
                setResult(-1, intent2)
                finish()
            }
        }
    }

    override fun createViewBinding(): ActivityQuoteSymbolSelectBinding {
        return ActivityQuoteSymbolSelectBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): QuoteSymbolSelectActivityViewModel {
        return QuoteSymbolSelectActivityViewModel()
    }

    fun loadSymbols() {
        symbols.clear()
        // A symbol is kept only if its quote asset, looked up in ExchangeDataCenter, is in quotes;
        // with quotes [USDT], a pair whose quote asset is BTC is dropped.
        val supportedSymbols = UserDataCenter.getInstance().getSupportSymbols(this.exchange, "spot", null)
        supportedSymbols.forEach {
            // 获取报价币种比对
            val quoteCurrency = ExchangeDataCenter.instance.getQuoteAsset(this.exchange, "spot", it.symbol)
            if (quotes.contains(quoteCurrency)) {
                symbols.add(it)
            }
        }
        // Sorting by the symbol string gives the same order on every reload, and only then does
        // the adapter restore its selection.
        symbols.sortBy { it.symbol }
        adapter?.restoreSelection()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onMessage(msg: EventMessage) {
        super.onMessage(msg)
        if (msg.code == EventCode.REFRESH_EXCHANGE_INFO) {
            // Only refreshes for this exchange and the spot market count; a null payload, another
            // exchange or another market is ignored.
            val bundle = msg.payload as Bundle?
            if (bundle != null && bundle.getString("exchange") == this.exchange && bundle.getString("asset") == "spot") {
                // Symbols are rebuilt from the refreshed exchange info, then the list is redrawn.
                loadSymbols()
                adapter?.notifyDataSetChanged()
            }
        }
    }
}
