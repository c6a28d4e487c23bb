/*
 * Shows one row per pool: the nickname, a formatted fan count, the total profit rate and the 7-day
 * profit rate. A divider appears only under the last row, and tvSync forwards the row's pool to
 * the listener. The adapter plugs into BaseAdapter by overriding createBinding and bindItem.
 */
package com.elmevex.royalq.ui.strategy.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.elmevex.royalq.databinding.ItemStrategySyncBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.strategy.model.StrategyPool
import com.elmevex.royalq.utils.NumberUtil

import ext.onClick

class StrategySyncAdapter(
    mContext: Context,
    val list: ArrayList<StrategyPool>,
    val listener: OnPoolClickListener
) : BaseAdapter<ItemStrategySyncBinding, StrategyPool>(mContext, list) {

    interface OnPoolClickListener {
        fun onPoolClick(pool: StrategyPool)
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder, item: StrategyPool, position: Int) {
        val binding = holder.binding as ItemStrategySyncBinding
        binding.textTwo.text = item.nickname
        binding.textOne.text = NumberUtil.formatNumber(item.fanNum)
        binding.textFive.text = NumberUtil.formatPercent(item.totalProfitRate, 2)
        binding.textThree.text = NumberUtil.formatPercent(item.profitRate7Day, 2)
        // Only the last row keeps its divider. With three pools, positions 0 and 1 hide it and
        // position 2 shows it. Both branches set visibility, so a recycled row never keeps a stale
        // state.
        if (position < list.size - 1) {
            binding.divider.visibility = View.GONE
        } else {
            binding.divider.visibility = View.VISIBLE
        }

        // This is set on every bind so the click reports the pool at this position, not one from
        // an earlier use of the holder.
        binding.tvSync.onClick {
            listener.onPoolClick(item)
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemStrategySyncBinding {
        return ItemStrategySyncBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
