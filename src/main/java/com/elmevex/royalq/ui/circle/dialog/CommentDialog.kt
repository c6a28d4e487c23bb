/*
 * Provides a bottom input sheet for writing a comment or reply to an article. The hint names the
 * target nickname when there is one. Send is enabled only while the box holds text, and tapping it
 * closes the sheet and passes the trimmed text to the callback. The keyboard is raised once the
 * window gains focus after show, and it is hidden in every dismiss path because all of them go
 * through the overridden dismiss.
 */
package com.elmevex.royalq.ui.circle.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.DialogCommentBinding
import app.util.InputMethodUtils
import ext.onClick

class CommentDialog(
    private val mContext: Context,
    private val nickname: String?,
    private val reply: Boolean,
    private val callback: ((String) -> Unit)
) :
    Dialog(mContext, R.style.inquiry_bottomSheetDialog), LifecycleEventObserver {

    private val binding = DialogCommentBinding.inflate(LayoutInflater.from(mContext))

    init {
        setContentView(binding.root)
    }

    private fun initInputAndSend() {
        binding.edtContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only text enables send, and after trimming the callback then receives
                // an empty string.
                binding.tvSend.isEnabled = !s?.toString().isNullOrEmpty()
            }
        })
        binding.tvSend.onClick {
            dismiss()
            callback.invoke(binding.edtContent.text.toString().trim())
        }
    }

    private fun updateHint() {
        // With reply true and a nickname N, the hint reads the reply-to text followed by N; with
        // reply true and no nickname, it falls through to the plain comment text.
        val hint = when {
            reply && !nickname.isNullOrEmpty() -> {
                "${mContext.getString(R.string.circle_reply_to)} $nickname"
            }

            !nickname.isNullOrEmpty() -> {
                "${mContext.getString(R.string.circle_comment)} $nickname"
            }

            else -> mContext.getString(R.string.circle_comment)
        }
        binding.firstText.text = hint
    }

    /**
     * Hiding the keyboard here covers send, cancel, back and lifecycle closes alike, since
     * Dialog.cancel also ends in dismiss.
     */
    override fun dismiss() {
        InputMethodUtils.hideKeyboard(binding.edtContent)
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        val layoutParams = window?.attributes
        layoutParams?.gravity = Gravity.BOTTOM
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = layoutParams

        updateHint()
        initInputAndSend()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (this.isShowing) {
                this.dismiss()
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The soft keyboard can only attach once the window holds focus, so it is requested here
        // rather than in show or onCreate.
        if (hasFocus) {
            InputMethodUtils.showKeyboard(binding.edtContent)
        }
    }

    override fun show() {
        super.show()
        // Focus is requested after super.show so the edit text already belongs to a visible window
        // when the focus callback fires.
        binding.edtContent.requestFocus()
    }
}
