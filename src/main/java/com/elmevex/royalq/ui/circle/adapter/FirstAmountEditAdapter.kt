/*
 * Binds one editable row per QuoteAmount, where the user types a starting amount in that quote
 * currency, and writes the normalized text back into the shared list so the caller reads results
 * from the list itself. Each bind swaps out the TextWatcher kept in the edit field's tag for a new
 * one tied to the current position, so a recycled row never writes into an item it showed earlier.
 * The watcher checks the amount against the exchange's minimum notional and shows a red warning
 * that states the minimum. Focus records selectedPosition, and the delete icon hands removal to
 * OnDeleteListener.
 */
package com.elmevex.royalq.ui.circle.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemFirstAmountEditBinding
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.member.model.QuoteAmount
import app.util.DecimalInputFilter
import ext.onClick
import java.util.Locale

class FirstAmountEditAdapter(mContext: Context, val exchange: String, val list: ArrayList<QuoteAmount>,
                             val listener: OnDeleteListener): BaseAdapter<ItemFirstAmountEditBinding, QuoteAmount>(mContext, list) {

    /**
     * Stays -1 until some row's field gains focus; it is set in the focus listener and is not
     * reset when focus leaves.
     */
    var selectedPosition = -1

    interface OnDeleteListener {
        /**
         * Receives the quote code and the position at bind time; the adapter does not remove the
         * row itself.
         */
        fun onDelete(item: String, position: Int)
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemFirstAmountEditBinding {
        return ItemFirstAmountEditBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder, item: QuoteAmount, position: Int) {
        val binding = holder.binding as ItemFirstAmountEditBinding
        val exchangeStandard = ExchangeDataCenter.instance
        // The quote's decimal places on the spot market go to DecimalInputFilter, next to a
        // 10-character length cap.
        val quoteDigit = exchangeStandard.getAmountDigits(exchange,"spot",item.quote)
        binding.edtFirstAmount.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        binding.edtFirstAmount.filters = arrayOf(DecimalInputFilter().setDecimalDigits(quoteDigit), InputFilter.LengthFilter(10))
        binding.secondText.text = item.quote.uppercase(Locale.ROOT)
        binding.firstText.text = item.quote.uppercase(Locale.ROOT)
        // Codes are matched exactly as uppercase strings; any other code clears the icon so a
        // recycled row keeps no stale image.
        when(item.quote){
            "BTC" ->{
                binding.secondIcon.setImageResource(R.drawable.icon_coin_btc)
            }
            "ETH" ->{
                binding.secondIcon.setImageResource(R.drawable.icon_coin_eth)
            }
            "USDT" ->{
                binding.secondIcon.setImageResource(R.drawable.icon_coin_usdt)
            }
            "IDR" ->{
                binding.secondIcon.setImageResource(R.drawable.icon_coin_idr)
            }
            else -> {
                binding.secondIcon.setImageDrawable(null)
            }
        }
        // Delete is hidden when only one row exists, so the last row offers no way to remove
        // itself.
        if(list.size>1){
            binding.ivDelete.visibility = View.VISIBLE
        }else{
            binding.ivDelete.visibility = View.GONE
        }
        // Removing the previous watcher before setText stops the reload from firing it and writing
        // into another item's slot.
        val oldWatcher = binding.edtFirstAmount.getTag()
        if(oldWatcher is TextWatcher){
            binding.edtFirstAmount.removeTextChangedListener(oldWatcher)
        }
        // Warning text and colour are reset, so a recycled row starts neutral and warns again only
        // after the user edits it.
        binding.edtFirstAmount.clearFocus()
        binding.thirdText.visibility = View.GONE
        binding.edtFirstAmount.setTextColor(ContextCompat.getColor(mContext, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333))
        // The text is set before the new watcher is attached, so loading a value neither validates
        // nor rewrites it.
        binding.edtFirstAmount.setText(item.first_amount)
        val textWatcher = object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
            override fun afterTextChanged(p0: Editable?) {
                // Blank input or a lone "." becomes "0"; otherwise trailing zeros are dropped,
                // e.g. "12.500" gives "12.5" and "100" stays "100".
                val depositAmount = if (!p0?.toString()?.trim().isNullOrEmpty() && p0.toString() != ".") p0.toString().toBigDecimal()
                    .stripTrailingZeros().toPlainString() else "0"
                list[position].first_amount = depositAmount
                // An empty minimum for this exchange falls back to the binance value
                val minNotion = ExchangeDataCenter.instance.getMinNotionalByQuote(exchange, item.quote)
                    ?.ifEmpty { ExchangeDataCenter.instance.getMinNotionalByQuote("binance", item.quote) } ?: ""
                // With a minimum of "10", typing "5" compares 5.0 < 10.0 and shows the warning;
                // clearing the field gives "0", which also warns. No check runs when the minimum
                // is empty.
                if (depositAmount.isNullOrEmpty()||depositAmount.toString()=="." || (!minNotion.isNullOrEmpty() && depositAmount.toDouble()<minNotion.toDouble())) {
                    binding.thirdText.visibility = View.VISIBLE
                    binding.thirdText.text = String.format(
                        mContext.getString(R.string.first_amount_min),
                        minNotion.toBigDecimal().stripTrailingZeros().toPlainString(),
                        item.quote.uppercase(Locale.ROOT)
                    )
                    binding.edtFirstAmount.setTextColor(ContextCompat.getColor(mContext, R.color.binner_red))
                }else{
                    binding.thirdText.visibility = View.GONE
                    binding.edtFirstAmount.setTextColor(ContextCompat.getColor(mContext, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333))
                }
            }
        }
        binding.edtFirstAmount.addTextChangedListener(textWatcher)
        // Kept in the tag so the next bind of this view can find and detach it.
        binding.edtFirstAmount.setTag(textWatcher)
        binding.edtFirstAmount.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                selectedPosition = position
            }
        }
        binding.ivDelete.onClick {
            listener.onDelete(item.quote,position)
        }
    }

}
