/*
 * Shows a centered, full-width prompt with two buttons: cancel closes it, and confirm closes it
 * and then opens RealNameAuthActivity from the context passed in. The content is set at
 * construction. Window sizing and the click handlers are set in onCreate, so the buttons respond
 * only after the dialog is shown.
 */
package com.elmevex.royalq.ui.member.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.DialogRealNameRemindBinding
import com.elmevex.royalq.ui.member.RealNameAuthActivity
import ext.onClick

class RealNameRemindDialog(mContext: Context) : Dialog(
    mContext, R.style.dialog_error_style
), LifecycleEventObserver {
    var binding = DialogRealNameRemindBinding.inflate(LayoutInflater.from(mContext))

    val hostContext: Context = mContext

    init {
        setContentView(binding.root)
    }

    fun initClicks() {
        binding.tvCancel.onClick {
            dismiss()
        }
        binding.tvConfirm.onClick {
            dismiss()
            hostContext.startActivity(Intent(hostContext, RealNameAuthActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The attributes are read, changed and assigned back to the window so the centered,
        // full-width, content-height layout takes effect.
        val layoutParams = window?.attributes
        layoutParams?.gravity = Gravity.CENTER
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = layoutParams
        // Outside touches no longer close it.
        setCanceledOnTouchOutside(false)
        initClicks()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // This runs only once the dialog has been added as an observer to a lifecycle. On destroy
        // it closes the dialog if it is still showing, so it does not outlive its host.
        if (event == Lifecycle.Event.ON_DESTROY && isShowing) {
            dismiss()
        }
    }
}
