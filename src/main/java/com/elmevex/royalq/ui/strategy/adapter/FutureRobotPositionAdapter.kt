/*
 * Shows a list of futures strategy positions in a RecyclerView, with one of three row layouts
 * picked from each row's strategy string: hedged grid, grid, or the martin layout for everything
 * else. getItemViewType and onCreateViewHolder choose the layout, and onBindViewHolder hands the
 * row to the convert overload for that binding. Each convert fills the fixed fields and then calls
 * the matching update*Pnl method. The update*Pnl methods read the current ticker from
 * ExchangeDataCenter and recompute profit, so refreshVisibleItems can re-run just them for
 * on-screen rows without a full rebind. The list is held by reference and indexed directly by
 * adapter position, so it must not change unless the adapter is notified.
 */
package com.elmevex.royalq.ui.strategy.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.netease.yunxin.kit.conversationkit.ui.R as KitR
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemFutureRobotGridBinding
import com.elmevex.royalq.databinding.ItemFutureRobotHedgedBinding
import com.elmevex.royalq.databinding.ItemFutureRobotMartinBinding
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.strategy.model.StrategySymbol
import com.elmevex.royalq.utils.NumberUtil
import ext.onClick
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * mContext is used for inflating, strings, colors and Glide loads. list is the caller's own
 * ArrayList, not a copy, so changes made by the caller show up here on the next bind or refresh.
 */
