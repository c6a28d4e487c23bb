/*
 * Keeps an editable list of per-row rate and multiple values for GrpcMartinSet.Cover items. The
 * constructor copies each item's rate and a trimmed mut string into the two SparseArrays, keyed by
 * list index. bindItem shows these values, with rates as percentages, and attaches watchers. The
 * watchers write edits back into the same arrays at the index last recorded by the focus
 * listeners, and color the field red when the value is out of range. Edited values live in the
 * public arrays, not in the list items, and createBinding adds one MaxValueWatcher per inflated
 * row.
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
import com.elmevex.royalq.databinding.ItemMartinCoverSetBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.strategy.model.GrpcMartinSet
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 马丁策略局数回撤倍数设置适配器
 */
class MartinCoverSetAdapter(mContext: Context, val list: ArrayList<GrpcMartinSet.Cover>) : BaseAdapter<ItemMartinCoverSetBinding, GrpcMartinSet.Cover>(mContext, list) {

    /**
     * Holds fractions keyed by list index, so "0.015" is stored for 1.5 typed in the field.
     */
    val rates: SparseArray<String> = SparseArray()                  // 各位置的回撤比例
    /**
     * Holds multiples unscaled, exactly as the field shows them.
     */
    val muts: SparseArray<String> = SparseArray()                   // 各位置的回撤倍数
    /**
     * Rate watcher writes go to this index; it stays -1 until some rate field gains focus.
     */
    private var rateFocusPosition = -1                              // 获取到焦点的item的rate的position
    private var multiFocusPosition = -1                             // 获取到焦点的item的multi的position

