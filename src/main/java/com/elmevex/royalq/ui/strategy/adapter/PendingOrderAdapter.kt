/*
 * Lists the grid price levels of one side of a strategy. Each row shows a sequence number, the
 * price formatted to quoteDigits, and either a fixed string for the "hedgedgrid" strategy or the
 * percent distance from the latest ticker price. Every row uses one layout chosen from side at
 * creation. updateVisibleRates lets the caller refresh only the rate text of rows on screen when
 * the ticker moves, without rebinding them.
 */
package com.elmevex.royalq.ui.strategy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemPendingBuyBinding
import com.elmevex.royalq.databinding.ItemPendingSellBinding
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.strategy.model.GridPrice
import com.elmevex.royalq.utils.NumberUtil
import java.math.BigDecimal
import java.math.RoundingMode

class PendingOrderAdapter : RecyclerView.Adapter<BaseViewHolder> {

    private val context: Context
    private val exchange: String
    private val asset: String
    private val strategy: String
    private val symbol: String
    private val side: String
    private var quoteDigits: Int
    /**
     * Held by reference, so getItemCount and binding follow whatever this list contains.
     */
    private val gridPrices: ArrayList<GridPrice>

    constructor(
        mContext: Context,
        exchange: String,
        asset: String,
        strategy: String,
        symbol: String,
        side: String,
        quoteDigits: Int,
        list: ArrayList<GridPrice>
    ) : super() {
        this.context = mContext
        this.exchange = exchange
        this.asset = asset
        this.strategy = strategy
        this.symbol = symbol
        this.side = side
        this.quoteDigits = quoteDigits
        this.gridPrices = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(context)
        // side is fixed for the adapter, so every holder it creates is the same type, and there is
        // no getItemViewType override.
        return if (side == "SELL") {
            val binding = ItemPendingSellBinding.inflate(inflater, parent, false)
            SellViewHolder(binding)
        } else {
            val binding = ItemPendingBuyBinding.inflate(inflater, parent, false)
            BuyViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is BuyViewHolder) {
            val binding = holder.binding as ItemPendingBuyBinding
            val price = gridPrices[position]
            binding.bindBuyRow(price, position)
        } else if (holder is SellViewHolder) {
            val binding = holder.binding as ItemPendingSellBinding
            val price = gridPrices[position]
            binding.bindSellRow(price, position)
        }
    }

    private fun ItemPendingBuyBinding.bindBuyRow(item: GridPrice, position: Int) {
        // For hedgedgrid the number comes from the item's zero-based index plus one; otherwise it
        // comes from the list position plus one.
        firstText.text =
            if (strategy == "hedgedgrid") "${item.index + 1}" else "${position + 1}"
        secondText.text = NumberUtil.formatNumber(item.price, quoteDigits)
        if (strategy == "hedgedgrid") {
            thirdText.text = context.getString(R.string.very_high)
        } else {
            thirdText.updateRate(item)
        }
    }

    private fun ItemPendingSellBinding.bindSellRow(item: GridPrice, position: Int) {
        firstText.text =
            if (strategy == "hedgedgrid") "${item.index + 1}" else "${position + 1}"
        secondText.text = NumberUtil.formatNumber(item.price, quoteDigits)
        if (strategy == "hedgedgrid") {
            thirdText.text = context.getString(R.string.very_high)
        } else {
            thirdText.updateRate(item)
        }
    }

    /**
     * The rate is (grid price - last price) / last price, kept to 4 decimals and rounded toward
     * zero. For example, a grid price of 95 and a last price of 100 give -0.0500, which is passed
     * to formatPercent with scale 2 and a sign. A missing ticker falls back to "0", and any last
     * price that is not above zero leaves the text empty, which also avoids dividing by zero.
     */
    private fun TextView.updateRate(price: GridPrice) {
        val lastPrice =
            ExchangeDataCenter.instance.getTicker(exchange, asset, symbol)?.lastPrice
                ?: "0"
        if (lastPrice.toDouble() > 0) {
            val rate = BigDecimal(price.price)
                .subtract(BigDecimal(lastPrice))
                .divide(BigDecimal(lastPrice), 4, RoundingMode.DOWN)
                .toPlainString()
            text = NumberUtil.formatPercent(
                value = rate,
                scale = 2,
                roundingMode = RoundingMode.DOWN,
                sign = true
            )
        } else {
            text = ""
        }
    }

    /**
     * Refreshes the rate text of on-screen rows only. It returns early for an empty list, or when
     * the visible range is negative (nothing shown), past the end of the list, or inverted.
     */
    fun updateVisibleRates(recyclerView: RecyclerView, layoutManager: LinearLayoutManager) {
        if (gridPrices.isEmpty()) return
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        if (firstVisible < 0 || lastVisible < 0 || firstVisible > gridPrices.size - 1 || lastVisible > gridPrices.size - 1 || firstVisible > lastVisible) return

        for (i in firstVisible..lastVisible) {
            val item = gridPrices[i]
            // Looks up the holder bound to adapter position i. A missing holder is skipped.
            val vh = recyclerView.findViewHolderForAdapterPosition(i) ?: continue
            // hedgedgrid rows show fixed text, so there is no rate to refresh.
            if (strategy == "hedgedgrid") {
                continue
            }
            val holder = vh as BaseViewHolder
            when {
                holder is BuyViewHolder ->
                    (holder.binding as ItemPendingBuyBinding).thirdText.updateRate(item)

                holder is SellViewHolder ->
                    (holder.binding as ItemPendingSellBinding).thirdText.updateRate(item)
            }
        }
    }

    inner class BuyViewHolder(v: ItemPendingBuyBinding) : BaseViewHolder(v)

    inner class SellViewHolder(v: ItemPendingSellBinding) : BaseViewHolder(v)

    /**
     * One row per grid price level.
     */
    override fun getItemCount(): Int {
        return gridPrices.size
    }

}
