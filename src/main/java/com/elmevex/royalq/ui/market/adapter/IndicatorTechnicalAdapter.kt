/*
 * Shows technical-indicator rows, each with a name, a numeric value formatted with quoteDigits,
 * and a buy, sell or neutral label in a matching color. Changing quoteDigits refreshes the whole
 * list so every value is reformatted.
 */
package com.elmevex.royalq.ui.market.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemIndicatorTechnicalBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.market.model.IndicatorTechnical
import com.elmevex.royalq.utils.NumberUtil

class IndicatorTechnicalAdapter(
    private val context: Context,
    quoteDigits: Int,
    items: ArrayList<IndicatorTechnical>
) : BaseAdapter<ItemIndicatorTechnicalBinding, IndicatorTechnical>(context, items) {

    /**
     * Only assignments made after construction trigger the refresh; the initial value is stored
     * directly.
     */
    var quoteDigits: Int = quoteDigits
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun bindItem(holder: BaseViewHolder, item: IndicatorTechnical, position: Int) {
        val b = holder.binding as ItemIndicatorTechnicalBinding
        b.nameText.text = item.name
        // The value is converted to a string before NumberUtil formats it with quoteDigits.
        b.valueText.text = NumberUtil.formatNumber(item.value.toString(), quoteDigits)
        // The action must be exactly "BUY" or "SELL"; every other string falls to the neutral
        // label and the description color.
        when (item.action) {
            "BUY" -> {
                b.actionText.text = context.getString(R.string.buy)
                b.actionText.setTextColor(ContextCompat.getColor(context, R.color.buy))
            }

            "SELL" -> {
                b.actionText.text = context.getString(R.string.sell)
                b.actionText.setTextColor(ContextCompat.getColor(context, R.color.sell))
            }

            else -> {
                // Each branch sets both text and color, so a recycled row never keeps the previous
                // row's label or color.
                b.actionText.text = context.getString(R.string.neutral)
                b.actionText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.desc_color
                    )
                )
            }
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemIndicatorTechnicalBinding {
        return ItemIndicatorTechnicalBinding.inflate(LayoutInflater.from(context), parent, false)
    }
}
