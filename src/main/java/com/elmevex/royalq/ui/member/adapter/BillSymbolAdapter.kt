/*
 * Binds one profit-per-symbol row: an optional logo, a pair label and the total profit. Futures
 * rows show the symbol with a perpetual suffix; other rows resolve base and quote assets through
 * the exchange data, drawing the quote part smaller in a color chosen by the darkMode flag.
 */
package com.elmevex.royalq.ui.member.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemBillSymbolBinding
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.member.model.SymbolBill
import com.elmevex.royalq.utils.NumberUtil
import java.util.ArrayList

class BillSymbolAdapter(
    mContext: Context, private val list: ArrayList<SymbolBill>, private val darkMode: Boolean
) : BaseAdapter<ItemBillSymbolBinding, SymbolBill>(mContext, list) {

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder, item: SymbolBill, position: Int) {
        val binding = holder.binding as ItemBillSymbolBinding
        if (!item.logo.isNullOrEmpty()) {
            Glide.with(mContext).load("https://api.app.example/sso/image/${item.logo}").into(binding.avatarImage)
        } else {
            // Clearing the image when there is no logo means the row never keeps a picture from an
            // earlier bind.
            binding.avatarImage.setImageDrawable(null)
        }
        binding.text2.text = if (item.asset == "ufutures") {
            "${item.symbol.uppercase()} ${mContext.getString(R.string.label_perpetual)}"
        } else {
            // 分两步查找：先查支持的交易对，找不到再用 findSymbol 查找
            val symbol = ExchangeDataCenter.instance.findSupportedSymbol(
                item.exchange, item.asset, item.symbol
            ) ?: ExchangeDataCenter.instance.findSymbol(
                item.exchange, item.asset, item.symbol
            )
            symbol?.let {
                // White quote text in dark mode, grey otherwise; through HtmlCompat the pair
                // renders as e.g. "ETH" followed by a small "/USDT", or as the plain uppercased
                // symbol when neither lookup finds it.
                val symbolColor = if (this@BillSymbolAdapter.darkMode) "#FFFFFF" else "#666666"
                HtmlCompat.fromHtml("${symbol.baseAsset?.uppercase()}<font color='$symbolColor'><small>/${symbol.quoteAsset?.uppercase()}</small></font>", 0)
            } ?: item.symbol.uppercase()
        }
        // A null or empty totalProfit is formatted as "0".
        binding.text1.text = NumberUtil.formatNumber(item.totalProfit?.ifEmpty { "0" } ?: "0")
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemBillSymbolBinding {
        return ItemBillSymbolBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
