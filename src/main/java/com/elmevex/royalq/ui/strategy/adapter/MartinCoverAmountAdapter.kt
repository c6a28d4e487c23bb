/*
 * Binds each Martin cover entry as a row with a title, its rate as a percentage and its amount.
 * Positions 0 to 2 take their titles from fixed string resource ids. From the fourth row on, the
 * cover_time format is filled with the 1-based index, so position 4 shows "5". The divider is
 * hidden on the last row, so the list does not end with a line.
 */
package com.elmevex.royalq.ui.strategy.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemMartinCoverAmountBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.strategy.model.MartinSet
import com.elmevex.royalq.utils.NumberUtil

/**
 * 马丁策略补仓金额适配器
 */
@SuppressLint("SetTextI18n")
class MartinCoverAmountAdapter(mContext: Context, private val list: ArrayList<MartinSet.Cover>) :
    BaseAdapter<ItemMartinCoverAmountBinding, MartinSet.Cover>(mContext, list) {

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemMartinCoverAmountBinding {
        return ItemMartinCoverAmountBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    }

    override fun bindItem(holder: BaseViewHolder, item: MartinSet.Cover, position: Int) {
        (holder.binding as ItemMartinCoverAmountBinding).run {
            tvTitle.text = when (position) {
                0 -> mContext.getString(2131886775)
                1 -> mContext.getString(2131887626)
                2 -> mContext.getString(2131887923)
                else -> String.format(mContext.getString(R.string.cover_time), (position + 1).toString())
            }
            tvRate.text = NumberUtil.formatPercent(item.rate)
            // A null or empty amount shows as blank instead of being passed to formatNumber.
            tvAmount.text = if (item.amount.isNullOrEmpty()) "" else NumberUtil.formatNumber(item.amount)
            // 如果是最后一个隐藏
            line.visibility = if (position < (list.size - 1)) View.VISIBLE else View.GONE
        }
    }
}
