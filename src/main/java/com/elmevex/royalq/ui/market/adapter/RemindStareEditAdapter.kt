/*
 * Lists price-alert subscriptions in one of two modes. In normal mode each row shows an on/off
 * switch, and a tap opens MarketRemindActivity for that subscription. In edit mode the switch is
 * hidden and a tap toggles the row's checkbox. The selection is kept as adapter positions, which
 * getSelectedItems maps back to subscriptions. The listener hears of switch taps and whether every
 * row is now selected.
 */
package com.elmevex.royalq.ui.market.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elmevex.royalq.databinding.ItemRemindStareEditBinding
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.market.MarketRemindActivity
import com.elmevex.royalq.ui.market.model.PriceSubscribe
import ext.onClick

class RemindStareEditAdapter(
    val context: Context,
    val items: ArrayList<PriceSubscribe>,
    editMode: Boolean,
    val listener: RemindEditListener
) : BaseAdapter<ItemRemindStareEditBinding, PriceSubscribe>(context, items) {

    /**
     * Changing mode refreshes all rows so each one gets the matching controls and click action.
     */
    var editMode: Boolean = editMode
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Holds positions rather than items, in the order they were added.
     */
    private val selectedPositions = ArrayList<Int>()

    interface RemindEditListener {
        fun onSwitchClicked(position: Int, subscribe: PriceSubscribe)

        fun onSelectionChanged(position: Int, selected: Boolean)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectAll() {
        selectedPositions.clear()
        // Fills in positions 0 to size minus 1, so three items give [0, 1, 2].
        items.forEachIndexed { index, _ -> selectedPositions.add(index) }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearSelection() {
        selectedPositions.clear()
        notifyDataSetChanged()
    }

    override fun bindItem(holder: BaseViewHolder, item: PriceSubscribe, position: Int) {
        val b = holder.binding as ItemRemindStareEditBinding

        val ei = ExchangeDataCenter.instance
        val baseAsset = ei.getBaseAsset(item.exchange, item.asset, item.symbol)
        val quoteAsset = ei.getQuoteAsset(item.exchange, item.asset, item.symbol)
        // Shows "BASE/QUOTE" when both assets are non-empty, so btc and usdt give BTC/USDT;
        // otherwise it shows the raw symbol in upper case.
        val symbolName = if (!baseAsset.isNullOrEmpty() && !quoteAsset.isNullOrEmpty()) {
            "${baseAsset.uppercase()}/${quoteAsset.uppercase()}"
        } else {
            item.symbol.uppercase()
        }
        b.tvSymbol.text = symbolName

        // The switch shows as on only when status is exactly "open".
        b.ivSwitch.isSelected = item.status == "open"

        if (editMode) {
            b.ivChecked.visibility = View.VISIBLE
            b.ivSwitch.visibility = View.GONE
            b.ivChecked.isSelected = selectedPositions.contains(position)

            holder.itemView.onClick {
                if (selectedPositions.contains(position)) {
                    selectedPositions.remove(position)
                } else {
                    selectedPositions.add(position)
                }
                notifyItemChanged(position)
                // The flag is true only when the selection count equals the item count, for
                // example 3 of 3 rows.
                listener.onSelectionChanged(position, selectedPositions.size == items.size)
            }
        } else {
            b.ivChecked.visibility = View.GONE
            b.ivSwitch.visibility = View.VISIBLE

            holder.itemView.onClick {
                MarketRemindActivity.start(context,item.exchange,item.asset,item.symbol,item.type)
            }
        }

        b.ivSwitch.onClick {
            // The switch flips on screen right away, but this handler does not change item.status;
            // it only passes the item to the listener.
            b.ivSwitch.isSelected = item.status != "open"
            listener.onSwitchClicked(position, item)
        }
    }

    fun getSelectedItems(): List<PriceSubscribe> {
        // Results follow the order of selectedPositions, not the order of the list.
        return selectedPositions.map { items[it] }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemRemindStareEditBinding {
        return ItemRemindStareEditBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
