/*
 * Shows a reminder dialog anchored to the bottom of the screen, with a close icon, a detail link
 * that opens WebBrowserActivity, and a confirm button. The init block inflates the binding and
 * sets it as content, so onCreate can size the window, set the checkbox's visibility and wire the
 * clicks on views that already exist. Confirm dismisses the dialog, saves a do-not-remind flag if
 * the box is ticked, then runs the optional close callback. The close icon only dismisses.
 */
package com.elmevex.royalq.ui.strategy.dialog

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
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.databinding.DialogMartinFutureRemindBinding
import com.elmevex.royalq.ui.WebBrowserActivity
import ext.onClick

class MartinFutureRemindDialog(mContext: Context, private val closeCallback: (() -> Unit)? = null) :
    Dialog(mContext, R.style.MyCornerDialog), LifecycleEventObserver {
    private var binding: DialogMartinFutureRemindBinding
    private val hostContext: Context
    init {
        hostContext = mContext
        binding = DialogMartinFutureRemindBinding.inflate(LayoutInflater.from(mContext))
        setContentView(binding.root)
    }

    private fun bindClicks() {

        binding.ivClose.onClick {
            dismiss()
        }
        binding.tvDetail.onClick {
            WebBrowserActivity.navigator.start(
                hostContext,
                "https://news.example/#/articles/7357"
            )
        }


        binding.tvConfirm.onClick {
            dismiss()
            // 如果勾选了"不再提醒"，则设置DataStore标志
            if (binding.checkbox.isChecked) {
                // The flag is written only when confirm is tapped with the box ticked. Closing
                // through the icon never writes it.
                DataStoreHelper.put("ufutures_martin_SP_STRATEGY_START_REMIND", true)
            }
            // 调用关闭回调
            closeCallback?.invoke()
        }
    }

    /**
     * The checkbox is visible only when a closeCallback was passed, so callers without a callback
     * never offer the do-not-remind choice.
     */
    private fun updateCheckboxVisibility() {
        // 有closeCallback回调时显示勾选框，否则隐藏勾选框
        if (closeCallback != null) {
            binding.checkbox.visibility = View.VISIBLE
        } else {
            binding.checkbox.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutParams = window?.attributes
        layoutParams?.gravity = Gravity.BOTTOM
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = layoutParams

        updateCheckboxVisibility()

        bindClicks()
    }

    /**
     * Once the dialog is registered with a lifecycle owner, it dismisses itself when that owner is
     * destroyed. The isShowing check skips dialogs that are not on screen.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (isShowing) {
                dismiss()
            }
        }
    }

}
