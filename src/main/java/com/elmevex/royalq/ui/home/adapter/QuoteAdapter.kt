/*
 * Lists support quotes as single-select rows on top of BaseAdapter. createBinding supplies the row
 * binding, and bindItem fills each row, marking the one at selectedPosition as selected.
 */
package com.elmevex.royalq.ui.home.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elmevex.royalq.databinding.ItemQuoteBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.home.model.SupportQuote

class QuoteAdapter(mContext: Context, private val list: ArrayList<SupportQuote>): BaseAdapter<ItemQuoteBinding, SupportQuote>(mContext, list) {

    /**
     * Starts at 0, so the first quote shows as selected until setSelectedPosition is called.
     */
    private var selectedPosition = 0

    override fun bindItem(holder: BaseViewHolder, item: SupportQuote, position: Int) {
        val binding = holder.binding as ItemQuoteBinding
        binding.text.text = item.quote
        binding.text.isSelected = position == selectedPosition
        // Every row except the last gets a divider; with 3 quotes, rows 0 and 1 show it.
        if (position < list.size - 1) {
            binding.divider.visibility = View.VISIBLE
        } else {
            binding.divider.visibility = View.GONE
        }
    }

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemQuoteBinding {
        return ItemQuoteBinding.inflate(LayoutInflater.from(mContext), parent, false)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // Rebinds every row, so the old row is deselected as well as the new one selected.
        notifyDataSetChanged()
    }
}