class FutureRobotPositionAdapter(
    private val mContext: Context,
    private val list: ArrayList<StrategySymbol>,
    val listener: StrategyActionListener
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * onItemClick fires from layoutMarket in all three layouts. onEdit gets a null side for grid
     * and hedged rows, and "SHORT" or "LONG" for martin rows.
     */
    interface StrategyActionListener {
        fun onItemClick(symbol: StrategySymbol)
        fun onEdit(symbol: StrategySymbol, positionSide: String?)
    }

    /**
     * The three holder classes only mark which binding they carry. The instance checks in
     * onBindViewHolder and refreshVisibleItems depend on each holder type being built with exactly
     * its own binding in onCreateViewHolder.
     */
    inner class FutureHedgedViewHolder(binding: ItemFutureRobotHedgedBinding) :
        BaseViewHolder(binding)

    inner class FutureGridViewHolder(binding: ItemFutureRobotGridBinding) :
        BaseViewHolder(binding)

    inner class FutureMartinViewHolder(binding: ItemFutureRobotMartinBinding) :
        BaseViewHolder(binding)

    /**
     * Kotlin picks the convert overload from the static type of the cast binding. A holder of any
     * other type is left unbound.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is FutureMartinViewHolder) {
            val entity = list[position]
            val itemBinding = holder.binding as ItemFutureRobotMartinBinding
            convert(itemBinding, entity, position)
        } else if (holder is FutureHedgedViewHolder) {
            val entity = list[position]
            val itemBinding = holder.binding as ItemFutureRobotHedgedBinding
            convert(itemBinding, entity, position)
        } else if (holder is FutureGridViewHolder) {
            val entity = list[position]
            val itemBinding = holder.binding as ItemFutureRobotGridBinding
            convert(itemBinding, entity, position)
        }
    }

    /**
     * The codes must match getItemViewType: 1 gives the hedged layout, 2 gives the grid layout,
     * and any other value falls through to the martin layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutInflater = LayoutInflater.from(mContext)

        return when (viewType) {
            1 -> {
                val itemBinding = ItemFutureRobotHedgedBinding.inflate(layoutInflater, parent, false)
                FutureHedgedViewHolder(itemBinding)
            }
            2 -> {
                val itemBinding = ItemFutureRobotGridBinding.inflate(layoutInflater, parent, false)
                FutureGridViewHolder(itemBinding)
            }
            else -> {
                val itemBinding = ItemFutureRobotMartinBinding.inflate(layoutInflater, parent, false)
                FutureMartinViewHolder(itemBinding)
            }
        }
    }

    override fun getItemCount(): Int = list.size

    /**
     * Only the exact strings "hedgedgrid" and "grid2" get their own layouts. "martin", any unknown
     * value, or a null value maps to 0 and uses the martin layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (list[position].strategy) {
            "hedgedgrid" -> 1
            "grid2" -> 2
            else -> 0
        }
    }

    /**
     * Binds a single-leg grid row. The side comes from the sign of the base amount, and quantity
     * and principal use its absolute value. For example, avgPrice "20000" with a base amount of
     * -0.5 shows short, quantity 0.5 and principal 10000. The live price and profit are delegated
     * to updateGridPnl.
     */
    @SuppressLint("SetTextI18n")
    fun convert(binding: ItemFutureRobotGridBinding, item: StrategySymbol, position: Int) {
        // logo
        if (item.logo.isNullOrEmpty()) {
            // Holders are recycled, so the image is cleared here. Otherwise a row with no logo
            // would keep the previous row's picture.
            binding.ivLogo.setImageDrawable(null)
        } else {
            Glide.with(mContext).load("https://api.example/sso/image/${item.logo}").into(binding.ivLogo)
        }

        // All four lookups use the same exchange/asset/symbol key. A null base or quote asset
        // leaves the unit brackets in the labels empty.
        val baseAsset =
            ExchangeDataCenter.instance.getBaseAsset(item.exchange, item.asset, item.symbol)
        val quoteAsset =
            ExchangeDataCenter.instance.getQuoteAsset(item.exchange, item.asset, item.symbol)
        val quantityDigits = ExchangeDataCenter.instance.getQuantityDigits(
            item.exchange, item.asset, item.symbol
        )
        val priceDigits =
            ExchangeDataCenter.instance.getPriceDigits(item.exchange, item.asset, item.symbol)

        // 币种名称
        binding.tvSymbol.text = item.symbol.uppercase()

        // 持仓均价
        val avgPrice = item.avgPrice.ifEmpty { "0" }
        // An empty tradeQty is replaced with "0" before conversion, so a row with no position gets
        // a zero amount.
        val baseAmount = ExchangeDataCenter.instance.toBaseAmount(
            item.exchange,
            item.symbol,
            item.tradeQty.ifEmpty { "0" }
        )

        // A negative amount shows short in the sell color, a positive one shows long in the buy
        // color, and exactly zero shows "--" in the kit's neutral text color.
        if (baseAmount.toDouble() < 0) {
            binding.tvSide.text = mContext.getString(R.string.label_short)
            binding.tvSide.setTextColor(ContextCompat.getColor(mContext, R.color.sell_01))
        } else if (baseAmount.toDouble() > 0) {
            binding.tvSide.text = mContext.getString(R.string.label_long)
            binding.tvSide.setTextColor(ContextCompat.getColor(mContext, R.color.buy_01))
        } else {
            binding.tvSide.text = "--"
            binding.tvSide.setTextColor(ContextCompat.getColor(mContext, KitR.color.text_333333))
        }

        // Price, average and quantity labels carry the quote asset as their unit. The profit label
        // carries the base asset.
        binding.tvAvgPriceLabel.text = "${mContext.getString(R.string.label_avg_price)}(${quoteAsset?.uppercase() ?: ""})"
        binding.tvLongAvgPriceLabel.text = "${mContext.getString(R.string.label_long_avg_price)}(${quoteAsset?.uppercase() ?: ""})"
        binding.tvQtyLabel.text = "${mContext.getString(R.string.label_qty)}(${quoteAsset?.uppercase() ?: ""})"
        binding.tvLastPriceLabel.text = "${mContext.getString(R.string.label_last_price)}(${quoteAsset?.uppercase() ?: ""})"
        binding.tvProfitLabel.text = "${mContext.getString(R.string.label_profit)}(${baseAsset?.uppercase() ?: ""})"
        // The realized profit number is shown as stored, without formatting; null or empty shows
        // "0".
        binding.tvProfitNum.text = item.profitNum.takeIf { !it.isNullOrEmpty() } ?: "0"
        binding.tvAvgPrice.text = NumberUtil.formatNumber(avgPrice, priceDigits)
        // The absolute value is used because tvSide already shows the direction.
        binding.tvQty.text =
            NumberUtil.formatNumber(BigDecimal(baseAmount).abs().toPlainString(), quantityDigits)
        // Principal is avgPrice times the absolute amount, formatted with price digits. For
        // example, 20000 × 0.5 = 10000.
        val value = BigDecimal(avgPrice).multiply(BigDecimal(baseAmount).abs()).toPlainString()
        binding.tvPrincipal.text = NumberUtil.formatNumber(value, priceDigits)

        // The profit part lives in its own method so that refreshVisibleItems can update it alone
        // when prices move.
        updateGridPnl(binding, item)

        // 点击
        binding.layoutMarket.onClick {
            listener.onItemClick(item)
        }
        binding.ivEdit.onClick {
            listener.onEdit(item, null)
        }
    }

    /**
     * Recomputes the live part of a grid row. With no ticker, the last price counts as "0" and
     * uOrd as 0. Unrealized profit for a short is (avg − last) × |amount| and for a long is (last
     * − avg) × amount. For example, long 2 at 100 with last 110 gives 20, and short −2 at 100 with
     * last 90 gives (100 − 90) × 2 = 20. Total is stored profit plus unrealized, and both are
     * shown to 6 decimals rounded down.
     */
    @SuppressLint("SetTextI18n")
    fun updateGridPnl(binding: ItemFutureRobotGridBinding, entity: StrategySymbol) {
        val priceDigits =
            ExchangeDataCenter.instance.getPriceDigits(entity.exchange, entity.asset, entity.symbol)

        val ticker =
            ExchangeDataCenter.instance.getTicker(entity.exchange, entity.asset, entity.symbol)
        val lastPrice = ticker?.lastPrice ?: "0"

        binding.tvLastPrice.text = NumberUtil.formatNumber(lastPrice, priceDigits)
        // The sign of the ticker's uOrd picks the last-price color: positive, negative, or neutral
        // when zero or when there is no ticker.
        if ((ticker?.uOrd ?: 0) > 0) {
            binding.tvLastPrice.setTextColor(ContextCompat.getColor(mContext, 2131099765))
        } else if ((ticker?.uOrd ?: 0) < 0) {
            binding.tvLastPrice.setTextColor(ContextCompat.getColor(mContext, R.color.sell_01))
        } else {
            binding.tvLastPrice.setTextColor(ContextCompat.getColor(mContext, KitR.color.text_333333))
        }

        val avgPrice = entity.avgPrice.ifEmpty { "0" }
        val baseAmount = ExchangeDataCenter.instance.toBaseAmount(
            entity.exchange,
            entity.symbol,
            entity.tradeQty.ifEmpty { "0" }
        )
        val profit = entity.profit?.takeIf { it.isNotEmpty() } ?: "0"
        // Without this guard a missing ticker ("0") would show the whole −avg × amount as an
        // unrealized loss, so a zero price yields 0 instead.
        val unProfit = if (lastPrice.toDouble() == 0.0) {
            "0".toBigDecimal()
        } else {
            if (baseAmount.toDouble() < 0) {
                (avgPrice.toBigDecimal() - lastPrice.toBigDecimal()).multiply(
                    BigDecimal(baseAmount).abs()
                )
            } else {
                (lastPrice.toBigDecimal() - avgPrice.toBigDecimal()).multiply(
                    BigDecimal(
                        baseAmount
                    )
                )
            }
        }
        // profit falls back to "0" when null or empty; a non-numeric string would throw in
        // toBigDecimal.
        val total = profit.toBigDecimal() + unProfit
        binding.tvTotalProfit.text = NumberUtil.formatScaled(total.toPlainString(), 6, null, RoundingMode.DOWN, true, true)
        binding.tvUnrealizedPnl.text = NumberUtil.formatScaled(unProfit.toPlainString(), 6, null, RoundingMode.DOWN, true, true)

        // A closed strategy always gets the neutral background and text color. Otherwise only a
        // strictly negative unrealized value uses the loss style, and zero counts as profit.
        if (entity.setStatus == "close") {
            binding.layoutPnl.setBackgroundResource(R.drawable.shape_fee_profit_bg)
            binding.tvUnrealizedPnl.setTextColor(ContextCompat.getColor(mContext, KitR.color.text_333333))
        } else {
            if (unProfit.toDouble() < 0) {
                binding.layoutPnl.setBackgroundResource(R.drawable.shape_fee_loss_bg)
                binding.tvUnrealizedPnl.setTextColor(ContextCompat.getColor(mContext, R.color.sell_02))
            } else {
                binding.layoutPnl.setBackgroundResource(R.drawable.shape_profit_bg)
                binding.tvUnrealizedPnl.setTextColor(ContextCompat.getColor(mContext, 2131099765))
            }
        }
    }

    /**
     * Binds a hedged row that shows a long leg and a short leg side by side. Each leg has its own
     * average price, amount, layer and trigger price. Short fields may be null, and null or empty
     * becomes "0". Principal is avg × long amount plus shortAvg × short amount, with the amounts
     * used as returned and no absolute value taken. For example, 100 × 2 + 120 × 1 = 320.
     */
    @SuppressLint("SetTextI18n")
    fun convert(binding: ItemFutureRobotHedgedBinding, item: StrategySymbol, position: Int) {
        // logo
        if (item.logo.isNullOrEmpty()) {
            binding.ivLogo.setImageDrawable(null)
        } else {
            Glide.with(mContext).load("https://api.example/sso/image/${item.logo}").into(binding.ivLogo)
        }

        val baseAsset =
            ExchangeDataCenter.instance.getBaseAsset(item.exchange, item.asset, item.symbol)
        val quoteAsset =
            ExchangeDataCenter.instance.getQuoteAsset(item.exchange, item.asset, item.symbol)
        val quantityDigits = ExchangeDataCenter.instance.getQuantityDigits(
            item.exchange, item.asset, item.symbol
        )
        val priceDigits =
            ExchangeDataCenter.instance.getPriceDigits(item.exchange, item.asset, item.symbol)

        // 币种名称
        binding.tvSymbol.text = item.symbol.uppercase()

        val avgPrice = item.avgPrice.ifEmpty { "0" }
        val baseAmount = ExchangeDataCenter.instance.toBaseAmount(
            item.exchange,
            item.symbol,
            item.tradeQty.ifEmpty { "0" }
        )

        val shortAvgPrice = item.shortAvgPrice?.takeIf { it.isNotEmpty() } ?: "0"
        // The short quantity falls back to "0" both when it is null and when it is empty.
        val shortBaseAmount = ExchangeDataCenter.instance.toBaseAmount(
            item.exchange,
            item.symbol,
            item.shortTradeQty?.ifEmpty { "0" } ?: "0"
        )

        // Every price and quantity label on both legs uses the same upper-cased quote asset,
        // computed once here.
        val quoteUpper = quoteAsset?.uppercase() ?: ""
        binding.tvAvgPriceLabel.text = "${mContext.getString(R.string.label_avg_price)}($quoteUpper)"
        binding.tvLongQtyLabel.text = "${mContext.getString(R.string.label_qty)}($quoteUpper)"
        binding.tvShortQtyLabel.text = "${mContext.getString(R.string.label_qty)}($quoteUpper)"
        binding.tvLongLastPriceLabel.text = "${mContext.getString(R.string.label_last_price)}($quoteUpper)"
        binding.tvLongTriggerPriceLabel.text = "${mContext.getString(2131887330)}($quoteUpper)"
        binding.tvShortLastPriceLabel.text = "${mContext.getString(R.string.label_last_price)}($quoteUpper)"
        binding.tvShortTriggerPriceLabel.text = "${mContext.getString(2131887330)}($quoteUpper)"
        binding.tvLongProfitLabel.text = "${mContext.getString(R.string.label_profit)}(${baseAsset?.uppercase() ?: ""})"
        binding.tvShortProfitLabel.text = "${mContext.getString(R.string.label_profit)}(${baseAsset?.uppercase() ?: ""})"

        binding.tvLongAvgPrice.text = NumberUtil.formatNumber(avgPrice, priceDigits)
        binding.tvShortAvgPrice.text = NumberUtil.formatNumber(shortAvgPrice, priceDigits)
        binding.tvLongQty.text = NumberUtil.formatNumber(baseAmount, quantityDigits)
        binding.tvShortQty.text = NumberUtil.formatNumber(shortBaseAmount, quantityDigits)
        // Layers are shown as raw strings, with "0" when null.
        binding.tvLongLayer.text = item.layer ?: "0"
        binding.tvShortLayer.text = item.shortLayer ?: "0"
        // A null trigger price is passed to formatNumber as an empty string.
        binding.tvLongTriggerPrice.text = NumberUtil.formatNumber(item.trigger_price ?: "", priceDigits)
        binding.tvShortTriggerPrice.text = NumberUtil.formatNumber(item.short_trigger_price ?: "", priceDigits)

        val value = BigDecimal(avgPrice).multiply(BigDecimal(baseAmount))
            .add(BigDecimal(shortAvgPrice).multiply(BigDecimal(shortBaseAmount))).toPlainString()
        binding.tvPrincipal.text = NumberUtil.formatNumber(value, priceDigits)

        updateHedgedPnl(binding, item)

        // 点击
        binding.layoutMarket.onClick {
            listener.onItemClick(item)
        }
        binding.ivEdit.onClick {
            listener.onEdit(item, null)
        }
    }

    /**
     * Recomputes the live part of a hedged row. Each leg's unrealized value is computed from the
     * shared last price. Per-leg totals subtract the absolute value of that leg's round profit
     * from ext, and the row total subtracts |round_profit| from the sum of both legs. The ratio
     * divides the total by the same cost basis the principal uses.
     */
    @SuppressLint("SetTextI18n")
    fun updateHedgedPnl(binding: ItemFutureRobotHedgedBinding, entity: StrategySymbol) {
        val priceDigits =
            ExchangeDataCenter.instance.getPriceDigits(entity.exchange, entity.asset, entity.symbol)
        val ticker =
            ExchangeDataCenter.instance.getTicker(entity.exchange, entity.asset, entity.symbol)

        // The last price is shown for both legs from one ticker, with the same uOrd coloring rule
        // as the grid row.
        val lastPrice = ticker?.lastPrice ?: "0"
        binding.tvLastPrice.text = NumberUtil.formatNumber(lastPrice, priceDigits)
        if ((ticker?.uOrd ?: 0) > 0) {
            binding.tvLastPrice.setTextColor(ContextCompat.getColor(mContext, 2131099765))
        } else if ((ticker?.uOrd ?: 0) < 0) {
            binding.tvLastPrice.setTextColor(ContextCompat.getColor(mContext, R.color.sell_01))
        } else {
            binding.tvLastPrice.setTextColor(ContextCompat.getColor(mContext, KitR.color.text_333333))
        }

        val avgPrice = entity.avgPrice.ifEmpty { "0" }
        val baseAmount = ExchangeDataCenter.instance.toBaseAmount(
            entity.exchange,
            entity.symbol,
            entity.tradeQty.ifEmpty { "0" }
        )

        val shortAvgPrice = entity.shortAvgPrice?.takeIf { it.isNotEmpty() } ?: "0"
        val shortBaseAmount = ExchangeDataCenter.instance.toBaseAmount(
            entity.exchange,
            entity.symbol,
            entity.shortTradeQty?.ifEmpty { "0" } ?: "0"
        )

        // Both legs share the zero-price guard, so without a ticker each leg shows 0 rather than a
        // loss equal to its full cost.
        val longUnProfit = if (lastPrice.toDouble() == 0.0) {
            "0".toBigDecimal()
        } else {
            (lastPrice.toBigDecimal() - avgPrice.toBigDecimal()).multiply(BigDecimal(baseAmount))
        }

        // The short leg gains when the price falls: (shortAvg − last) × short amount. For example,
        // 120 entry and 110 last on 1 unit gives 10.
        val shortUnProfit = if (lastPrice.toDouble() == 0.0) {
            "0".toBigDecimal()
        } else {
            (shortAvgPrice.toBigDecimal() - lastPrice.toBigDecimal()).multiply(
                BigDecimal(
                    shortBaseAmount
                )
            )
        }

        // This is the same cost basis shown as principal in convert, and it is the divisor for the
        // ratio.
        val summary =
            BigDecimal(avgPrice).multiply(BigDecimal(baseAmount)).add(
                BigDecimal(shortAvgPrice).multiply(
                    BigDecimal(shortBaseAmount)
                )
            )

        // The round profits come from the ext map by key. A missing key, a null ext or an empty
        // string all give "0".
        val profitRound = entity.ext?.get("round_profit")?.asString?.takeIf { it.isNotEmpty() } ?: "0"
        val longProfitRound = entity.ext?.get("long_round_profit")?.asString?.takeIf { it.isNotEmpty() } ?: "0"
        val shortProfitRound = entity.ext?.get("short_round_profit")?.asString?.takeIf { it.isNotEmpty() } ?: "0"

        // abs() makes a stored round profit always reduce the sum, whatever its sign, so "-5" and
        // "5" have the same effect.
        val longSumProfit = longUnProfit.subtract(BigDecimal(longProfitRound).abs())
        val shortSumProfit = shortUnProfit.subtract(BigDecimal(shortProfitRound).abs())

        // Worked example: long 2 at 100, short 1 at 120, last 110, round_profit "-5". Long gives
        // 20 and short gives 10, so the total is 30 − 5 = 25.
        val total = longUnProfit.add(shortUnProfit).subtract(BigDecimal(profitRound).abs())

        // A zero cost basis, such as both legs empty, gives a ratio of 0 and avoids dividing by
        // zero.
        val ratio = if (summary.toDouble() == 0.0) {
            "0".toBigDecimal()
        } else {
            // With an explicit scale and rounding mode, BigDecimal.divide never fails on a
            // non-terminating quotient. For example, 25 / 320 = 0.078125 becomes 0.0781.
            total.divide(summary, 4, RoundingMode.DOWN)
        }

        // The total uses 4 decimals here, while the per-leg values below use 6.
        binding.tvTotalProfit.text = "${NumberUtil.formatScaled(total.toPlainString(), 4, null, RoundingMode.DOWN, true, true)}(${
            NumberUtil.formatPercent(ratio.toPlainString(), 2)
        })"

        // Unlike the grid row, a total of exactly zero also gets the neutral background, and so
        // does a closed strategy.
        if ((entity.setStatus == "close") || total.toDouble() == 0.0) {
            binding.layoutPnl.setBackgroundResource(R.drawable.shape_fee_profit_bg)
        } else {
            if (total.toDouble() < 0) {
                binding.layoutPnl.setBackgroundResource(R.drawable.shape_fee_loss_bg)
            } else {
                binding.layoutPnl.setBackgroundResource(R.drawable.shape_profit_bg)
            }
        }

        binding.tvLongProfit.text = NumberUtil.formatScaled(longSumProfit.toPlainString(), 6, null, RoundingMode.DOWN, true, true)
        // Each leg is colored independently: neutral when closed or exactly zero, the sell color
        // when negative, otherwise the profit color.
        if ((entity.setStatus == "close") || longSumProfit.toDouble() == 0.0) {
            binding.tvLongProfit.setTextColor(ContextCompat.getColor(mContext, KitR.color.text_333333))
        } else {
            if (longSumProfit.toDouble() < 0) {
                binding.tvLongProfit.setTextColor(ContextCompat.getColor(mContext, R.color.sell_02))
            } else {
                binding.tvLongProfit.setTextColor(ContextCompat.getColor(mContext, 2131099765))
            }
        }
        binding.tvShortProfit.text = NumberUtil.formatScaled(shortSumProfit.toPlainString(), 6, null, RoundingMode.DOWN, true, true)
        if ((entity.setStatus == "close") || shortSumProfit.toDouble() == 0.0) {
            binding.tvShortProfit.setTextColor(ContextCompat.getColor(mContext, KitR.color.text_333333))
        } else {
            if (shortSumProfit.toDouble() < 0) {
                binding.tvShortProfit.setTextColor(ContextCompat.getColor(mContext, R.color.sell_02))
            } else {
                binding.tvShortProfit.setTextColor(ContextCompat.getColor(mContext, 2131099765))
            }
        }
    }

    /**
     * Binds one leg of a martin strategy per row; isShortPosition decides which set of fields is
     * read. With more than one row, a row is short only when the row directly above it has
     * strategy "martin". So position 0 is always long, and in [martin, martin, martin] rows 1 and
     * 2 are short. With a single row, shortStatus "open" or a positive shortTradeQty makes it
     * short.
     */
    @SuppressLint("SetTextI18n")
    fun convert(binding: ItemFutureRobotMartinBinding, item: StrategySymbol, position: Int) {
        // logo
        if (item.logo.isNullOrEmpty()) {
            binding.circleImageView.setImageDrawable(null)
        } else {
            Glide.with(mContext).load("https://api.example/sso/image/${item.logo}")
                .into(binding.circleImageView)
        }

        val baseAsset =
            ExchangeDataCenter.instance.getBaseAsset(item.exchange, item.asset, item.symbol)
        val quoteAsset =
            ExchangeDataCenter.instance.getQuoteAsset(item.exchange, item.asset, item.symbol)
        val quantityDigits = ExchangeDataCenter.instance.getQuantityDigits(
            item.exchange, item.asset, item.symbol
        )
        val priceDigits =
            ExchangeDataCenter.instance.getPriceDigits(item.exchange, item.asset, item.symbol)

        // 是否为空单方向
        val isShortPosition = if (list.size > 1) {
            position > 0 && list[position - 1].strategy == "martin"
        } else if (item.shortStatus == "open") {
            true
        } else {
            val position = item.shortTradeQty?.ifEmpty { "0" } ?: "0"
            position.toDouble() > 0
        }

        // 是否做多做空
        if (isShortPosition) {
            binding.textView12.text = mContext.getString(R.string.label_short)
            binding.textView12.setTextColor(ContextCompat.getColor(mContext, R.color.sell_01))
            binding.textView12.setBackgroundResource(R.drawable.bg_label_short)
        } else {
            binding.textView12.text = mContext.getString(R.string.label_long)
            binding.textView12.setTextColor(ContextCompat.getColor(mContext, R.color.buy_01))
            binding.textView12.setBackgroundResource(R.drawable.bg_label_long)
        }

        // 循环状态
        val loop = if (isShortPosition) {
            item.shortLoop
        } else {
            item.loop
        }
        binding.textView6.text = if (loop == 1) {
            mContext.getString(R.string.label_in_text)
        } else {
            mContext.getString(R.string.label_out_text)
        }

        // 币种名称
        binding.textView13.text = item.symbol.uppercase()

        // 结算模式
        val settleTime = if (isShortPosition) {
            item.shortDepartLimit ?: 0
        } else {
            item.departLimit ?: 0
        }
        val settle = if (isShortPosition) {
            item.shortSettleMode
        } else {
            item.settleMode
        }
        val code = if (settle == "real" && settleTime > 4) {
            0
        } else if (settleTime > 4) {
            1
        } else {
            2
        }
        when (code) {
            1 -> {
                binding.textView7.text = mContext.getString(R.string.title_settle_trade)
            }

            2 -> {
                binding.textView7.text = mContext.getString(R.string.label_settle_fast)
            }

            else -> {
                binding.textView7.text = mContext.getString(R.string.label_real_time)
            }
        }

        // The same short flag is passed on, so the live price and profit use the same leg as the
        // fields bound below.
        updateMartinPnl(binding, item, isShortPosition)

        // 持仓均价
        val avgPrice = if (isShortPosition) {
            item.shortAvgPrice?.takeIf { it.isNotEmpty() } ?: "0"
        } else {
            item.avgPrice.ifEmpty { "0" }
        }

        // 持仓数量
        val qty = if (isShortPosition) {
            // The empty fallback here uses takeIf, while updateMartinPnl uses ifEmpty. Both turn
            // null or empty into "0", so the two methods read the same quantity.
            ExchangeDataCenter.instance.toBaseAmount(
                item.exchange,
                item.symbol,
                item.shortTradeQty?.takeIf { it.isNotEmpty() } ?: "0"
            )
        } else {
            ExchangeDataCenter.instance.toBaseAmount(
                item.exchange, item.symbol, item.tradeQty.ifEmpty { "0" })
        }

        binding.textView9.text = "${mContext.getString(R.string.label_qty)}(${quoteAsset?.uppercase() ?: ""})"
        binding.textView2.text = "${mContext.getString(R.string.label_last_price)}(${quoteAsset?.uppercase() ?: ""})"
        binding.textView11.text = "${mContext.getString(R.string.label_profit)}(${baseAsset?.uppercase() ?: ""})"

        // 网格等级
        val orderType = if (isShortPosition) {
            item.shortLayer
        } else {
            item.layer
        }
        if (orderType.isNullOrEmpty()) {
            binding.textView4.visibility = View.INVISIBLE
            binding.textView3.visibility = View.INVISIBLE
        } else {
            binding.textView4.visibility = View.VISIBLE
            binding.textView3.visibility = View.VISIBLE
            val layerNum = if (orderType.toInt() > 0) {
                orderType.toInt() - 1
            } else {
                0
            }
            binding.textView3.text = layerNum.toString()
        }

        // 持仓均价
        binding.textView1.text = NumberUtil.formatNumber(avgPrice, priceDigits)
        // 持仓数量
        binding.textView10.text = NumberUtil.formatNumber(qty, quantityDigits)

        // 点击
        binding.layoutMarket.onClick {
            listener.onItemClick(item)
        }
        binding.ivEdit.onClick {
            // The side passed to onEdit matches the label chosen from isShortPosition.
            listener.onEdit(item, if (isShortPosition) "SHORT" else "LONG")
        }
    }

    /**
     * isOneWay carries convert's short flag. When true, the short average and quantity are used
     * and profit is (avg − last) × qty; otherwise it is (last − avg) × qty. The rate is pnl
     * divided by avg × qty, to 4 decimals rounded down. For example, long 0.5 at 20000 with last
     * 21000 gives pnl 500, ledger 10000 and rate 0.05.
     */
    @SuppressLint("SetTextI18n")
    fun updateMartinPnl(
        binding: ItemFutureRobotMartinBinding,
        entity: StrategySymbol,
        isOneWay: Boolean
    ) {
        val priceDigits =
            ExchangeDataCenter.instance.getPriceDigits(entity.exchange, entity.asset, entity.symbol)
        val ticker =
            ExchangeDataCenter.instance.getTicker(entity.exchange, entity.asset, entity.symbol)
        val lastPrice = ticker?.lastPrice ?: "0"

        // The last-price view gets the same uOrd coloring as the other two layouts.
        binding.textView5.text = NumberUtil.formatNumber(lastPrice, priceDigits)
        if ((ticker?.uOrd ?: 0) > 0) {
            binding.textView5.setTextColor(ContextCompat.getColor(mContext, 2131099765))
        } else if ((ticker?.uOrd ?: 0) < 0) {
            binding.textView5.setTextColor(ContextCompat.getColor(mContext, R.color.sell_01))
        } else {
            binding.textView5.setTextColor(ContextCompat.getColor(mContext, KitR.color.text_333333))
        }

        val avgPrice = if (isOneWay) {
            entity.shortAvgPrice?.takeIf { it.isNotEmpty() } ?: "0"
        } else {
            entity.avgPrice.ifEmpty { "0" }
        }

        val position = if (isOneWay) {
            ExchangeDataCenter.instance.toBaseAmount(
                entity.exchange,
                entity.symbol,
                entity.shortTradeQty?.ifEmpty { "0" } ?: "0"
            )
        } else {
            ExchangeDataCenter.instance.toBaseAmount(
                entity.exchange,
                entity.symbol,
                entity.tradeQty.ifEmpty { "0" })
        }

        val ledger = BigDecimal(avgPrice).multiply(BigDecimal(position))
        // A zero last price, such as when there is no ticker, gives a pnl of 0 instead of a loss
        // equal to the full position cost.
        val pnl = if (lastPrice.toDouble() == 0.0) {
            "0".toBigDecimal()
        } else if (isOneWay) {
            (avgPrice.toBigDecimal() - lastPrice.toBigDecimal()).multiply(BigDecimal(position))
        } else {
            (lastPrice.toBigDecimal() - avgPrice.toBigDecimal()).multiply(BigDecimal(position))
        }

        // A zero ledger, such as an empty position or zero average price, gives a rate of 0 and
        // avoids division by zero.
        val accountRate = if (ledger.toDouble() == 0.0) {
            "0".toBigDecimal()
        } else {
            pnl.divide(ledger, 4, RoundingMode.DOWN)
        }

        // The pnl is shown to 6 decimals and the rate as a percentage with 2 digits, both rounded
        // down.
        binding.textView8.text = "${NumberUtil.formatNumber(pnl.toPlainString(), 6, RoundingMode.DOWN, true, true)}(${
            NumberUtil.formatPercent(accountRate.toPlainString(), 2, RoundingMode.DOWN, true, true)
        })"

        // The text is neutral when the strategy is closed or pnl is exactly zero, the sell color
        // when negative, and the profit color when positive.
        if ((entity.setStatus == "close") || pnl.toDouble() == 0.0) {
            binding.textView8.setTextColor(ContextCompat.getColor(mContext, KitR.color.text_333333))
        } else {
            if (pnl.toDouble() < 0) {
                binding.textView8.setTextColor(ContextCompat.getColor(mContext, R.color.sell_02))
            } else {
                binding.textView8.setTextColor(ContextCompat.getColor(mContext, 2131099765))
            }
        }
    }

    /**
     * Re-runs only the update*Pnl methods for the rows the layout manager reports as visible, so
     * live prices refresh without a full rebind. It returns early for an empty list, for a −1
     * position (nothing laid out), for a position past the end of the list, or when first is after
     * last.
     */
    fun refreshVisibleItems(rv: RecyclerView, lm: LinearLayoutManager) {
        if (list.isEmpty()) return
        val firstVisibleItem = lm.findFirstVisibleItemPosition()
        val lastVisibleItem = lm.findLastVisibleItemPosition()
        if (firstVisibleItem < 0 || lastVisibleItem < 0 || firstVisibleItem > list.size - 1 || lastVisibleItem > list.size - 1 || firstVisibleItem > lastVisibleItem) return

        for (i in firstVisibleItem..lastVisibleItem) {
            val entity = list[i]
            // The holder is looked up by adapter position, so it always belongs to this row's
            // entity.
            val holder = rv.findViewHolderForAdapterPosition(i)
            // findViewHolderForAdapterPosition returns null for rows that are not laid out yet;
            // the is check skips them.
            if (holder is BaseViewHolder) {
                if (holder is FutureMartinViewHolder) {
                    // This repeats convert's short-leg rule, using absoluteAdapterPosition in
                    // place of the bound position. The two must stay identical, or the refreshed
                    // profit would be computed for the other leg than the one the row's fixed
                    // fields show.
                    val isOneWay = if ((list.size > 1)) {
                        (holder.absoluteAdapterPosition > 0) && list[holder.absoluteAdapterPosition - 1].strategy == "martin"
                    } else {
                        if (entity.shortStatus == "open") {
                            true
                        } else {
                            val position = entity.shortTradeQty?.takeIf { it.isNotEmpty() } ?: "0"
                            position.toDouble() > 0
                        }
                    }
                    val itemBinding = holder.binding as ItemFutureRobotMartinBinding
                    // Only the live price and profit views are rewritten. Labels, quantities and
                    // click handlers keep the values from the last convert call.
                    updateMartinPnl(itemBinding, entity, isOneWay)
                } else if (holder is FutureHedgedViewHolder) {
                    val itemBinding = holder.binding as ItemFutureRobotHedgedBinding
                    updateHedgedPnl(itemBinding, entity)
                } else if (holder is FutureGridViewHolder) {
                    val itemBinding = holder.binding as ItemFutureRobotGridBinding
                    updateGridPnl(itemBinding, entity)
                }
            }
        }
    }

    companion object {
    }
}
