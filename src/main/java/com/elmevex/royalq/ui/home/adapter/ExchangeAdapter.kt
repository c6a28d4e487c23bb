/*
 * Lists exchange keys, each with a logo and a display name taken from Exchange.getExchangeName. A
 * marker is shown only on the row whose position equals the stored selection. setSelection
 * replaces that position and rebinds all rows, so the marker moves to the new row.
 */
package com.elmevex.royalq.ui.home.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemExchangeBinding
import com.elmevex.royalq.exchange.model.Exchange
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder

class ExchangeAdapter(
    mContext: Context,
    list: ArrayList<String>,
    private var selection: Int
) : BaseAdapter<ItemExchangeBinding, String>(mContext, list) {
    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemExchangeBinding {
        return ItemExchangeBinding.inflate(LayoutInflater.from(mContext), parent, false)
    }

    override fun bindItem(
        holder: BaseViewHolder,
        item: String,
        position: Int
    ) {
        val binding = holder.binding  as ItemExchangeBinding

        // Any key not listed, including one with a typo, falls back to the binance logo.
        binding.secondIcon.setImageResource(
            when(item){
                "bybit" -> R.drawable.icon_home_exchange_bybit
                "coinbasepro" -> R.drawable.icon_home_exchange_coinbasepro
                "huobi" -> R.drawable.icon_home_exchange_huobi
                "obnetec" -> R.drawable.icon_home_exchange_obnetec
                "kraken" -> R.drawable.icon_home_exchange_kraken
                "kucoin" -> R.drawable.icon_home_exchange_kucoin
                "mexc" -> R.drawable.icon_home_exchange_mexc
                "okx" -> R.drawable.icon_home_exchange_okx
                else -> R.drawable.icon_home_exchange_binance
            }
        )
        binding.label.text = Exchange.getExchangeName(mContext,item)
        // INVISIBLE keeps the marker's space, so labels stay lined up whether or not a row is
        // selected.
        if(position == selection){
            binding.firstIcon.visibility = View.VISIBLE
        }else{
            binding.firstIcon.visibility = View.INVISIBLE
        }
    }

    /**
     * Both the old and the new selected rows need rebinding, so the adapter notifies for the whole
     * data set.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setSelection(position : Int){
        this.selection = position
        notifyDataSetChanged()
    }
}
