/*
 * Shows a list of price subscriptions in a RecyclerView, using one of two row layouts chosen by
 * the subscription's config type: a fixed target price, or an up/down band built from a
 * percentage. Both bind methods build a pair label and price precision from ExchangeDataCenter,
 * then set each row for edit mode or view mode. In edit mode a row click toggles its position in
 * selectedPositions. selectAll, clearSelection and getSelectedItems use that same list.
 * setEditMode rebinds every row so that visibility and click handlers follow the new mode.
 */
package com.elmevex.royalq.ui.market.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemRemindPercentEditBinding
import com.elmevex.royalq.databinding.ItemRemindPriceEditBinding
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.market.MarketRemindActivity
import com.elmevex.royalq.ui.market.model.PriceSubscribe
import com.elmevex.royalq.utils.NumberUtil
import ext.onClick
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * list is stored and returned by getItems without copying, so any outside change to it needs a
 * matching notify call on this adapter.
 */
class RemindWarnEditAdapter(
    val mContext: Context,
    private val list: ArrayList<PriceSubscribe>,
    private var isEdit: Boolean,
    val listener: OnSelectionListener
) : RecyclerView.Adapter<BaseViewHolder>() {

    interface OnSelectionListener {
        /**
         * allSelected is true when the number of selected positions equals the list size.
         */
        fun onSelectionChanged(position: Int, allSelected: Boolean)
        fun onDeleteClicked(item: PriceSubscribe)
    }

    /**
     * Holds adapter positions, not items, so it indexes into the current contents of list. The
     * contains check before each add keeps duplicates out when rows are toggled.
     */
    private val selectedPositions = mutableListOf<Int>()

    @SuppressLint("NotifyDataSetChanged")
    fun selectAll() {
        selectedPositions.clear()
        // For three items this gives [0, 1, 2].
        list.forEachIndexed { index, _ -> selectedPositions.add(index) }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearSelection() {
        selectedPositions.clear()
        notifyDataSetChanged()
    }

    fun getSelectedItems(): List<PriceSubscribe> {
        // Items come back in the order they were selected. Tapping row 2 and then row 0 gives
        // [list[2], list[0]].
        return selectedPositions.map { list[it] }
    }

    fun getItems(): ArrayList<PriceSubscribe> {
        return list
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setEditMode(editMode: Boolean) {
        // The selection is kept when the mode changes. A full rebind is needed because each row's
        // visibility and click handler depend on isEdit.
        this.isEdit = editMode
        notifyDataSetChanged()
    }

    // 1: percent based reminder, 0: price based reminder
    override fun getItemViewType(position: Int): Int {
        // Only the exact string "diffPercent" picks the percent layout. Any other type value falls
        // back to the price layout.
        return when (list[position].config.type) {
            "diffPercent" -> 1
            else -> 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(mContext)
        // viewType here must use the same codes that getItemViewType returns.
        return if (viewType == 1) {
            val binding = ItemRemindPercentEditBinding.inflate(inflater, parent, false)
            PercentViewHolder(binding)
        } else {
            val binding = ItemRemindPriceEditBinding.inflate(inflater, parent, false)
            PriceViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // onCreateViewHolder always builds each holder class with its matching binding, so the
        // holder class decides which binding type to cast to.
        if (holder is PercentViewHolder) {
            val binding = holder.binding as ItemRemindPercentEditBinding
            bindPercentItem(holder, binding, position)
        } else {
            val binding = holder.binding as ItemRemindPriceEditBinding
            bindPriceItem(holder, binding, position)
        }
    }

    override fun getItemCount() = list.size

    @SuppressLint("SetTextI18n")
    fun bindPriceItem(holder: BaseViewHolder, binding: ItemRemindPriceEditBinding, position: Int) {
        val item = list[position]

        val exchangeDataCenter = ExchangeDataCenter
        val base = exchangeDataCenter.instance.getBaseAsset(item.exchange, item.asset, item.symbol)
        val quote = exchangeDataCenter.instance.getQuoteAsset(item.exchange, item.asset, item.symbol)
        val priceDigits = exchangeDataCenter.instance.getPriceDigits(item.exchange, item.asset, item.symbol)

        // Shows "BASE/QUOTE" only when both assets are non-empty. Otherwise the uppercased symbol
        // is shown.
        binding.f.text = if (!base.isNullOrEmpty() && !quote.isNullOrEmpty()) "${base.uppercase()}/${quote.uppercase()}"
        else {
            item.symbol.uppercase()
        }
        // A positive priceDiff picks the up arrow. Zero or a negative value picks the down arrow.
        if (item.config.priceDiff.toDouble() > 0) {
            binding.d.setImageResource(R.drawable.green_arrow_up)
        } else {
            binding.d.setImageResource(R.drawable.red_arrow_down)
        }
        // The target is price plus priceDiff, for example 100 + (-5) = 95. It is formatted to
        // priceDigits with RoundingMode.DOWN.
        binding.e.text = NumberUtil.formatNumber(
            BigDecimal(item.config.price).add(BigDecimal(item.config.priceDiff)).toPlainString(),
            priceDigits,
            RoundingMode.DOWN
        )

        if (isEdit) {
            binding.b.visibility = View.VISIBLE
            binding.c.visibility = View.GONE
            // Rows are recycled, so the selected state is set again on every bind from
            // selectedPositions.
            binding.b.isSelected = selectedPositions.contains(position)
            // The click handler is replaced on every bind, and it captures the position passed to
            // this bind.
            holder.itemView.onClick {
                if (selectedPositions.contains(position)) {
                    selectedPositions.remove(position)
                } else {
                    selectedPositions.add(position)
                }
                // Rebinds just this row so that b's selected state refreshes.
                notifyItemChanged(position)
                listener.onSelectionChanged(position, selectedPositions.size == list.size)
            }
        } else {
            binding.b.visibility = View.GONE
            binding.c.visibility = View.VISIBLE
            holder.itemView.onClick {
                // In view mode, a tap opens the reminder screen for this subscription's exchange,
                // asset, symbol and type.
                MarketRemindActivity.start(mContext,
                    item.exchange,
                    item.asset,
                    item.symbol,
                    item.config.type
                )
            }
        }

        // This handler is attached in both modes, but c is only visible outside edit mode.
        binding.c.onClick {
            listener.onDeleteClicked(item)
        }

    }

    @SuppressLint("SetTextI18n")
    fun bindPercentItem(holder: BaseViewHolder, binding: ItemRemindPercentEditBinding, position: Int) {
        val item = list[position]

        val exchangeDataCenter = ExchangeDataCenter
        val base = exchangeDataCenter.instance.getBaseAsset(item.exchange, item.asset, item.symbol)
        val quote = exchangeDataCenter.instance.getQuoteAsset(item.exchange, item.asset, item.symbol)
        val priceDigits = exchangeDataCenter.instance.getPriceDigits(item.exchange, item.asset, item.symbol)

        binding.f.text = if (!base.isNullOrEmpty() && !quote.isNullOrEmpty()) "${base.uppercase()}/${quote.uppercase()}"
        else {
            item.symbol.uppercase()
        }

        // priceDiff is read as a fraction here. With price 200 and priceDiff 0.05, the band is 210
        // above and 190 below, each truncated to priceDigits.
        val price = BigDecimal(item.config.price)

        // Upper and lower trigger prices: price +/- price * priceDiff
        val upPrice = price.add(price.multiply(BigDecimal(item.config.priceDiff)))
        val downPrice = price.subtract(price.multiply(BigDecimal(item.config.priceDiff)))

        binding.e.text = NumberUtil.formatNumber(upPrice.toPlainString(), priceDigits, RoundingMode.DOWN)
        binding.d.text = NumberUtil.formatNumber(downPrice.toPlainString(), priceDigits, RoundingMode.DOWN)

        // The edit and view mode handling matches bindPriceItem, with the same position toggling
        // and listener calls.
        if (isEdit) {
            binding.b.visibility = View.VISIBLE
            binding.c.visibility = View.GONE
            binding.b.isSelected = selectedPositions.contains(position)
            holder.itemView.onClick {
                if (selectedPositions.contains(position)) {
                    selectedPositions.remove(position)
                } else {
                    selectedPositions.add(position)
                }
                notifyItemChanged(position)
                listener.onSelectionChanged(position, selectedPositions.size == list.size)
            }
        } else {
            binding.b.visibility = View.GONE
            binding.c.visibility = View.VISIBLE
            holder.itemView.onClick {
                MarketRemindActivity.start(mContext,
                    item.exchange,
                    item.asset,
                    item.symbol,
                    item.config.type
                )
            }
        }

        binding.c.onClick {
            listener.onDeleteClicked(item)
        }

    }

    /**
     * Both holder classes only tag which layout a holder carries, so onBindViewHolder can pick the
     * right bind method.
     */
    inner class PriceViewHolder(v: ViewBinding) : BaseViewHolder(v)

    inner class PercentViewHolder(v: ViewBinding) : BaseViewHolder(v)


}
