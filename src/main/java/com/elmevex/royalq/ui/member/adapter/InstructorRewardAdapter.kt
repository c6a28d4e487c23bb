/*
 * Shows reward history rows, each with an amount and the date it was last updated. The amount goes
 * through NumberUtil.formatScaled with 8 and gets a " USDT" suffix. updatedAt is split across two
 * views: the year on one, month and day on the other.
 */
package com.elmevex.royalq.ui.member.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elmevex.royalq.databinding.ItemInstructorRewardBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.member.model.InstructorReward
import com.elmevex.royalq.utils.NumberUtil
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

class InstructorRewardAdapter(
    mContext: Context,
    private val list: ArrayList<InstructorReward.ListBean>
) : BaseAdapter<ItemInstructorRewardBinding, InstructorReward.ListBean>(
    mContext,
    list
) {

    /**
     * Both formatters are built once per adapter on first use and then reused for every bind.
     * Locale.ROOT keeps the output free of locale-specific date text.
     */
    private val yearSdf by lazy {
        SimpleDateFormat("yyyy", Locale.ROOT)
    }
    private val sdf by lazy {
        SimpleDateFormat("MM-dd", Locale.ROOT)
    }

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemInstructorRewardBinding {
        return ItemInstructorRewardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(
        holder: BaseViewHolder,
        item: InstructorReward.ListBean,
        position: Int
    ) {
        val vb = holder.binding as ItemInstructorRewardBinding

        vb.tvAmount.text = "${NumberUtil.formatScaled(item.amount, 8) } USDT"
        vb.tvYear.text = yearSdf.format(item.updatedAt)
        // Month and day are zero-padded, so a reward on the fifth day of the third month shows as
        // "03-05" under its year.
        vb.tvDate.text = sdf.format(item.updatedAt)
    }
}
