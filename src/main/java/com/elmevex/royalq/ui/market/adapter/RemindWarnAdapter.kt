/*
 * Shows a list of price-reminder subscriptions in a RecyclerView, with one row layout for
 * percent-range reminders and another for target-price reminders. getItemViewType picks the layout
 * from each subscription's config type, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder sends the row to bindPercentItem or bindPriceItem. Both bind methods get the
 * asset names and price precision from ExchangeDataCenter, fill in the symbol and computed prices,
 * and hook the delete icon to the listener. A delete tap only passes the subscription on; this
 * class never changes the list itself.
 */
package com.elmevex.royalq.ui.market.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemRemindPercentBinding
import com.elmevex.royalq.databinding.ItemRemindPriceBinding
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.market.model.PriceSubscribe
import com.elmevex.royalq.utils.NumberUtil
import java.math.BigDecimal
import java.math.RoundingMode
import ext.onClick

/**
 * The list is read directly on every call, so a caller that changes it must also call the matching
 * notify method before the RecyclerView shows the change.
 */
class RemindWarnAdapter(
    private val mContext: Context,
    private val list: ArrayList<PriceSubscribe>,
    val listener: OnDeleteListener
) : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Receives the subscription whose delete icon was tapped; removing it from the list is the
     * implementer's job.
     */
    interface OnDeleteListener {
        fun onDelete(subscribe: PriceSubscribe)
    }

    inner class PercentViewHolder(v: ViewBinding) : BaseViewHolder(v)

    inner class PriceViewHolder(v: ViewBinding) : BaseViewHolder(v)

    override fun getItemCount(): Int = list.size

    // 1: percent-range reminder, 0: target-price reminder
    override fun getItemViewType(position: Int): Int = if (list[position].config.type == "diffPercent") 1 else 0

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The holder's class is checked rather than the view type, so it must match the mapping in
        // onCreateViewHolder, or the binding cast fails.
        if (holder is PercentViewHolder) {
            val binding = holder.binding as ItemRemindPercentBinding
            bindPercentItem(binding, list[position])
        } else {
            val binding = holder.binding as ItemRemindPriceBinding
            bindPriceItem(binding, list[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(mContext)
        val holder: BaseViewHolder
        // Only view type 1 gets the percent layout; any other value falls through to the price
        // layout.
        if (viewType == 1) {
            val binding = ItemRemindPercentBinding.inflate(inflater, parent, false)
            holder = PercentViewHolder(binding)
        } else {
            val binding = ItemRemindPriceBinding.inflate(inflater, parent, false)
            holder = PriceViewHolder(binding)
        }
        return holder
    }

    @SuppressLint("SetTextI18n")
    fun bindPercentItem(binding: ItemRemindPercentBinding, subscribe: PriceSubscribe) {
        val baseAsset = ExchangeDataCenter.instance.getBaseAsset(
            subscribe.exchange,
            subscribe.asset,
            subscribe.symbol
        )
        val quoteAsset = ExchangeDataCenter.instance.getQuoteAsset(
            subscribe.exchange,
            subscribe.asset,
            subscribe.symbol
        )
        val priceDigits = ExchangeDataCenter.instance.getPriceDigits(
            subscribe.exchange,
            subscribe.asset,
            subscribe.symbol
        )
        // If either asset name is null or empty, the raw symbol is shown instead; with base "btc"
        // and quote "usdt" the label is "BTC/USDT".
        if (!baseAsset.isNullOrEmpty() && !quoteAsset.isNullOrEmpty()) {
            binding.tvSymbol.text =
                "${baseAsset.uppercase()}/${quoteAsset.uppercase()}"
        } else {
            binding.tvSymbol.text = subscribe.symbol.uppercase()
        }
        // priceDiff is used as a fraction of price to make a symmetric band, so a price of 100
        // with a priceDiff of 0.05 gives an upper bound of 105 and a lower bound of 95.
        val price = BigDecimal(subscribe.config.price)
        val maxPrice = price + (price * BigDecimal(subscribe.config.priceDiff))
        val minPrice = price - (price * BigDecimal(subscribe.config.priceDiff))
        // Both bounds are passed with priceDigits as the scale and RoundingMode.DOWN, which rounds
        // toward zero rather than to the nearest value.
        binding.tvUpperPrice.text = NumberUtil.formatNumber(
            maxPrice.toPlainString(),
            scale = priceDigits,
            roundingMode = RoundingMode.DOWN
        )
        binding.tvLowerPrice.text = NumberUtil.formatNumber(
            minPrice.toPlainString(),
            scale = priceDigits,
            roundingMode = RoundingMode.DOWN
        )
        // The click handler is reset on every bind, so a recycled row always deletes the
        // subscription it currently shows.
        binding.ivDelete.onClick {
            listener.onDelete(subscribe)
        }
    }

    companion object {
    }

    @SuppressLint("SetTextI18n")
    fun bindPriceItem(binding: ItemRemindPriceBinding, subscribe: PriceSubscribe) {
        val baseAsset = ExchangeDataCenter.instance.getBaseAsset(
            subscribe.exchange,
            subscribe.asset,
            subscribe.symbol
        )
        val quoteAsset = ExchangeDataCenter.instance.getQuoteAsset(
            subscribe.exchange,
            subscribe.asset,
            subscribe.symbol
        )
        val priceDigits = ExchangeDataCenter.instance.getPriceDigits(
            subscribe.exchange,
            subscribe.asset,
            subscribe.symbol
        )
        if (!baseAsset.isNullOrEmpty() && !quoteAsset.isNullOrEmpty()) {
            binding.tvSymbol.text =
                "${baseAsset.uppercase()}/${quoteAsset.uppercase()}"
        } else {
            binding.tvSymbol.text = subscribe.symbol.uppercase()
        }
        // A positive priceDiff shows the up arrow; a zero or negative one shows the down arrow.
        if (subscribe.config.priceDiff.toDouble() > 0) {
            binding.ivTrend.setImageResource(R.drawable.ic_remind_price_up)
        } else {
            binding.ivTrend.setImageResource(R.drawable.ic_remind_price_down)
        }
        // Here priceDiff is an absolute offset, not a fraction, so a price of 100 with a priceDiff
        // of -5 shows a target of 95 with the down arrow.
        val price = BigDecimal(subscribe.config.price) + BigDecimal(subscribe.config.priceDiff)
        binding.tvPrice.text = NumberUtil.formatNumber(
            price.toPlainString(),
            scale = priceDigits,
            roundingMode = RoundingMode.DOWN
        )
        binding.ivDelete.onClick {
            listener.onDelete(subscribe)
        }
    }
}
