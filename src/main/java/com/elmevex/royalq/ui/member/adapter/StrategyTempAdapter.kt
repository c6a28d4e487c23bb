/*
 * Binds MartinSet strategy templates to ItemStrategyTempBinding rows, turning each template's
 * fields into labels, colours and formatted numbers. Each row has three click targets that forward
 * the bound item to the StrategyTempListener: the row body, the edit icon and the delete icon. The
 * delete click also passes the row position.
 */
package com.elmevex.royalq.ui.member.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemStrategyTempBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.strategy.model.MartinSet
import com.elmevex.royalq.utils.NumberUtil
import java.math.BigDecimal
import java.math.RoundingMode
import ext.onClick

class StrategyTempAdapter(mContext: Context, list: ArrayList<MartinSet>, private val listener: StrategyTempListener) : BaseAdapter<ItemStrategyTempBinding, MartinSet>(mContext, list){
    private val context: Context = mContext
    private val items: ArrayList<MartinSet> = list

    interface StrategyTempListener {
        fun onItemClick(item: MartinSet)
        fun onEditClick(item: MartinSet)
        fun onDeleteClick(item: MartinSet, position: Int)
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemStrategyTempBinding {
        return ItemStrategyTempBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindItem(holder: BaseViewHolder, item: MartinSet, position: Int) {
        val binding = holder.binding as ItemStrategyTempBinding

        // Any type other than highRisk or lowRisk keeps the default label set here.
        var name = context.getString(R.string.text_with_the_transaction);
        if (item.type == "highRisk") {
            name = context.getString(R.string.text_risk_takers);
        } else if (item.type == "lowRisk") {
            name = context.getString(R.string.text_risk_aversion);
        }
        binding.textSix.text = name

        // Only a loop value of exactly 1 gets the open label in blue. Every other value shows the
        // close label in red.
        if (item.loop == 1) {
            binding.textThree.text = context.getString(R.string.text_open_the_l)
            binding.textThree.setTextColor(ContextCompat.getColor(context,R.color.blue_1084DD))
            binding.textThree.setBackgroundResource(R.drawable.bg_membership_lv)
        } else {
            binding.textThree.text = context.getString(R.string.text_close_the_l)
            binding.textThree.setTextColor(ContextCompat.getColor(context,R.color.red_FF4057))
            binding.textThree.setBackgroundResource(R.drawable.bg_membership_lv_close)
        }

        // When ext.openDouble equals "1", the shown first amount is half the stored one, cut to 8
        // decimals with rounding down and without trailing zeros. For example, "1" becomes "0.5"
        // and "0.00000003" becomes "0.00000001". A null ext or any other value shows the stored
        // amount. An empty amount reads as "0" in both branches.
        val firstAmount: String = if (item.ext?.openDouble == "1") {
            BigDecimal(item.firstAmount.takeIf { it.isNotEmpty() } ?: "0")
                .divide(BigDecimal("2"), 8, RoundingMode.DOWN)
                .stripTrailingZeros()
                .toPlainString()
        } else {
            item.firstAmount.takeIf { it.isNotEmpty() } ?: "0"
        }
        binding.textTwo.text = NumberUtil.formatNumber(firstAmount)
        // Shows how many cover entries the template has, or 0 when the list is null.
        binding.textOne.text = (item.cover?.size ?: 0).toString()

        binding.textFour.text = NumberUtil.formatPercent(item.takeProfitRate)
        if (item.remark.isNullOrEmpty()) {
            binding.textFive.setVisibility(View.GONE)
        } else {
            binding.textFive.setVisibility(View.VISIBLE)
            binding.textFive.text = item.remark
        }

        if (position < (items.size - 1)) {
            binding.divider.visibility = View.GONE
        } else {
            binding.divider.visibility = View.VISIBLE
        }

        // The position passed here is the one captured when this row was bound.
        binding.ivDelete.onClick() {
            listener.onDeleteClick(item, position)
        }

        binding.ivEdit.onClick() {
            listener.onEditClick(item)
        }

        binding.layoutContent.onClick() {
            listener.onItemClick(item)
        }

    }
}
