/*
 * Lists supported symbols to pick from, each with a formatted pair label, a logo loaded with Glide
 * and a check icon. Whether a row is picked is decided by membership of its symbol string in
 * selectedSymbols, a list shared with the caller and changed in place. A tap flips that
 * membership, informs the SymbolActionListener and rebinds only that row.
 */
package com.elmevex.royalq.ui.floatwindow.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.elmevex.royalq.databinding.ItemFloatSymbolSelectBinding
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.home.model.SupportSymbol
import ext.onClick

class FloatSymbolSelectAdapter(
    mContext: Context, list: ArrayList<SupportSymbol>, selected: ArrayList<String>, darkMode: Boolean,
    listener: SymbolActionListener
) : BaseAdapter<ItemFloatSymbolSelectBinding, SupportSymbol>(mContext, list) {
    private val symbols = list
    private val selectedSymbols = selected
    private val darkMode = darkMode
    private val listener = listener

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemFloatSymbolSelectBinding {
        return ItemFloatSymbolSelectBinding.inflate(LayoutInflater.from(mContext), parent, false)
    }

    override fun bindItem(holder: BaseViewHolder, item: SupportSymbol, position: Int) {
        val binding = holder.binding as ItemFloatSymbolSelectBinding
        // Looks the symbol up as a spot market on the item's own exchange to get its base and
        // quote assets.
        val symbolInfo = ExchangeDataCenter.instance
            .findSupportedSymbol(item.exchange, "spot", item.symbol)
        // When the lookup succeeds, the quote is drawn smaller and in a mode-dependent color; for
        // example, base "btc" and quote "usdt" show as "BTC" followed by a small "/USDT".
        binding.label.text = if (symbolInfo != null) {
            val color = if (darkMode) "#FFFFFF" else "#666666"
            val text =
                "${symbolInfo.baseAsset?.uppercase()}<font color='$color'><small>/${symbolInfo.quoteAsset?.uppercase()}</small></font>"
            HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            // Without spot info, the raw symbol is shown in upper case.
            item.symbol.uppercase()
        }
        // The image is cleared when there is no logo, so a recycled row does not keep the previous
        // row's logo.
        if (item.logo.isNotEmpty()) {
            Glide.with(mContext).load("https://api.imagehost.example/sso/image/${item.logo}").into(binding.secondIcon)
        } else {
            binding.secondIcon.setImageDrawable(null)
        }
        // INVISIBLE rather than GONE keeps the icon's space, so the labels stay aligned on every
        // row.
        if (selectedSymbols.contains(item.symbol)) {
            binding.firstIcon.visibility = View.VISIBLE
        } else {
            binding.firstIcon.visibility = View.INVISIBLE
        }
        // Unlike ExchangeTabAdapter, the divider here is shown only on the last row.
        if (position < symbols.size - 1) {
            binding.divider.visibility = View.GONE
        } else {
            binding.divider.visibility = View.VISIBLE
        }
        // The listener is set again on each bind and captures the position of that bind.
        holder.itemView.onClick {
            if (selectedSymbols.contains(item.symbol)) {
                selectedSymbols.remove(item.symbol)
                listener.onDeselected(item)
            } else {
                selectedSymbols.add(item.symbol)
                listener.onSelected(item)
            }
            // Only this row is rebound, to refresh its check icon.
            notifyItemChanged(position)
        }
    }

    /**
     * Both callbacks run after selectedSymbols has already been updated for the tapped item.
     */
    interface SymbolActionListener {
        fun onSelected(symbol: SupportSymbol)

        fun onDeselected(symbol: SupportSymbol)
    }
}
