/*
 * Shows each chart time interval as a selectable label and keeps one row highlighted by its
 * adapter position. A tap records that row's position as selected, rebinds every row so the
 * highlight moves, and then passes the chosen interval to the listener.
 */
package com.elmevex.royalq.ui.market.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.chart.ChartTimeLabels
import com.elmevex.royalq.databinding.ItemChartTimeBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.wk.chart.enumeration.TimeType
import ext.onClick

class ChartTimeAdapter(
    private val context: Context,
    var selectedPosition: Int,
    private val items: ArrayList<TimeType>,
    val listener: OnTimeSelectListener
) : BaseAdapter<ItemChartTimeBinding, TimeType>(context, items) {

    @SuppressLint("NotifyDataSetChanged")
    override fun bindItem(holder: BaseViewHolder, item: TimeType, position: Int) {
        val binding = holder.binding as ItemChartTimeBinding
        binding.tvItem.text = ChartTimeLabels.labelFor(context, item)
        // Only the row whose position equals selectedPosition is drawn as selected.
        binding.tvItem.isSelected = selectedPosition == position
        // The tag carries the position from bind time into the click handler below.
        binding.tvItem.tag = position
        binding.tvItem.onClick {
            binding.tvItem.tag?.let {
                selectedPosition = it as Int
                // Rebinding all rows clears the old highlight and sets the new one before the
                // listener runs.
                notifyDataSetChanged()
                listener.onTimeSelected(item)
            }
        }
    }


    override fun createBinding(parent: ViewGroup, viewType: Int): ItemChartTimeBinding {
        return ItemChartTimeBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    interface OnTimeSelectListener {
        fun onTimeSelected(type: TimeType)
    }
    
}
