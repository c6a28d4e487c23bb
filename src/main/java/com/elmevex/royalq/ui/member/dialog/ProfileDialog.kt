/*
 * Shows a single-field edit dialog with a title, optional starting text and an optional length
 * limit. Confirm passes the typed text to the callback but leaves the dialog open, so the caller
 * decides when to dismiss. The keyboard opens once the window gains focus and is hidden inside
 * dismiss, so every way of closing the dialog hides it.
 */
package com.elmevex.royalq.ui.member.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.DialogProfileBinding
import ext.onClick
import app.util.InputMethodUtils

class ProfileDialog(
    private val mContext: Context,
    private val title: String,
    private val content: String?,
    private val maxLength: Int?,
    private val callback: (String) -> Unit
) : Dialog(mContext, R.style.CustomAlertDialogStyle), LifecycleEventObserver {

    private var binding: DialogProfileBinding = DialogProfileBinding.inflate(LayoutInflater.from(mContext))

    init {
        setContentView(binding.root)
    }

    private fun initClicks(){
        binding.ivClose.onClick {
            dismiss()
        }

        binding.tvConfirm.onClick {
            // The dialog stays open here, which lets the caller reject the input and keep the
            // dialog visible.
            callback.invoke(binding.edtContent.text.toString())
        }
    }

    private fun bindData(){
        binding.secondTextView.text = title

        // Setting filters replaces the field's existing filter array; a null maxLength leaves the
        // length unlimited.
        maxLength?.let { maxLength ->
            binding.edtContent.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }

        // The text is set after the length filter, so the filter also applies to it: with
        // maxLength 5, a content of "abcdefgh" appears as "abcde".
        if (!content.isNullOrEmpty()){
            binding.edtContent.setText(content)
        }
        binding.edtContent.requestFocus()
    }

    /**
     * The keyboard is hidden before the window goes away, including when the close icon or the
     * lifecycle observer calls dismiss.
     */
    override fun dismiss() {
        InputMethodUtils.hideKeyboard(binding.edtContent)
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Asks for the soft keyboard to be visible when the dialog window opens.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        val lp = window?.attributes
        lp?.gravity = Gravity.CENTER
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = lp
        bindData()
        initClicks()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY && isShowing) {
            dismiss()
        }
    }

    /**
     * The keyboard is shown only once the window has focus, because a request made before then may
     * be ignored.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus){
            InputMethodUtils.showKeyboard(binding.edtContent)
        }
    }

    /**
     * Focus is requested again after showing, so the edit field owns the input when the window
     * becomes focused.
     */
    override fun show() {
        super.show()
        binding.edtContent.requestFocus()
    }

}
