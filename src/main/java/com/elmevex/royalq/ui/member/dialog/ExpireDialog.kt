/*
 * Shows a confirmation dialog whose body depends on whether the current user's membership is
 * valid, with a reminder line that holds a tappable link. Confirm closes the dialog and then runs
 * the callback; cancel only closes it. The view is inflated and set during construction, while the
 * text, window size and clicks are set in onCreate. When the dialog is added as an observer to a
 * lifecycle, it closes itself on ON_DESTROY.
 */
package com.elmevex.royalq.ui.member.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.elmevex.royalq.R
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.DialogExpireBinding
import ext.onClick
import app.util.HtmlTextHelper

class ExpireDialog(
    private val mContext: Context,
    val callback: () -> Unit
) : Dialog(mContext, R.style.CustomAlertDialogStyle), LifecycleEventObserver {

    /**
     * Property initializers run before the init block, so the binding already exists when
     * setContentView is called.
     */
    private var binding: DialogExpireBinding = DialogExpireBinding.inflate(LayoutInflater.from(mContext))

    init {
        setContentView(binding.root)
    }

    private fun initClicks(){
        binding.tvConfirm.onClick {
            dismiss()
            callback.invoke()
        }

        binding.tvCancel.onClick {
            dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindContent(){
        // Scrolling movement lets long body text scroll inside the text view, and link movement
        // makes the reminder's links respond to taps.
        binding.thirdText.movementMethod = ScrollingMovementMethod.getInstance()
        binding.tvRemind.movementMethod = LinkMovementMethod.getInstance()
        val userBean = UserDataCenter.getInstance().user
        // A missing user is handled the same way as an expired membership, so the dialog shows the
        // expiry text with its bulleted items.
        if (userBean != null && userBean.isMembershipValid()){
            binding.thirdText.text = mContext.getString(R.string.reconfirm)
        }else{
            binding.thirdText.text = mContext.getString(R.string.expire_item1) + "\n\n＊ " + mContext.getString(R.string.sav_item2) +
                    "\n＊ " + mContext.getString(R.string.pas_item3) + "\n＊ " + mContext.getString(
                R.string.achieve_item4) + "\n＊ " + mContext.getString(R.string.basic_item5)
        }

        HtmlTextHelper.setHtmlWithLinks(
            binding.tvRemind,
            mContext.getString(
            R.string.set_item3,
            "https://news.example/#/articles/4904"
        ))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Centers the window at full width and content height, so the dialog style's own size does
        // not apply.
        val lp = window?.attributes
        lp?.gravity = Gravity.CENTER
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = lp

        bindContent()
        initClicks()
    }

    /**
     * Dismissing on ON_DESTROY keeps the dialog window from outliving the screen that showed it.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY && isShowing) {
            dismiss()
        }
    }
}
