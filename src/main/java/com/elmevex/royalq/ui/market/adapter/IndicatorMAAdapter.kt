/*
 * Lists moving-average rows, each with an SMA value and an EMA value and a buy, sell or neutral
 * signal for each. Both values are formatted with the shared quoteDigits through NumberUtil.
 * Changing quoteDigits rebinds every row, so all values are reformatted with the new setting.
 */
package com.elmevex.royalq.ui.market.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemIndicatorMaBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.market.model.IndicatorMa
import com.elmevex.royalq.utils.NumberUtil

class IndicatorMAAdapter(
    private val context: Context,
    quoteDigits: Int,
    items: ArrayList<IndicatorMa>
) : BaseAdapter<ItemIndicatorMaBinding, IndicatorMa>(context, items) {

    /**
     * Assigning a new value refreshes the whole list through the setter, while the constructor
     * value is stored without a refresh.
     */
    var quoteDigits: Int = quoteDigits
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun bindItem(holder: BaseViewHolder, item: IndicatorMa, position: Int) {
        val b = holder.binding as ItemIndicatorMaBinding
        b.textView3.text = item.name
        // The number is turned into a string first and then formatted by NumberUtil with
        // quoteDigits.
        b.textView5.text = NumberUtil.formatNumber(item.sma.toString(), quoteDigits)
        // Matching is exact string equality, so any value other than "BUY" or "SELL", including
        // "buy" in lower case, shows as neutral in the description color.
        when (item.smaAction) {
            "BUY" -> {
                b.textView4.text = context.getString(R.string.buy)
                b.textView4.setTextColor(ContextCompat.getColor(context, R.color.buy))
            }

            "SELL" -> {
                b.textView4.text = context.getString(R.string.sell)
                b.textView4.setTextColor(ContextCompat.getColor(context, R.color.sell))
            }

            else -> {
                b.textView4.text = context.getString(R.string.neutral)
                b.textView4.setTextColor(ContextCompat.getColor(context, R.color.desc_color))
            }
        }
        b.textView2.text = NumberUtil.formatNumber(item.ema.toString(), quoteDigits)
        // The EMA signal uses the same three-way mapping as the SMA signal, but writes to
        // textView1 instead of textView4.
        when (item.emaAction) {
            "BUY" -> {
                b.textView1.text = context.getString(R.string.buy)
                b.textView1.setTextColor(ContextCompat.getColor(context, R.color.buy))
            }

            "SELL" -> {
                b.textView1.text = context.getString(R.string.sell)
                b.textView1.setTextColor(ContextCompat.getColor(context, R.color.sell))
            }

            else -> {
                b.textView1.text = context.getString(R.string.neutral)
                b.textView1.setTextColor(ContextCompat.getColor(context, R.color.desc_color))
            }
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemIndicatorMaBinding {
        return ItemIndicatorMaBinding.inflate(LayoutInflater.from(context), parent, false)
    }
}
