/*
 * A centered dialog for entering text. It shows a title, can prefill existing text and cap its
 * length, and passes the entered text to the callback on confirm. A text watcher shows the clear
 * icon and enables confirm only while the field is non-empty. The keyboard is requested through
 * the soft-input mode, through focus on show, and through showing it whenever the window gains
 * focus. Every close path goes through the overridden dismiss, which hides the keyboard first.
 * Confirm does not close the dialog itself.
 */
package com.elmevex.royalq.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.util.InputMethodUtils
import ext.onClick
import com.elmevex.royalq.databinding.DialogEditBinding

class EditDialog(
    private val mContext: Context,
    private val title: String,
    private val content: String?,
    private val maxLength: Int?,
    private val callback: (String) -> Unit
) : Dialog(mContext,
    2131951906
), LifecycleEventObserver {

    private var binding: DialogEditBinding = DialogEditBinding.inflate(LayoutInflater.from(mContext))

    init {
        setContentView(binding.root)
    }

    private fun initView() {

        binding.thirdText.text = title

        // A null maxLength leaves the field's filters untouched. The filter is set before setText,
        // so prefilled content is also cut. With maxLength 10, a 15-character content shows only
        // its first 10 characters.
        maxLength?.let {
            binding.edtContent.filters = arrayOf(InputFilter.LengthFilter(it))
        }

        if (!content.isNullOrEmpty()) {
            binding.edtContent.setText(content)
        }
        binding.edtContent.requestFocus()
        // The watcher is attached after the prefill, so the initial setText does not fire it. The
        // clear icon and confirm button start in whatever state the layout gives them until the
        // first edit.
        binding.edtContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val string = s?.toString()
                if (!string.isNullOrEmpty()) {
                    binding.ivEditClear.visibility = View.VISIBLE
                } else {
                    binding.ivEditClear.visibility = View.GONE
                }
                binding.tvConfirm.isEnabled = !string.isNullOrEmpty()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    private fun initClick() {

        binding.ivClose.onClick {
            dismiss()
        }
        binding.tvCancel.onClick {
            dismiss()
        }
        binding.ivEditClear.onClick {
            // Clearing the text fires the watcher, which hides the clear icon and disables confirm
            // again.
            binding.edtContent.setText("")
        }
        binding.tvConfirm.onClick {
            // The dialog stays open after this call, so closing it is up to the caller.
            callback.invoke(binding.edtContent.text.toString())
        }
    }

    override fun dismiss() {
        // The keyboard is hidden while the edit view is still part of the dialog. This covers the
        // close icon, cancel, and lifecycle dismissals alike.
        InputMethodUtils.hideKeyboard(binding.edtContent)
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        val params = window?.attributes

        params?.gravity = Gravity.CENTER

        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = params

        initView()
        initClick()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY && isShowing) {
            dismiss()
        }
    }

    /**
     * The keyboard is shown only once the dialog window actually has focus, which repeats each
     * time focus returns.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            InputMethodUtils.showKeyboard(binding.edtContent)
        }
    }

    override fun show() {
        super.show()
        // Focus is requested again on every show, so a reused dialog puts the cursor back in the
        // field.
        binding.edtContent.requestFocus()
    }
}
