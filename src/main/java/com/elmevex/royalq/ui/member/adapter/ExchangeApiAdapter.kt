/*
 * Shows a list of exchange identifiers, each with its logo, display name and whether the user has
 * an API key saved for it. bindItem looks up the key through the UserDataCenter singleton on every
 * bind. A row therefore reflects the stored data at bind time, and only changes after a key is
 * added or removed once it is bound again.
 */
package com.elmevex.royalq.ui.member.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.elmevex.royalq.R
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ItemExchangeApiBinding
import com.elmevex.royalq.exchange.model.Exchange
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder

class ExchangeApiAdapter(
    mContext: Context,
    private val list: ArrayList<String>
) : BaseAdapter<ItemExchangeApiBinding, String>(mContext, list) {
    
    override fun bindItem(holder: BaseViewHolder, item: String, position: Int) {
        holder.binding as ItemExchangeApiBinding
        // Identifiers are matched exactly. Any id not listed, such as "binance", an unknown name
        // or a differently cased one, gets the Binance logo.
        val icon = when(item){
            "okx" -> R.drawable.exchange_logo_okx
            "kucoin" -> R.drawable.exchange_logo_kucoin
            "mexc" -> R.drawable.exchange_logo_mexc
            "kraken" -> R.drawable.exchange_logo_kraken
            "huobi" -> R.drawable.exchange_logo_huobi
            "bybit" -> R.drawable.exchange_logo_bybit
            "coinbasepro" -> R.drawable.exchange_logo_coinbase
            "obnetec" -> R.drawable.exchange_logo_obnetec
            else -> R.drawable.exchange_logo_binance
        }
        holder.binding.apiIcon2.setImageResource(icon)
        holder.binding.apiState.text = Exchange.getExchangeName(mContext, item)
        
        // 检查该交易所是否有API key
        val exchangeApi = UserDataCenter.getInstance().findExchangeApi(item)
        // A missing record, a null key and an empty key all count as having no key.
        val hasApiKey = !exchangeApi?.apiKey.isNullOrEmpty()
        
        // Both branches set all four views, so a recycled row never keeps the look of the other
        // state.
        if (hasApiKey) {
            // 有API key：显示 apiIcon3，隐藏 apiParent2，apiParent1 显示背景
            holder.binding.apiIcon3.visibility = View.VISIBLE
            holder.binding.apiParent2.visibility = View.GONE
            holder.binding.apiParent1.setBackgroundResource(R.drawable.green_white_15_radius_6)
            holder.binding.apiState.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffff))
            
        } else {
            // 没有API key：隐藏 apiIcon3，显示 apiParent2，apiParent1 没有背景
            holder.binding.apiIcon3.visibility = View.GONE
            holder.binding.apiParent2.visibility = View.VISIBLE
            holder.binding.apiParent1.background = null
            holder.binding.apiState.setTextColor(ContextCompat.getColor(mContext, R.color.color_273042))
        }
    }
    
    override fun createBinding(parent: ViewGroup, viewType: Int): ItemExchangeApiBinding {
        return ItemExchangeApiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