    init {
        list.forEachIndexed { index, models ->
            val multiScale = when {
                // Larger multiples keep fewer decimals. A mut that BigDecimal cannot parse throws
                // here.
                BigDecimal(models.mut).toDouble() >= 100 -> 0
                BigDecimal(models.mut).toDouble() >= 10 -> 1
                else -> 2
            }
            // Truncates rather than rounds, then drops trailing zeros: "123.45" gives "123",
            // "12.345" gives "12.3", "1.259" gives "1.25", and "2.50" gives "2.5".
            val mutStr = BigDecimal(models.mut).setScale(multiScale, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
            rates.put(index, models.rate)
            muts.put(index, mutStr)
        }
    }

    /**
     * 设置 回撤 - 设置焦点回撤位置
     *
     * @param position  当前item的position
     * @param v         当前item的view
     * @param hasFocus  是否获取焦点
     */
    private fun onRateFocusChanged(position: Int, v: View, hasFocus: Boolean) {
        if (hasFocus) {
            rateFocusPosition = position
        }
    }

    /**
     * 设置 倍数 - 设置焦点倍数位置
     *
     * @param position  当前item的position
     * @param v         当前item的view
     * @param hasFocus  是否获取焦点
     */
    private fun onMultiFocusChanged(position: Int, v: View, hasFocus: Boolean) {
        if (hasFocus) {
            multiFocusPosition = position
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder, item: GrpcMartinSet.Cover, position: Int) {
        val binding = holder.binding as ItemMartinCoverSetBinding

        // Positions 0 to 2 use fixed strings. From position 3 on, cover_time is formatted with the
        // 1-based number, so position 3 shows "4".
        val indexStr = when (position) {
            0 -> {
                mContext.getString(R.string.dan)
            }

            1 -> {
                mContext.getString(R.string.fen_1)
            }

            2 -> {
                mContext.getString(R.string.fen_2)
            }

            else -> {
                String.format(mContext.getString(R.string.cover_time), (position + 1).toString())
            }
        }

        binding.tvCoverTime.text = indexStr
        // The two flags are distinct bits, so adding them equals or-ing them. LengthFilter(4) caps
        // the field at four characters, such as "99.9".
        binding.edtCoverRate.inputType = InputType.TYPE_CLASS_NUMBER + InputType.TYPE_NUMBER_FLAG_DECIMAL
        binding.edtCoverRate.filters = arrayOf(DecimalInputFilter().setDecimalDigits(2), InputFilter.LengthFilter(4))

        binding.edtCoverMulti.inputType = InputType.TYPE_CLASS_NUMBER + InputType.TYPE_NUMBER_FLAG_DECIMAL
        binding.edtCoverMulti.filters = arrayOf(DecimalInputFilter().setDecimalDigits(2), InputFilter.LengthFilter(4))

        // ------------------------------------------------------------------------------------------- 回撤比例
        // 移除之前添加的文本变化监听器
        if (binding.edtCoverRate.tag is TextWatcher) {
            // Without this removal, the setText below would fire the previous binding's watcher
            // and write this row's text into the arrays.
            binding.edtCoverRate.removeTextChangedListener(binding.edtCoverRate.tag as TextWatcher)
        }
        // 移除倍数输入框之前添加的文本变化监听器
        if (binding.edtCoverMulti.tag is TextWatcher) {
            binding.edtCoverMulti.removeTextChangedListener(binding.edtCoverMulti.tag as TextWatcher)
        }
        binding.edtCoverRate.clearFocus()
        binding.edtCoverMulti.clearFocus()

        // 设置展示文本
        val rateStr = if (position < rates.size() && rates.get(position).isNotEmpty()) {
            val rate = BigDecimal(rates.get(position)).multiply(BigDecimal("100"))
            rate.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
        } else {
            ""
        }
        // No rate watcher is attached yet, so this setText reaches only the MaxValueWatcher added
        // in createBinding.
        binding.edtCoverRate.setText(rateStr)

        val rateTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val rateText = s?.toString()?.trim()
                // Empty text or a lone "." counts as "0" so that BigDecimal can parse it. The
                // typed percent is divided by 100, so "1.5" is stored as "0.015".
                val filText = if (rateText.isNullOrEmpty() || s?.toString() == ".") "0" else s.toString()
                // Writes at rateFocusPosition, the last focused rate row, rather than at the
                // position captured in this bind.
                rates.put(rateFocusPosition, BigDecimal(filText).divide(BigDecimal("100")).stripTrailingZeros().toPlainString())

                val rate = rates.get(rateFocusPosition).toDouble()
                // The accepted fraction range is [0.001, 1), which means shown values from 0.1 up
                // to just below 100. Typing "100" stores 1 and turns red.
                if (rate < 0.001 || rate >= 1) {
                    // 错误状态：红色
                    binding.edtCoverRate.setTextColor(ContextCompat.getColor(mContext, R.color.red))
                } else {
                    // 正确状态：深色
                    binding.edtCoverRate.setTextColor(ContextCompat.getColor(mContext, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333))
                }
            }
        }
        binding.edtCoverRate.addTextChangedListener(rateTextWatcher)
        binding.edtCoverRate.tag = rateTextWatcher                                                                           // 将添加的 TextWatcher 实例保存到 tag 中
        binding.edtCoverRate.setOnFocusChangeListener { v, hasFocus -> onRateFocusChanged(position, v, hasFocus) }  // 记录获取焦点的位置

        // -------------------------------------------------------------------------------------------- 回撤倍数
        val multiStr = if (position < muts.size() && muts.get(position).isNotEmpty()) {
            muts.get(position)
        } else {
            ""
        }
        binding.edtCoverMulti.setText(multiStr)

        val multiTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val multiText = s?.toString()?.trim()
                val filText = if (multiText.isNullOrEmpty() || s?.toString() == ".") "0" else s.toString()
                // Stores the text as typed, except that empty text or "." becomes "0", which fails
                // the check below and shows red.
                muts.put(multiFocusPosition, filText)
                if (filText.toDouble() <= 0) {
                    // 错误状态：红色
                    binding.edtCoverMulti.setTextColor(ContextCompat.getColor(mContext, R.color.red))
                } else {
                    // 正确状态：深色
                    binding.edtCoverMulti.setTextColor(ContextCompat.getColor(mContext, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333))
                }
            }
        }
        binding.edtCoverMulti.addTextChangedListener(multiTextWatcher)
        binding.edtCoverMulti.tag = multiTextWatcher                                                                    // 将添加的 TextWatcher 实例保存到 tag 中
        binding.edtCoverMulti.setOnFocusChangeListener { v, hasFocus -> onMultiFocusChanged(position, v, hasFocus) }  // 记录获取焦点的位置
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemMartinCoverSetBinding {
        val binding = ItemMartinCoverSetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // This watcher is added once per inflated row and is not kept in the tag, so bindItem
        // never removes it and it stays for the row's lifetime.
        binding.edtCoverRate.addTextChangedListener(MaxValueWatcher(binding))
        return binding
    }
}
