/*
 * Feeds a RecyclerView of exchange API nodes, where each row shows the exchange name with a label
 * chosen by the node's name, the node's base URL and its measured latency. getItemViewType makes
 * the first row of each run of equal asset values a title row. onCreateViewHolder inflates the
 * binding for that type, and onBindViewHolder picks bindTitleItem or bindNodeItem by holder class.
 * Both binders mark a row selected when its URL matches the one the exchange's client singleton
 * holds now. Taps go to ItemClickListener with the row's position and node, and the shown code
 * only reads the list, never changing it.
 */
package com.elmevex.royalq.ui.member.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.netease.yunxin.kit.chatkit.ui.R as chatKitR
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemNodeSetBinding
import com.elmevex.royalq.databinding.ItemNodeSetTitleBinding
import com.elmevex.royalq.exchange.binance.BinanceRetrofitClient
import com.elmevex.royalq.exchange.bybit.BybitRetrofitClient
import com.elmevex.royalq.exchange.coinbase.CoinbaseRetrofitClient
import com.elmevex.royalq.exchange.htx.HtxRetrofitClient
import com.elmevex.royalq.exchange.obnetec.ObnetecRetrofitClient
import com.elmevex.royalq.exchange.kraken.KrakenRetrofitClient
import com.elmevex.royalq.exchange.kucoin.KuCoinRetrofitClient
import com.elmevex.royalq.exchange.mexc.MexcRetrofitClient
import com.elmevex.royalq.exchange.model.Exchange
import com.elmevex.royalq.exchange.okx.OkxRetrofitClient
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.member.model.ExchangeNode
import ext.onClick

/**
 * The list is read in order, so it must already be grouped by asset for each group to get a single
 * title row; the caller owns it and must notify the adapter after changing it.
 */
