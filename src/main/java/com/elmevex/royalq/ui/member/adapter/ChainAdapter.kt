/*
 * Lists chain identifiers as selectable labels, each shown through AddressValidator.chainLabel.
 * One position is highlighted at a time; it starts at 0, so the first chain is highlighted before
 * any choice, and setSelectedPosition moves it.
 */
package com.elmevex.royalq.ui.member.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemChainBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import app.util.AddressValidator
import java.util.ArrayList

class ChainAdapter(mContext: Context, private val list: ArrayList<String>) : BaseAdapter<ItemChainBinding, String>(mContext, list) {

    /**
     * A position outside the list highlights no row.
     */
    private var selectedPosition: Int = 0

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder, item: String, position: Int) {
        val binding = holder.binding as ItemChainBinding
        binding.text1.text = AddressValidator.chainLabel(item)
        if (selectedPosition == position) {
            binding.text1.setBackgroundResource(R.drawable.bg_btn_blue)
            binding.text1.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color))
        } else {
            binding.text1.setBackgroundResource(R.drawable.bg_btn_white_grey_empty_radius_8)
            // Unselected rows get an outlined background and a dark grey text color taken from a
            // library resource.
            binding.text1.setTextColor(ContextCompat.getColor(mContext, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333))
        }
        // Dividers sit between rows, so the last row has none.
        if (position < list.size - 1) {
            binding.divider.visibility = View.VISIBLE
        } else {
            binding.divider.visibility = View.GONE
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemChainBinding {
        return ItemChainBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // A full refresh rebinds every row so both the previously and the newly highlighted rows
        // update.
        notifyDataSetChanged()
    }

}
