/*
 * Binds one editable hedged-grid row per item and keeps the edited grid ratios in rateArray, keyed
 * by row position. The constructor seeds rateArray from each item's rate. bindItem shows the
 * stored ratio times 100 as a percentage and attaches a RateWatcher that divides edits by 100 and
 * stores them back under selectedPosition, which the field's focus listener sets. Each row's
 * current RateWatcher is kept in the EditText tag, so rebinding a recycled row detaches it before
 * setText and the new value is not written back under the wrong row.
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
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.util.DecimalInputFilter
import com.netease.yunxin.kit.conversationkit.ui.R
import com.elmevex.royalq.databinding.ItemHedgedGridBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.strategy.model.HedgedGrid
import com.elmevex.royalq.utils.NumberUtil
import java.math.BigDecimal

/**
 * 对冲网格设置适配器
 */
@SuppressLint("SetTextI18n")
class HedgedGridSetAdapter(mContext: Context, private val baseAsset: String?, private val list: ArrayList<HedgedGrid>) :
    BaseAdapter<ItemHedgedGridBinding, HedgedGrid>(mContext, list) {
    /**
     * Holds ratios as fractions, not percentages: "0.05" here is shown as 5 in the field. It is
     * public, so it can be read from outside the adapter.
     */
    val rateArray = SparseArray<String>() // 网格比例
    /**
     * Stays -1 until a row's field gains focus. RateWatcher writes into rateArray under this key.
     */
    private var selectedPosition = -1 // 选中的Item

    init {
        // Seeds one entry per item in list order, so keys run from 0 to list.size - 1.
        list.forEachIndexed { index, hedged -> rateArray.put(index, hedged.rate) }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemHedgedGridBinding =
        ItemHedgedGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun bindItem(holder: BaseViewHolder, item: HedgedGrid, position: Int) {
        val vb = holder.binding as ItemHedgedGridBinding
        vb.run {
            // 第几网格
            textView3.text = String.format(mContext.getString(com.elmevex.royalq.R.string.grid_index), position + 1)
            // 网格数量
            textView4.text = NumberUtil.formatNumber(item.qty)
            // 币种
            textView1.text = baseAsset?.uppercase() ?: ""
            // 设置网格比例
            edtRate.run {
                // 添加输入限制
                if (this.tag == null) addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(editable: Editable?) {
                        // 限制大于100,如果值大于100, 设置为100
                        if (editable == null || editable.isEmpty() || editable.toString() == ".") return
                        if (editable.toString().toDouble() > 100) {
                            setText("100")
                            setSelection(length())
                        }
                    }
                })

                // 设置输入框只能输入数字和点
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                // 设置输入框输入精度为2
                setFilters(arrayOf(DecimalInputFilter().setDecimalDigits(2), InputFilter.LengthFilter(4)))
                // 清理掉tag里面保存的旧监听
                if (this.tag is TextWatcher) removeTextChangedListener(this.tag as TextWatcher)
                // 失去焦点
                clearFocus()
                // 初始化网格比例
                val rateValue = if (position < rateArray.size()) {
                    // For a stored "0.05", multiplying by 100 gives 5.00, and stripTrailingZeros
                    // turns that into "5". An empty entry or a position past the array shows
                    // "0.01" instead.
                    val value = rateArray[position]
                    if (value.isNotEmpty()) rateArray[position].toBigDecimal().multiply(100.toBigDecimal())
                        .stripTrailingZeros().toPlainString() else "0.01"
                } else "0.01"

                // 设置值
                setText(rateValue)
                // 设置焦点改变事件
                setOnFocusChangeListener { _, hasFocus -> if (hasFocus) selectedPosition = position }
                // 增加限制和一些操作
                val watcher = RateWatcher(vb, this@HedgedGridSetAdapter)
                // This is added after setText, so the initial value is not written back into
                // rateArray.
                addTextChangedListener(watcher)
                // Kept so the next bind of this view can remove this watcher.
                tag = watcher
            }
        }
    }

    /**
     * Turns the typed percentage into a ratio and stores it in the adapter. It also toggles the
     * range warning on the row it was built for.
     */
    private class RateWatcher(
        private val viewBinding: ItemHedgedGridBinding,
        private val adapter: HedgedGridSetAdapter
    ) : TextWatcher {

        /**
         * 这里输入的是百分比,最终保存的是原本比例
         */
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable?) {
            val input = editable?.toString()?.trim()
            // An empty field or a lone "." counts as "0". Otherwise "12.5" becomes 0.125.
            val realValue = if (input.isNullOrEmpty() || editable.toString() == ".") "0"
            else editable.toString().toBigDecimal().divide(BigDecimal("100")).stripTrailingZeros().toPlainString()

            // 大于等于100,设置为99
            if (realValue.toDouble() >= 1) {
                // Reached when the input is 100 or more. setText runs this watcher again with
                // "99", which then stores 0.99.
                viewBinding.edtRate.run {
                    setText("99")
                    setSelection(this.text.length)
                }
                // 更新
            } else {
                // The key is the row that last gained focus, not necessarily the row this watcher
                // was built for.
                adapter.rateArray.put(adapter.selectedPosition, realValue)
                // 超出范围时标红提示
                if (realValue.toDouble() < 0.005 || realValue.toDouble() >= 1) {
                    // A ratio below 0.005, i.e. under 0.5%, shows textView2 and colours the field
                    // with a fixed colour resource id.
                    viewBinding.run {
                        textView2.visibility = android.view.View.VISIBLE
                        edtRate.setTextColor(ContextCompat.getColor(adapter.mContext, 2131099826))
                    }
                } else {
                    viewBinding.run {
                        textView2.visibility = android.view.View.GONE
                        // A value back in range hides the warning and restores the normal text
                        // colour.
                        edtRate.setTextColor(ContextCompat.getColor(adapter.mContext, R.color.text_333333))
                    }
                }
            }
        }
    }
}
