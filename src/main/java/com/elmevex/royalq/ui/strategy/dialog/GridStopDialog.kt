/*
 * Shows a centered confirmation dialog for stopping a grid strategy, where the user picks one of
 * two radio options and then confirms or cancels. The constructor inflates the layout, and
 * onCreate sizes the window, fills in every label through refreshTexts and only then wires the
 * buttons in initClick. Labels come from exchange data for the given exchange, asset and symbol:
 * one fixed set of texts is used when asset is "ufutures", and formatted texts are used otherwise.
 * Confirm passes the chosen option to the callback as "1" or "0", while Cancel passes nothing.
 */
package com.elmevex.royalq.ui.strategy.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.DialogGridStopBinding
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.utils.NumberUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ext.onClick

class GridStopDialog(
    val mContext: Context,
    val exchange: String,
    val asset: String,
    val symbol: String,
    val qty: String,
    val callback: ((String) -> Unit)
) : Dialog(mContext, 2131951906),
    LifecycleEventObserver {

    /**
     * Assigned in init, so it is set before onCreate or any click handler reads it.
     */
    lateinit var binding: DialogGridStopBinding

    init {
        binding = DialogGridStopBinding.inflate(LayoutInflater.from(mContext))
        setContentView(binding.root)
    }

    fun initClick() {
        binding.tvCancel.onClick {
            dismiss()
        }

        binding.tvConfirm.onClick {
            dismiss()
            // Only secondRadio is tested here, so any other state, including no selection at all,
            // maps to "0".
            val sellType =
                if (binding.secondRadio.isChecked) "1" else "0"
            // The callback runs after dismiss has been called, and it is never reached when the
            // dialog closes through Cancel or the back key.
            callback.invoke(sellType)
        }
    }

    fun refreshTexts() {
        val baseAsset = ExchangeDataCenter.instance.getBaseAsset(exchange, asset, symbol)
        val quoteAsset = ExchangeDataCenter.instance.getQuoteAsset(exchange, asset, symbol)
        val quantityDigits = ExchangeDataCenter.instance.getQuantityDigits(exchange, asset, symbol)
        binding.thirdText.text = if (asset == "ufutures") {
            mContext.getString(2131886824)
        } else if (baseAsset.isNullOrEmpty() || quoteAsset.isNullOrEmpty()) {
            mContext.getString(R.string.grid_stop_desc).format(symbol.uppercase())
        } else {
            mContext.getString(R.string.grid_stop_desc).format(
                "${baseAsset.uppercase()}/${quoteAsset.uppercase()}"
            )
        }

        binding.secondRadio.text = if (asset == "ufutures") {
            mContext.getString(2131886827)
        } else {
            mContext.getString(2131886904)
        }

        binding.sixthText.text = if (asset == "ufutures") {
            mContext.getString(2131886828)
        } else {
            mContext.getString(R.string.help_to_sell_desc).format(baseAsset?.uppercase())
        }

        binding.firstRadio.text = if (asset == "ufutures") {
            mContext.getString(2131886830)
        } else {
            mContext.getString(2131887647)
        }

        binding.fourthText.text = if (asset == "ufutures") {
            mContext.getString(2131886831)
        } else {
            // The quantity is formatted with the quantity digits that the exchange data gives for
            // this symbol, then inserted together with the base asset.
            mContext.getString(R.string.sell_by_self_desc).format(
                NumberUtil.formatNumber(qty, quantityDigits),
                baseAsset?.uppercase()
            )
        }

        binding.fifthText.text = if (asset == "ufutures") {
            mContext.getString(2131886825)
        } else {
            mContext.getString(2131886880)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val lp = window?.attributes
        lp?.gravity = Gravity.CENTER
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = lp
        // Touches outside the window do not dismiss it, so the choice has to be made through the
        // buttons.
        setCanceledOnTouchOutside(false)

        refreshTexts()
        initClick()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // This acts only when the dialog has been added as an observer of a lifecycle; closing on
        // ON_DESTROY keeps the dialog from outliving its host.
        if (event == Lifecycle.Event.ON_DESTROY && isShowing) {
            dismiss()
        }
    }
}
