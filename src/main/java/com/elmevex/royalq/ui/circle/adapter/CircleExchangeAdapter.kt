/*
 * Shows one exchange logo for each string in the list by overriding BaseAdapter's createBinding
 * and bindItem; the item count is simply the list size.
 */
package com.elmevex.royalq.ui.circle.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemCircleExchangeBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder

class CircleExchangeAdapter(mContext: Context, private val list: ArrayList<String>
) : BaseAdapter<ItemCircleExchangeBinding, String>(mContext, list) {

    override fun getItemCount(): Int = list.size

    override fun createBinding(
        parent: ViewGroup, viewType: Int
    ): ItemCircleExchangeBinding {

        return ItemCircleExchangeBinding.inflate(LayoutInflater.from(mContext), parent, false)
    }

    override fun bindItem(holder: BaseViewHolder, item: String, position: Int) {
        val binding = holder.binding as ItemCircleExchangeBinding

        // Keys are matched exactly and case-sensitively, so an unlisted or differently cased key
        // such as Kraken falls back to the Binance logo. Supporting another exchange needs both a
        // branch here and its drawable.
        binding.imageView2.setImageResource(
            when (item) {
                "kraken" -> R.drawable.img_logo_kraken
                "kucoin" -> R.drawable.img_logo_kucoin
                "coinbasepro" -> R.drawable.img_logo_coinbase
                "okx" -> R.drawable.img_logo_okx
                "mexc" -> R.drawable.img_logo_mexc
                "bybit" -> R.drawable.img_logo_bybit
                "huobi" -> R.drawable.img_logo_huobi
                "obnetec" -> R.drawable.img_logo_obnetec
                else -> R.drawable.img_logo_binance
            }
        )
    }
}
