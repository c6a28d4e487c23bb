/*
 * Shows each strategy position as a list row through the shared base adapter. Each row gets a
 * cover-round label from its index, the average price and the traded quantity, and their product
 * as a total. The base and quote digit counts sit in mutable fields, and updateDigits replaces
 * both and rebinds every row so that all the numbers are reformatted.
 */
package com.elmevex.royalq.ui.strategy.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemSubPositionBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.strategy.model.StrategyPosition
import com.elmevex.royalq.utils.NumberUtil
import java.math.BigDecimal

class SubPositionAdapter(
    mContext: Context,
    private val list: ArrayList<StrategyPosition>,
    private var baseDigits: Int,
    private var quoteDigits: Int
) : BaseAdapter<ItemSubPositionBinding, StrategyPosition>(mContext, list) {

    @SuppressLint("SetTextI18n")
    override fun bindItem(
        holder: BaseViewHolder,
        item: StrategyPosition,
        position: Int
    ) {
        // The cast holds because createBinding is the only place that builds this binding type for
        // the holder.
        val binding = holder.binding as ItemSubPositionBinding

        // Cover rounds are numbered starting from 5
        val nil = String.format(mContext.getString(R.string.cover_time), (position + 5).toString())
        binding.valueText.text = "${nil}"

        binding.subtitleText.text = NumberUtil.formatNumber(item.avgPrice, quoteDigits)
        binding.extraText.text = NumberUtil.formatNumber(item.tradeQty, baseDigits)

        // The total is worked out with BigDecimal so it carries no floating-point error, and
        // toPlainString keeps it out of exponent notation; for example, 2.5 × 4 gives "10.0". The
        // result is then formatted with quoteDigits.
        val operator = BigDecimal(item.avgPrice).multiply(BigDecimal(item.tradeQty))
            .toPlainString()
        binding.titleText.text = NumberUtil.formatNumber(operator, quoteDigits)
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemSubPositionBinding {
        return ItemSubPositionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    /**
     * The new counts change how every row is formatted, so the whole list is refreshed instead of
     * single items.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateDigits(baseDigits: Int, quoteDigits: Int) {
        this.baseDigits = baseDigits
        this.quoteDigits = quoteDigits

        this.notifyDataSetChanged()
    }
}
