/*
 * Shows the quote currencies an exchange supports for spot trading as a selectable list and
 * returns the chosen ones to the caller. initView builds the adapter over the quotes list and the
 * preselected values from the intent. initData fills that list from AppDataCenter and then asks
 * the view model to fetch supported quotes. The confirm button sends the adapter's selection back
 * as the activity result.
 */
package com.elmevex.royalq.ui.circle

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.ActivityQuoteSelectBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.circle.adapter.QuoteSelectAdapter
import com.elmevex.royalq.ui.circle.vm.QuoteSelectActivityViewModel
import ext.onClick

/**
 * 交易圈报价货币选择页面
 */
class QuoteSelectActivity : BaseActivity<QuoteSelectActivityViewModel, ActivityQuoteSelectBinding>() {

    companion object {
        fun createIntent(context: Context, exchange: String, selected: ArrayList<String>?): Intent {
            val intent = Intent(context, QuoteSelectActivity::class.java)
            intent.putExtra("EXTRA_EXCHANGE", exchange)
            intent.putStringArrayListExtra("EXTRA_SELECTED", selected)
            return intent
        }
    }

    /**
     * Stays binance when the launching intent carries no exchange.
     */
    private var exchange: String = "binance"
    private var quotes = ArrayList<String>()
    private var adapter: QuoteSelectAdapter? = null

    override fun initView() {
        this.exchange = getIntent()?.getStringExtra("EXTRA_EXCHANGE") ?: "binance"
        val selected = getIntent()?.getStringArrayListExtra("EXTRA_SELECTED")

        vb.listView.setLayoutManager(LinearLayoutManager(this))
        // quotes is still empty at this point; loadQuotes later clears and refills this same list
        // object rather than replacing it.
        val adapter = QuoteSelectAdapter(this, quotes, selected)
        this.adapter = adapter
        vb.listView.setAdapter(adapter)
    }

    override fun initData() {
        loadQuotes()
        viewModel.fetchSupportQuotes()
    }

    override fun initEvents() {
        // 确认后将选中的报价货币返回给调用方
        vb.tvConfirm.onClick {
            val selected = adapter?.getSelectedQuotes()
            if (selected != null) {
                val intent2 = Intent()
                intent2.putExtra("EXTRA_SELECTED", selected)
                // -1 is Activity.RESULT_OK, so the caller receives the selection as a successful
                // result.
                setResult(-1, intent2)
                finish()
            }
        }
    }

    override fun createViewBinding(): ActivityQuoteSelectBinding {
        return ActivityQuoteSelectBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): QuoteSelectActivityViewModel {
        return QuoteSelectActivityViewModel()
    }

    fun loadQuotes() {
        quotes.clear()
        val supportedQuotes = AppDataCenter.getInstance().listSupportQuotes(this.exchange, "spot")
        supportedQuotes.forEach {
            quotes.add(it.quote)
        }
        // With no supported quotes on record, the list still offers USDT alone.
        if (quotes.isEmpty()) {
            quotes.add("USDT")
        }
        adapter?.selectPreselected()
    }
}
