/*
 * Shows a list of SupportSymbol entries as ticker rows. Each row shows the pair name, a futures
 * tag, a closing tag, the last price and the percent change. Prices come from the shared
 * ExchangeDataCenter instance at bind time, not from the list items. refreshVisibleItems reruns
 * bindPriceInfo on the rows currently on screen, so price fields update without going through the
 * adapter's notify calls. A row click is forwarded to the OnSymbolClickListener passed to the
 * constructor.
 */
package com.elmevex.royalq.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.yunxin.kit.conversationkit.ui.R
import com.elmevex.royalq.databinding.ItemHomeTickerBinding
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.home.model.SupportSymbol
import com.elmevex.royalq.utils.NumberUtil
import ext.onClick
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

class HomeTickerAdapter(
    mContext: Context,
    list: ArrayList<SupportSymbol>,
    val listener: OnSymbolClickListener,
    private val darkMode: Boolean
) : BaseAdapter<ItemHomeTickerBinding, SupportSymbol>(mContext, list) {
    override fun createBinding(parent: ViewGroup, viewType: Int): ItemHomeTickerBinding {
        return ItemHomeTickerBinding.inflate(LayoutInflater.from(mContext), parent, false)
    }

    override fun bindItem(holder: BaseViewHolder, item: SupportSymbol, position: Int) {
        val binding = holder.binding as ItemHomeTickerBinding
        //状态为close时显示标记
        if (item.willStatus == "close") {
            binding.textView2.visibility = View.VISIBLE
        } else {
            binding.textView2.visibility = View.GONE
        }
        //显示交易对名称
        if (item.asset == "ufutures") {
            binding.textView5.text = item.symbol.uppercase(Locale.ROOT)
        } else {
            // For non-futures assets the base and quote assets come from the supported-symbol
            // lookup. When it returns null, the raw symbol is shown in upper case instead.
            val symbol = ExchangeDataCenter.instance.findSupportedSymbol(
                item.exchange, item.asset,
                item.symbol
            )
            if (symbol != null) {
                //符号颜色
                val color = if (darkMode) {
                    "#FFFFFF"
                } else {
                    "#666666"
                }
                // For example, base "btc" and quote "usdt" render as "BTC" followed by a smaller
                // "/USDT" in the muted color.
                binding.textView5.text = HtmlCompat.fromHtml(
                    symbol.baseAsset?.uppercase(Locale.ROOT) +
                            "<font color='$color'><small>/" +
                            "${symbol.quoteAsset?.uppercase(Locale.ROOT)}</small></font>",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            } else {
                binding.textView5.text = item.symbol.uppercase(Locale.ROOT)
            }
        }
        //合约标记显示
        if (item.asset == "ufutures") {
            binding.textView4.visibility = View.VISIBLE
        } else {
            binding.textView4.visibility = View.GONE
        }

        //价格信息
        bindPriceInfo(binding, item)

        //仅最后一个条目显示底部分割线
        if (position < mList.size - 1) {
            binding.divider.visibility = View.GONE
        } else {
            binding.divider.visibility = View.VISIBLE
        }

        // A new click handler is set on each bind, so a recycled row always reports its current
        // item.
        binding.tickerLayout.onClick {
            listener.onSymbolClick(item)
        }
    }

    interface OnSymbolClickListener {
        fun onSymbolClick(symbol: SupportSymbol)
    }

    /**
     * Reads the cached ticker and price digits for the symbol each time it is called. It is used
     * both by bindItem and by refreshVisibleItems. When no ticker is cached, the price is
     * formatted from null and the change defaults to "0".
     */
    fun bindPriceInfo(binding: ItemHomeTickerBinding, symbol: SupportSymbol) {
        var lastTick = ExchangeDataCenter.instance
            .getTicker(symbol.exchange, symbol.asset, symbol.symbol)
        val pricePoint = ExchangeDataCenter.instance
            .getPriceDigits(symbol.exchange, symbol.asset, symbol.symbol)

        //显示价格
        binding.textView3.text = NumberUtil.formatNumber(lastTick?.lastPrice, pricePoint)
        //字体颜色
        var priceColorMode = lastTick?.uOrd
        // uOrd is 1 or -1 for the two price-move colors. Any other value, including a missing
        // ticker, uses the neutral text color.
        if (priceColorMode == 1) {
            binding.textView3.setTextColor(ContextCompat.getColor(mContext, 2131099783))
        } else if (priceColorMode == -1) {
            binding.textView3.setTextColor(ContextCompat.getColor(mContext, 2131099822))
        } else {
            binding.textView3.setTextColor(ContextCompat.getColor(mContext, R.color.text_333333))
        }

        //涨跌幅
        var priceChangePercent = lastTick?.priceChangePercent ?: "0"
        // The ticker gives the change in percent units, so it is divided by 100 before formatting.
        // For example, "2.5" becomes "0.025" and is then formatted with 2 digits, rounding toward
        // zero.
        binding.textView1.text =
            NumberUtil.formatPercent(
                BigDecimal(priceChangePercent).divide(
                    BigDecimal("100")
                ).toPlainString(),
                2,
                RoundingMode.DOWN,
                true,
                true
            )
        //涨跌背景
        if (priceChangePercent.toDouble() < 0) {
            binding.textView1.setBackgroundResource(2131230931)
        } else if (priceChangePercent.toDouble() > 0) {
            binding.textView1.setBackgroundResource(2131230926)
        } else {
            binding.textView1.setBackgroundResource(2131230929)
        }
    }


    /**
     * Refreshes only the price and change fields of visible rows, leaving the name, tags and click
     * handlers as they are.
     */
    fun refreshVisibleItems(recyclerView: RecyclerView, layoutManager: LinearLayoutManager) {
        if (mList.isEmpty()) return
        val startPosition = layoutManager.findFirstVisibleItemPosition()
        val endPosition = layoutManager.findLastVisibleItemPosition()

        // The layout manager reports -1 when nothing is visible, and its positions can be past the
        // end of the list after it shrinks. In either case the method does nothing.
        if (startPosition < 0 || endPosition < 0 || startPosition > mList.size - 1
            || endPosition > mList.size - 1 || startPosition > endPosition) {
            return
        }

        for (position in startPosition..endPosition) {
            val ticker = mList[position]
            // Children are indexed from the first visible position. With a first visible position
            // of 3, position 5 maps to child index 2.
            val childView = recyclerView.getChildAt(position - startPosition)
            if(childView != null && recyclerView.getChildViewHolder(childView) != null) {
                val childHolder = recyclerView.getChildViewHolder(childView)
                val binding = (childHolder as BaseViewHolder).binding as ItemHomeTickerBinding
                bindPriceInfo(binding, ticker)
            }
        }
    }
}
