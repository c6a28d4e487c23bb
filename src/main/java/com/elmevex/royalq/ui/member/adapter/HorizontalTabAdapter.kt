/*
 * Holds a row of text tabs in which one index is selected; it starts at 0. The host calls
 * setSelectedPosition, and only the two affected rows are rebound, each recomputing its selected
 * state in bindItem.
 */
package com.elmevex.royalq.ui.member.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elmevex.royalq.databinding.ItemHorizontalTabBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder

class HorizontalTabAdapter(mContext: Context, private val list: ArrayList<String>)
    : BaseAdapter<ItemHorizontalTabBinding, String>(mContext, list) {

    private var selectedPosition = 0

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder, item: String, position: Int) {
        val binding = holder.binding as ItemHorizontalTabBinding
        binding.textView.text = item
        binding.textView.isSelected = position == selectedPosition
        // Every tab except the last shows a divider, so dividers fall only between tabs.
        if (position < list.size - 1) {
            binding.divider.visibility = View.VISIBLE
        } else {
            binding.divider.visibility = View.GONE
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemHorizontalTabBinding {
        return ItemHorizontalTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    /**
     * The old index is saved before it is overwritten so its row can be redrawn as unselected. The
     * index is not range-checked, and passing the current index just rebinds that row twice.
     */
    fun setSelectedPosition(position: Int) {
        val lastPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(lastPosition)
        notifyItemChanged(position)
    }

}
