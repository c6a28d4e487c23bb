/*
 * Shows one grid trading strategy for a single exchange, market type and symbol: its parameters,
 * invested amounts, profit figures, running time and the pending buy and sell orders at each grid
 * level. initView reads the market from the launch extras. onResume connects the view model and
 * requests the strategy, and if a strategy was passed in as JSON it is shown first. The fields
 * gridSet, orderDetail, quoteBalance, baseBalance and gridPrices are shared by all the update
 * methods: updateOrderStatus fills the balances and gridPrices from gridSet, refreshProfitView
 * derives holdings from orderDetail, and each matching ticker event reruns refreshPriceAndOrders.
 * Pending orders are rebuilt in place in buyGrids and sellGrids, which the two adapters display.
 * Most calculations branch on "spot" versus "ufutures".
 */
package com.elmevex.royalq.ui.strategy

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.netease.yunxin.kit.common.ui.R as CommonR
import com.elmevex.royalq.R
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityGridStrategyBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.exchange.model.Exchange
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.dialog.AppConfirmDialog
import com.elmevex.royalq.ui.dialog.AppRemindDialog
import com.elmevex.royalq.ui.dialog.OobeConfirmDialog
import com.elmevex.royalq.ui.home.RequiredLoadingActivity
import com.elmevex.royalq.ui.member.ActivateActivity
import com.elmevex.royalq.ui.member.ApiBindActivity
import com.elmevex.royalq.ui.member.DepositActivity
import com.elmevex.royalq.ui.member.dialog.ExpireDialog
import com.elmevex.royalq.ui.member.model.ExchangeApi
import com.elmevex.royalq.ui.strategy.adapter.PendingOrderAdapter
import com.elmevex.royalq.ui.strategy.dialog.GridStopDialog
import com.elmevex.royalq.ui.strategy.model.GridPrice
import com.elmevex.royalq.ui.strategy.model.GrpcGridSet
import com.elmevex.royalq.ui.strategy.vm.GridStrategyActivityViewModel
import com.elmevex.royalq.utils.NumberUtil
import com.elmevex.royalq.utils.TimerManage
import com.elmevex.royalq.widget.NoScrollLinearManager
import app.util.DensityUtil
import app.event.EventMessage
import ext.onClick
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Implements TimerManage.TimerListener so that the timer created in initView can call onTimerTick,
 * which refreshes the running-time label once per tick.
 */
