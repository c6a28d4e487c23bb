/*
 * Shows one row per quote currency, with its uppercased code, the formatted first_amount followed
 * by that code, and an icon. BaseAdapter drives the holder's lifecycle, calling createBinding to
 * inflate each row and bindItem to fill it for the item at that position.
 */
package com.elmevex.royalq.ui.member.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemFirstAmountBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.member.model.QuoteAmount
import com.elmevex.royalq.utils.NumberUtil
import java.text.SimpleDateFormat
import java.util.Locale

class FirstAmountAdapter(mContext: Context, private val list: ArrayList<QuoteAmount>)
    : BaseAdapter<ItemFirstAmountBinding, QuoteAmount>(mContext, list) {

    private val dateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder, item: QuoteAmount, position: Int) {
        val binding = holder.binding as ItemFirstAmountBinding
        binding.firstText.text = item.quote.uppercase(Locale.ROOT)
        // NumberUtil.formatNumber supplies the number text, and the uppercased code is added after
        // a space.
        binding.secondText.text = "${NumberUtil.formatNumber(item.first_amount)} ${item.quote.uppercase(Locale.ROOT)}"
        // The icon match uses the same uppercased quote as the label, so "eth" gets the "ETH" icon
        // just as its label shows as "ETH".
        when (item.quote.uppercase(Locale.ROOT)) {
            "ETH" -> {
                binding.icon.setImageResource(R.drawable.ic_eth)
            }

            "BTC" -> {
                binding.icon.setImageResource(R.drawable.ic_btc)
            }

            "USDT" -> {
                binding.icon.setImageResource(R.drawable.ic_usdt)
            }

            "IDR" -> {
                binding.icon.setImageResource(R.drawable.ic_idr)
            }
            else -> {
                // Quotes without an icon have the image cleared, so a recycled row does not keep
                // the previous currency's icon.
                binding.icon.setImageDrawable(null)
            }
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemFirstAmountBinding {
        return ItemFirstAmountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
