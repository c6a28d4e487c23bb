/*
 * Shows a list of supported symbols, each with a logo and a check mark, and lets the user tick or
 * untick rows. Each tap toggles that row's index in selectedPositions and redraws only that row.
 * restoreSelection fills the same index list from the symbols passed in as selected, and
 * getSelectedSymbols maps the indices back to symbol strings. Because selection is kept by list
 * index, it stays correct only while the list's order and contents stay the same. Call
 * restoreSelection after the list is filled.
 */
package com.elmevex.royalq.ui.circle.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.elmevex.royalq.databinding.ItemQuoteSymbolSelectBinding
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.home.model.SupportSymbol
import ext.onClick

/**
 * 行情圈子币种选择适配器：点选/取消选择
 */
class QuoteSymbolSelectAdapter(mContext: Context,
    private val exchange: String,
    private val list: ArrayList<SupportSymbol>,
    private val selected: List<String>?,
    private val darkMode: Boolean
) : BaseAdapter<ItemQuoteSymbolSelectBinding, SupportSymbol>(mContext, list) {

    /** 已选择的 position 集合 */
    private val selectedPositions = arrayListOf<Int>()

    /**
     * Symbols come back in the order their indices were added, not in list order. For example,
     * tapping row 3 and then row 0 returns list[3].symbol followed by list[0].symbol.
     */
    fun getSelectedSymbols(): ArrayList<String> {
        val result = arrayListOf<String>()
        selectedPositions.forEach { pos ->
            result.add(list[pos].symbol)
        }
        return result
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemQuoteSymbolSelectBinding {
        return ItemQuoteSymbolSelectBinding.inflate(LayoutInflater.from(mContext), parent, false)
    }

    override fun bindItem(holder: BaseViewHolder, item: SupportSymbol, position: Int) {
        val binding = holder.binding as ItemQuoteSymbolSelectBinding

        // The pair is looked up under this adapter's exchange with the "spot" market. When it is
        // found, the base asset is shown full size and "/quote" is shown in small text, white in
        // dark mode and grey otherwise.
        val supportSymbol = ExchangeDataCenter.instance.findSupportedSymbol(exchange, "spot", item.symbol)
        if (supportSymbol != null) {
            val fontColor = if (darkMode) "#FFFFFF" else "#666666"
            binding.tvSymbol.text = HtmlCompat.fromHtml(
                "${supportSymbol.baseAsset?.uppercase()}<font color='$fontColor'><small>/${supportSymbol.quoteAsset?.uppercase()}</small></font>",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        } else {
            // When no pair is found, the raw symbol is shown uppercased instead.
            binding.tvSymbol.text = item.symbol.uppercase()
        }

        // 加载 logo
        if (item.logo.isNotEmpty()) {
            Glide.with(mContext).load("https://api.quant.example/sso/image/${item.logo}").into(binding.ivLogo)
        } else {
            // Clearing the image keeps a recycled row from still showing the logo of the item it
            // showed before.
            binding.ivLogo.setImageDrawable(null)
        }

        // 选择状态
        binding.ivSelected.visibility = if (selectedPositions.contains(position)) View.VISIBLE else View.INVISIBLE

        // 仅最后一项显示底部视图
        binding.viewBottom.visibility = if (position < list.size - 1) View.GONE else View.VISIBLE

        // 点击选择/取消
        holder.itemView.onClick {
            // A tapped index is removed if present and added if absent, so selectedPositions never
            // holds the same index twice.
            if (selectedPositions.contains(position)) {
                selectedPositions.remove(position)
            } else if (!selectedPositions.contains(position)) {
                selectedPositions.add(position)
            }
            // Only the tapped row is rebound, and that is enough to refresh its check mark.
            notifyItemChanged(position)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun restoreSelection() {
        // 从已有选择恢复
        if (!selected.isNullOrEmpty()) {
            // Each index whose symbol appears in selected is added, skipping indices already held,
            // so calling this again adds no duplicates.
            list.forEachIndexed { index, item ->
                if (selected.contains(item.symbol) && !selectedPositions.contains(index)) {
                    selectedPositions.add(index)
                }
            }
        }
        // A full rebind runs even when nothing was restored, because any number of rows may have
        // changed their check mark.
        notifyDataSetChanged()
    }
}
