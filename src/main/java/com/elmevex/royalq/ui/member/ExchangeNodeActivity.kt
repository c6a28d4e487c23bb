/*
 * Lists a fixed set of nine exchange identifiers; tapping one opens ExchangeNodeSetActivity for
 * that exchange. It issues no requests, so a plain BaseViewModel serves as its view model.
 */
package com.elmevex.royalq.ui.member

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmevex.royalq.databinding.ActivityExchangeNetworkBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.adapter.ExchangeNodeAdapter

/**
 * 交易所节点设置
 */
class ExchangeNodeActivity : BaseActivity<BaseViewModel<ActivityExchangeNetworkBinding>, ActivityExchangeNetworkBinding>() {

    private var adapter: ExchangeNodeAdapter? = null
    /**
     * The adapter keeps this list by reference, so entries added in initData show only after the
     * adapter is notified.
     */
    private var nodes = ArrayList<String>()

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {

        // Every call appends all nine names again without clearing, so repeated calls would
        // duplicate rows.
        nodes.add("binance")
        nodes.add("huobi")
        nodes.add("coinbasepro")
        nodes.add("obnetec")
        nodes.add("kraken")
        nodes.add("bybit")
        nodes.add("okx")
        nodes.add("kucoin")
        nodes.add("mexc")

        adapter?.notifyDataSetChanged()
    }

    override fun createViewModel() = BaseViewModel<ActivityExchangeNetworkBinding>()

    override fun createViewBinding(): ActivityExchangeNetworkBinding {
        return ActivityExchangeNetworkBinding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {
        vb.recyclerView.layoutManager = LinearLayoutManager(this)

        adapter = ExchangeNodeAdapter(this, nodes)
        vb.recyclerView.adapter = adapter

        // The tapped exchange identifier is passed to the node setting screen.
        adapter!!.setOnItemClickListener { _, item ->
            ExchangeNodeSetActivity.start(this, item)
        }
    }

    override fun initEvents() {
    }
}
