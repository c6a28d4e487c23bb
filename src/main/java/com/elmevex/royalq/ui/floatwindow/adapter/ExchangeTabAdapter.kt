/*
 * Binds exchange keys to horizontal tabs, showing each key's display name from
 * Exchange.getExchangeName and marking one tab as selected. The selection lives only in
 * selectedIndex and is moved with setSelectedPosition, which rebinds just the old and new tabs.
 */
package com.elmevex.royalq.ui.floatwindow.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elmevex.royalq.databinding.ItemHorizontalTabBinding
import com.elmevex.royalq.exchange.model.Exchange
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder

class ExchangeTabAdapter(
    mContext: Context, list: ArrayList<String>
) : BaseAdapter<ItemHorizontalTabBinding, String>(mContext, list) {

    /**
     * Starts at 0, matching the first exchange that the activity makes current.
     */
    private var selectedIndex: Int = 0
    private val context = mContext
    private val exchanges = list

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemHorizontalTabBinding {
        return ItemHorizontalTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder, item: String, position: Int) {
        val binding = holder.binding as ItemHorizontalTabBinding
        binding.textView.text = Exchange.getExchangeName(context, item)
        binding.textView.isSelected = position == selectedIndex
        // Dividers separate tabs, so the last tab has none; with 3 tabs, positions 0 and 1 show a
        // divider and position 2 does not.
        if (position < exchanges.size - 1) {
            binding.divider.visibility = View.VISIBLE
        } else {
            binding.divider.visibility = View.GONE
        }
    }

    /**
     * No range check is made, so callers pass positions taken from their own click callbacks.
     */
    fun setSelectedPosition(position: Int) {
        val preIndex = selectedIndex
        selectedIndex = position
        notifyItemChanged(preIndex)
        notifyItemChanged(position)
    }
}
