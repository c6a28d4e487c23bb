/*
 * Binds the rows of the floating ticker list. Each row shows a symbol label, the last price and
 * the percent change, all read from the ExchangeDataCenter singleton at bind time. The fontSize
 * and zoom state decide the text sizes and the row count. bindItem applies the size, sets the
 * label and then calls updatePrices. setFontSize and setZoom change that state and then redraw
 * every row.
 */
package com.elmevex.royalq.ui.floatwindow.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemFloatTickerBinding
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.floatwindow.model.FloatSymbol
import com.elmevex.royalq.utils.NumberUtil
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

/**
 * 悬浮行情列表适配器
 */
class FloatTickerAdapter(
    @param:SuppressLint("StaticFieldLeak")
    mContext: Context,
    private var fontSize: String,
    private var zoom: Boolean,
    private val list: ArrayList<FloatSymbol>,

    ) : BaseAdapter<ItemFloatTickerBinding, FloatSymbol>(mContext, list) {

    /**
     * With zoom on, only the first symbol gets a row, so a five-item list shows one row. An empty
     * list shows no rows whatever zoom is.
     */
    override fun getItemCount() = if (list.isEmpty()) {
        0
    } else {
        if (zoom) {
            1
        } else {
            list.size
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder, item: FloatSymbol, position: Int) {
        val vb = holder.binding as ItemFloatTickerBinding
        // Any string other than "small" or "large" falls through to the middle sizes of 14 and 10.
        when (fontSize) {
            "small" -> {
                vb.tvPrice.textSize = 12f
                vb.tvSymbol.textSize = 8f
                vb.tvChange.textSize = 8f
            }

            "large" -> {
                vb.tvPrice.textSize = 16f
                vb.tvSymbol.textSize = 12f
                vb.tvChange.textSize = 12f
            }

            else -> {
                vb.tvPrice.textSize = 14f
                vb.tvSymbol.textSize = 10f
                vb.tvChange.textSize = 10f
            }
        }

        val dataCenter = ExchangeDataCenter.instance
        val baseAsset = dataCenter.getBaseAsset(item.exchange, item.asset, item.symbol)
        val quoteAsset = dataCenter.getQuoteAsset(item.exchange, item.asset, item.symbol)

        // For the "ufutures" asset, or when either asset name is missing, the raw symbol is shown
        // as it is. Otherwise a base of "btc" and a quote of "usdt" give "BTC/USDT".
        if (item.asset == "ufutures" || baseAsset.isNullOrEmpty() || quoteAsset.isNullOrEmpty()) {
            vb.tvSymbol.text = item.symbol
        } else {
            vb.tvSymbol.text = "${baseAsset.uppercase(Locale.ROOT)}/${quoteAsset.uppercase(Locale.ROOT)}"
        }
        updatePrices(vb, item)
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemFloatTickerBinding = ItemFloatTickerBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )

    private fun updatePrices(vb: ItemFloatTickerBinding, symbol: FloatSymbol) {
        val tickerData = ExchangeDataCenter.instance.getTicker(symbol.exchange, symbol.asset, symbol.symbol)
        val pricePrecision = ExchangeDataCenter.instance.getPriceDigits(symbol.exchange, symbol.asset, symbol.symbol)
        // A missing ticker or an empty last price makes both the price field and the change field
        // show "--".
        val lastPrice = tickerData?.lastPrice
        vb.tvPrice.apply {
            if (lastPrice.isNullOrEmpty()) {
                text = "--"
            } else {
                text = NumberUtil.formatNumber(tickerData?.lastPrice, pricePrecision)
            }
            // The price colour comes from uOrd: 1 is green, -1 is red, and any other value, null
            // included, uses the normal text colour.
            when (tickerData?.uOrd) {
                1 -> setTextColor(ContextCompat.getColor(mContext, R.color.green))
                -1 -> setTextColor(ContextCompat.getColor(mContext, R.color.red))
                else -> setTextColor(ContextCompat.getColor(mContext, R.color.text))
            }
        }

        // When no change value is present, "0" is used, which later gives the neutral colour.
        val changePercent = tickerData?.priceChangePercent ?: "0"

        vb.tvChange.apply {
            if (lastPrice.isNullOrEmpty()) {
                text = "--"
            } else {
                // The incoming value is divided by 100 before formatting, so "2.5" becomes
                // "0.025", formatted to 2 digits and rounded down.
                text = NumberUtil.formatPercent(
                    BigDecimal(changePercent).divide(BigDecimal("100")).toPlainString(), 2, RoundingMode.DOWN, true, true
                )
            }
        }
        when {
            // The change colour follows the sign of changePercent even when the text shows "--".
            // For example "-1.2" is red and "0" is neutral.
            changePercent.toDouble() < 0 -> vb.tvChange.setTextColor(
                ContextCompat.getColor(mContext, R.color.red)
            )

            changePercent.toDouble() > 0 -> vb.tvChange.setTextColor(
                ContextCompat.getColor(mContext, R.color.green)
            )

            else -> vb.tvChange.setTextColor(ContextCompat.getColor(mContext, R.color.text))
        }
    }

    /**
     * Every row shares one font size, so all rows are rebound.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setFontSize(fontSize: String) {
        this.fontSize = fontSize
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setZoom(zoom: Boolean) {
        // Toggling zoom changes getItemCount, so a full refresh is needed rather than an
        // item-level notify.
        this.zoom = zoom
        notifyDataSetChanged()
    }
}