class GridStrategyActivity : BaseActivity<GridStrategyActivityViewModel, ActivityGridStrategyBinding>(), TimerManage.TimerListener {
    /**
     * These default values are replaced in initView by the launch extras. When an extra is
     * missing, the same default is used again.
     */
    var exchange: String = "binance"
    var asset: String = "spot"
    /**
     * Fixed strategy type. It is sent with every view-model call and is also passed to both order
     * adapters and to the strategy order screen.
     */
    val strategyType: String = "grid2"
    var symbol: String = "BTCUSDT"
    private var baseCurrency: String? = null
    private var quoteCurrency: String? = null
    /**
     * Set by updateSymbolInfo, which uses 8 when the symbol is not found. Before that call they
     * are 0. They set the display scale for prices and quantities in every formatted label.
     */
    private var priceDigits = 0
    private var quantityDigits = 0
    /**
     * Realized grid profit as a decimal string, taken from orderDetail["profit"] in
     * refreshProfitView. Both profit views add it to the floating result, so it must always parse
     * as a BigDecimal.
     */
    private var gridProfit: String = "0"
    /**
     * Nullable strategy record. Several methods dereference it with !! only after a check that
     * implies it is present, such as a nonzero start price or a non-empty field.
     */
    var gridSet: GrpcGridSet? = null
    private var gridSetJson: String? = null
    /**
     * Keys read here: "qty", "avg_price", "profit", "profit_num", "profit_num_24h", and
     * per-interval "qty_N", where N is 1-based. For example, qty_1 covers the interval between
     * gridPrices[0] and gridPrices[1].
     */
    private var orderDetail: Map<String, String>? = null
    /**
     * Parsed from the invest JSON by updateSpotInvestments. A non-empty, nonzero quoteBalance
     * switches the spot screens into quote-invest mode, which changes holdings display, order
     * sizing and how pending orders are built.
     */
    private var quoteBalance: String? = null
    private var baseBalance: String? = null
    /**
     * Spot-only values computed in refreshProfitView. updateSpotDecimal uses them for floating
     * profit, and the stop dialog receives mPositionBase as the position amount.
     */
    private var mPositionBase: String = "0"
    private var cashBalance: String = "0"
    /**
     * Grid levels as price strings parsed from gridSet.grid, in stored order. The side and range
     * logic treats index 0 as the lowest level.
     */
    private var gridPrices: List<String>? = null
    private var buyAdapter: PendingOrderAdapter? = null
    private var sellAdapter: PendingOrderAdapter? = null
    /**
     * These exact list instances are handed to the adapters in initView. They are only cleared and
     * refilled, never reassigned, so notifyDataSetChanged in refreshGridLists shows the new
     * contents.
     */
    private val buyGrids = ArrayList<GridPrice>()
    private val sellGrids = ArrayList<GridPrice>()
    /**
     * Created on first use. It formats gridSet.first_time, interpreted as epoch milliseconds, with
     * Locale.ROOT.
     */
    private val sdf = lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT) }
    private var timer: TimerManage? = null

    companion object {
        /**
         * Every argument may be null. A null exchange, asset or symbol falls back to its default
         * in initView. set is a GrpcGridSet as JSON, shown before the server reply arrives.
         */
        fun start(context: Context, exchange: String?, asset: String?, symbol: String?, set: String? = null) {
            val intent = Intent(context, GridStrategyActivity::class.java)
            intent.putExtra("EXTRA_EXCHANGE", exchange)
            intent.putExtra("EXTRA_ASSET", asset)
            intent.putExtra("EXTRA_SYMBOL", symbol)
            intent.putExtra("EXTRA_SET", set)
            context.startActivity(intent)
        }
    }

    /**
     * true opens the activation screen, false opens the deposit screen with the "VERIFY_ACTIVATE"
     * mode string.
     */
    fun activateOrDeposit(activated: Boolean) {
        if (activated) {
            startActivity(Intent(this, ActivateActivity::class.java))
        } else {
            DepositActivity.start(this, "VERIFY_ACTIVATE")
        }
    }

    /**
     * When the balance suffices, the user confirms the start tip and the strategy is set to
     * "open". Otherwise a dialog offers the deposit screen in "VERIFY_TRADE" mode.
     */
    fun balanceEnoughStart(isEnough: Boolean) {
        val iconResId: Int? = 2131231435
        if (isEnough) {
            showRemindDialog(
                getString(2131887719),
                getString(R.string.strategy_start_tip),
                iconResId,
                getString(CommonR.string.confirm)
            ) {
                // Runs only from the dialog's positive button.
                viewModel.setTradeStatus(exchange, asset, strategyType, symbol, "open")
            }
        } else {
            showConfirmDialog(
                getString(2131886207),
                getString(2131886961),
                iconResId,
                getString(R.string.go_deposit),
                getString(R.string.later)
            ) {
                DepositActivity.start(this, "VERIFY_TRADE")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateFuturesViews() {
        // Only "ufutures" shows the leverage, average price, position quantity and side rows.
        // Leverage is always shown as "1X". Every other asset hides all seven views.
        if (asset == "ufutures") {
            vb.layoutLeverage.visibility = View.VISIBLE
            vb.tvPositionSide.visibility = View.VISIBLE
            vb.tvLeverage.visibility = View.VISIBLE
            vb.layoutAvgPrice.visibility = View.VISIBLE
            vb.layoutPositionQty.visibility = View.VISIBLE
            vb.layoutLeverageDetail.visibility = View.VISIBLE
            vb.layoutPositionSideDetail.visibility = View.VISIBLE

            vb.tvLeverage.text = "1X"
            vb.tvLeverageDetail.text = "1X"
        } else {
            vb.layoutLeverage.visibility = View.GONE
            vb.tvPositionSide.visibility = View.GONE
            vb.tvLeverage.visibility = View.GONE
            vb.layoutAvgPrice.visibility = View.GONE
            vb.layoutPositionQty.visibility = View.GONE
            vb.layoutLeverageDetail.visibility = View.GONE
            vb.layoutPositionSideDetail.visibility = View.GONE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun classifyGridPrices() {
        // Clearing first makes each pass replace the pending orders instead of adding to them.
        buyGrids.clear()
        sellGrids.clear()

        // A missing or empty start price counts as "0".
        val basePrice = gridSet?.start_price?.ifEmpty { "0" } ?: "0"

        // With a zero start price, both lists stay empty. refreshGridLists still runs so the
        // counts and adapters show zero.
        if (basePrice.toDouble() == 0.0) {
            refreshGridLists()
            return
        }

        // The !! cannot fail here, because a null gridSet would have produced basePrice "0" and
        // returned above. Branches are chosen by position_side, ignoring case.
        when (gridSet!!.position_side?.uppercase(Locale.ROOT)) {
            "LONG" -> {
                // LONG: each interval i lies between prices i and i+1 and has quantity qty_{i+1}.
                // A filled interval sells at its upper price, an empty one buys at its lower
                // price, and the top price is skipped. Example: prices [100,110,120], qty_1 "0.5",
                // qty_2 "0" gives sell 110 and buy 110.
                gridPrices?.forEachIndexed { index, price ->
                    if (index < gridPrices!!.size - 1) {
                        val quantity = orderDetail?.get("qty_${index + 1}")
                            ?.ifEmpty { "0" } ?: "0"

                        if (quantity.toDouble() != 0.0) {
                            sellGrids.add(GridPrice(index, gridPrices!![index + 1]))
                        } else {
                            buyGrids.add(GridPrice(index, price))
                        }
                    }
                }
            }

            "SHORT" -> {
                // SHORT: each price index > 0 looks at the interval below it (qty_index). A
                // nonzero quantity buys back at the lower price, and zero sells at this price.
                // Example: prices [100,110,120], qty_1 "-0.5", qty_2 "0" gives buy 100 and sell
                // 120.
                gridPrices?.forEachIndexed { index, price ->
                    if (index > 0) {
                        val quantity = orderDetail?.get("qty_${index}")
                            ?.ifEmpty { "0" } ?: "0"

                        if (quantity.toDouble() != 0.0) {
                            buyGrids.add(GridPrice(index, gridPrices!![index - 1]))
                        } else {
                            sellGrids.add(GridPrice(index, price))
                        }
                    }
                }
            }

            else -> {
                // Other sides, such as BOTH: an empty interval buys below the start price (not at
                // the top level) and sells above it (not at the bottom level). A level exactly at
                // the start price gets no order. A positive quantity sells one level up, and a
                // negative one buys at this level.
                gridPrices?.forEachIndexed { index, price ->
                    val nextPrice = if (index < gridPrices!!.size - 1) gridPrices!![index + 1] else null
                    val quantity = orderDetail?.get("qty_${index + 1}")
                        ?.ifEmpty { "0" } ?: "0"

                    when {
                        // Position quantity is zero - buy or sell based on price
                        quantity.toDouble() == 0.0 -> {
                            if (price.toDouble() < basePrice.toDouble() && index < gridPrices!!.size - 1) {
                                buyGrids.add(GridPrice(index, price))
                            } else if (price.toDouble() > basePrice.toDouble() && index > 0) {
                                sellGrids.add(GridPrice(index, price))
                            }
                        }

                        // Position with quantity - create sell order at next price
                        quantity.toDouble() > 0.0 && index < gridPrices!!.size - 1 -> {
                            // nextPrice is non-null because this branch requires index < size - 1.
                            sellGrids.add(GridPrice(index, nextPrice!!))
                        }

                        // Short position - create buy order at current price
                        quantity.toDouble() < 0.0 && index > 0 -> {
                            buyGrids.add(GridPrice(index, price))
                        }
                    }
                }

                // Remove extra grid level if total orders exceed grid count
                val gridCount = gridSet!!.grid_num.ifEmpty { "0" }
                // grid_num must parse as an integer. If the orders total grid_num + 1, the last
                // buy added, which has the highest index, is dropped. Example: grid_num "10" with
                // 6 buys and 5 sells leaves 5 buys.
                if (buyGrids.size + sellGrids.size == Integer.parseInt(gridCount) + 1 && buyGrids.size > 0) {
                    buyGrids.removeAt(buyGrids.size - 1)
                }
            }
        }

        // Sorts both lists, notifies the adapters and updates the pending counts.
        refreshGridLists()
    }

    @SuppressLint("SetTextI18n")
    fun updateFuturesProfitView() {
        // A missing ticker gives "0", which makes the floating result zero below.
        val currentPrice = ExchangeDataCenter.instance.getTicker(exchange, asset, symbol)
            ?.lastPrice ?: "0"
        val avgPrice = orderDetail?.get("avg_price")?.ifEmpty { "0" } ?: "0"
        // The raw qty is converted by toBaseAmount before use, as once_qty is below. Its sign
        // still marks a short position.
        val quantity = ExchangeDataCenter.instance.toBaseAmount(exchange, symbol,
            orderDetail?.get("qty")?.ifEmpty { "0" } ?: "0")
        // Floating result: zero without a price. For a negative quantity it is (avg − current) ×
        // |qty|; otherwise it is (current − avg) × qty. Example: avg 100, current 90, qty −2 gives
        // 20.
        val priceDiff = when {
            currentPrice.toDouble() == 0.0 -> BigDecimal("0")
            quantity.toDouble() < 0.0 -> BigDecimal(avgPrice).subtract(BigDecimal(currentPrice)).multiply(BigDecimal(quantity).abs())
            else -> BigDecimal(currentPrice).subtract(BigDecimal(avgPrice)).multiply(BigDecimal(quantity))
        }
        // The total adds the realized gridProfit stored by refreshProfitView to the floating
        // result.
        val profitAmount = BigDecimal(gridProfit).add(priceDiff)
        val startPrice = gridSet?.start_price?.ifEmpty { "0" } ?: "0"
        // The rate's denominator is per-grid amount × grid_num × start price. Example: 0.01 × 10 ×
        // 30000 = 3000, so a total of 30 gives a rate of 0.0100.
        val gridOrderAmount = BigDecimal(ExchangeDataCenter.instance.toBaseAmount(exchange, symbol, gridSet?.once_qty?.ifEmpty { "0" } ?: "0"))
            .multiply(BigDecimal(gridSet?.grid_num?.ifEmpty { "0" } ?: "0"))
            .multiply(BigDecimal(startPrice))
        // The rate is cut to 4 decimal places toward zero. A zero denominator shows a zero rate.
        val profitRate = if (gridOrderAmount.toDouble() == 0.0) BigDecimal("0") else profitAmount.divide(gridOrderAmount, 4, RoundingMode.DOWN)
        vb.tvTotalProfit.text = "${NumberUtil.formatScaled(profitAmount.toPlainString(), 6)} ${quoteCurrency?.uppercase(Locale.ROOT) ?: ""}"
        vb.tvFloatProfit.text = "${NumberUtil.formatScaled(priceDiff.toPlainString(), 6)} ${quoteCurrency?.uppercase(Locale.ROOT) ?: ""}"
        vb.tvProfitRate.text = NumberUtil.formatPercent(profitRate.toPlainString(), 2)
    }

    @SuppressLint("SetTextI18n")
    fun updateProfitRange() {
        // At least two levels are needed to form one interval. Otherwise the label is cleared.
        if (gridPrices.isNullOrEmpty() || gridPrices!!.size <= 1) {
            vb.tvGridProfitRate.text = ""
            return
        }

        // The fee rate is applied to both legs of a round trip, which is why it multiplies the sum
        // of the two prices.
        val feeRate = BigDecimal(ExchangeDataCenter.instance.getFeeRate(exchange, asset))
        // Bottom interval rate = ((p1 − p0) − (p1 + p0) × fee) / p0, truncated to 4 places.
        // Example: p0 100, p1 101, fee 0.001 gives (1 − 0.201) / 100 = 0.00799, shown as 0.0079.
        val lowRebound = BigDecimal(gridPrices!![1]).subtract(BigDecimal(gridPrices!![0]))
        val lowProfitRate = lowRebound.subtract(
            BigDecimal(gridPrices!![1]).add(BigDecimal(gridPrices!![0])).multiply(feeRate)
        ).divide(BigDecimal(gridPrices!![0]), 4, RoundingMode.DOWN)

        // With three or more levels, the top interval is computed the same way and the label reads
        // "top - bottom". With exactly two levels, both ends are the same interval, so one value
        // is shown.
        if (gridPrices!!.size > 2) {
            val highRebound = BigDecimal(gridPrices!![gridPrices!!.size - 1])
                .subtract(BigDecimal(gridPrices!![gridPrices!!.size - 2]))
            val highProfitRate = highRebound.subtract(
                BigDecimal(gridPrices!![gridPrices!!.size - 1])
                    .add(BigDecimal(gridPrices!![gridPrices!!.size - 2]))
                    .multiply(feeRate)
            ).divide(BigDecimal(gridPrices!![gridPrices!!.size - 2]), 4, RoundingMode.DOWN)

            vb.tvGridProfitRate.text = NumberUtil.formatPercent(highProfitRate.toPlainString(), 2) +
                " - " +
                NumberUtil.formatPercent(lowProfitRate.toPlainString(), 2)
        } else {
            vb.tvGridProfitRate.text = NumberUtil.formatPercent(lowProfitRate.toPlainString(), 2)
        }
    }

    @SuppressLint("SetTextI18n")
    fun refreshProfitView() {
        // Every value falls back to "0" when orderDetail or a key is missing.
        val avgPrice = orderDetail?.get("avg_price")?.ifEmpty { "0" } ?: "0"
        // Futures quantities go through toBaseAmount. Spot quantities are used as stored.
        val quantity = if (asset == "ufutures") {
            ExchangeDataCenter.instance.toBaseAmount(exchange, symbol,
                orderDetail?.get("qty")?.ifEmpty { "0" } ?: "0")
        } else {
            orderDetail?.get("qty")?.ifEmpty { "0" } ?: "0"
        }

        // Stored for updateSpotDecimal and updateFuturesProfitView, which add it to floating
        // profit.
        gridProfit = orderDetail?.get("profit")?.ifEmpty { "0" } ?: "0"
        val daily24hProfit = orderDetail?.get("profit_num_24h")?.ifEmpty { "0" } ?: "0"
        val totalProfitAmount = orderDetail?.get("profit_num")?.ifEmpty { "0" } ?: "0"

        vb.tvGridProfit.text = "${NumberUtil.formatScaled(gridProfit, 6)} ${quoteCurrency?.uppercase(Locale.ROOT) ?: ""}"
        vb.tvProfitCount24h.text = "$daily24hProfit ${getString(R.string.gridtrading_Profit_quantity)}"
        vb.tvProfitCount.text = "$totalProfitAmount ${getString(R.string.gridtrading_Profit_quantity)}"
        vb.tvProfitCountDetail.text = "$totalProfitAmount ${getString(R.string.gridtrading_Profit_quantity)}"

        // Spot holdings = base invest + filled qty, and cash = quote invest − qty × avg price.
        // Example: base 0.1, qty 0.05, avg 30000, quote 1000 gives holdings 0.15 and cash −500.
        if (asset == "spot") {
            // Spot mode: calculate position value
            mPositionBase = if (!baseBalance.isNullOrEmpty()) {
                BigDecimal(baseBalance).add(BigDecimal(quantity)).toPlainString()
            } else {
                quantity
            }

            cashBalance = if (!quoteBalance.isNullOrEmpty() && quoteBalance!!.toDouble() != 0.0) {
                BigDecimal(quoteBalance).subtract(BigDecimal(quantity).multiply(BigDecimal(avgPrice))).toPlainString()
            } else {
                BigDecimal("0").subtract(BigDecimal(quantity).multiply(BigDecimal(avgPrice))).toPlainString()
            }

            // Display holdings
            if (!quoteBalance.isNullOrEmpty() && quoteBalance!!.toDouble() != 0.0) {
                vb.tvHoldings.text = "${NumberUtil.formatScaled(mPositionBase, quantityDigits)} ${baseCurrency?.uppercase(Locale.ROOT) ?: ""}"
            } else {
                vb.tvHoldings.text = "${NumberUtil.formatScaled(mPositionBase, quantityDigits)} ${baseCurrency?.uppercase(Locale.ROOT) ?: ""} + ${NumberUtil.formatScaled(cashBalance, priceDigits)} ${quoteCurrency?.uppercase(Locale.ROOT) ?: ""}"
            }

            // Rebuild pending orders for spot
            if (!quoteBalance.isNullOrEmpty() && quoteBalance!!.toDouble() != 0.0) {
                // In quote-invest mode the pending orders depend only on orderDetail, so they are
                // rebuilt here. Without quote invest, refreshPriceAndOrders below rebuilds them.
                updateBuySellRates()
            }

        } else if (asset == "ufutures") {
            // Display position side for two-way positions
            val strategySide = gridSet?.position_side?.uppercase(Locale.ROOT)
            // Only a BOTH strategy takes its badge from the sign of the position. LONG and SHORT
            // badges are set in updateAssetSection.
            if (strategySide == "BOTH") {
                if (quantity.toDouble() > 0.0) {
                    vb.tvPositionSide.text = getString(R.string.gridtrading_long)
                    vb.tvPositionSide.setTextColor(ContextCompat.getColor(this, R.color.buy_green))
                    vb.tvPositionSide.setBackgroundResource(R.drawable.bg_round_22_2cbd6e_80)
                } else if (quantity.toDouble() < 0.0) {
                    vb.tvPositionSide.text = getString(R.string.gridtrading_short)
                    vb.tvPositionSide.setTextColor(ContextCompat.getColor(mContext, R.color.red))
                    vb.tvPositionSide.setBackgroundResource(R.drawable.bg_round_22_f65250_80)
                } else {
                    vb.tvPositionSide.text = getString(R.string.gridtrading_open_position)
                    vb.tvPositionSide.setTextColor(ContextCompat.getColor(mContext, R.color.pale_gray))
                    vb.tvPositionSide.setBackgroundResource(R.drawable.bg_round_22_9e9e9e_80)
                }
            }

            vb.tvAvgPrice.text = "${NumberUtil.formatNumber(avgPrice, priceDigits)} ${quoteCurrency?.uppercase(Locale.ROOT) ?: ""}"
            vb.tvPositionQty.text = "${NumberUtil.formatScaled(BigDecimal(quantity).abs().toPlainString(), quantityDigits)} ${baseCurrency?.uppercase(Locale.ROOT) ?: ""}"
            vb.tvHoldings.text = "${NumberUtil.formatScaled(BigDecimal(quantity).abs().toPlainString(), quantityDigits)} ${baseCurrency?.uppercase(Locale.ROOT) ?: ""}"

            // Futures pending orders come from classifyGridPrices, which uses position_side, not
            // the current price.
            classifyGridPrices()
        }

        // Reruns the price and profit display so it reflects the holdings just computed.
        refreshPriceAndOrders()
    }

    @SuppressLint("SetTextI18n")
    fun updateSpotInvestments() {
        // The invest JSON maps currency codes to amounts. A missing invest is treated as "{}".
        var investMap: Map<String?, String>? = null
        try {
            investMap = Gson().fromJson(gridSet?.invest ?: "{}", object : TypeToken<Map<String?, String>>() {}.type)
        } catch (e: Exception) {
            // Unparsable invest JSON leaves both balances empty
        }
        // The quote key falls back to "USDT" when the quote currency is unknown. The base key is
        // null in that case, which finds nothing.
        quoteBalance = investMap?.get(quoteCurrency?.uppercase(Locale.ROOT) ?: "USDT")
        baseBalance = investMap?.get(baseCurrency?.uppercase(Locale.ROOT))

        // The quote row appears only for a nonzero amount. The base row appears for any non-empty
        // amount, including "0".
        if (!quoteBalance.isNullOrEmpty() && quoteBalance!!.toDouble() != 0.0) {
            vb.layoutQuoteInvest.visibility = View.VISIBLE
            vb.tvQuoteInvest.text = "${NumberUtil.formatScaled(quoteBalance, priceDigits)} ${quoteCurrency?.uppercase(Locale.ROOT) ?: ""}"
        } else {
            vb.layoutQuoteInvest.visibility = View.GONE
        }

        if (!baseBalance.isNullOrEmpty()) {
            vb.layoutBaseInvest.visibility = View.VISIBLE
            vb.tvBaseInvest.text = "${NumberUtil.formatScaled(baseBalance, quantityDigits)} ${baseCurrency?.uppercase(Locale.ROOT) ?: ""}"
        } else {
            vb.layoutBaseInvest.visibility = View.GONE
        }

        // When both are invested, the labels carry currency prefixes and the total reads
        // "quote+base". Otherwise the total shows base if present, else quote.
        if (!quoteBalance.isNullOrEmpty() && quoteBalance!!.toDouble() != 0.0 && !baseBalance.isNullOrEmpty()) {
            vb.tvQuoteInvestLabel.text = "${quoteCurrency?.uppercase(Locale.ROOT)} ${mContext.getString(2131886967)}"
            vb.tvBaseInvestLabel.text = "${baseCurrency?.uppercase(Locale.ROOT)} ${mContext.getString(2131886967)}"
            vb.tvTotalInvest.text = "${NumberUtil.formatScaled(quoteBalance, priceDigits)} ${quoteCurrency?.uppercase(Locale.ROOT) ?: ""}+${NumberUtil.formatScaled(baseBalance, quantityDigits)} ${baseCurrency?.uppercase(Locale.ROOT) ?: ""}"
            return
        }

        vb.tvQuoteInvestLabel.text = mContext.getString(2131886967)
        vb.tvBaseInvestLabel.text = mContext.getString(2131886967)
        if (!baseBalance.isNullOrEmpty()) {
            vb.tvTotalInvest.text = "${NumberUtil.formatScaled(baseBalance, quantityDigits)} ${baseCurrency?.uppercase(Locale.ROOT) ?: ""}"
        } else {
            vb.tvTotalInvest.text = "${NumberUtil.formatScaled(quoteBalance, priceDigits)} ${quoteCurrency?.uppercase(Locale.ROOT) ?: ""}"
        }
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    fun updateBuySellRates() {
        val currentPrice = ExchangeDataCenter.instance.getTicker(exchange, asset, symbol)
            ?.lastPrice ?: "0"
        // Without a positive price or any grid levels, this returns before clearing, so the
        // previous pending orders stay on screen.
        if (currentPrice.toDouble() <= 0.0 || gridPrices.isNullOrEmpty()) return

        buyGrids.clear()
        sellGrids.clear()

        // A missing or zero start price leaves both lists empty, though they are still refreshed.
        if (!gridSet?.start_price.isNullOrEmpty() && gridSet!!.start_price.toDouble() != 0.0) {
            gridPrices!!.forEachIndexed { index, price ->
                // With quote invest, orders follow the filled quantities of each level
                if (!quoteBalance.isNullOrEmpty() && quoteBalance!!.toDouble() != 0.0) {
                    // Same rule as the LONG branch of classifyGridPrices: filled intervals sell
                    // one level up and empty intervals buy at this level.
                    if (index < gridPrices!!.size - 1) {
                        val quantity = orderDetail?.get("qty_${index + 1}")
                        if (!quantity.isNullOrEmpty() && quantity.toDouble() != 0.0) {
                            sellGrids.add(GridPrice(index, gridPrices!![index + 1]))
                        } else {
                            buyGrids.add(GridPrice(index, price))
                        }
                    }
                    // Acts as "continue": quote-invest mode never reaches the price-based rules
                    // below.
                    return@forEachIndexed
                }

                // Base-only mode: a level above the current price sells when its lower interval is
                // empty, and a level below buys when its upper interval holds a negative qty.
                // Example: prices [100,110,120], current 115, no quantities gives only sell 120.
                if (BigDecimal(currentPrice) < BigDecimal(price) && index > 0) {
                    val quantity = orderDetail?.get("qty_$index")
                    if (quantity.isNullOrEmpty() || quantity.toDouble() == 0.0) {
                        sellGrids.add(GridPrice(index, price))
                        return@forEachIndexed
                    }
                }

                if (BigDecimal(currentPrice) > BigDecimal(price) && index < gridPrices!!.size - 1) {
                    val quantity = orderDetail?.get("qty_${index + 1}")
                    if (!quantity.isNullOrEmpty() && quantity.toDouble() < 0.0) {
                        buyGrids.add(GridPrice(index, price))
                    }
                }
            }
        }

        refreshGridLists()
    }

    @SuppressLint("SetTextI18n")
    fun updateSymbolInfo() {
        // An unknown symbol leaves 8 digits for both prices and quantities.
        val symbolInfo = ExchangeDataCenter.instance.findSupportedSymbol(exchange, asset, symbol)
        priceDigits = symbolInfo?.priceDigits ?: 8
        quantityDigits = symbolInfo?.quantityDigits ?: 8
        baseCurrency = ExchangeDataCenter.instance.getBaseAsset(exchange, asset, symbol)
        quoteCurrency = ExchangeDataCenter.instance.getQuoteAsset(exchange, asset, symbol)

        // The futures title is the symbol plus a futures label. Spot shows "BASE/QUOTE", or the
        // raw symbol when it is not found.
        vb.tvSymbol.text = if (asset == "ufutures") {
            "${symbol.uppercase(Locale.ROOT)} ${getString(R.string.gridtrading_Futures)}"
        } else {
            symbolInfo?.let {
                "${it.baseAsset?.uppercase(Locale.ROOT)}/${it.quoteAsset?.uppercase(Locale.ROOT)}"
            } ?: symbol.uppercase(Locale.ROOT)
        }

        // Redraws the last price with the new digit counts.
        refreshPriceAndOrders()
    }

    @SuppressLint("SetTextI18n")
    fun refreshPriceAndOrders() {
        // The last price is always refreshed. Profit and orders also need both orderDetail and
        // gridSet.
        val currentPrice = ExchangeDataCenter.instance.getTicker(exchange, asset, symbol)
            ?.lastPrice ?: "0"
        vb.tvLastPrice.text = "${NumberUtil.formatNumber(currentPrice, priceDigits)} ${quoteCurrency?.uppercase(Locale.ROOT) ?: ""}"

        if (orderDetail == null || gridSet == null) return

        val strategyAsset = asset
        if (strategyAsset == "spot") {
            // Without quote invest, order sides depend on the current price, so the lists are
            // rebuilt on every ticker update.
            if (quoteBalance.isNullOrEmpty() || quoteBalance!!.toDouble() == 0.0) {
                updateBuySellRates()
            }
            updateSpotDecimal()
            // Both adapters receive their RecyclerView and layout manager to update their rows for
            // the new price.
            buyAdapter?.updateVisibleRates(vb.recyclerOrderBuy, vb.recyclerOrderBuy.layoutManager as LinearLayoutManager)
            sellAdapter?.updateVisibleRates(vb.recyclerOrderSell, vb.recyclerOrderSell.layoutManager as LinearLayoutManager)
        } else if (strategyAsset == "ufutures") {
            // Futures profit is fully recomputed from the ticker on every update.
            updateFuturesProfitView()
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateSpotDecimal() {
        val currentPrice = ExchangeDataCenter.instance.getTicker(exchange, asset, symbol)
            ?.lastPrice ?: "0"
        // Missing balances and start price count as "0".
        val base = if (baseBalance.isNullOrEmpty()) "0" else baseBalance!!
        val quote = if (quoteBalance.isNullOrEmpty()) "0" else quoteBalance!!
        val startPrice = if (gridSet?.start_price.isNullOrEmpty()) "0" else gridSet!!.start_price

        var totalProfit = BigDecimal(gridProfit)
        var floatProfit = BigDecimal("0")
        // Invest values the base amount at the start price. Example: base 0.1 × 30000 + quote 1000
        // = 4000.
        val invest = BigDecimal(base).multiply(BigDecimal(startPrice)).add(BigDecimal(quote))
        // Floating profit is computed only with a positive price and invest, and only once
        // holdings differ from the base invest. Example: 0.15 × 31000 − 500 − 4000 = 150, and
        // total = 150 + gridProfit.
        if (currentPrice.toDouble() > 0.0 && invest.toDouble() > 0.0 && base.toDouble() != mPositionBase.toDouble()) {
            floatProfit = BigDecimal(mPositionBase).multiply(BigDecimal(currentPrice)).add(BigDecimal(cashBalance))
                .subtract(invest).stripTrailingZeros()
            totalProfit = floatProfit.add(BigDecimal(gridProfit))
        }

        vb.tvFloatProfit.text = "${NumberUtil.formatScaled(floatProfit.toPlainString(), 6)} ${quoteCurrency?.uppercase(Locale.ROOT) ?: ""}"
        vb.tvTotalProfit.text = "${NumberUtil.formatScaled(totalProfit.toPlainString(), 6)} ${quoteCurrency?.uppercase(Locale.ROOT) ?: ""}"
        // Total profit over invest, truncated to 4 places. Zero invest shows a zero rate.
        val profitRate = if (invest.toDouble() == 0.0) BigDecimal("0") else totalProfit.divide(invest, 4, RoundingMode.DOWN)
        vb.tvProfitRate.text = NumberUtil.formatPercent(profitRate.toPlainString(), 2)
    }

    @SuppressLint("SetTextI18n")
    fun updateRunningTime() {
        // first_time must parse as epoch milliseconds.
        if (gridSet?.first_time.isNullOrEmpty()) return

        // Elapsed time is split into days, hours and minutes, and seconds are dropped. Example:
        // 90,061,000 ms gives 1 day, 1 hour, 1 minute. Minutes are always appended, so exactly one
        // hour shows 1 hour 0 minutes.
        val elapsed = System.currentTimeMillis() - gridSet!!.first_time.toLong()
        val dayMillis = 86400000L
        val days = elapsed / dayMillis
        val rest = elapsed % dayMillis
        val hourMillis = 3600000L
        val hours = rest / hourMillis
        val minutes = rest % hourMillis / 60000

        val builder = StringBuilder()
        if (days > 0L) {
            builder.append(days.toString())
            builder.append(getString(CommonR.string.day))
        }
        if (hours > 0L) {
            builder.append(hours.toString())
            builder.append(getString(CommonR.string.hour))
        }
        // Less than a minute still shows one minute
        if (days == 0L && hours == 0L && minutes == 0L) {
            builder.append("1")
        } else {
            builder.append(minutes.toString())
        }
        builder.append(getString(CommonR.string.minute))
        vb.tvRunningTime.text = getString(2131887606) + ": " + builder
    }

    @SuppressLint("SetTextI18n")
    fun updateOrderStatus() {
        // The status label's text depends on whether the status is "open". Tapping it stops or
        // starts the strategy in initEvents.
        vb.tvStatus.visibility = View.VISIBLE
        vb.tvStatus.text = if (gridSet?.status == "open") getString(R.string.update_order_status) else getString(
            R.string.update_order_status_
        )

        // The toggle is selected unless will_status_check is "close". Its click handler sends the
        // opposite value.
        vb.ivDelistStop.isSelected = gridSet?.will_status_check != "close"

        // Cover status
        if (!gridSet?.cover_status.isNullOrEmpty() && gridSet!!.cover_status != "open") {
            // The suspend reminder shows for any non-empty cover_status other than "open". The
            // delist-stop row shows only for "close".
            vb.layoutSuspendRemind.visibility = View.VISIBLE
            if (gridSet?.cover_status == "close") {
                vb.layoutDelistStop.visibility = View.VISIBLE
            } else {
                vb.layoutDelistStop.visibility = View.GONE
            }
        } else {
            vb.layoutSuspendRemind.visibility = View.GONE
        }

        // Start time
        if (!gridSet?.first_time.isNullOrEmpty()) {
            // The start time is formatted from milliseconds. The timer is started here so the
            // running time keeps advancing.
            vb.tvStartTime.text = "${getString(R.string.gridtrading_start_time)}: ${sdf.value.format(gridSet!!.first_time.toLong())}"
            updateRunningTime()
            timer?.start()
        } else {
            vb.tvStartTime.text = "${getString(R.string.gridtrading_start_time)}: "
        }

        // Type
        vb.tvCreateType.text = if (gridSet?.type == "1") getString(R.string.gridtrading_automatic) else getString(R.string.gridtrading_manual)

        // Trade ID
        vb.tvTradeId.text = gridSet?.trade_id

        // Grid number
        vb.tvGridNum.text = gridSet?.grid_num

        // Price range
        vb.tvPriceRange.text = "${NumberUtil.formatScaled(gridSet?.low_price ?: "0", priceDigits)} - ${NumberUtil.formatScaled(gridSet?.high_price ?: "0", priceDigits)} ${quoteCurrency?.uppercase(Locale.ROOT) ?: ""}"
        // The detail tab repeats the same price range text.
        vb.tvPriceRangeDetail.text = "${NumberUtil.formatScaled(gridSet?.low_price ?: "0", priceDigits)} - ${NumberUtil.formatScaled(gridSet?.high_price ?: "0", priceDigits)} ${quoteCurrency?.uppercase(Locale.ROOT) ?: ""}"

        // Start price
        if ((gridSet?.start_price?.ifEmpty { "0" } ?: "0").toDouble() != 0.0) {
            // A zero or missing start price shows "-".
            vb.tvStartPrice.text = "${NumberUtil.formatScaled(gridSet?.start_price?.ifEmpty { "0" } ?: "0", priceDigits)} ${quoteCurrency?.uppercase(Locale.ROOT) ?: ""}"
        } else {
            vb.tvStartPrice.text = "-"
        }

        // Trigger, stop-loss and take-profit rows appear only when their price is nonzero.
        if ((gridSet?.trigger_price?.ifEmpty { "0" } ?: "0").toDouble() != 0.0) {
            vb.layoutTriggerPrice.visibility = View.VISIBLE
            vb.tvTriggerPrice.text = "${NumberUtil.formatNumber(gridSet?.trigger_price?.ifEmpty { "0" } ?: "0")} ${quoteCurrency?.uppercase(Locale.ROOT) ?: ""}"
        } else {
            vb.layoutTriggerPrice.visibility = View.GONE
        }

        // Stop loss price
        if ((gridSet?.stop_losses_price?.ifEmpty { "0" } ?: "0").toDouble() != 0.0) {
            vb.layoutStopLoss.visibility = View.VISIBLE
            vb.tvStopLossPrice.text = "${NumberUtil.formatNumber(gridSet?.stop_losses_price?.ifEmpty { "0" } ?: "0")} ${quoteCurrency?.uppercase(Locale.ROOT) ?: ""}"
        } else {
            vb.layoutStopLoss.visibility = View.GONE
        }

        if ((gridSet?.take_profit_price?.ifEmpty { "0" } ?: "0").toDouble() != 0.0) {
            vb.layoutTakeProfit.visibility = View.VISIBLE
            vb.tvTakeProfitPrice.text = "${NumberUtil.formatNumber(gridSet?.take_profit_price?.ifEmpty { "0" } ?: "0")} ${quoteCurrency?.uppercase(Locale.ROOT) ?: ""}"
        } else {
            vb.layoutTakeProfit.visibility = View.GONE
        }

        // Trailing up
        if (gridSet?.trailing_up == "1") {
            // Trailing-up is on only for the value "1". A zero maximum shows "-".
            vb.layoutTrailingUp.visibility = View.VISIBLE
            if ((gridSet?.trailing_up_max?.ifEmpty { "0" } ?: "0").toDouble() != 0.0) {
                vb.tvTrailingUpMax.text = "${NumberUtil.formatNumber(gridSet?.trailing_up_max?.ifEmpty { "0" } ?: "0")} ${quoteCurrency?.uppercase(Locale.ROOT) ?: ""}"
            } else {
                vb.tvTrailingUpMax.text = "-"
            }
        } else {
            vb.layoutTrailingUp.visibility = View.GONE
        }

        // This runs first so the balances exist before later spot calculations use them.
        updateAssetSection()

        if (!gridSet?.grid.isNullOrEmpty()) {
            // gridPrices must be set before updateProfitRange. An empty grid keeps the previous
            // list, and malformed JSON makes Gson throw.
            gridPrices = Gson().fromJson(gridSet!!.grid, object : TypeToken<List<String>>() {}.type)
        }

        updateProfitRange()
    }

    /**
     * Spot once_qty uses quote digits and currency in quote-invest mode and base otherwise.
     * Futures shows per-grid and total base amounts plus the side badge.
     */
    fun updateAssetSection() {
        if (asset == "spot") {
            updateSpotInvestments()

            if (!gridSet?.once_qty.isNullOrEmpty()) {
                if (!quoteBalance.isNullOrEmpty() && quoteBalance!!.toDouble() != 0.0) {
                    vb.tvOnceQty.text = "${NumberUtil.formatScaled(gridSet!!.once_qty, priceDigits)} ${quoteCurrency?.uppercase(Locale.ROOT) ?: ""}"
                } else {
                    vb.tvOnceQty.text = "${NumberUtil.formatScaled(gridSet!!.once_qty, quantityDigits)} ${baseCurrency?.uppercase(Locale.ROOT) ?: ""}"
                }
            } else {
                vb.tvOnceQty.text = ""
            }
        } else if (asset == "ufutures") {
            // Quantity per grid
            val totalAmount = ExchangeDataCenter.instance.toBaseAmount(exchange, symbol, gridSet?.once_qty?.ifEmpty { "0" } ?: "0")
            // Per-grid amount converted by toBaseAmount and shown in base units.
            vb.tvOnceQty.text = "${NumberUtil.formatScaled(totalAmount, quantityDigits)} ${baseCurrency?.uppercase(Locale.ROOT) ?: ""}"

            // Total quantity (per grid * grid count)
            val orderAmount = BigDecimal(totalAmount).multiply(BigDecimal(gridSet?.grid_num?.ifEmpty { "0" } ?: "0")).toPlainString()
            // Total = per-grid amount × grid_num. Example: 0.01 × 10 = 0.1. The quote invest view
            // shows the same base total.
            vb.tvTotalInvest.text = "${NumberUtil.formatScaled(orderAmount, quantityDigits)} ${baseCurrency?.uppercase(Locale.ROOT) ?: ""}"
            vb.tvQuoteInvest.text = "${NumberUtil.formatScaled(orderAmount, quantityDigits)} ${baseCurrency?.uppercase(Locale.ROOT) ?: ""}"

            // Side badge from position_side, ignoring case. Any value other than LONG or SHORT
            // shows the open-position style.
            when (gridSet?.position_side?.uppercase(Locale.ROOT)) {
                "LONG" -> {
                    vb.tvPositionSideDetail.text = getString(R.string.gridtrading_long)
                    vb.tvPositionSide.text = getString(R.string.gridtrading_long)
                    vb.tvPositionSide.setTextColor(ContextCompat.getColor(this, R.color.buy_green))
                    vb.tvPositionSide.setBackgroundResource(R.drawable.bg_round_22_2cbd6e_80)
                }
                "SHORT" -> {
                    vb.tvPositionSideDetail.text = getString(R.string.gridtrading_short)
                    vb.tvPositionSide.text = getString(R.string.gridtrading_short)
                    vb.tvPositionSide.setTextColor(ContextCompat.getColor(mContext, R.color.red))
                    vb.tvPositionSide.setBackgroundResource(R.drawable.bg_round_22_f65250_80)
                }
                else -> {
                    vb.tvPositionSideDetail.text = getString(R.string.gridtrading_open_position)
                    vb.tvPositionSide.text = getString(R.string.gridtrading_open_position)
                    vb.tvPositionSide.setTextColor(ContextCompat.getColor(mContext, R.color.pale_gray))
                    vb.tvPositionSide.setBackgroundResource(R.drawable.bg_round_22_9e9e9e_80)
                }
            }
        }
    }

    /**
     * Fills the views only if a strategy is already present. Otherwise onResume does it.
     */
    override fun initData() {
        if (gridSet != null) {
            updateOrderStatus()
        }
    }

    override fun initView() {
        // The intent is read once here. A missing extra takes the same default as the field.
        exchange = intent?.getStringExtra("EXTRA_EXCHANGE") ?: "binance"
        asset = intent?.getStringExtra("EXTRA_ASSET") ?: "spot"
        symbol = intent?.getStringExtra("EXTRA_SYMBOL") ?: "BTCUSDT"
        gridSetJson = intent?.getStringExtra("EXTRA_SET")

        // The 1 s timer only refreshes the running-time label. It is started once a start time is
        // known, in updateOrderStatus, and cancelled when the screen is destroyed.
        timer = TimerManage(1000, 1000, this).also { lifecycle.addObserver(it) }

        // Symbol info runs before the adapters are built so they receive the real priceDigits.
        updateExchangeIcon()
        updateFuturesViews()
        updateSymbolInfo()

        // Each adapter holds the shared list instance. The side string selects buy or sell
        // display.
        buyAdapter = PendingOrderAdapter(this, exchange, asset, strategyType, symbol, "BUY", priceDigits, buyGrids)
        vb.recyclerOrderBuy.layoutManager = NoScrollLinearManager(this)
        vb.recyclerOrderBuy.adapter = buyAdapter

        sellAdapter = PendingOrderAdapter(this, exchange, asset, strategyType, symbol, "SELL", priceDigits, sellGrids)
        vb.recyclerOrderSell.layoutManager = NoScrollLinearManager(this)
        vb.recyclerOrderSell.adapter = sellAdapter

        // Clears the tab views' default backgrounds.
        for (i in 0 until vb.tabLayout.tabCount) {
            val tab = vb.tabLayout.getTabAt(i)
            tab?.view?.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
        }
    }

    override fun onResume() {
        super.onResume()
        // Connects on every resume and is paired with disconnect in onStop.
        viewModel.connectExchange(exchange, asset, symbol)

        // The JSON passed at launch is used only while no strategy is loaded, so later resumes
        // keep server data. The strategy is requested in both cases.
        if (!gridSetJson.isNullOrEmpty() && gridSet == null) {
            gridSet = Gson().fromJson(gridSetJson, GrpcGridSet::class.java)
            updateOrderStatus()
            viewModel.getTradingStrategy(exchange, asset, strategyType, symbol)
        } else {
            viewModel.getTradingStrategy(exchange, asset, strategyType, symbol)
        }
    }

    override fun onStop() {
        viewModel.disconnect()
        super.onStop()
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    fun refreshGridLists() {
        // Buys are sorted high to low and sells low to high, comparing as BigDecimal so "9" sorts
        // below "10".
        if (buyGrids.size > 1) buyGrids.sortWith(compareByDescending { BigDecimal(it.price) })
        if (sellGrids.size > 1) sellGrids.sortWith(compareBy { BigDecimal(it.price) })

        buyAdapter?.notifyDataSetChanged()
        sellAdapter?.notifyDataSetChanged()

        vb.tvPendingBuyCount.text = "${getString(R.string.gridtrading_pending_buy)} ${buyGrids.size}"
        vb.tvPendingSellCount.text = "${getString(R.string.gridtrading_pending_sell)} ${sellGrids.size}"

        // The empty placeholder is switched only while the orders tab (position 2) is selected.
        if (vb.tabLayout.selectedTabPosition == 2) {
            if (buyGrids.isEmpty() && sellGrids.isEmpty()) {
                vb.layoutPendingOrders.visibility = View.GONE
                vb.layoutEmpty.root.visibility = View.VISIBLE
            } else {
                vb.layoutPendingOrders.visibility = View.VISIBLE
                vb.layoutEmpty.root.visibility = View.GONE
            }
        }
    }


    fun strategyWizard(block: () -> Unit) {
        // A missing user counts as not a member and not expired.
        val isMemberValid = UserDataCenter.getInstance().user?.isMembershipValid() ?: false
        val hasApiKey = UserDataCenter.getInstance().hasValidApiKey()

        // Expiry is checked first. The expired dialog's action runs the balance check for
        // activation.
        if (UserDataCenter.getInstance().user?.isMembershipExpired() ?: false) {
            showDialog(ExpireDialog(this) {
                viewModel.checkBalanceEnoughToActivate()
            })
            return
        }

        // A valid membership and an API key are required. An empty key for this exchange offers
        // the binding screen instead of running block. Non-members go to RequiredLoadingActivity.
        if (isMemberValid && hasApiKey) {
            val exchangeApi: ExchangeApi? = UserDataCenter.getInstance().findExchangeApi(exchange)
            if (!exchangeApi?.apiKey.isNullOrEmpty()) {
                block()
            } else {
                OobeConfirmDialog.Builder(this)
                    .setTitle(getString(R.string.cannot_activate_account))
                    .setMessage(
                        String.format(
                            getString(R.string.required_exchange_api),
                            Exchange.getExchangeName(this, exchange)
                        )
                    )
                    .setNegativeButton(getString(R.string.later))
                    .setPositiveButton(getString(R.string.go_connect)) { dialog ->
                        dialog.dismiss()
                        // Opens API binding for this exchange.
                        ApiBindActivity.Launcher.start(this, exchange)
                    }
                    .create()
                    .let { showDialog(it) }
            }
        } else {
            startActivity(Intent(this, RequiredLoadingActivity::class.java))
        }
    }

    override fun initEvents() {
        // Strategy orders
        vb.ivOrder.onClick {
            // Opens the order history for this strategy.
            StrategyOrderActivity.start(this, exchange, asset, strategyType, symbol)
        }

        // Tab switching
        vb.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Hide all views first, then show selected one
                vb.layoutTabInfo.visibility = View.GONE
                vb.layoutTabParams.visibility = View.GONE
                vb.layoutTabOrders.visibility = View.GONE
                // Position 1 shows parameters, 2 shows orders, and any other position or a null
                // tab shows info.
                when (tab?.position ?: 0) {
                    1 -> vb.layoutTabParams.visibility = View.VISIBLE
                    2 -> vb.layoutTabOrders.visibility = View.VISIBLE
                    else -> vb.layoutTabInfo.visibility = View.VISIBLE
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // Suspend reminder
        vb.tvSuspendRemind.onClick {
            showSuspendRemindPopup()
        }

        // Open buy
        vb.tvOpenBuy.onClick {
            // Resuming buys is refused with a reminder when the symbol is closing and
            // stop-on-delist is not "close". Otherwise cover status is set to "open".
            if (gridSet?.cover_status == "symbol_will_close" && gridSet?.will_status_check != "close") {
                val dialog = AppRemindDialog.RemindBuilder(this)
                    .setTitle(getString(R.string.remind))
                    .setMessage(getString(R.string.close_gridtrading_remind))
                    .setCloseIconVisible(true)
                    .create()
                showDialog(dialog)
            } else {
                viewModel.setCoverStatus(exchange, asset, strategyType, symbol, "open")
            }
        }

        // Stop a running strategy or start a stopped one
        vb.tvStatus.onClick {
            if (gridSet?.status == "open") {
                // The stop dialog receives spot holdings or the futures base quantity. Its chosen
                // stop type is sent with "close".
                val positionAmount = if (asset == "spot") {
                    mPositionBase
                } else {
                    ExchangeDataCenter.instance.toBaseAmount(
                        exchange,
                        symbol,
                        orderDetail?.get("qty")?.ifEmpty { "0" } ?: "0"
                    )
                }
                showGridStopDialog(positionAmount) { stopType ->
                    viewModel.setTradeStatus(exchange, asset, strategyType, symbol, "close", stopType)
                }
            } else {
                // A stopped strategy goes through the membership and API checks, then shows the
                // pay-after-create reminder.
                strategyWizard {
                    showReminder()
                }
            }
        }

        // Delist stop tips
        vb.tvDelistStop.onClick {
            showDialog(AppRemindDialog.RemindBuilder(this).setMessage(getString(R.string.gridtrading_profit_tips)).create())
        }

        // Toggle stopping on delisting
        vb.ivDelistStop.onClick {
            // Sends the inverse of the current selection. The icon itself is updated from
            // will_status_check when updateOrderStatus runs.
            val newValue = if (vb.ivDelistStop.isSelected) "close" else "open"
            viewModel.setWillStatus(exchange, asset, strategyType, symbol, newValue)
        }
    }

    fun showConfirmDialog(title: String, message: String, iconResId: Int?, positiveText: String, negativeText: String, block: () -> Unit) {
        // The positive button runs block through GridStrategyConfirmDialogListener, and the
        // negative button only closes the dialog.
        showDialog(AppConfirmDialog.ConfirmBuilder(this)
            .setTitle(title)
            .setMessage(message)
            .setIconResId(iconResId)
            .setCloseIconVisible(true)
            .setPositiveButton(positiveText, GridStrategyConfirmDialogListener(block))
            .setNegativeButton(negativeText)
            .create())
    }

    fun showRemindDialog(title: String, message: String, iconResId: Int?, positiveText: String, block: () -> Unit) {
        // Single-button variant that runs block through GridStrategyRemindDialogListener.
        showDialog(AppRemindDialog.RemindBuilder(this)
            .setTitle(title)
            .setMessage(message)
            .setIconResId(iconResId)
            .setCloseIconVisible(true)
            .setPositiveButton(positiveText, GridStrategyRemindDialogListener(block))
            .create())
    }

    fun showGridStopDialog(positionAmount: String, block: (String) -> Unit) {
        // Passes the market and position amount. block receives the selected stop type.
        showDialog(GridStopDialog(this, exchange, asset, symbol, positionAmount, block))
    }

    fun showSuspendRemindPopup() {
        val textView = TextView(this).apply {
            text = getString(2131887817)
            setBackgroundResource(R.drawable.bg_round_8_17171c)
            setTextColor(ContextCompat.getColor(this@GridStrategyActivity, 2131100611))
            textSize = 10f
            setLineSpacing(0f, 1.2f)
            val horizontal = DensityUtil.dpToPx(8f)
            val vertical = DensityUtil.dpToPx(4f)
            setPadding(horizontal, vertical, horizontal, vertical)
        }

        // 250 dp wide and dismissed by a touch outside the popup.
        val popupWindow = PopupWindow(textView, DensityUtil.dpToPx(250f), WindowManager.LayoutParams.WRAP_CONTENT).apply {
            isOutsideTouchable = true
        }
        // Shows only on a live activity, raised from the bottom by the suspend layout's measured
        // height.
        if (!isFinishing && !isDestroyed) {
            popupWindow.showAtLocation(vb.tvSuspendRemind, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, vb.layoutSuspendRemind.measuredHeight)
        }

    }

    fun showReminder() {
        showDialog(AppRemindDialog.RemindBuilder(this)
            .setTitle(getString(R.string.remind))
            .setMessage(getString(R.string.pay_after_create))
            .setCloseIconVisible(true)
            .create())
    }

    override fun onMessage(event: EventMessage) {
        super.onMessage(event)
        when (event.code) {
            // Exchange info updates must match both exchange and asset before the digits and title
            // are reloaded.
            EventCode.REFRESH_EXCHANGE_INFO -> {
                val data = event.payload as Bundle?
                if (data?.getString("exchange") == exchange && data?.getString("asset") == asset) {
                    updateSymbolInfo()
                }
            }
            // Ticker updates also require the symbol, ignoring case.
            EventCode.REFRESH_EXCHANGE_TICKER -> {
                val data = event.payload as Bundle?
                if (data?.getString("exchange") == exchange && data?.getString("asset") == asset &&
                    data?.getString("symbol").equals(symbol, ignoreCase = true)) {
                    refreshPriceAndOrders()
                }
            }
            EventCode.PUSH_TRADE_MSG -> {
                val dataBundle = event.payload as Bundle?
                val msgAsset = dataBundle?.getString("asset")
                val msgSymbol = dataBundle?.getString("content")
                // Trade pushes are matched when the content text contains both the exchange and
                // the symbol, ignoring case. A match re-requests the strategy.
                if (msgAsset != asset || msgSymbol.isNullOrEmpty() || !msgSymbol.contains(exchange, ignoreCase = true) || !msgSymbol.contains(symbol, ignoreCase = true)) {
                    return
                } else {
                    viewModel.getTradingStrategy(exchange, asset, strategyType, symbol)
                }
            }
            else -> {}
        }
    }

    // region createView

    override fun createViewBinding(): ActivityGridStrategyBinding = ActivityGridStrategyBinding.inflate(LayoutInflater.from(this))

    override fun createViewModel(): GridStrategyActivityViewModel = GridStrategyActivityViewModel()

    // endregion

    fun getOrderDetail(): Map<String, String>? = orderDetail
    /**
     * Only stores the map. Views change when refreshProfitView or the order methods next run.
     */
    fun setOrderDetail(value: Map<String, String>?) { orderDetail = value }
    fun getSdf(): SimpleDateFormat = sdf.value

    fun updateExchangeIcon() {
        vb.ivExchange.setImageResource(Exchange.getExchangeIcon(exchange))
    }

    override fun onTimerTick() {
        // Views are touched, so the work is posted to the UI thread.
        runOnUiThread {
            updateRunningTime()
        }
    }

}
