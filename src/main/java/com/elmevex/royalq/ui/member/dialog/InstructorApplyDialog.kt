/*
 * Shows a progress dialog with a title, a message and a join count out of three, and an optional
 * action on confirm. Construction inflates and sets the view; onCreate sizes the window, fills in
 * the data and wires the clicks. Touches outside the dialog do not close it.
 */
package com.elmevex.royalq.ui.member.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.DialogInstructorApplyBinding
import ext.onClick

/**
 * The joinCount value is shown as "n/3" and also set as the progress bar value.
 */
class InstructorApplyDialog(private val mContext: Context,
                            private val joinCount : Int,
                            private val title: String,
                            private val message: String,
                            private val callback: (() -> Unit)? = null
): Dialog(mContext, R.style.CustomAlertDialogStyle), LifecycleEventObserver {

    private var binding: DialogInstructorApplyBinding = DialogInstructorApplyBinding.inflate(LayoutInflater.from(mContext))

    init {
        setContentView(binding.root)
    }

    private fun initClicks(){
        binding.ivClose.onClick {
            dismiss()
        }

        binding.tvConfirm.onClick {
            dismiss()
            // With a null callback, confirm just closes the dialog.
            callback?.invoke()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindData(){
        binding.fourthText.text = title
        binding.secondText.text = message
        // For example, a joinCount of 2 shows "2/3" and sets the progress to 2.
        binding.thirdText.text = "$joinCount/3"
        binding.progressBar.progress = joinCount
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val lp = window?.attributes
        lp?.gravity = Gravity.CENTER
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = lp
        // Only the close icon, confirm and the dialog's normal cancel handling can close it.
        setCanceledOnTouchOutside(false)
        bindData()
        initClicks()
    }

    /**
     * Closes the dialog when an observed lifecycle owner is destroyed while the dialog is showing.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY && isShowing) {
            dismiss()
        }
    }
}
