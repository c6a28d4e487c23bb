/*
 * Shows a bottom-aligned reminder dialog with a close icon, a link to a details page and a confirm
 * button. onCreate stretches the window to full width, shows the checkbox only when a callback was
 * given, and then wires the clicks. Confirm dismisses the dialog, stores a flag through
 * DataStoreHelper when the checkbox is ticked, and then runs the optional callback.
 */
package com.elmevex.royalq.ui.strategy.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.databinding.DialogHedgedGridRemindBinding
import com.elmevex.royalq.ui.WebBrowserActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ext.onClick

class HedgedGridRemindDialog(
    val mContext: Context,
    val callback: (() -> Unit)? = null
) : Dialog(mContext, 2131951907),
    LifecycleEventObserver {

    lateinit var binding: DialogHedgedGridRemindBinding

    init {
        binding = DialogHedgedGridRemindBinding.inflate(LayoutInflater.from(mContext))
        setContentView(binding.root)
    }

    fun initClick() {
        binding.ivClose.onClick {
            dismiss()
        }

        // Opens the fixed article in WebBrowserActivity and leaves this dialog open.
        binding.tvDetail.onClick {
            WebBrowserActivity.start(
                mContext, "https://news.example/#/articles/7473"
            )
        }


        binding.tvConfirm.onClick {
            dismiss()
            // Only a ticked box writes true; an unticked box writes nothing, so any value stored
            // earlier stays as it is.
            if (binding.checkBox.isChecked) {
                DataStoreHelper.put(
                    "ufutures_hedgedgrid_SP_STRATEGY_START_REMIND",
                    true
                )
            }
            callback?.invoke()
        }
    }

    fun updateDetailVisibility() {
        // Without a callback the checkbox is GONE, so in that case the user cannot tick it from
        // this dialog.
        binding.checkBox.visibility = if (callback != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val lp = window?.attributes
        lp?.gravity = Gravity.BOTTOM
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = lp

        updateDetailVisibility()
        initClick()
    }


    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY && isShowing) {
            dismiss()
        }
    }
}
