/*
 * Lists the symbols of a strategy together with their profit rates. Each row shows the pair name,
 * resolved from exchange data using the item's own exchange, plus the logo. It then shows either a
 * labelled return rate or a "none" text. Only the last row shows its bottom view.
 */
package com.elmevex.royalq.ui.circle.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemStarStrategySymbolBinding
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.member.model.SymbolProfitRate
import com.elmevex.royalq.utils.NumberUtil

class StarStrategySymbolAdapter(mContext: Context,
    private val list: ArrayList<SymbolProfitRate>,
    private val darkMode: Boolean
) : BaseAdapter<ItemStarStrategySymbolBinding, SymbolProfitRate>(mContext, list) {

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemStarStrategySymbolBinding {
        return ItemStarStrategySymbolBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder, item: SymbolProfitRate, position: Int) {
        val binding = holder.binding as ItemStarStrategySymbolBinding

        // 显示币种
        val supportSymbol = ExchangeDataCenter.instance.findSupportedSymbol(item.exchange, "spot", item.symbol)
        // When the pair is found, the base asset is shown full size and "/quote" is shown small,
        // white in dark mode and grey otherwise. For example, "BTC/USDT" is shown with "/USDT" in
        // small text.
        if (supportSymbol != null) {
            val fontColor = if (darkMode) "#FFFFFF" else "#666666"
            binding.tvSymbol.text = HtmlCompat.fromHtml(
                "${supportSymbol.baseAsset?.uppercase()}<font color='$fontColor'><small>/${supportSymbol.quoteAsset?.uppercase()}</small></font>",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        } else {
            // When no pair is found, the raw symbol is shown uppercased.
            binding.tvSymbol.text = item.symbol.uppercase()
        }

        // 币种图标
        if (!item.logo.isNullOrEmpty()) {
            Glide.with(mContext).load("https://api.quant.example/sso/image/${item.logo}").into(binding.ivLogo)
        } else {
            // Clearing the image stops a recycled row from keeping the previous item's logo.
            binding.ivLogo.setImageDrawable(null)
        }

        // 收益率
        val rate = item.profitRate?.takeIf { it.isNotEmpty() } ?: "0"
        // A null or empty rate is treated as "0". Any rate of zero or below shows circle_none: for
        // example, "" or "-1.5" shows the none text, while "12.3" shows the label and a
        // percentage.
        if (rate.toDouble() <= 0) {
            binding.tvProfitRate.text = mContext.getString(R.string.circle_none)
        } else {
            // Here profitRate is the original value, which must be non-empty and positive to reach
            // this branch. It is formatted with 2 as the scale, after the return-rate label and a
            // space.
            binding.tvProfitRate.text = mContext.getString(R.string.common_return_rate) + " " + NumberUtil.formatPercent(item.profitRate, 2)
        }

        // 仅最后一项显示底部视图
        binding.viewBottom.visibility = if (position < list.size - 1) View.GONE else View.VISIBLE
    }
}
