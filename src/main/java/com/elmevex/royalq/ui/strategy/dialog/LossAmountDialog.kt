/*
 * Shows a full-width, centered dialog with two amounts in the quote asset: the loss minus lossSd,
 * and lossSd itself. Both are formatted to scale 6 and followed by the uppercased asset, or by
 * nothing when the asset is null. onCreate fills the text and wires the close icon, and
 * updateAmounts can refresh it later. As a lifecycle observer, the dialog closes itself when its
 * owner is destroyed.
 */
package com.elmevex.royalq.ui.strategy.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.elmevex.royalq.databinding.DialogLossAmountBinding
import com.elmevex.royalq.utils.NumberUtil
import ext.onClick
import java.math.BigDecimal

class LossAmountDialog(
    private val context: Context,
    private val loss: String,
    private val lossSd: String,
    private val quoteAsset: String?
) : Dialog(context, 2131951906), LifecycleEventObserver {

    private var binding: DialogLossAmountBinding = DialogLossAmountBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
    }

    @SuppressLint("SetTextI18n")
    fun updateAmounts(){
        // Subtracts as BigDecimal so decimal strings stay exact, e.g. loss "1.5" and lossSd "2"
        // give "-0.5"; a non-numeric loss or lossSd makes BigDecimal throw here.
        val roundProfit = BigDecimal(loss).subtract(BigDecimal(lossSd)).toPlainString()
        // Only a negative difference is shown; otherwise the amount is zero
        binding.firstText.text = if (roundProfit.toDouble() < 0.0) {"${NumberUtil.formatScaled(roundProfit,6)} ${quoteAsset?.uppercase() ?: ""}"} else "0 ${quoteAsset?.uppercase() ?: ""}"
        binding.secondText.text = "${NumberUtil.formatScaled(lossSd,6)} ${quoteAsset?.uppercase() ?: ""}"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val params = window?.attributes
        params?.gravity = Gravity.CENTER
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Writing the changed attributes back to the window applies the centered, full-width
        // layout.
        window?.attributes = params

        updateAmounts()
        initClick()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_DESTROY is handled, and the dialog is dismissed only while it is showing.
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (isShowing) {
                dismiss()
            }
        }
    }

    fun initClick(){
        binding.ivClose.onClick {
            dismiss()
        }
    }

}
