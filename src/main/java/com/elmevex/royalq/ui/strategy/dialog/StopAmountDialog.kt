/*
 * Centered dialog for entering a stop amount. The field is prefilled from stopAmount and limited
 * to quoteDigits decimals and 10 characters. The soft keyboard is tied to the field: show and
 * setupInput focus it, the keyboard opens once the window gains focus, and dismiss hides it first.
 * Confirm passes the raw text to callback without closing the dialog, so the caller decides when
 * to dismiss; close only dismisses.
 */
package com.elmevex.royalq.ui.strategy.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.util.DecimalInputFilter
import app.util.InputMethodUtils
import com.elmevex.royalq.databinding.DialogStopAmountBinding
import ext.onClick

class StopAmountDialog(
    private val mContext: Context,
    private val quoteDigits: Int,
    private val stopAmount: String?,
    private val callback: (String?) -> Unit
) : Dialog(mContext, 2131951906),LifecycleEventObserver {

    private val binding = DialogStopAmountBinding.inflate(LayoutInflater.from(mContext))

    init {
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Asks the system to show the keyboard when the window opens; the explicit showKeyboard
        // call in onWindowFocusChanged repeats this once the window actually has focus.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        val attributes = window?.attributes
        attributes?.let {
            it.gravity = Gravity.CENTER
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        window?.attributes = attributes
        setupInput()
        bindClicks()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY && isShowing) {
            dismiss()
        }
    }

    override fun show() {
        super.show()
        binding.edtAmount.requestFocus()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            InputMethodUtils.showKeyboard(binding.edtAmount)
        }
    }

    override fun dismiss() {
        // Hiding the keyboard before super.dismiss stops it from staying on screen after the
        // dialog window is removed.
        InputMethodUtils.hideKeyboard(binding.edtAmount)
        super.dismiss()
    }

    private fun bindClicks() {
        binding.ivClose.onClick {
            dismiss()
        }
        binding.tvConfirm.onClick {
            callback(binding.edtAmount.text.toString())
        }
    }

    private fun setupInput() {
        // The decimal filter limits digits after the point to quoteDigits, and the length filter
        // caps the whole text at 10 characters.
        binding.edtAmount.filters = arrayOf(
            DecimalInputFilter().setDecimalDigits(quoteDigits),
            InputFilter.LengthFilter(10)
        )
        if (!stopAmount.isNullOrEmpty() && stopAmount.toDouble() != 0.0) {
            binding.edtAmount.setText(stopAmount)
        }
        binding.edtAmount.requestFocus()
    }
}