class ExchangeNodeSetAdapter(private val mContext: Context, private val list: ArrayList<ExchangeNode>, val listener: ItemClickListener)
    : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * View-type ids returned by getItemViewType and checked in onCreateViewHolder; only their
     * being different matters.
     */
    companion object {
        const val TYPE_TITLE = 1
        const val TYPE_NODE = 0
    }

    /**
     * Receives the adapter position and node of the tapped row, for both title and node rows.
     */
    interface ItemClickListener {
        fun onItemClick(position: Int, node: ExchangeNode)
    }

    /**
     * Both holders wrap a ViewBinding. Their class alone tells onBindViewHolder which binder and
     * which binding cast to use.
     */
    inner class ViewHolder(v: ViewBinding) : BaseViewHolder(v)
    inner class TitleViewHolder(v: ViewBinding) : BaseViewHolder(v)

    /**
     * Fills a plain node row. Each branch sets text, colour and dot together, so a recycled view
     * keeps nothing from the node it showed before.
     */
    @SuppressLint("SetTextI18n")
    fun bindNodeItem(binding: ItemNodeSetBinding, node: ExchangeNode, position: Int) {
        /**
         * Any name other than "MAIN", null included, gets the node_tow string.
         */
        val assetName = if (node.name == "MAIN") {
            mContext.getString(R.string.node_main)
        } else {
            mContext.getString(R.string.node_tow)
        }
        binding.titleText.text = Exchange.getExchangeName(mContext, node.exchange) + " " + assetName
        binding.nodeText.text = node.baseUrl

        /**
         * A null speed shows the node_test string, and -1 shows the node_offline string in red;
         * any other value is a latency in milliseconds.
         */
        if (node.speed == null) {
            binding.valueText.text = mContext.getString(R.string.node_test)
            binding.valueText.setTextColor(ContextCompat.getColor(mContext, chatKitR.color.text_161b28))
            // Clears the dot a recycled view may still carry from a measured node.
            binding.valueText.setCompoundDrawables(null, null, null, null)
        } else if (node.speed == -1L) {
            binding.valueText.text = mContext.getString(R.string.node_offline)
            binding.valueText.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff5545))
            binding.valueText.setCompoundDrawables(null, null, null, null)
        } else {
            binding.valueText.text = "${node.speed} ms"
            binding.valueText.setTextColor(ContextCompat.getColor(mContext, chatKitR.color.text_161b28))
            // The dot comes from the first threshold the speed is below, e.g. 250 ms is not under
            // 100 but is under 1000, so it gets the yellow dot; 1000 ms and more get red.
            when {
                node.speed!! < 100L -> {
                    binding.valueText.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_node_green), null, null, null)
                }

                node.speed!! < 1000L -> {
                    binding.valueText.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_node_yellow), null, null, null)
                }

                else -> {
                    binding.valueText.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_node_red), null, null, null)
                }
            }
        }
        /**
         * Selected means this node is the one the client singleton points at now. Huobi and
         * Binance compare against the futures or the spot URL by asset, and okx rows must also
         * match the WebSocket URL. Unknown exchange ids are never selected.
         */
        binding.icon.isSelected = when (node.exchange) {
            "okx" -> (node.baseUrl == OkxRetrofitClient.instance.baseUrl && node.wsUrl == OkxRetrofitClient.instance.wsUrl)
            "coinbasepro" -> (node.baseUrl == CoinbaseRetrofitClient.instance.spotBaseUrl)
            "kraken" -> (node.baseUrl == KrakenRetrofitClient.instance.spotBaseUrl)
            "bybit" -> (node.baseUrl == BybitRetrofitClient.instance.apiBaseUrl)
            "huobi" -> if (node.asset == "ufutures") {
                node.baseUrl == HtxRetrofitClient.instance.futureBaseUrl
            } else {
                node.baseUrl == HtxRetrofitClient.instance.spotBaseUrl
            }

            "mexc" -> (node.baseUrl == MexcRetrofitClient.instance.spotBaseUrl)
            "kucoin" -> (node.baseUrl == KuCoinRetrofitClient.instance.spotBaseUrl)
            "obnetec" -> (node.baseUrl == ObnetecRetrofitClient.instance.spotBaseUrl)
            "binance" -> if (node.asset == "ufutures") {
                node.baseUrl == BinanceRetrofitClient.instance.futureBaseUrl
            } else {
                node.baseUrl == BinanceRetrofitClient.instance.spotBaseUrl
            }

            else -> false
        }

        /**
         * Only the last row in the whole list shows its divider.
         */
        if (position < list.size - 1) {
            binding.divider.visibility = View.GONE
        } else {
            binding.divider.visibility = View.VISIBLE
        }
    }

    /**
     * Fills a title row, which heads its asset group and also shows that group's first node, with
     * the same speed, dot and divider rules as bindNodeItem.
     */
    @SuppressLint("SetTextI18n")
    fun bindTitleItem(binding: ItemNodeSetTitleBinding, node: ExchangeNode, position: Int) {

        // "ufutures" shows the async_contract string; every other asset value shows the spot
        // string.
        binding.actionText.text = if (node.asset == "ufutures") {
            mContext.getString(R.string.async_contract)
        } else {
            mContext.getString(R.string.spot)
        }
        val assetName = if (node.name == "MAIN") {
            mContext.getString(R.string.node_main)
        } else {
            mContext.getString(R.string.node_tow)
        }
        binding.titleText.text = Exchange.getExchangeName(mContext, node.exchange) + " " + assetName
        binding.subtitleText.text = node.baseUrl

        if (node.speed == null) {
            binding.countText.text = mContext.getString(R.string.node_test)
            binding.countText.setTextColor(ContextCompat.getColor(mContext, chatKitR.color.text_161b28))
            binding.countText.setCompoundDrawables(null, null, null, null)
        } else if (node.speed == -1L) {
            binding.countText.text = mContext.getString(R.string.node_offline)
            binding.countText.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff5545))
            binding.countText.setCompoundDrawables(null, null, null, null)
        } else {
            binding.countText.text = "${node.speed} ms"
            binding.countText.setTextColor(ContextCompat.getColor(mContext, chatKitR.color.text_161b28))
            when {
                node.speed!! < 100L -> {
                    binding.countText.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_node_green), null, null, null)
                }

                node.speed!! < 1000L -> {
                    binding.countText.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_node_yellow), null, null, null)
                }

                else -> {
                    binding.countText.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_node_red), null, null, null)
                }
            }
        }

        // Unlike node rows, okx title rows are matched on the REST base URL alone.
        binding.icon.isSelected = when (node.exchange) {
            "okx" -> (node.baseUrl == OkxRetrofitClient.instance.baseUrl)
            "coinbasepro" -> (node.baseUrl == CoinbaseRetrofitClient.instance.spotBaseUrl)
            "kraken" -> (node.baseUrl == KrakenRetrofitClient.instance.spotBaseUrl)
            "bybit" -> (node.baseUrl == BybitRetrofitClient.instance.apiBaseUrl)
            "huobi" -> if (node.asset == "ufutures") {
                node.baseUrl == HtxRetrofitClient.instance.futureBaseUrl
            } else {
                node.baseUrl == HtxRetrofitClient.instance.spotBaseUrl
            }

            "mexc" -> (node.baseUrl == MexcRetrofitClient.instance.spotBaseUrl)
            "kucoin" -> (node.baseUrl == KuCoinRetrofitClient.instance.spotBaseUrl)
            "obnetec" -> (node.baseUrl == ObnetecRetrofitClient.instance.spotBaseUrl)
            "binance" -> if (node.asset == "ufutures") {
                node.baseUrl == BinanceRetrofitClient.instance.futureBaseUrl
            } else {
                node.baseUrl == BinanceRetrofitClient.instance.spotBaseUrl
            }

            else -> false
        }


        if (position < list.size - 1) {
            binding.divider.visibility = View.GONE
        } else {
            binding.divider.visibility = View.VISIBLE
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Short-circuit evaluation means position 0 never reads index -1. Example: assets [spot,
        // spot, ufutures] give title, node, title.
        return if (position == 0 || list[position].asset != list[position - 1].asset) {
            TYPE_TITLE
        } else {
            TYPE_NODE
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(mContext)
        return if (viewType == TYPE_TITLE) {
            val binding = ItemNodeSetTitleBinding.inflate(inflater, parent, false)
            TitleViewHolder(binding)
        } else {
            val binding = ItemNodeSetBinding.inflate(inflater, parent, false)
            ViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val node = list[position]

        if (holder is TitleViewHolder) {
            bindTitleItem(holder.binding as ItemNodeSetTitleBinding, node, position)
        } else if (holder is ViewHolder) {
            bindNodeItem(holder.binding as ItemNodeSetBinding, node, position)
        }

        // The listener is set again on each bind, so the lambda holds the position and node from
        // the latest bind of this view.
        holder.itemView.onClick {
            listener.onItemClick(position, node)
        }
    }

}
