/*
 * Shows a centered confirmation dialog whose layout is inflated in the constructor. onCreate sizes
 * the window to full width, turns off dismissal on outside touches and wires the two buttons.
 * Cancel only dismisses, while Confirm dismisses and then runs the callback with no arguments.
 */
package com.elmevex.royalq.ui.strategy.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.elmevex.royalq.databinding.DialogHedgedStopBinding
import ext.onClick

class HedgedStopDialog(
    val mContext: Context,
    val callback: (() -> Unit)
) : Dialog(mContext, 2131951906),
    LifecycleEventObserver {

    lateinit var binding: DialogHedgedStopBinding

    init {
        binding = DialogHedgedStopBinding.inflate(LayoutInflater.from(mContext))
        setContentView(binding.root)
    }

    fun initClick() {
        binding.tvCancel.onClick {
            dismiss()
        }

        binding.tvConfirm.onClick {
            dismiss()
            // The callback runs after dismiss, so nothing is passed back when the dialog closes
            // any other way.
            callback.invoke()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val lp = window?.attributes
        lp?.gravity = Gravity.CENTER
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = lp
        setCanceledOnTouchOutside(false)

        initClick()
    }

    /**
     * Dismisses on ON_DESTROY only while the dialog is showing, and only if it has been registered
     * as an observer of that lifecycle.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY && isShowing) {
            dismiss()
        }
    }
}
