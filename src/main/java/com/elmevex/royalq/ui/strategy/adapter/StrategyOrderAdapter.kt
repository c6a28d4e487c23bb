/*
 * Binds each strategy order into a list row. It builds a trade-type caption from the order's asset
 * kind, position side, buy or sell side, client order id and order type, then fills in quantity,
 * price, traded amount, status, fee, profit and cover count, hiding any line that does not apply.
 * Futures rows (asset "ufutures") read their position side from the JSON in extStr and pass both
 * quantities through ExchangeDataCenter.toBaseAmount before any math. Their fees come from the
 * exchange fee rate rather than from the order. Client ids containing "abnormal" change the
 * caption, and when such an order is fully executed its shown amount, quantity and futures fee
 * drop to zero. Tapping a row toggles its detail section.
 */
package com.elmevex.royalq.ui.strategy.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import talvivel.Talvivel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemStrategyOrderBinding
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.exchange.model.Exchange
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.utils.NumberUtil
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The digit counts set the scale for base quantities and for quote prices and amounts, and
 * baseAsset/quoteAsset supply the unit labels. All of these are fixed per adapter, so every row is
 * labelled with the same pair's units and scales, whatever its own symbol.
 */
class StrategyOrderAdapter(
    mContext: Context,
    private val list: ArrayList<Talvivel.OrderDetail>,
    private val baseDigits: Int,
    private val quoteDigits: Int,
    private val baseAsset: String?,
    private val quoteAsset: String?,
) : BaseAdapter<ItemStrategyOrderBinding, Talvivel.OrderDetail>(mContext, list) {

    /**
     * Created on first use and shared by all rows. Locale.ROOT keeps the formatted timestamp
     * independent of the device language.
     */
    private val sdf: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
    }

    companion object {

        /**
         * Chooses the new state from the detail section's current visibility and swaps the arrow
         * to match: down when collapsed, up when expanded.
         */
        private fun toggleDetails(vb: ItemStrategyOrderBinding, view: View) {
            val outState = vb.layoutFirst.isVisible
            if (outState) {
                vb.layoutFirst.visibility = View.GONE
                vb.imageSecond.setImageResource(R.drawable.ic_arrow_down)
            } else {
                vb.layoutFirst.visibility = View.VISIBLE
                vb.imageSecond.setImageResource(R.drawable.ic_arrow_up)
            }
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemStrategyOrderBinding {
        // The parent only supplies layout params here, because attachToParent is false.
        return ItemStrategyOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder, item: Talvivel.OrderDetail, position: Int) {
        // The cast holds because createBinding produces this binding type for every view type.
        val vb = holder.binding as ItemStrategyOrderBinding
        val locale = Locale.ROOT
        val edc = ExchangeDataCenter.instance
        val exchange = Exchange
        vb.imageFirst.setImageResource(exchange.getExchangeIcon(item.exchange))

        // Futures symbols get the default quote string as a smaller HTML suffix. Other kinds look
        // up the supported symbol to show base/quote, and fall back to the upper-cased raw symbol
        // when the lookup finds nothing.
        val symbolText = if (item.asset == "ufutures") {
            val s = item.symbol.uppercase(locale)
            val quote = mContext.getString(R.string.default_quote)
            HtmlCompat.fromHtml("$s <small>/$quote</small>", HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            val si = edc.findSupportedSymbol(item.exchange, item.asset, item.symbol)
            if (si != null) {
                "${si.baseAsset?.uppercase(locale)}/${si.quoteAsset?.uppercase(locale)}"
            } else {
                item.symbol.uppercase(locale)
            }
        }
        vb.textSixteen.text = symbolText
        // A star value that is null or empty hides the marker.
        vb.textSeventeen.visibility = if (!item.star.isNullOrEmpty()) View.VISIBLE else View.GONE
        // Collapsed on every bind, so a recycled row does not keep another order's expanded
        // details.
        vb.layoutFirst.visibility = View.GONE

        // Updated time
        vb.textEight.text = "${mContext.getString(R.string.created_at)}: ${sdf.format(item.updatedAt)}"

        // Trade ID
        if (item.tradeId != 0) {
            vb.textFifteen.visibility = View.VISIBLE
            vb.textFifteen.text = "${mContext.getString(R.string.trade_id)} ${item.tradeId}"
        } else {
            // A tradeId of 0 is treated as absent.
            vb.textFifteen.visibility = View.GONE
        }

        // Order ID
        if (item.id != 0L) {
            vb.textSeven.visibility = View.VISIBLE
            vb.textSeven.text = "${mContext.getString(R.string.order_id)} ${item.id}"
        } else {
            // An id of 0 is treated as absent.
            vb.textSeven.visibility = View.GONE
        }

        // Position side
        val positionSide = if (item.asset == "ufutures") {
            // Only futures orders carry positionSide. Malformed JSON is caught and treated the
            // same as a missing key, giving a null side.
            val type = object : TypeToken<Map<String, Any>>() {}.type
            val map = try {
                Gson().fromJson<Map<String, Any>>(item.extStr, type)
            } catch (e: Exception) {
                null
            }
            map?.get("positionSide") as String?
        } else {
            null
        }

        // Side, position side and client id are case-normalised with Locale.ROOT, so the string
        // comparisons below do not depend on the device language.
        val m = item.side.uppercase(locale)
        val ps = positionSide?.uppercase(locale)
        val co = item.clientOrderId?.lowercase(locale)
        // A prefix match implies a substring match, so each pair of flags amounts to a contains
        // test. For example, any id with "sd" anywhere in it counts.
        val coFlag1 = co?.startsWith("abnormal") == true
        val coFlag2 = co?.contains("abnormal") == true
        val coFlag3 = co?.startsWith("sd") == true
        val coFlag4 = co?.contains("sd") == true
        val futureFlag = item.asset == "ufutures"

        // Trade Type
        val tradeType = when {
            // Abnormal ids are checked first, so an id containing both "abnormal" and "sd" is
            // labelled abnormal. Only the two closing futures sides get a prefix here; everything
            // else is plain abnormal.
            coFlag1 || coFlag2 -> {
                when {
                    futureFlag && ps == "SHORT" && m == "BUY" -> {
                        "${mContext.getString(R.string.buy_to_cover)} · ${mContext.getString(R.string.abnormal)}"
                    }
                    futureFlag && ps == "LONG" && m == "SELL" -> {
                        "${mContext.getString(R.string.sell_to_close)} · ${mContext.getString(R.string.abnormal)}"
                    }
                    else -> mContext.getString(R.string.abnormal)
                }
            }
            // For futures, any combination not matched above, including LONG with BUY or a missing
            // side, falls to buy-to-open. Spot rows split only on BUY versus any other side.
            coFlag3 || coFlag4 -> {
                when {
                    futureFlag && ps == "SHORT" && m == "SELL" -> {
                        "${mContext.getString(R.string.patrol)} · ${mContext.getString(R.string.sell_to_open)}"
                    }
                    futureFlag && ps == "SHORT" && m == "BUY" -> {
                        "${mContext.getString(R.string.patrol)} · ${mContext.getString(R.string.buy_to_cover)}"
                    }
                    futureFlag && ps == "LONG" && m == "SELL" -> {
                        "${mContext.getString(R.string.patrol)} · ${mContext.getString(R.string.sell_to_close)}"
                    }
                    futureFlag -> {
                        "${mContext.getString(R.string.patrol)} · ${mContext.getString(R.string.buy_to_open)}"
                    }
                    m == "BUY" -> {
                        "${mContext.getString(R.string.patrol)} · ${mContext.getString(R.string.trading_grid)}"
                    }
                    else -> {
                        "${mContext.getString(R.string.patrol)} · ${mContext.getString(R.string.take_profit)}"
                    }
                }
            }
            else -> {
                when {
                    // Short-and-sell opens a short. Short-and-buy and long-and-sell close a
                    // position, with a depart prefix when orderType is "depart". Anything else,
                    // including a missing side, reads as buy-to-open.
                    futureFlag -> {
                        when {
                            ps == "SHORT" && m == "SELL" -> mContext.getString(R.string.sell_to_open)
                            ps == "SHORT" && m == "BUY" -> {
                                if (item.orderType == "depart") {
                                    "${mContext.getString(R.string.depart)} · ${mContext.getString(R.string.buy_to_cover)}"
                                } else {
                                    mContext.getString(R.string.buy_to_cover)
                                }
                            }
                            ps == "LONG" && m == "SELL" -> {
                                if (item.orderType == "depart") {
                                    "${mContext.getString(R.string.depart)} · ${mContext.getString(R.string.sell_to_close)}"
                                } else {
                                    mContext.getString(R.string.sell_to_close)
                                }
                            }
                            else -> mContext.getString(R.string.buy_to_open)
                        }
                    }
                    // For spot, a non-BUY depart order is labelled treasure, and any other non-BUY
                    // order take profit.
                    m == "BUY" -> mContext.getString(R.string.trading_grid)
                    item.orderType == "depart" -> mContext.getString(R.string.treasure)
                    else -> mContext.getString(R.string.take_profit)
                }
            }
        }
        vb.textThirteen.text = tradeType

        // The colour depends only on the side, not on which caption was chosen above.
        if (m == "BUY") {
            vb.textThirteen.setTextColor(ContextCompat.getColor(mContext, R.color.chartRed))
            vb.textThirteen.setBackgroundResource(R.drawable.bg_green_10)
        } else {
            vb.textThirteen.setTextColor(ContextCompat.getColor(mContext, R.color.chartGreen))
            vb.textThirteen.setBackgroundResource(R.drawable.bg_red_10)
        }

        // Quantity
        var oq = item.origQty?.ifEmpty { "0" } ?: "0"
        // Null or empty quantities become "0" before conversion, so every later amount, fee and
        // profit uses the converted futures values.
        if (futureFlag) oq = edc.toBaseAmount(item.exchange, item.symbol, oq)
        var eq = item.executedQty?.ifEmpty { "0" } ?: "0"
        if (futureFlag) eq = edc.toBaseAmount(item.exchange, item.symbol, eq)

        // Compared as doubles, and a zero executed quantity never counts as full. For example, 0
        // of 0 gives false and 5 of 5 gives true. A non-numeric string would throw here.
        val fullyExecuted = (eq.toDouble() == oq.toDouble()) && eq.toDouble() > 0.0

        // The quantity line only shows for closing sides: closing a short, closing a long, or a
        // spot sell. When the quantity is positive but the side is an opening one, the line is
        // hidden.
        if (oq.toDouble() > 0.0) {
            // A futures row with no position side never shows the quantity.
            val show = (futureFlag && ps == "SHORT" && m == "BUY") ||
                    (futureFlag && ps == "LONG" && m == "SELL") ||
                    (!futureFlag && m == "SELL")
            if (show) {
                vb.textTwelve.visibility = View.VISIBLE
                vb.textTwelve.text = "${mContext.getString(R.string.qty)}: ${NumberUtil.formatScaled(oq, baseDigits)} ${baseAsset?.uppercase(locale)}"
            } else {
                vb.textTwelve.visibility = View.GONE
            }
        } else {
            vb.textTwelve.visibility = View.GONE
        }

        // Price
        val price = if (item.type == "MARKET") {
            "${mContext.getString(R.string.price)}: ${mContext.getString(R.string.market_price)}"
        } else {
            // MARKET orders show the market-price label; any other type shows its own price, with
            // null or empty treated as 0.
            val p = item.price?.ifEmpty { "0" } ?: "0"
            "${mContext.getString(R.string.price)}: ${NumberUtil.formatScaled(p, quoteDigits)}"
        }
        vb.textNine.text = price

        // openPrice is used only as the base of the profit ratio.
        val openPrice = item.openPrice?.ifEmpty { "0" } ?: "0"
        val avgPrice = item.avgPrice?.ifEmpty { "0" } ?: "0"
        vb.textOne.text = NumberUtil.formatScaled(avgPrice, quoteDigits)

        // Transaction amount
        val tradingAmount = BigDecimal(avgPrice).multiply(BigDecimal(eq))
        // The amount is avgPrice × executed quantity, e.g. 2.5 × 4 = 10.0, computed with
        // BigDecimal so it stays exact. A fully executed abnormal order shows 0 instead.
        vb.textFour.text = "${mContext.getString(R.string.trading_amount)}: ${
            if (coFlag1 || coFlag2) {
                if (fullyExecuted) {
                    NumberUtil.formatScaled("0", quoteDigits)
                } else {
                    NumberUtil.formatScaled(tradingAmount.toPlainString(), quoteDigits)
                }
            } else {
                NumberUtil.formatScaled(tradingAmount.toPlainString(), quoteDigits)
            }
        } ${quoteAsset?.uppercase(locale)}"

        // Transaction quantity
        vb.textFive.text = "${mContext.getString(R.string.trading_quantity)}: ${
            if (coFlag1 || coFlag2) {
                if (fullyExecuted) {
                    NumberUtil.formatScaled("0", baseDigits)
                } else {
                    NumberUtil.formatScaled(eq, baseDigits)
                }
            } else {
                NumberUtil.formatScaled(eq, baseDigits)
            }
        } ${baseAsset?.uppercase(locale)}"

        // Status
        vb.textFourteen.text = if (coFlag1 || coFlag2) {
            // For abnormal orders the exchange status is ignored. Only a futures order that is
            // partly but not fully executed reads as partial.
            if (futureFlag && !fullyExecuted && eq.toDouble() > 0.0) {
                "${mContext.getString(R.string.status)}：${mContext.getString(R.string.partial_execution)}"
            } else {
                "${mContext.getString(R.string.status)}：${mContext.getString(R.string.completed)}"
            }
        } else {
            // A missing status becomes empty and reads as success. An EXPIRED or CANCELED order
            // with any executed quantity, e.g. CANCELED with 0.3 filled, reads as partial.
            val s = (item.status ?: "").uppercase(locale)
            if ((s == "EXPIRED" || s == "CANCELED") && eq.toDouble() > 0.0) {
                "${mContext.getString(R.string.status)}：${mContext.getString(R.string.partial_execution)}"
            } else {
                "${mContext.getString(R.string.status)}：${mContext.getString(R.string.success)}"
            }
        }

        // Fees
        if (futureFlag) {
            // Futures fees are estimated as tradingAmount × the exchange fee rate, e.g. 10 ×
            // 0.0004 = 0.0040. A missing rate gives 0, which hides the fee line.
            val fr = edc.getFeeRate(item.exchange, item.asset) ?: "0"
            val fee = if (coFlag1 || coFlag2) {
                if (fullyExecuted) "0" else tradingAmount.multiply(BigDecimal(fr)).toPlainString()
            } else {
                tradingAmount.multiply(BigDecimal(fr)).toPlainString()
            }
            if (fee.toDouble() != 0.0) {
                vb.textSix.visibility = View.VISIBLE
                vb.textSix.text = "${mContext.getString(R.string.fee)}：${NumberUtil.formatScaled(fee, 8)} ${quoteAsset?.uppercase(locale)}"
            } else {
                vb.textSix.visibility = View.GONE
            }
        } else {
            // A non-zero reported fee is shown directly, in base units for BUY and quote units
            // otherwise. When it is zero, ext2Str is consulted instead.
            val feeRaw = item.fee?.ifEmpty { "0" } ?: "0"
            if (feeRaw.toDouble() == 0.0) {
                var baseFee = "0"
                var quoteFee = "0"
                if (!item.ext2Str.isNullOrEmpty()) {
                    val ext2Obj = Gson().fromJson(item.ext2Str, JsonObject::class.java)
                    // Absent or JSON-null keys become "0". A positive base_fee wins over
                    // quote_fee.
                    baseFee = ext2Obj?.get("base_fee")?.takeIf { !it.isJsonNull }?.asString ?: "0"
                    quoteFee = ext2Obj?.get("quote_fee")?.takeIf { !it.isJsonNull }?.asString ?: "0"
                }
                if (baseFee.toDouble() > 0.0) {
                    vb.textSix.visibility = View.VISIBLE
                    vb.textSix.text = "${mContext.getString(R.string.fee)}：${NumberUtil.formatScaled(baseFee, 8)} ${baseAsset?.uppercase(locale)}"
                } else if (quoteFee.toDouble() > 0.0) {
                    vb.textSix.visibility = View.VISIBLE
                    vb.textSix.text = "${mContext.getString(R.string.fee)}：${NumberUtil.formatScaled(quoteFee, 8)} ${quoteAsset?.uppercase(locale)}"
                } else {
                    vb.textSix.visibility = View.GONE
                }
            } else {
                vb.textSix.visibility = View.VISIBLE
                val asset = if (m == "BUY") baseAsset?.uppercase(locale) else quoteAsset?.uppercase(locale)
                vb.textSix.text = "${mContext.getString(R.string.fee)}：${NumberUtil.formatScaled(feeRaw, 8)} $asset"
            }
        }

        // Profit
        var profit = BigDecimal("0")
        // Profit is only read when something traded. With a zero amount it stays 0, which hides
        // the profit block.
        if (tradingAmount.toDouble() != 0.0 && !item.profit.isNullOrEmpty()) {
            profit = BigDecimal(item.profit)
        }

        var profitRatio = BigDecimal("0")
        // Abnormal orders measure profit against openPrice × ordered quantity, and others against
        // openPrice × executed quantity.
        val fundInitial = if (coFlag1 || coFlag2) {
            BigDecimal(openPrice).multiply(BigDecimal(oq))
        } else {
            BigDecimal(openPrice).multiply(BigDecimal(eq))
        }
        if (fundInitial.toDouble() != 0.0) {
            // Four decimals, truncated toward zero: 1 / 3 gives 0.3333 and -1 / 3 gives -0.3333. A
            // zero base skips the division and leaves the ratio at 0.
            profitRatio = profit.divide(fundInitial, 4, RoundingMode.DOWN)
        }

        // Hedged-grid orders show profit only when their orderType is "all".
        if (profit.toDouble() != 0.0 && !(item.strategy == "hedgedgrid" && item.orderType != "all")) {
            vb.layoutSecond.visibility = View.VISIBLE
            vb.textTen.text = "${NumberUtil.formatScaled(profit.toPlainString(), 6, 2)} (${NumberUtil.formatPercent(profitRatio.toPlainString(), 2)})"
            if (profit.toDouble() > 0.0) {
                vb.textTen.setTextColor(ContextCompat.getColor(mContext, R.color.chartRed))
                vb.textEleven.text = "${mContext.getString(R.string.profit)}(${quoteAsset?.uppercase(locale)})"
            } else if (profit.toDouble() < 0.0) {
                vb.textTen.setTextColor(ContextCompat.getColor(mContext, R.color.chartGreen))
                vb.textEleven.text = "${mContext.getString(R.string.loss)}(${quoteAsset?.uppercase(locale)})"
            } else {
                vb.textTen.setTextColor(ContextCompat.getColor(mContext, com.netease.yunxin.kit.chatkit.ui.R.color.text_6d6d6d))
                vb.textEleven.text = "${mContext.getString(R.string.profit)}(${quoteAsset?.uppercase(locale)})"
            }
        } else {
            vb.layoutSecond.visibility = View.GONE
        }

        // Number of cover order
        val coverRaw = item.coverNum?.ifEmpty { "0" } ?: "0"
        // A cover count is never shown for hedged-grid orders, nor for the opening sides listed in
        // hide.
        val show = coverRaw.toDouble() != 0.0 && item.strategy != "hedgedgrid"
        // A null asset with no position side is treated like a spot buy. A futures row without a
        // position side is never hidden by this test.
        val hide =
            (item.asset == "spot" && m == "BUY")
                    || (item.asset == null && positionSide == null && m == "BUY")
                    || (futureFlag && positionSide == "LONG" && m == "BUY")
                    || (futureFlag && positionSide == "SHORT" && m == "SELL")
        if (show && !hide) {
            vb.textThree.visibility = View.VISIBLE
            vb.textThree.text = "${mContext.getString(R.string.cover_num)}: $coverRaw"
        } else {
            vb.textThree.visibility = View.GONE
        }

        // The listener is replaced on each bind, so a tap always toggles the binding of the order
        // currently shown.
        vb.let { ivb ->
            holder.itemView.setOnClickListener { view -> toggleDetails(ivb, view) }
        }
    }

}
