/*
 * Shows pivot rows, each with a name, a pivots value and a Fibonacci pivots value, both formatted
 * with the shared quoteDigits. Setting quoteDigits rebinds every row so both columns pick up the
 * new setting.
 */
package com.elmevex.royalq.ui.market.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elmevex.royalq.databinding.ItemIndicatorPivotsBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.market.model.IndicatorPivots
import com.elmevex.royalq.utils.NumberUtil

class IndicatorPivotsAdapter(
    private val context: Context,
    quoteDigits: Int,
    items: ArrayList<IndicatorPivots>
) : BaseAdapter<ItemIndicatorPivotsBinding, IndicatorPivots>(context, items) {

    /**
     * A new value triggers a full refresh, so every row's two numbers are reformatted; the
     * constructor value is stored without one.
     */
    var quoteDigits: Int = quoteDigits
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun bindItem(holder: BaseViewHolder, item: IndicatorPivots, position: Int) {
        val b = holder.binding as ItemIndicatorPivotsBinding
        b.nameText.text = item.name
        b.pivotsText.text = NumberUtil.formatNumber(item.pivots.toString(), quoteDigits)
        // The Fibonacci value follows the same path as the pivots value: toString, then NumberUtil
        // with quoteDigits.
        b.fibonacciText.text = NumberUtil.formatNumber(item.fibonacciPivots.toString(), quoteDigits)
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemIndicatorPivotsBinding {
        return ItemIndicatorPivotsBinding.inflate(LayoutInflater.from(context), parent, false)
    }
}
