/*
 * Edits per-row take-profit rates for GrpcMartinSet.Cover items. The constructor copies each
 * item's take_profit_rate into takeProfitRates by list index. bindItem shows the value as a
 * percentage, colors it, and attaches a watcher. The watcher writes the edited percent back as a
 * fraction at the index last recorded by onFocusChanged. Edited values live in takeProfitRates,
 * not in the list items.
 */
package com.elmevex.royalq.ui.strategy.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.util.DecimalInputFilter
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemMartinProfitSetBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.strategy.model.GrpcMartinSet
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 马丁策略第n局止盈详情Adapter
 */
class MartinProfitSetAdapter(mContext: Context, val list: ArrayList<GrpcMartinSet.Cover>) : BaseAdapter<ItemMartinProfitSetBinding, GrpcMartinSet.Cover>(mContext, list) {

    /**
     * Holds fractions keyed by list index, so "0.02" is shown as 2.
     */
    val takeProfitRates: SparseArray<String> = SparseArray()                // 各位置的止盈比例
    /**
     * Stays -1 until some row's field gains focus; watcher writes go to this index.
     */
    private var focusPosition = -1                                          // 获取到焦点的item的position

    init {
        list.forEachIndexed { index, model ->
            takeProfitRates.put(index, model.take_profit_rate)
        }
    }

    /**
     * 记录获取到焦点的item的position
     *
     * @param position 当前item的position
     * @param v         当前item的view
     * @param hasFocus  是否获取焦点
     */
    private fun onFocusChanged(position: Int, v: View, hasFocus: Boolean) {
        if (hasFocus) {
            focusPosition = position
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder, item: GrpcMartinSet.Cover, position: Int) {
        val binding = holder.binding as ItemMartinProfitSetBinding

        // Row numbering starts at 5, so position 0 shows "5" and position 2 shows "7".
        val indexStr = String.format(mContext.getString(R.string.cover_profit_time), (position + 5).toString())
        binding.tvProfitTime.text = indexStr

        binding.edtProfitRate.inputType = InputType.TYPE_CLASS_NUMBER + InputType.TYPE_NUMBER_FLAG_DECIMAL
        // LengthFilter(4) limits input to four characters, such as "12.5".
        binding.edtProfitRate.filters = arrayOf(DecimalInputFilter().setDecimalDigits(2), InputFilter.LengthFilter(4))

        // ------------------------------------------------------------------------------------------- 止盈比例
        // 移除之前添加的文本变化监听器
        if (binding.edtProfitRate.tag is TextWatcher) {
            // Without this removal, the setText below would run the old row's watcher and
            // overwrite a stored rate.
            binding.edtProfitRate.removeTextChangedListener(binding.edtProfitRate.tag as TextWatcher)
        }
        binding.edtProfitRate.clearFocus()

        // 设置展示文本
        val rateStr = if (!takeProfitRates.get(position).isNullOrEmpty()) {
            val rate = BigDecimal(takeProfitRates.get(position)).multiply(BigDecimal("100"))
            rate.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
        } else {
            ""
        }
        binding.edtProfitRate.setText(rateStr)
        // The color is set here because the new watcher is attached only after setText. A stored
        // value below 0.01, meaning under 1 shown, is red, while empty text stays dark.
        val rateInvalid = rateStr.isNotEmpty() && takeProfitRates.get(position).toDouble() < 0.01
        binding.edtProfitRate.setTextColor(ContextCompat.getColor(mContext, if (rateInvalid) R.color.red else com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333))

        val rateTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val rateText = s?.toString()?.trim()
                // Empty text or "." parses as 0 and turns red. Typing "2" stores "0.02".
                val filText = if (rateText.isNullOrEmpty() || s?.toString() == ".") "0" else s.toString()
                // Writes at focusPosition, the last focused row, rather than at the position
                // captured in this bind.
                takeProfitRates.put(focusPosition, BigDecimal(filText).divide(BigDecimal("100")).stripTrailingZeros().toPlainString())

                val rate = takeProfitRates.get(focusPosition).toDouble()
                // Uses the same 0.01 lower limit as the bind-time check, with no upper bound.
                if (rate < 0.01) {
                    // 错误状态：红色
                    binding.edtProfitRate.setTextColor(ContextCompat.getColor(mContext, R.color.red))
                } else {
                    // 正确状态：深色
                    binding.edtProfitRate.setTextColor(ContextCompat.getColor(mContext, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333))
                }
            }
        }
        binding.edtProfitRate.addTextChangedListener(rateTextWatcher)
        binding.edtProfitRate.tag = rateTextWatcher                                                             // 将添加的 TextWatcher 实例保存到 tag 中
        binding.edtProfitRate.setOnFocusChangeListener { v, hasFocus -> onFocusChanged(position, v, hasFocus) }  // 记录获取焦点的位置
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemMartinProfitSetBinding {
        return ItemMartinProfitSetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
