/*
 * Shows a dialog for closing part or all of a position, and hands the chosen price and quantity
 * back through a callback. The constructor inflates the layout. onCreate fills the summary views
 * first and only then attaches the listeners, so the initial fill triggers no watcher. After that,
 * price edits, quantity edits and ratio buttons all go through updateProfit. The confirm click
 * checks the input against minimum size and amount rules from ExchangeDataCenter before it
 * dismisses and invokes the callback.
 */
package com.elmevex.royalq.ui.strategy.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.DialogMartinClosePositionBinding
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.ui.dialog.AppConfirmDialog
import com.elmevex.royalq.utils.NumberUtil
import app.util.DecimalInputFilter
import app.util.InputMethodUtils
import util.ToastUtil
import ext.onClick
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

/**
 * Takes position figures as decimal strings, with quoteDigits and baseDigits as the decimal places
 * for prices and quantities. The callback receives the price ("0" for a market close), the close
 * quantity and the qtyIsAll flag ("1" when the whole truncated position is closed, otherwise "0").
 */
@SuppressLint("SetTextI18n")
class MartinClosePositionDialog(
    val mContext: Context,
    private val exchange: String,
    private val asset: String,
    private val symbol: String,
    private val avgPrice: String,
    private val qty: String,
    private val positionSide: String?,
    private val quoteDigits: Int,
    private val baseDigits: Int,
    private val departLimit: Int,
    private val callback: (price: String, qty: String, qtyIsAll: String?) -> Unit
) : Dialog(mContext, R.style.alert_dialog_theme), LifecycleEventObserver {

    /**
     * Inflated eagerly so that the init block can set it as the content view before onCreate
     * touches any binding field.
     */
    private val binding: DialogMartinClosePositionBinding =
        DialogMartinClosePositionBinding.inflate(LayoutInflater.from(mContext))

    /**
     * Looked up once at construction; a missing asset becomes an empty string, so labels then show
     * no unit.
     */
    private val qtyUnit = ExchangeDataCenter.instance.getBaseAsset(exchange, asset, symbol) ?: ""
    private val quoteUnit = ExchangeDataCenter.instance.getQuoteAsset(exchange, asset, symbol) ?: ""

    init {
        setContentView(binding.root)
    }

    override fun dismiss() {
        // The keyboard is hidden from the price field before the window goes away, on every
        // dismiss path.
        InputMethodUtils.hideKeyboard(binding.edtPrice)
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val lp = window?.attributes
        lp?.gravity = Gravity.CENTER
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = lp

        // Must run before initListeners: updateRatio may set the price text, and doing that with
        // the watcher attached would run updateProfit an extra time.
        updateSummaryViews()
        initListeners()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only closes a dialog that is still showing, so a destroy event after a normal dismiss
        // does nothing.
        if (event == Lifecycle.Event.ON_DESTROY && isShowing) {
            dismiss()
        }
    }

    private fun initListeners() {
        binding.edtPrice.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                updateProfit()
            }
        })

        binding.edtQty.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // A ratio button clears the field's focus before it sets the text, so only typing
                // by the user unchecks the ratio buttons; a programmatic fill keeps the chosen
                // button checked.
                if (binding.edtQty.hasFocus()) {
                    binding.rb25.isChecked = false
                    binding.rb50.isChecked = false
                    binding.rb75.isChecked = false
                    binding.rb100.isChecked = false
                }
                updateProfit()
            }

        })

        binding.rgRatio.setOnCheckedChangeListener { _, checkedId ->

            if (when (checkedId) {
                    binding.rb25.id -> !binding.rb25.isChecked
                    binding.rb50.id -> !binding.rb50.isChecked
                    binding.rb75.id -> !binding.rb75.isChecked
                    else -> !binding.rb100.isChecked
                }
            ) {
                return@setOnCheckedChangeListener
            }

            val ratio = when (checkedId) {
                binding.rb25.id -> "0.25"
                binding.rb50.id -> "0.5"
                binding.rb75.id -> "0.75"
                else -> "1"
            }

            // The position quantity times the ratio is truncated to baseDigits, then trailing
            // zeros are dropped. For example, qty 1.23456 at 0.5 with baseDigits 3 gives 0.61728,
            // then 0.617; qty 2 at 0.5 with baseDigits 4 gives 1.0000, then "1".
            val total = BigDecimal(qty).multiply(BigDecimal(ratio))
                .setScale(baseDigits, RoundingMode.DOWN)
                .stripTrailingZeros()
                .toPlainString()
            binding.edtQty.clearFocus()
            binding.edtQty.setText(total)
            binding.edtQty.setSelection(binding.edtQty.text.length)
        }

        onClick(binding.tvCancel) {
            dismiss()
        }

        onClick(binding.cbCheckMarket) {
            // The price field is filled from the ticker on every toggle, whichever way it toggles,
            // so unchecking market leaves the latest price to edit. A missing ticker gives "0".
            val price = ExchangeDataCenter.instance.getTicker(exchange, asset, symbol)?.lastPrice ?: "0"
            binding.edtPrice.setText(BigDecimal(price).setScale(quoteDigits, RoundingMode.DOWN).stripTrailingZeros().toPlainString())
            binding.edtPrice.setSelection(binding.edtPrice.text.length)

            if (binding.cbCheckMarket.isChecked) {
                binding.tvMarketPrice.visibility = View.VISIBLE
                binding.edtPrice.visibility = View.GONE
            } else {
                binding.tvMarketPrice.visibility = View.GONE
                binding.edtPrice.visibility = View.VISIBLE
            }
        }

        onClick(binding.tvLastPrice) {
            // Copying the last price only matters while the editable field is visible.
            if (!binding.cbCheckMarket.isChecked) {
                val price = ExchangeDataCenter.instance.getTicker(exchange, asset, symbol)?.lastPrice ?: "0"
                binding.edtPrice.setText(BigDecimal(price).setScale(quoteDigits, RoundingMode.DOWN).stripTrailingZeros().toPlainString())
                binding.edtPrice.setSelection(binding.edtPrice.text.length)
            }
        }

        onClick(binding.tvConfirm) {
            val price = if (binding.cbCheckMarket.isChecked) {
                ExchangeDataCenter.instance.getTicker(exchange, asset, symbol)?.lastPrice ?: "0"
            } else {
                binding.edtPrice.text.toString().trim()
            }
            // When departLimit is 5 or more, the quantity row is hidden and the whole position,
            // truncated to baseDigits, is always closed.
            val closeQty = if (departLimit < 5) {
                binding.edtQty.text.toString().trim()
            } else {
                BigDecimal(qty).setScale(baseDigits, RoundingMode.DOWN).toPlainString()
            }

            if (price.isEmpty() || price == ".") {
                ToastUtil.show(mContext, mContext.getString(R.string.plz_trigger_price))
                return@onClick
            }
            if (closeQty.isEmpty() || closeQty == ".") {
                ToastUtil.show(mContext, mContext.getString(R.string.plz_close_qty))
                return@onClick
            }

            // Closing at least the truncated position counts as closing all of it. For example,
            // qty 0.5 with baseDigits 2 and closeQty 0.5 gives 0.50 - 0.5 = 0, so the flag is "1".
            // The minimum checks below apply only to a partial close.
            val qtyIsAll = if (closeQty != "." && BigDecimal(qty)
                    .setScale(baseDigits, RoundingMode.DOWN)
                    .subtract(BigDecimal(closeQty))
                    .toDouble() <= 0
            ) "1" else "0"

            if (qtyIsAll != "1") {
                // 合约如果平仓数量小于最小下单数量
                if (asset == "ufutures") {
                    val tickerSymbol = ExchangeDataCenter.instance.findSupportedSymbol(exchange, asset, symbol)
                    val minSize = tickerSymbol?.minSize
                    // The size check applies only to ufutures and is skipped when no symbol or
                    // minSize is found.
                    if (!minSize.isNullOrEmpty() && closeQty != "." && BigDecimal(closeQty).toDouble() < minSize.toDouble()) {
                        val msg = String.format(
                            mContext.getString(R.string.min_qty_limit),
                            BigDecimal(minSize).stripTrailingZeros().toPlainString(),
                            qtyUnit
                        )
                        ToastUtil.show(mContext, msg)
                        return@onClick
                    }
                }

                // For ufutures the minimum is a quantity. For other assets it is a notional value;
                // when the lookup returns an empty string, a second lookup under a fixed exchange
                // key is used instead.
                val minOrderAmt = if (asset == "ufutures") {
                    ExchangeDataCenter.instance.getMinOrderQuantity(exchange, symbol) ?: ""
                } else {
                    ExchangeDataCenter.instance.getMinOrderNotional(exchange, symbol)
                        .let { if (it != null && it.isEmpty()) ExchangeDataCenter.instance.getMinOrderNotional("binance", symbol) else it }
                        ?: ""
                }
                val formatMinOrderAmt = if (minOrderAmt.isEmpty()) minOrderAmt else BigDecimal(minOrderAmt).stripTrailingZeros().toPlainString()

                val base = if (asset == "ufutures") {
                    ExchangeDataCenter.instance.getBaseAsset(exchange, asset, symbol)
                } else {
                    ExchangeDataCenter.instance.getQuoteAsset(exchange, asset, symbol)
                }
                // For ufutures, the close quantity is compared with the minimum quantity. For
                // other assets, price times quantity is compared: price 2 and quantity 3 give 6,
                // which fails a minimum of 10. The unit in the message follows the same split,
                // base asset versus quote asset.
                if (closeQty == "."
                    || asset == "ufutures" && formatMinOrderAmt.isNotEmpty() && closeQty.toDouble() < formatMinOrderAmt.toDouble()
                    || asset != "ufutures" && formatMinOrderAmt.isNotEmpty() && BigDecimal(price).multiply(BigDecimal(closeQty)).toDouble() < formatMinOrderAmt.toDouble()
                ) {
                    val msg = String.format(
                        mContext.getString(R.string.min_amount_limit),
                        NumberUtil.formatNumber(formatMinOrderAmt),
                        base
                    )
                    ToastUtil.show(mContext, msg)
                    return@onClick
                }

                // 平仓后剩余仓位价值低于最小订单价值时，需要用户确认
                val remainingValue = BigDecimal(qty)
                    .setScale(baseDigits, RoundingMode.DOWN)
                    .subtract(BigDecimal(closeQty))
                    .multiply(BigDecimal(avgPrice.ifEmpty { "0" }))
                    .toDouble()
                // A position left below the minimum is not rejected; instead the user must
                // confirm. This branch returns at once, so the callback runs only from the
                // positive button, which closes both dialogs first.
                if (formatMinOrderAmt.isNotEmpty() && remainingValue < formatMinOrderAmt.toDouble()) {
                    AppConfirmDialog.ConfirmBuilder(mContext)
                        .setMessage(
                            String.format(
                                mContext.getString(R.string.remaining_position_amount_tips),
                                NumberUtil.formatNumber(formatMinOrderAmt),
                                quoteUnit
                            )
                        )
                        .setCloseIconVisible(true)
                        .setPositiveButton(mContext.getString(com.netease.yunxin.kit.common.ui.R.string.confirm)) { dlg ->
                            dlg.dismiss()
                            dismiss()
                            callback(if (binding.cbCheckMarket.isChecked) "0" else price, closeQty, qtyIsAll)
                        }
                        .create()
                        .show()
                    return@onClick
                }
            }

            // The dialog is dismissed before the callback, so the keyboard is already hidden when
            // the caller acts. A market close sends "0" in place of the ticker price it validated
            // with.
            dismiss()
            if (binding.cbCheckMarket.isChecked) {
                callback("0", closeQty, qtyIsAll)
            } else {
                callback(price, closeQty, qtyIsAll)
            }
        }
    }

    private fun initInputFilters() {
        // The price field is limited to quoteDigits decimal places and 10 characters. The quantity
        // field below is limited to baseDigits decimal places, with no length cap.
        binding.edtPrice.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        binding.edtPrice.filters = arrayOf(
            DecimalInputFilter().setDecimalDigits(quoteDigits),
            InputFilter.LengthFilter(10)
        )

        binding.edtQty.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        binding.edtQty.filters = arrayOf(DecimalInputFilter().setDecimalDigits(baseDigits))
    }

    private fun updateSummaryViews() {
        // Empty average price or quantity strings are treated as zero so that BigDecimal can parse
        // them.
        val safeAvgPrice = avgPrice.ifEmpty { "0" }
        val safeQty = qty.ifEmpty { "0" }
        val total = BigDecimal(safeAvgPrice).multiply(BigDecimal(safeQty)).toPlainString()

        binding.tvAvgPrice.text = "${NumberUtil.formatNumber(safeAvgPrice, quoteDigits)} ${quoteUnit.uppercase(Locale.ROOT)}"
        binding.tvPositionQty.text = "${NumberUtil.formatNumber(safeQty, baseDigits)} ${qtyUnit.uppercase(Locale.ROOT)}"
        binding.tvPositionValue.text = "${NumberUtil.formatNumber(total, quoteDigits)} ${quoteUnit.uppercase(Locale.ROOT)}"

        // The short label is used only when asset is ufutures and the side is "SHORT"; every other
        // combination shows the long label.
        binding.tvPositionSide.text =
            if (asset == "ufutures" && positionSide == "SHORT") "${mContext.getString(R.string.transaction_volume)} (${mContext.getString(R.string.short_position)})" else "${mContext.getString(R.string.transaction_volume)} (${mContext.getString(R.string.long_position)})"
        binding.tvQtyUnit.text = qtyUnit.uppercase(Locale.ROOT)
        // Tied to the same departLimit test that decides where updateProfit and the confirm click
        // read the quantity.
        binding.layoutQty.visibility = if (departLimit < 5) View.VISIBLE else View.GONE

        binding.rb25.text = NumberUtil.formatPercent("0.25", 0)
        binding.rb50.text = NumberUtil.formatPercent("0.5", 0)
        binding.rb75.text = NumberUtil.formatPercent("0.75", 0)
        binding.rb100.text = NumberUtil.formatPercent("1", 0)

        initInputFilters()
        updateRatio()
        updateProfit()
    }

    /**
     * Runs after every edit to price or quantity, and from updateSummaryViews. It computes the
     * figures for the quantity being closed, not for the whole position.
     */
    fun updateProfit() {
        val price = if (binding.cbCheckMarket.isChecked) {
            ExchangeDataCenter.instance.getTicker(exchange, asset, symbol)?.lastPrice ?: "0"
        } else {
            binding.edtPrice.text.toString().trim()
        }

        val closeQty = if (departLimit < 5) {
            binding.edtQty.text.toString().trim()
        } else {
            BigDecimal(qty).setScale(baseDigits, RoundingMode.DOWN).toPlainString()
        }

        // Empty, ".", or zero in either value sends the code to the fallback below. A missing
        // ticker in market mode yields "0" and ends up there too.
        if (price.isNotEmpty() && price != "." && price.toDouble() != 0.0
            && closeQty.isNotEmpty() && closeQty != "." && closeQty.toDouble() != 0.0
        ) {
            // Long: (price - avg) × qty. Short: (avg - price) × qty. For example, avg 100, price
            // 110 and qty 2 give +20 for a long position and -20 for a short one.
            val profit = if (asset == "ufutures" && positionSide == "SHORT") {
                BigDecimal(avgPrice.ifEmpty { "0" }).subtract(BigDecimal(price)).multiply(BigDecimal(closeQty))
            } else {
                BigDecimal(price).subtract(BigDecimal(avgPrice.ifEmpty { "0" })).multiply(BigDecimal(closeQty))
            }
            binding.tvProfit.text =
                "${NumberUtil.formatNumber(profit.toPlainString(), quoteDigits)} ${quoteUnit.uppercase(Locale.ROOT)}"

            // The value left after closing is priced at the average entry price, not at the close
            // price.
            val remaining = BigDecimal(qty).setScale(baseDigits, RoundingMode.DOWN)
                .subtract(BigDecimal(closeQty))
                .multiply(BigDecimal(avgPrice.ifEmpty { "0" }))
                .toPlainString()
            binding.tvRemainingValue.text =
                "${NumberUtil.formatNumber(remaining, quoteDigits)} ${quoteUnit.uppercase(Locale.ROOT)}"
            return
        }

        // With no usable input, the profit shows "-" and the remaining value is the full position
        // value.
        binding.tvProfit.text = "-"
        val safeAvgPrice = avgPrice.ifEmpty { "0" }
        val safeQty = qty.ifEmpty { "0" }
        val total = BigDecimal(safeAvgPrice).multiply(BigDecimal(safeQty)).toPlainString()
        binding.tvRemainingValue.text =
            "${NumberUtil.formatNumber(total, quoteDigits)} ${quoteUnit.uppercase(Locale.ROOT)}"
    }

    @SuppressLint("SetTextI18n")
    fun updateRatio() {
        val currentPrice =
            ExchangeDataCenter.instance.getTicker(exchange, asset, symbol)?.lastPrice ?: "0"
        binding.tvLastPrice.text =
            "${NumberUtil.formatNumber(currentPrice, quoteDigits)} ${quoteUnit.uppercase(Locale.ROOT)}"

        val safeAvgPrice = avgPrice.ifEmpty { "0" }
        val safeQty = qty.ifEmpty { "0" }
        val totalCost = BigDecimal(safeAvgPrice).multiply(BigDecimal(safeQty))

        // A zero or missing ticker price yields zero profit instead of a loss equal to the full
        // cost.
        val profit = if (currentPrice.toDouble() == 0.0) {
            BigDecimal("0")
        } else {
            if (asset == "ufutures" && positionSide == "SHORT") {
                BigDecimal(safeAvgPrice).subtract(BigDecimal(currentPrice)).multiply(BigDecimal(safeQty))
            } else {
                BigDecimal(currentPrice).subtract(BigDecimal(safeAvgPrice)).multiply(BigDecimal(safeQty))
            }
        }

        // A zero cost gives a ratio of "0", which avoids division by zero. Otherwise the ratio is
        // truncated to 4 places: avg 100, current 90, qty 2 on a long position give -20 / 200 =
        // -0.1000.
        val ratio = if (totalCost.toDouble() == 0.0) {
            "0"
        } else {
            profit.divide(totalCost, 4, RoundingMode.DOWN).toPlainString()
        }
        binding.tvProfitRatio.text = NumberUtil.formatPercent(ratio, 2)

        // In market mode the hidden price field still receives the current price.
        if (binding.cbCheckMarket.isChecked) {
            binding.edtPrice.setText(BigDecimal(currentPrice).setScale(quoteDigits, RoundingMode.DOWN).stripTrailingZeros().toPlainString())
        }
    }
}
