package com.elmevex.royalq.ui.strategy.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.elmevex.royalq.databinding.DialogFirstStartLossBinding
import ext.onClick

/**
 * Asks for the first-order price ratio of a batch start; confirm hands the typed ratio (possibly
 * empty) to the callback and closes the dialog, cancel only closes it.
 */
class FirstStartLossDialog(
    context: Context,
    private val callback: (String) -> Unit
) : Dialog(context, 2131951906) {

    private val binding: DialogFirstStartLossBinding = DialogFirstStartLossBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val params = window?.attributes
        params?.gravity = Gravity.CENTER
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = params

        binding.tvCancel.onClick { dismiss() }
        binding.tvConfirm.onClick {
            dismiss()
            callback(binding.edtRatio.text.toString().trim())
        }
    }
}
