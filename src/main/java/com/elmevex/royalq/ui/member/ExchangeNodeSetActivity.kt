/*
 * Lists the selectable API nodes for one exchange, measures each node's response speed, and saves
 * a tapped node as that exchange's choice. The exchange key arrives as an intent extra set by
 * start. initView wraps the shared nodes list in the adapter, and initData fills that list from
 * the exchange's own node source and starts one speed test per node. A tap stores the node as JSON
 * under a key built from its exchange and asset. It then asks ExchangeDataCenter to refresh that
 * exchange's client.
 */
package com.elmevex.royalq.ui.member

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.databinding.ActivityExchangeNodeSetBinding
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.member.adapter.ExchangeNodeSetAdapter
import com.elmevex.royalq.ui.member.model.ExchangeNode
import com.elmevex.royalq.ui.member.vm.ExchangeNodeSetActivityViewModel
import kraken.KrakenHelper
import app.exchange.MarketHelper
import app.bybit.market.BybitMarketHelper
import obnetec.ObnetecHelper
import exchange.mexc.MexcConfig
import exchange.okx.OkxConfig
import coinbase.CoinbaseTickerMapper
import htx.HtxTickerMapper
import app.exchange.kucoin.KuCoinTickerMapper

class ExchangeNodeSetActivity : BaseActivity<ExchangeNodeSetActivityViewModel, ActivityExchangeNodeSetBinding>() {

    /**
     * The exchange string passed here must match one of the keys handled in initData, otherwise
     * the screen shows an empty list.
     */
    companion object Launcher {
        fun start(context: Context, exchange: String) {
            val intent = Intent(context, ExchangeNodeSetActivity::class.java).apply {
                putExtra("EXTRA_EXCHANGE", exchange)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Fallback key used when no extra is supplied; it selects the Binance node source in initData.
     */
    private var exchange= "binance"
    private var adapter:ExchangeNodeSetAdapter?=null
    /**
     * The adapter holds this same list by reference, so rows appear only after items are added
     * here and the adapter is notified; speed results change its items in place.
     */
    private val nodes:ArrayList<ExchangeNode> = arrayListOf()


    override fun createViewModel(): ExchangeNodeSetActivityViewModel {
        return ExchangeNodeSetActivityViewModel()
    }

    override fun createViewBinding(): ActivityExchangeNodeSetBinding {
        return ActivityExchangeNodeSetBinding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {
        exchange=intent?.getStringExtra("EXTRA_EXCHANGE")?: "binance"
        vb.nodeList.layoutManager=LinearLayoutManager(this)
        adapter = ExchangeNodeSetAdapter(this, nodes, object : ExchangeNodeSetAdapter.ItemClickListener {
            @SuppressLint("NotifyDataSetChanged")
            override fun onItemClick(position: Int, item: ExchangeNode) {
                // Key example: exchange "okx" with asset "USDT" gives "okx_USDT_SP_EXCHANGE_NODE",
                // so one node is kept per exchange/asset pair and a later tap overwrites it.
                DataStoreHelper.putString(item.exchange+"_"+item.asset+"_SP_EXCHANGE_NODE",Gson().toJson(item))
                // Called after the write, for the tapped node's exchange; the full rebind that
                // follows lets every row redraw against the new selection.
                ExchangeDataCenter.instance.refreshExchangeClient(item.exchange)
                adapter?.notifyDataSetChanged()
            }
        })
        vb.nodeList.adapter=adapter
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // An unrecognised exchange key yields null, and the let below then leaves the list empty
        // and runs no speed tests.
        val exchangeNodes = when(exchange){
            "binance"->{
                MarketHelper.getExchangeNodes() }
            "okx"->{
                OkxConfig.exchangeNodes() }
            "mexc"-> {
                MexcConfig.exchangeNodes() }
            "bybit"-> {
                BybitMarketHelper.getExchangeNodes() }
            "kraken"-> {
                KrakenHelper.getExchangeNodes() }
            "coinbasepro"-> {
                CoinbaseTickerMapper.getExchangeNodes() }
            "kucoin"-> {
                KuCoinTickerMapper.getExchangeNodes() }
            "huobi"-> {
                HtxTickerMapper.getExchangeNodes() }
            "obnetec"-> {
                ObnetecHelper.getExchangeNodes() }
            else -> null
        }
        exchangeNodes?.let { list ->
            nodes.addAll(list)
            adapter?.notifyDataSetChanged()

            // measure each node's speed and refresh its row when the result arrives
            list.forEachIndexed { index, item ->
                viewModel.clearNodeSpeeds()
                // The observer is bound to this activity's lifecycle; the captured index matches
                // the row only while nodes holds exactly this list in the same order.
                viewModel.getNodeSpeedLiveData(item.baseUrl).observe(this){
                    item.speed=it
                    adapter?.notifyItemChanged(index)
                }
                viewModel.testNodeSpeed(item.baseUrl)
            }
        }

    }

    override fun initEvents() {

    }

}
