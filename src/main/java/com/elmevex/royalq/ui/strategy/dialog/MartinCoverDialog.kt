/*
 * Shows a dialog for adding to an open position at a typed trigger price or at market, checks the
 * entry, and previews the new break-even price and its profit ratio. The position's average price
 * and quantity come in as strings, while ticker prices, symbol limits and coin names are read from
 * ExchangeDataCenter. onCreate sizes the window, then updateLabels fills the fixed labels, sets
 * input filters and runs updatePnl and updateBreakEven, and initClick wires the listeners. When
 * asset is "ufutures" the amount is a base-coin quantity; otherwise it is a quote-coin amount. On
 * confirm the dialog closes and passes the price and amount strings to the callback.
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
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.DialogMartinCoverBinding
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.utils.NumberUtil
import util.ToastUtil
import ext.onClick
import app.util.DecimalInputFilter
import app.util.InputMethodUtils
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * avgPrice and qty may be empty and are then read as "0". positionSide matters only when it equals
 * "SHORT" and asset is "ufutures".
 */
class MartinCoverDialog(
    val mContext: Context,
    private val exchange: String,
    private val asset: String,
    private val symbol: String,
    private val avgPrice: String,
    private val qty: String,
    private val positionSide: String?,
    private val quoteDigits: Int,
    private val baseDigits: Int,
    private val callback: (String, String) -> Unit
) : Dialog(mContext, R.style.Transparent_Dialog_Theme), LifecycleEventObserver {

    /**
     * Inflated at construction, so every view exists before onCreate runs.
     */
    private val binding: DialogMartinCoverBinding =
        DialogMartinCoverBinding.inflate(LayoutInflater.from(mContext))

    /**
     * Both coin names are looked up once. A null lookup becomes an empty string, so a label then
     * shows only the number and a space.
     */
    private val baseCoin: String = ExchangeDataCenter.instance.getBaseAsset(exchange, asset, symbol) ?: ""
    private val quoteCoin: String = ExchangeDataCenter.instance.getQuoteAsset(exchange, asset, symbol) ?: ""

    init {
        setContentView(binding.root)
    }

    /**
     * Hiding the keyboard for both fields here covers every way the dialog closes: cancel, confirm
     * and the lifecycle observer.
     */
    override fun dismiss() {
        InputMethodUtils.hideKeyboard(binding.edtPrice)
        InputMethodUtils.hideKeyboard(binding.edtAmount)
        super.dismiss()
    }

    /**
     * Runs after updateLabels, so the text set during that first fill fires no watcher;
     * updateBreakEven is called directly there instead.
     */
    private fun initClick() {
        binding.edtPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Each keystroke recomputes the preview, with no debounce.
            override fun afterTextChanged(s: Editable?) { updateBreakEven() }
        })

        binding.edtAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { updateBreakEven() }
        })

        binding.tvCancel.onClick { dismiss() }

        // The price field is refilled from the ticker whether the box becomes checked or
        // unchecked. For example, "1234.5678" with quoteDigits 2 becomes "1234.56", and "100.00"
        // becomes "100". With no ticker the field gets "0". The setText fires the watcher, so the
        // preview refreshes.
        binding.cbCheckMarket.onClick {
            val ticker = ExchangeDataCenter.instance.getTicker(exchange, asset, symbol)
            val lastPrice = ticker?.lastPrice ?: "0"
            // setScale rounds the ticker price down to quoteDigits. Trailing zeros are then
            // stripped for display.
            binding.edtPrice.setText(BigDecimal(lastPrice).setScale(quoteDigits, RoundingMode.DOWN).stripTrailingZeros().toPlainString())
            binding.edtPrice.setSelection(binding.edtPrice.text.length)
            if (binding.cbCheckMarket.isChecked) {
                binding.tvPriceLabel.visibility = View.VISIBLE
                binding.edtPrice.visibility = View.GONE
            } else {
                binding.tvPriceLabel.visibility = View.GONE
                binding.edtPrice.visibility = View.VISIBLE
            }
        }

        // Copies the last price only in limit mode, because in market mode the field is hidden.
        binding.tvLastPrice.onClick {
            if (!binding.cbCheckMarket.isChecked) {
                val ticker = ExchangeDataCenter.instance.getTicker(exchange, asset, symbol)
                val lastPrice = ticker?.lastPrice ?: "0"
                binding.edtPrice.setText(BigDecimal(lastPrice).setScale(quoteDigits, RoundingMode.DOWN).stripTrailingZeros().toPlainString())
                binding.edtPrice.setSelection(binding.edtPrice.text.length)
            }
        }

        binding.tvConfirm.onClick {
            // In market mode the price sent is always "0".
            val price = if (binding.cbCheckMarket.isChecked) "0" else binding.edtPrice.text.toString().trim()
            val amountStr = binding.edtAmount.text.toString().trim()

            if (price.isEmpty() || (!binding.cbCheckMarket.isChecked && (price == "." || price.toDouble() == 0.0))) {
                ToastUtil.show(mContext, mContext.getString(R.string.plz_trigger_price))
                return@onClick
            }
            if (amountStr.isEmpty()) {
                ToastUtil.show(
                    mContext,
                    if (asset == "ufutures")
                        mContext.getString(R.string.plz_cover_qty)
                    else
                        mContext.getString(R.string.plz_cover_amount)
                )
                return@onClick
            }

            // Futures quantities must reach the symbol's minSize. A lone "." is excluded here
            // because BigDecimal(".") throws; it is rejected by the later check instead.
            if (asset == "ufutures") {
                val symbolInfo = ExchangeDataCenter.instance.findSupportedSymbol(exchange, asset, symbol)
                val minSize = symbolInfo?.minSize
                if (!minSize.isNullOrEmpty() && amountStr != "." && BigDecimal(amountStr).toDouble() < minSize.toDouble()) {
                    val formattedMinSize = BigDecimal(minSize).stripTrailingZeros().toPlainString()
                    val msg = String.format(mContext.getString(R.string.min_qty_limit), formattedMinSize, baseCoin)
                    ToastUtil.show(mContext, msg)
                    return@onClick
                }
            }

            // Futures use a minimum quantity, spot a minimum notional (falling back to Binance's)
            val minNotional = if (asset == "ufutures") {
                ExchangeDataCenter.instance.getMinOrderQuantity(exchange, symbol) ?: ""
            } else {
                var n = ExchangeDataCenter.instance.getMinOrderNotional(exchange, symbol)
                // The fallback runs only when the lookup returns an empty string, not when it
                // returns null.
                if (n != null && n.isEmpty()) n = ExchangeDataCenter.instance.getMinOrderNotional("binance", symbol)
                n ?: ""
            }
            // The unit only labels the minimum-limit message: the base coin for futures, the quote
            // coin for spot.
            val unit = if (asset == "ufutures")
                ExchangeDataCenter.instance.getBaseAsset(exchange, asset, symbol)
            else
                ExchangeDataCenter.instance.getQuoteAsset(exchange, asset, symbol)

            // A lone "." is always rejected with this message. If no minimum is known, any other
            // amount passes. Example: minimum "5" and amount "3" shows the toast.
            if (amountStr == "." || (minNotional.isNotEmpty() && amountStr.toDouble() < minNotional.toDouble())) {
                val formattedAmount = NumberUtil.formatNumber(minNotional)
                val msg = String.format(mContext.getString(R.string.min_amount_limit), formattedAmount, unit)
                ToastUtil.show(mContext, msg)
                return@onClick
            }

            // The dialog closes before the callback runs, so the keyboard is already hidden when
            // the caller acts.
            dismiss()
            callback(price, amountStr)
        }
    }

    /**
     * Price decimals follow quoteDigits. The amount follows baseDigits for futures quantity and
     * quoteDigits for a spot quote amount. Each field is capped at 10 characters, counting the
     * point.
     */
    private fun applyInputFilters() {
        binding.edtPrice.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        binding.edtPrice.filters = arrayOf(
            DecimalInputFilter().setDecimalDigits(quoteDigits),
            InputFilter.LengthFilter(10)
        )

        binding.edtAmount.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        binding.edtAmount.filters = when (asset) {
            "ufutures" -> arrayOf(
                DecimalInputFilter().setDecimalDigits(baseDigits),
                InputFilter.LengthFilter(10)
            )
            else -> arrayOf(
                DecimalInputFilter().setDecimalDigits(quoteDigits),
                InputFilter.LengthFilter(10)
            )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateLabels() {
        // Empty strings become "0" because BigDecimal("") throws.
        val safeAvgPrice = avgPrice.ifEmpty { "0" }
        val safeQty = qty.ifEmpty { "0" }
        // This is the position cost. For example, 100 × 2 = 200.
        val amountValue = BigDecimal(safeAvgPrice).multiply(BigDecimal(safeQty)).toPlainString()

        binding.tvTotal.text = NumberUtil.formatNumber(safeAvgPrice, quoteDigits) + " " + quoteCoin.uppercase()
        binding.tvQty.text = NumberUtil.formatNumber(safeQty, baseDigits) + " " + baseCoin.uppercase()
        binding.tvAmount.text = NumberUtil.formatNumber(amountValue, quoteDigits) + " " + quoteCoin.uppercase()
        // "Short" appears only for a "ufutures" SHORT position; every other case shows the
        // long/buy label.
        binding.tvSide.text = if (asset == "ufutures" && positionSide == "SHORT")
            mContext.getString(R.string.direction) + " (" + mContext.getString(R.string.short_long) + ")"
        else
            mContext.getString(R.string.direction) + " (" + mContext.getString(R.string.buy_long) + ")"

        if (asset == "ufutures") {
            binding.tvTitle.text = mContext.getString(R.string.add_amount_tips)
            binding.edtAmount.hint = mContext.getString(R.string.plz_cover_qty)
            binding.tvUnit.text = baseCoin.uppercase()
        } else {
            binding.tvTitle.text = mContext.getString(R.string.add_price_tips)
            binding.edtAmount.hint = mContext.getString(R.string.plz_cover_amount)
            binding.tvUnit.text = quoteCoin.uppercase()
        }

        // updatePnl may write the ticker price into edtPrice in market mode before updateBreakEven
        // reads the inputs.
        applyInputFilters()
        updatePnl()
        updateBreakEven()
    }

    @SuppressLint("SetTextI18n")
    private fun updateBreakEven() {
        // In market mode the live ticker price is used rather than the text in the hidden field.
        val price = if (binding.cbCheckMarket.isChecked) {
            val ticker = ExchangeDataCenter.instance.getTicker(exchange, asset, symbol)
            ticker?.lastPrice ?: "0"
        } else {
            binding.edtPrice.text.toString().trim()
        }
        val amountStr = binding.edtAmount.text.toString().trim()

        if (price.isEmpty() || price == "." || price.toDouble() == 0.0 || amountStr.isEmpty() || amountStr == "." || amountStr.toDouble() == 0.0) {
            binding.tvBreakEven.text = "-"
            binding.tvPnlPercent.text = "-"
            return
        }

        val priceD = BigDecimal(price)
        val amountD = BigDecimal(amountStr)
        val safeAvgPrice = avgPrice.ifEmpty { "0" }
        val safeQty = qty.ifEmpty { "0" }
        val avgPriceD = BigDecimal(safeAvgPrice)
        val qtyD = BigDecimal(safeQty)

        // Futures cover by quantity, spot by quote amount
        val breakEvenPrice = if (asset == "ufutures") {
            // (price×added + avg×qty) ÷ (qty + added). For example, avg 100, qty 2, adding 2 at 80
            // gives (160 + 200) ÷ 4 = 90.
            priceD.multiply(amountD).add(avgPriceD.multiply(qtyD))
                .divide(qtyD.add(amountD), quoteDigits, RoundingMode.DOWN)
        } else {
            // The spot amount buys amount ÷ price coins, and both sides are multiplied by price to
            // avoid an inner division. For example, avg 100, qty 2, 160 quote at 80 gives (160 +
            // 200)×80 ÷ (160 + 160) = 90.
            amountD.add(avgPriceD.multiply(qtyD)).multiply(priceD)
                .divide(priceD.multiply(qtyD).add(amountD), quoteDigits, RoundingMode.DOWN)
        }

        // A result of zero or below shows dashes. This also keeps the divisions below from using a
        // zero break-even.
        if (breakEvenPrice.toDouble() > 0) {
            binding.tvBreakEven.text = NumberUtil.formatNumber(breakEvenPrice.toPlainString(), quoteDigits) + " " + quoteCoin.uppercase()

            val pnlPercent = if (asset == "ufutures") {
                if (positionSide == "SHORT") {
                    // For a short, a price below break-even is a gain. Break-even 90 and price 80
                    // give 10 ÷ 90 = 0.1111 at four decimals, rounded toward zero.
                    breakEvenPrice.subtract(priceD).divide(breakEvenPrice, 4, RoundingMode.DOWN)
                } else {
                    priceD.subtract(breakEvenPrice).divide(breakEvenPrice, 4, RoundingMode.DOWN)
                }
            } else {
                // This is (price − break-even) × new quantity ÷ total cost, with price multiplied
                // on both sides. Using the example above: −10 × 320 ÷ (360 × 80) = −0.1111.
                priceD.subtract(breakEvenPrice).multiply(qtyD.multiply(priceD).add(amountD)).divide(
                    avgPriceD.multiply(qtyD).add(amountD).multiply(priceD), 4, RoundingMode.DOWN
                )
            }
            binding.tvPnlPercent.text = NumberUtil.formatPercent(pnlPercent.toPlainString(), 2)
        } else {
            binding.tvBreakEven.text = "-"
            binding.tvPnlPercent.text = "-"
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updatePnl() {
        // Shows the current position's return at the last price, before any cover.
        val ticker = ExchangeDataCenter.instance.getTicker(exchange, asset, symbol)
        val lastPrice = ticker?.lastPrice ?: "0"
        binding.tvLastPrice.text = NumberUtil.formatNumber(lastPrice, quoteDigits) + " " + quoteCoin.uppercase()

        val safeAvgPrice = avgPrice.ifEmpty { "0" }
        val safeQty = qty.ifEmpty { "0" }
        val avgPriceD = BigDecimal(safeAvgPrice)
        val qtyD = BigDecimal(safeQty)
        val cost = avgPriceD.multiply(qtyD)

        // A missing or zero ticker gives a PnL of 0 instead of a loss against a zero price.
        val pnlBig: BigDecimal = if (lastPrice.toDouble() == 0.0) {
            BigDecimal("0")
        } else if (asset == "ufutures" && positionSide == "SHORT") {
            avgPriceD.subtract(BigDecimal(lastPrice)).multiply(qtyD)
        } else {
            // For example, long avg 100, qty 2, last 110 gives 20, and 20 ÷ 200 = 0.1.
            BigDecimal(lastPrice).subtract(avgPriceD).multiply(qtyD)
        }

        // With a zero cost, such as an empty qty, the result is "0" instead of a division by zero.
        val pnlPercentStr = if (cost.toDouble() != 0.0) pnlBig.divide(cost, 4, RoundingMode.DOWN).toPlainString() else "0"
        binding.tvPnl.text = NumberUtil.formatPercent(pnlPercentStr, 2)

        // This keeps the hidden field in sync with the ticker in market mode. Once initClick has
        // run, the setText fires the break-even watcher.
        if (binding.cbCheckMarket.isChecked) {
            binding.edtPrice.setText(BigDecimal(lastPrice).setScale(quoteDigits, RoundingMode.DOWN).stripTrailingZeros().toPlainString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window is centered at full width and wraps its content height; the attributes are
        // reassigned so the change takes effect.
        val lp = window?.attributes
        lp?.gravity = Gravity.CENTER
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = lp
        updateLabels()
        initClick()
    }

    /**
     * Closes the dialog when an observed owner is destroyed while it is still showing; any other
     * event is ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY && isShowing) {
            dismiss()
        }
    }
}
