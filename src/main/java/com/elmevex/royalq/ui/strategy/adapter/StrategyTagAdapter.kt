/*
 * Renders tag strings and styles each one by comparing its text with localized resource strings.
 * Buy and sell tags get the buy shape and color_007D4E. The hedged and bi-direction sell
 * descriptions get the sell shape and color_EE5E5E. Every other tag gets the default shape and a
 * text color from the chat kit UI library. Like the other adapters here, it fills BaseAdapter
 * through createBinding and bindItem.
 */
package com.elmevex.royalq.ui.strategy.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemStrategyTagBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder

/**
 * 策略标签adapter
 */
class StrategyTagAdapter(
    mContext: Context,
    val list: ArrayList<String>
) : BaseAdapter<ItemStrategyTagBinding, String>(mContext, list) {

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder, item: String, position: Int) {
        val binding = holder.binding as ItemStrategyTagBinding
        binding.textSecond.text = item
        // Matching is on exact displayed text, so tags must be built from these same resources in
        // the same locale. A tag with any other wording falls through to the default style.
        if (item == mContext.getString(R.string.strategy_tag_buy) || item == mContext.getString(R.string.strategy_tag_sell)) {
            binding.textSecond.setBackgroundResource(R.drawable.shape_buy_desc)
            binding.textSecond.setTextColor(ContextCompat.getColor(mContext, R.color.color_007D4E))
        } else if (item == mContext.getString(R.string.strategy_desc_sell_hedged) || item == mContext.getString(R.string.strategy_desc_sell_bi_direction)) {
            binding.textSecond.setBackgroundResource(R.drawable.shape_sell_desc)
            binding.textSecond.setTextColor(ContextCompat.getColor(mContext, R.color.color_EE5E5E))
        } else {
            binding.textSecond.setBackgroundResource(R.drawable.shape_desc_default)
            binding.textSecond.setTextColor(ContextCompat.getColor(mContext, com.netease.yunxin.kit.chatkit.ui.R.color.text_404040))
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemStrategyTagBinding {
        return ItemStrategyTagBinding.inflate(LayoutInflater.from(mContext), parent, false)
    }
}
