/*
 * Shows the cycles of a trading strategy as list rows, taking each row's text from its
 * StrategyCycle and from symbol metadata and ticker prices read from ExchangeDataCenter. bindItem
 * fills the fixed fields, then hands off to updateProfit, which for running cycles only recomputes
 * duration, profit and return rate from the latest price. refreshVisibleItems runs updateProfit
 * again on the rows now on screen without a rebind, so a caller can give live updates by calling
 * it over and over. setQuote changes the quoteDigits that updateProfit reads and rebinds every
 * row. Taps on a row and on its share icon go to CycleActionListener.
 */
package com.elmevex.royalq.ui.strategy.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemMartinCycleBinding
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.strategy.model.StrategyCycle
import com.elmevex.royalq.utils.NumberUtil
import ext.onClick
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The list is shared with BaseAdapter, and refreshVisibleItems indexes it by adapter position, so
 * it must stay in step with what the adapter was last told. quoteDigits sets the profit decimals
 * for quote assets other than USDT.
 */
class StrategyCycleAdapter(
    mContext: Context,
    private val list: ArrayList<StrategyCycle>,
    private var quoteAsset: String?,
    private var quoteDigits: Int,
    val listener: CycleActionListener
) : BaseAdapter<ItemMartinCycleBinding, StrategyCycle>(mContext, list) {

    /**
     * One formatter for all rows, built on first use. Locale.ROOT keeps the digits fixed whatever
     * the device language is, while the time zone is still the device default.
     */
    val sdf by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT) }

    /**
     * Both callbacks get the bound StrategyCycle itself, not its adapter position.
     */
    interface CycleActionListener {
        fun onItemClick(item: StrategyCycle)

        fun onShareClick(item: StrategyCycle)
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemMartinCycleBinding {
        return ItemMartinCycleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(
        holder: BaseViewHolder,
        item: StrategyCycle,
        position: Int
    ) {
        val vb = holder.binding as ItemMartinCycleBinding
        // This local quoteAsset hides the constructor field, so every title suffix in this method
        // uses the quote found for the row's own exchange, asset and symbol.
        val quoteAsset = ExchangeDataCenter.instance
            .getQuoteAsset(item.exchange, item.asset, item.symbol)
        val priceDigits = ExchangeDataCenter.instance
            .getPriceDigits(item.exchange, item.asset, item.symbol)
        val symbol = ExchangeDataCenter.instance
            .findSupportedSymbol(item.exchange, item.asset, item.symbol)
        // Picks the title: for "ufutures" it is the upper-case symbol plus a small contract label,
        // for other assets it is base/quote from the metadata with the quote grey and small, and
        // it falls back to the raw upper-case symbol when no supported symbol is found.
        val title = if (item.asset == "ufutures") {
            HtmlCompat.fromHtml(
                item.symbol.uppercase() + " " + "<small>" + mContext.getString(
                    R.string.contract
                ) + "</small>", HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        } else {
            if (symbol != null) {
                HtmlCompat.fromHtml(
                    "${symbol.baseAsset?.uppercase()}<font color='#8E94A4'><small>/${symbol.quoteAsset?.uppercase()}</small></font>",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            } else {
                item.symbol.uppercase()
            }
        }
        vb.tvSymbol.text = title
        if (item.isRunning) {
            vb.viewRunning.visibility = View.VISIBLE
        } else {
            vb.viewRunning.visibility = View.GONE
        }

        if (item.asset == "ufutures") {
            // The side comes from the ext map under "position". A value there that is not a String
            // makes this cast throw. Any value other than SHORT in any case, null included, is
            // shown as long.
            val side = item.ext?.get("position") as String?
            vb.tvPositionSide.visibility = View.VISIBLE
            if (side?.uppercase() == "SHORT") {
                vb.tvPositionSide.text = mContext.getString(R.string.adjust_send_bond_short)
                vb.tvPositionSide.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.base_red_tip_color
                    )
                )
                vb.tvPositionSide.setBackgroundResource(R.drawable.pip_2497a6)
            } else { // LONG
                vb.tvPositionSide.text = mContext.getString(R.string.adjust_send_bond_long)
                vb.tvPositionSide.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.base_green_tip_color
                    )
                )
                vb.tvPositionSide.setBackgroundResource(R.drawable.pip_111e59)

            }
        } else {
            vb.tvPositionSide.visibility = View.GONE
        }

        vb.tvCycleNum.text = item.cycle_num ?: ""
        // A missing or zero start time leaves the field empty. Otherwise the Long is formatted as
        // epoch milliseconds.
        vb.tvStartTime.text =
            if (item.start_time != null && item.start_time != 0L) sdf.format(item.start_time) else ""
        vb.tvDuration.text = formatDuration(item)
        vb.tvOpenPrice.text = NumberUtil.formatNumber(
            if (item.open_price.isNullOrEmpty()) "0" else item.open_price,
            priceDigits
        )

        vb.tvProfitPrice.text = if (item.profit_price.isNullOrEmpty() || item.profit_price.toDouble() == 0.0)
            "-" else NumberUtil.formatNumber(
            item.profit_price,
            priceDigits
        )
        // A positive count is shown one less, so 3 shows as 2. Zero or less is shown as it is.
        vb.tvCoverNum.text =
            if (item.cover_num > 0) (item.cover_num - 1).toString() else item.cover_num.toString()
        // Only finished cycles take their profit from item.profit here, with an empty value read
        // as 0: zero is neutral, negative red, positive green. For running rows updateProfit
        // writes this view below.
        if (!item.isRunning) {
            vb.tvProfit.text =
                NumberUtil.formatNumber(item.profit?.takeIf { it.isNotEmpty() } ?: "0")
            if ((item.profit?.takeIf { it.isNotEmpty() } ?: "0").toDouble() == 0.0) {
                vb.tvProfit.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333
                    )
                )
            } else if ((item.profit?.takeIf { it.isNotEmpty() } ?: "0").toDouble() < 0.0) {
                vb.tvProfit.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.base_red_text_color
                    )
                )
            } else {
                vb.tvProfit.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.base_green_color
                    )
                )
            }
        }
        vb.tvMaxInvest.text = NumberUtil.formatNumber(
            if (item.max_quote_invest.isNullOrEmpty()) "0" else item.max_quote_invest,
            priceDigits
        )
        vb.tvCurrentInvestTitle.text =
            "${mContext.getString(R.string.current_cycle_invest)}(${quoteAsset?.uppercase() ?: ""})"
        vb.tvPredictPullTitle.text =
            "${mContext.getString(R.string.predict_pull)}(${quoteAsset?.uppercase() ?: ""})"
        vb.tvInitialMarginTitle.text =
            "${mContext.getString(R.string.initial_margin)}(${quoteAsset?.uppercase() ?: ""})"
        // The title picks cost for a running "ufutures" cycle, single_cycle_cost for other running
        // cycles and result for finished ones.
        vb.tvCostTitle.text = "${mContext.getString(
            if (item.isRunning) {
                if (item.asset == "ufutures") {
                    R.string.cost
                } else {
                    R.string.single_cycle_cost
                }
            } else {
                R.string.result
            }
        )}(${quoteAsset?.uppercase() ?: ""})"
        // Runs after the fixed fields, so running rows end with live profit and duration. For
        // finished rows it returns at once and the profit set above stays.
        updateProfit(vb, item)

        // The listeners are set again on every bind, so a recycled view reports the cycle it now
        // shows, not an earlier one.
        vb.ivShare.onClick {
            listener.onShareClick(item)
        }
        holder.itemView.onClick {
            listener.onItemClick(item)
        }
    }

    /**
     * Returns "" for a finished cycle with no end time or for any cycle with no start time. A
     * running cycle measures up to now and a finished one up to end_time. Seconds are dropped. For
     * example 90,061,000 ms is 1 day (86,400,000) with 3,661,000 left, which gives 1 hour and then
     * 1 minute.
     */
    fun formatDuration(item: StrategyCycle): String {
        if (!item.isRunning && item.end_time == null) {
            return ""
        }
        val start = item.start_time ?: 0L
        if (start == 0L) {
            return ""
        }
        val end = item.end_time ?: 0L
        val now = if (item.isRunning) System.currentTimeMillis() else end
        val duration = now - start

        // The divisors are Int constants, and 86,400,000 fits in an Int, so they widen to Long
        // against duration with no overflow.
        val day = duration / (1000 * 60 * 60 * 24)
        val remainingToDay = duration % (1000 * 60 * 60 * 24)
        val hour = remainingToDay / (1000 * 60 * 60)
        val remainingToHour = remainingToDay % (1000 * 60 * 60)
        val minute = remainingToHour / (1000 * 60)

        val timeSb = StringBuilder()
        if (day > 0) {
            timeSb.append(day.toString())
            timeSb.append(mContext.getString(com.netease.yunxin.kit.common.ui.R.string.day))
        }
        if (hour > 0) {
            timeSb.append(hour.toString())
            timeSb.append(mContext.getString(com.netease.yunxin.kit.common.ui.R.string.hour))
        }
        // Show at least one minute
        if (day == 0L && hour == 0L && minute == 0L) {
            timeSb.append("1")
        } else {
            // The minutes are always added, even when they are zero under a day or an hour, so
            // exactly 2 hours reads as 2 hours and 0 minutes.
            timeSb.append(minute.toString())
        }
        timeSb.append(mContext.getString(com.netease.yunxin.kit.common.ui.R.string.minute))

        return timeSb.toString()
    }

    /**
     * Does nothing for finished cycles. For running ones it also refreshes tvDuration, so
     * refreshVisibleItems keeps the elapsed time current as well.
     */
    @SuppressLint("SetTextI18n")
    fun updateProfit(
        binding: ItemMartinCycleBinding,
        item: StrategyCycle
    ) {
        if (!item.isRunning) {
            return
        }
        binding.tvDuration.text = formatDuration(item)
        // With no ticker or no last price the price becomes "0", and the zero check below then
        // forces pnl to 0.
        val newestPrice = ExchangeDataCenter.instance
            .getTicker(item.exchange, item.asset, item.symbol)?.lastPrice ?: "0"
        val costPrice = item.open_price?.takeIf { it.isNotEmpty() } ?: "0"
        val positionSize = item.executed_qty?.takeIf { it.isNotEmpty() } ?: "0"
        // For "ufutures" the executed quantity is turned into a base amount with toBaseAmount
        // before it is multiplied by a price. Other assets use the quantity as it is.
        val baseAmount = if (item.asset == "ufutures") {
            ExchangeDataCenter.instance
                .toBaseAmount(item.exchange, item.symbol, positionSize)
        } else {
            positionSize
        }

        // 计算成本
        val cost = "${BigDecimal(costPrice).multiply(BigDecimal(baseAmount))}"
        val side = item.ext?.get("position") as String?
        // 计算盈亏
        val pnl =
            if (newestPrice.toDouble() == 0.0) {
                BigDecimal("0")
            } else {
                // A short gains when the price falls: (open − last) × amount. A long and every
                // non-"ufutures" asset use (last − open) × amount. With open 100, last 110 and
                // amount 2, a long gives +20 and a short gives −20.
                if (item.asset == "ufutures") {
                    if (side?.uppercase() == "SHORT") {
                        BigDecimal(costPrice).subtract(BigDecimal(newestPrice)).multiply(
                            BigDecimal(
                                baseAmount
                            )
                        )
                    } else { // LONG
                        BigDecimal(newestPrice).subtract(BigDecimal(costPrice)).multiply(
                            BigDecimal(
                                baseAmount
                            )
                        )
                    }
                } else {
                    BigDecimal(newestPrice).subtract(BigDecimal(costPrice)).multiply(
                        BigDecimal(
                            baseAmount
                        )
                    )
                }
            }

        // 计算收益率
        val leverage = if (item.asset != "spot") {
            // Every asset except "spot" uses leverage_ratio, or 1 when it is empty or 0. toInt
            // throws for a value such as "2.5".
            if (item.leverage_ratio.isNullOrEmpty() || item.leverage_ratio.toInt() == 0) {
                "1"
            } else {
                item.leverage_ratio
            }
        } else {
            "1"
        }
        // The rate is pnl × leverage / cost, truncated to 4 decimals. With pnl 20, leverage 3 and
        // cost 200 it is 0.3000. A zero cost gives 0, because BigDecimal division by zero would
        // throw.
        val profitRate = if (cost.toDouble() == 0.0) {
            BigDecimal("0")
        } else {
            pnl.multiply(BigDecimal(leverage))
                .divide(BigDecimal(cost), 4, RoundingMode.DOWN)
        }
        val quoteAsset =
            ExchangeDataCenter.instance
                .getQuoteAsset(item.exchange, item.asset, item.symbol)
        // A USDT quote always shows 2 decimals. Any other quote uses quoteDigits, which setQuote
        // can change.
        val digit = if (quoteAsset == "USDT") {
            2
        } else {
            quoteDigits
        }

        // The text is the pnl followed by its percentage in brackets, both truncated toward zero.
        binding.tvProfit.text =
            "${
                NumberUtil.formatNumber(
                    pnl.toPlainString(),
                    digit,
                    RoundingMode.DOWN,
                    true,
                    true
                )
            }(${
                NumberUtil.formatPercent(
                    profitRate.toPlainString(),
                    2,
                    RoundingMode.DOWN,
                    true,
                    true
                )
            })"
        // Here a zero pnl shows green, while a finished row with zero profit is neutral.
        if (pnl.toDouble() < 0.0) {
            binding.tvProfit.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.base_red_color
                )
            )
        } else {
            binding.tvProfit.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.base_green_tip_color
                )
            )
        }
    }

    /**
     * Returns when the list is empty or the visible range is not valid. The range is -1 when
     * nothing is laid out, and it can point past the end after the list shrinks.
     */
    fun refreshVisibleItems(recyclerView: RecyclerView, layoutManager: LinearLayoutManager) {
        if (list.isEmpty()) {
            return
        }
        val startIndex = layoutManager.findFirstVisibleItemPosition()
        val endIndex = layoutManager.findLastVisibleItemPosition()
        if (startIndex < 0 || endIndex < 0 || startIndex > list.size - 1 || endIndex > list.size - 1 || startIndex > endIndex) {
            return
        }
        // Each visible row's pnl, percentage and duration are rewritten in place from the latest
        // ticker without a rebind. The view for adapter position i is looked up by that position,
        // so it does not depend on the order or offset of the attached children.
        for (i in startIndex..endIndex) {
            val item = list[i]
            val holder = recyclerView.findViewHolderForAdapterPosition(i)?.itemView
            // Positions that have no attached view holder, such as rows still waiting for layout,
            // are skipped. They get current values on their next bind.
            if (holder == null || recyclerView.getChildViewHolder(holder) == null) {
                continue
            }
            val childViewHolder = recyclerView.getChildViewHolder(holder)
            updateProfit(
                (childViewHolder as BaseViewHolder).binding as ItemMartinCycleBinding,
                item
            )
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setQuote(quoteAsset: String?, quoteDigits: Int) {
        this.quoteAsset = quoteAsset
        this.quoteDigits = quoteDigits
        // A full rebind is needed because quoteDigits feeds the profit text of every running row.
        notifyDataSetChanged()
    }
}
