/*
 * Shows a centred confirmation dialog listing numbered conditions built from an order count and a
 * profit figure. Tapping outside does not close it. The confirm button closes it and then runs the
 * callback. When a lifecycle it has been registered with is destroyed, it closes itself if it is
 * still showing.
 */
package com.elmevex.royalq.ui.circle.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.DialogCircleOptionBinding
import com.elmevex.royalq.utils.NumberUtil
import ext.onClick

class CircleOptionDialog(
    private val mContext: Context,
    private val orderCount: String,
    private val profit: String,
    private val callback: () -> Unit
) : Dialog(mContext, R.style.center_dialog_style), LifecycleEventObserver {

    private val binding = DialogCircleOptionBinding.inflate(LayoutInflater.from(mContext))

    init {
        setContentView(binding.root)
    }

    @SuppressLint("SetTextI18n")
    private fun bindOptionTexts() {
        // orderCount must parse as an Int, or toInt throws NumberFormatException; with "3" both
        // lines show as "1." and "2.", with "0" or a negative value the count line is hidden and
        // the profit line is renumbered "1.".
        if (orderCount.toInt() > 0) {
            binding.secondText.text =
                "1. ${String.format(mContext.getString(R.string.circle_create_option1), orderCount)}"
            binding.thirdText.text =
                "2. ${String.format(mContext.getString(R.string.circle_create_option2), NumberUtil.formatNumber(profit))}"
        } else {
            binding.secondText.visibility = View.GONE
            binding.thirdText.text =
                "1. ${String.format(mContext.getString(R.string.circle_create_option2), NumberUtil.formatNumber(profit))}"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        val layoutParams = window?.attributes
        layoutParams?.gravity = Gravity.CENTER
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = layoutParams

        // Only outside touches are blocked; the back key can still cancel, which skips the
        // callback.
        setCanceledOnTouchOutside(false)

        bindOptionTexts()

        initConfirmClick()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (this.isShowing) {
                this.dismiss()
            }
        }
    }

    /**
     * 设置点击事件
     */
    private fun initConfirmClick() {
        binding.tvConfirm.onClick {
            // The dialog is dismissed before the callback so any follow-up UI appears over the
            // host, not over this dialog.
            dismiss()
            callback.invoke()
        }
    }
}
