/*
 * Lets the user pick one of three strategy modes, numbered 0 to 2, in a centred dialog and returns
 * the choice through callback. No field holds the selection: showMode toggles three check views,
 * and confirm reads the choice back from which check is visible. onCreate first shows the initial
 * mode passed in and only then wires the row clicks, cancel and confirm. Cancel dismisses without
 * calling the callback.
 */
package com.elmevex.royalq.ui.strategy.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.DialogMartinStrategyModeBinding
import ext.onClick

class MartinStrategyModeDialog(
    mContext: Context,
    private val strategyMode: Int,
    private val callback: (Int) -> Unit
) : Dialog(
    mContext,
    2131951906
), LifecycleEventObserver {
    private var binding: DialogMartinStrategyModeBinding
    private val hostContext: Context

    init {
        hostContext = mContext
        binding = DialogMartinStrategyModeBinding.inflate(LayoutInflater.from(mContext))
        setContentView(binding.root)
    }


    private fun bindClicks() {
        binding.modeZeroLayout.setOnClickListener { showMode(0) }

        binding.modeOneLayout.setOnClickListener { showMode(1) }

        binding.modeTwoLayout.setOnClickListener { showMode(2) }

        binding.tvCancel.onClick {
            dismiss()
        }
        binding.tvConfirm.onClick {
            dismiss()
            // Check one is tested before check two, and 0 is the fallback. Example: opened with
            // mode 2, tapping the mode-one row shows check one and hides check two, so confirm
            // reports 1. If neither check one nor check two is visible, confirm reports 0.
            val mode = if (binding.modeOneCheck.visibility == View.VISIBLE) {
                1
            } else if (binding.modeTwoCheck.visibility == View.VISIBLE) {
                2
            } else {
                0
            }

            // 调用回调函数返回选中的策略模式
            callback(mode)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        showMode(strategyMode)

        // The description joins two string resources with a hyphen.
        binding.tvDesc.text =
            "${hostContext.getString(R.string.spot_martin_strategy_bottom_mode)}-${hostContext.getString(R.string.spot_martin_strategy_radio_series)}"
    }

    /**
     * For 0, 1 or 2, one check becomes VISIBLE and the other two become INVISIBLE. Any other value
     * hits the empty else branch and leaves every check as the layout set it.
     */
    private fun showMode(strategyMode: Int) {
        when (strategyMode) {
            0 -> {
                binding.modeZeroCheck.visibility = View.VISIBLE
                binding.modeOneCheck.visibility = View.INVISIBLE
                binding.modeTwoCheck.visibility = View.INVISIBLE
            }

            1 -> {
                binding.modeZeroCheck.visibility = View.INVISIBLE
                binding.modeOneCheck.visibility = View.VISIBLE
                binding.modeTwoCheck.visibility = View.INVISIBLE
            }

            2 -> {
                binding.modeZeroCheck.visibility = View.INVISIBLE
                binding.modeOneCheck.visibility = View.INVISIBLE
                binding.modeTwoCheck.visibility = View.VISIBLE
            }

            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutParams = window?.attributes
        layoutParams?.gravity = Gravity.CENTER
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = layoutParams

        initView()

        bindClicks()
    }

    /**
     * When registered with a lifecycle owner, this closes a still-showing dialog as that owner is
     * destroyed.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (isShowing) {
                dismiss()
            }
        }
    }
}
