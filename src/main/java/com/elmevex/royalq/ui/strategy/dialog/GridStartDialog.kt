/*
 * Shows a centered confirmation dialog that lists a strategy's settings as label/value rows before
 * anything is started. The view binding is inflated in the constructor. onCreate sizes the window,
 * fills the title, the side tag and a RecyclerView list through bindContent, then wires the two
 * buttons through initClick. Tapping Confirm closes the dialog and runs the caller's callback,
 * while Cancel only closes it. When the dialog is registered as an observer of a LifecycleOwner,
 * it closes itself when that owner is destroyed.
 */
package com.elmevex.royalq.ui.strategy.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.DialogGridStartBinding
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.ui.dialog.model.ItemCheck
import com.elmevex.royalq.ui.strategy.adapter.GridStartAdapter
import com.elmevex.royalq.utils.NumberUtil
import ext.onClick

/**
 * All values arrive as preformatted strings. The nullable ones (quoteInvestment, baseInvestment,
 * qty, movePriceUp, positionSide) only matter for the asset branches or optional rows that read
 * them.
 */
class GridStartDialog(
    private val mContext: Context,
    private val exchange: String,
    private val asset: String,
    private val symbol: String,
    private val lowPrice: String,
    private val highPrice: String,
    private val gridCount: String,
    private val type: String,
    private val quoteInvestment: String?,
    private val baseInvestment: String?,
    private val qty: String?,
    private val triggerPrice: String,
    private val stopLossPrice: String,
    private val stopProfitPrice: String,
    private val movePriceUp: String?,
    private val positionSide: String?,
    private val callback: () -> Unit
) : Dialog(mContext, R.style.BottomDialog), LifecycleEventObserver {
    /**
     * Assigned once in init, before onCreate runs, so every view already exists when bindContent
     * and initClick touch it.
     */
    private var binding: DialogGridStartBinding

    init {
        // Inflated without a parent and set as the content view right away, so the layout's root
        // size is replaced by the window attributes set in onCreate.
        binding = DialogGridStartBinding.inflate(LayoutInflater.from(mContext))
        setContentView(binding.root)
    }

    /**
     * Confirm dismisses first and only then invokes the callback, so the callback always runs
     * after the dialog has begun closing. Cancel never invokes it.
     */
    private fun initClick() {
        binding.tvCancel.onClick {
            dismiss()
        }

        binding.tvConfirm.onClick {
            dismiss()
            callback.invoke()
        }
    }

    /**
     * Looks up the base asset, the quote asset and the two digit counts from ExchangeDataCenter by
     * exchange, asset and symbol. It then builds the rows in a fixed order: range low, range high,
     * grid count, mode, per-asset rows, stop loss, stop profit, move price, and trigger.
     */
    private fun bindContent() {
        val baseAsset = ExchangeDataCenter.instance.getBaseAsset(exchange, asset, symbol)
        val quoteAsset = ExchangeDataCenter.instance.getQuoteAsset(exchange, asset, symbol)
        val quantityDigits = ExchangeDataCenter.instance.getQuantityDigits(exchange, asset, symbol)
        val digits = ExchangeDataCenter.instance.getPriceDigits(exchange, asset, symbol)

        // For "ufutures" the title is the uppercased symbol plus the perpetual label. Otherwise it
        // is BASE/QUOTE when both lookups are non-empty, e.g. "btc" and "usdt" give "BTC/USDT",
        // and it falls back to the uppercased symbol if either one is missing.
        binding.fourthText.text = if (asset == "ufutures") {//合约
            "${symbol.uppercase()} ${mContext.getString(R.string.dex_swap_perpetual)}"
        } else {
            if (baseAsset != null && baseAsset.isNotEmpty() && quoteAsset != null && quoteAsset.isNotEmpty()) {
                "${baseAsset.uppercase()}/${quoteAsset.uppercase()}"
            } else {
                symbol.uppercase()
            }
        }
        // The side tag is only visible for "ufutures". "LONG" and "SHORT" get their own text,
        // color and background, and any other value, including null, shows the unlimited label in
        // the neutral style.
        if (asset == "ufutures") {
            binding.thirdText.visibility = View.VISIBLE
            when (positionSide) {
                "LONG" -> {
                    binding.thirdText.text = mContext.getString(R.string.futures_long)
                    binding.thirdText.setTextColor(ContextCompat.getColor(mContext, R.color.color_2BC89C))
                    binding.thirdText.setBackgroundResource(R.drawable.bg_positive_10_dialog)
                }
                "SHORT" -> {
                    binding.thirdText.text = mContext.getString(R.string.futures_short)
                    binding.thirdText.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF5039))
                    binding.thirdText.setBackgroundResource(R.drawable.bg_negative_10_dialog)
                }
                else -> {
                    binding.thirdText.text = mContext.getString(R.string.unlimited)
                    binding.thirdText.setTextColor(ContextCompat.getColor(mContext, R.color.color_636366))
                    binding.thirdText.setBackgroundResource(R.drawable.bg_neutral_strategy)
                }
            }
        } else {
            binding.thirdText.visibility = View.GONE
        }


        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        val dataList = ArrayList<ItemCheck>().apply {
            // Both range bounds are scaled to the price digits and suffixed with the uppercased
            // quote asset.
            add(
                ItemCheck(
                    mContext.getString(R.string.price_rang_low),
                    NumberUtil.formatScaled(lowPrice, digits) + " " + quoteAsset?.uppercase()
                )
            )
            add(
                ItemCheck(
                    mContext.getString(R.string.price_rang_high),
                    NumberUtil.formatScaled(highPrice, digits) + " " + quoteAsset?.uppercase()
                )
            )
            // The grid count is shown exactly as passed, with no number formatting.
            add(
                ItemCheck(
                    mContext.getString(R.string.grid_num), gridCount
                )
            )
            // Only type "1" selects the geometric label. Every other value, including an empty
            // one, shows the arithmetic label.
            add(
                ItemCheck(
                    mContext.getString(R.string.model),
                    if (type == "1") mContext.getString(R.string.geometric_model) else mContext.getString(
                        R.string.arithmetic_mode
                    )
                )
            )
            // Only "spot" and "ufutures" add rows here. Any other asset value skips straight to
            // the optional rows.
            when (asset) {
                "spot" -> {
                    // When both investments are present, two rows are added, each prefixed with
                    // its asset name. The base amount is scaled with quantityDigits and the quote
                    // amount with the price digits.
                    if (quoteInvestment != null && quoteInvestment.isNotEmpty() && baseInvestment != null && baseInvestment.isNotEmpty()) {
                        add(
                            ItemCheck(
                                "${baseAsset?.uppercase()} ${mContext.getString(R.string.investment_amount)}",
                                NumberUtil.formatScaled(baseInvestment, quantityDigits) + " " + baseAsset?.uppercase()
                            )
                        )
                        add(
                            ItemCheck(
                                "${quoteAsset?.uppercase()} ${mContext.getString(R.string.investment_amount)}",
                                NumberUtil.formatScaled(quoteInvestment, digits) + " " + quoteAsset?.uppercase()
                            )
                        )
                    } else if (baseInvestment != null && baseInvestment.isNotEmpty()) {
                        add(
                            ItemCheck(
                                mContext.getString(R.string.investment_amount),
                                NumberUtil.formatScaled(baseInvestment, quantityDigits) + " " + baseAsset?.uppercase()
                            )
                        )
                    } else {
                        // Reached when the base investment is null or empty. It shows the quote
                        // investment with price digits, whatever its value.
                        add(
                            ItemCheck(
                                mContext.getString(R.string.investment_amount),
                                NumberUtil.formatScaled(quoteInvestment, digits) + " " + quoteAsset?.uppercase()
                            )
                        )
                    }
                }

                "ufutures" -> {
                    // Leverage is always displayed as "1X" here and is not read from any input.
                    add(
                        ItemCheck(
                            mContext.getString(R.string.leverage_num),
                            "1X"
                        )
                    )
                    // Quantity and base-asset amounts use quantityDigits; prices and quote amounts
                    // use the price digits.
                    add(
                        ItemCheck(
                            mContext.getString(R.string.qty_per),
                            NumberUtil.formatScaled(qty, quantityDigits) + " " + baseAsset?.uppercase()
                        )
                    )
                }
            }
            // The stop loss and stop profit rows appear only for non-empty strings, and they are
            // formatted like prices in the quote asset.
            if (stopLossPrice.isNotEmpty()) {
                add(
                    ItemCheck(
                        mContext.getString(R.string.stop_loss),
                        NumberUtil.formatScaled(stopLossPrice, digits) + " " + quoteAsset?.uppercase()
                    )
                )
            }

            if (stopProfitPrice.isNotEmpty()) {
                add(
                    ItemCheck(
                        mContext.getString(R.string.stop_profit),
                        NumberUtil.formatScaled(stopProfitPrice, digits) + " " + quoteAsset?.uppercase()
                    )
                )
            }

            // There are three cases for movePriceUp. A non-empty value gives a formatted price
            // row, an empty string gives a row showing "-", and null adds no row at all.
            if (!movePriceUp.isNullOrEmpty()) {
                add(
                    ItemCheck(
                        mContext.getString(R.string.move_price_up),
                        NumberUtil.formatScaled(movePriceUp, digits) + " " + quoteAsset?.uppercase()
                    )
                )
            } else if (movePriceUp != null) {
                add(
                    ItemCheck(
                        mContext.getString(R.string.move_price_up),
                        "-"
                    )
                )
            }

            // With no trigger price the dialog shows a trigger-conditions row reading
            // "immediately" instead of a price.
            if (triggerPrice.isNotEmpty()) {
                add(
                    ItemCheck(
                        mContext.getString(R.string.trigger_price),
                        NumberUtil.formatScaled(triggerPrice, digits) + " " + quoteAsset?.uppercase()
                    )
                )
            } else {
                add(
                    ItemCheck(
                        mContext.getString(R.string.trigger_conditions),
                        mContext.getString(R.string.immediately)
                    )
                )
            }
        }
        binding.recyclerView.adapter = GridStartAdapter(mContext, dataList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window attributes are edited and then reassigned to window.attributes so the dialog
        // takes full width, wraps its height and sits centered. Each step is skipped if there is
        // no window.
        val layoutParams: WindowManager.LayoutParams? = window?.attributes
        layoutParams?.gravity = Gravity.CENTER
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = layoutParams
        // Touches outside the dialog do not close it, so the user has to choose Cancel or Confirm.
        setCanceledOnTouchOutside(false)

        bindContent()
        initClick()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Closes the dialog only if it is still showing when the observed owner is destroyed, so
        // it does not outlive that owner. All other lifecycle events are ignored.
        if (event == Lifecycle.Event.ON_DESTROY && isShowing) dismiss()
    }
}
