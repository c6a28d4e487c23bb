/*
 * Shows a centered report dialog with four preset reasons and one free-text reason, and passes the
 * chosen remark to reportCallback on confirm. The confirm button's enabled state is kept by two
 * listeners: the radio-change listener and the text watcher. Both use the same rule: with
 * rbContent5 checked, the typed text needs at least 30 characters; with any other choice, confirm
 * is enabled. Listeners are attached in onCreate, after the hint text is filled.
 */
package com.elmevex.royalq.ui.member.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.DialogReportBinding
import ext.onClick

class ReportDialog(mContext: Context, private val reportCallback: (remark: String) -> Unit) : Dialog(
    mContext, R.style.dialog_error_style
), LifecycleEventObserver {

    var binding = DialogReportBinding.inflate(LayoutInflater.from(mContext))

    val hostContext: Context = mContext

    init {
        setContentView(binding.root)
    }

    fun initListeners() {
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == binding.rbContent5.id) {
                // A custom reason must be non-empty and at least 30 characters long
                val content = binding.edtContentOther.text.toString()
                binding.tvConfirm.isEnabled = !(content.isEmpty() || content.length < 30)
                binding.contentLayout.isVisible = true
            } else {
                binding.tvConfirm.isEnabled = true
                binding.contentLayout.isVisible = false
                // Clearing the text fires afterTextChanged. At that point rbContent5 is already
                // unchecked, so the watcher also leaves confirm enabled.
                binding.edtContentOther.setText("")
            }
        }
        binding.edtContentOther.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // This re-runs the length rule on every edit. Example: with rbContent5 checked, 29
                // characters disable confirm and the 30th enables it. If another reason is
                // checked, confirm stays enabled whatever the text.
                binding.tvConfirm.isEnabled = !(binding.rbContent5.isChecked && (binding.edtContentOther.text.toString().isEmpty() || binding.edtContentOther.text.toString().length < 30))
            }

        })
        binding.ivClose.onClick {
            dismiss()
        }
        binding.tvConfirm.onClick {
            dismiss()
            // The first checked preset maps to its string resource. Any other state, rbContent5 or
            // nothing checked, sends the raw typed text. The dialog is dismissed before the
            // callback runs.
            val remark = if (binding.rbContent1.isChecked) {
                hostContext.getString(R.string.rq0291)
            } else if (binding.rbContent2.isChecked) {
                hostContext.getString(R.string.rq0292)
            } else if (binding.rbContent3.isChecked) {
                hostContext.getString(R.string.rq0293)
            } else if (binding.rbContent4.isChecked) {
                hostContext.getString(R.string.rq0294)
            } else {
                binding.edtContentOther.text.toString()
            }
            reportCallback(remark)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutParams = window?.attributes
        layoutParams?.gravity = Gravity.CENTER
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = layoutParams
        setCanceledOnTouchOutside(false)
        // This fills the hint before the listeners are attached.
        showMinLengthHint()
        initListeners()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY && isShowing) {
            dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    fun showMinLengthHint() {
        // The 30 here is the same minimum enforced in both listeners, so a change to the limit
        // must be made in all three places to keep the hint and the rule matching.
        binding.secondTextView.text = String.format(hostContext.getString(R.string.min_length_limit), 30)
    }

}
