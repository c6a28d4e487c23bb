/*
 * Shows a centered biometric prompt dialog whose message and icon change with a numeric status
 * passed to updateStatus, and which reports back through one registered DismissListener. The
 * layout is inflated through view binding, and the only user action wired up is the cancel text.
 * Back presses and outside touches are turned off in onStart. So the dialog closes only through
 * the cancel text, status 4 (after a short delay), a direct dismiss() call, or an ON_DESTROY event
 * from a lifecycle it observes. Every dismissal reaches onDismissed.
 */
package com.elmevex.royalq.ui.finger

import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.DialogBiometricPromptBinding
import com.elmevex.royalq.ui.base.BaseDialogFragment
import com.elmevex.royalq.ui.base.BaseViewModel
import ext.onClick

class BiometricPromptDialog: BaseDialogFragment<BaseViewModel<DialogBiometricPromptBinding>, DialogBiometricPromptBinding>(),
     LifecycleEventObserver {
    init {
        // The style is set in init so it is in place before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Base_Dialog)
    }

    companion object

    /**
     * Only one listener is kept; a later setCallback call replaces the earlier one.
     */
    private var callback: DismissListener? = null

    interface DismissListener {
        fun onDismissed()
        fun onCancel()
    }
    /**
     * Java callers see this method as setDismissCallback.
     */
    @JvmName("setDismissCallback")
    fun setCallback(callback: DismissListener) {
        this.callback = callback
    }

    /**
     * Status 1 shows the waiting text with the status icon; 2 and 3 give the same grey error look;
     * 4 shows success and closes after 500 ms. Any other value leaves the views unchanged.
     */
    fun updateStatus(status: Int) {
        when (status) {
            1 -> {
                vb.messageText.setTextColor(ContextCompat.getColor(requireContext(),
                    R.color.color_FF9664FE
                ))
                vb.messageText.text = getString(R.string.biometric_status_waiting)
                vb.fingerprintIcon.setImageResource(R.mipmap.fingerprint_status)
            }
            2 -> {
                vb.messageText.setTextColor(ContextCompat.getColor(requireContext(),
                    R.color.color_FFE5E6EB
                ))
                vb.messageText.text = getString(R.string.biometric_status_unknown)
                vb.fingerprintIcon.setImageResource(R.mipmap.fingerprint_error)
            }
            3 -> {
                vb.messageText.setTextColor(ContextCompat.getColor(requireContext(),
                    R.color.color_FFE5E6EB
                ))
                vb.messageText.text = getString(R.string.biometric_status_unknown)
                vb.fingerprintIcon.setImageResource(R.mipmap.fingerprint_error)
            }
            4 -> {
                vb.messageText.setTextColor(ContextCompat.getColor(requireContext(),
                    R.color.color_FF9664FE
                ))
                vb.messageText.text = getString(R.string.biometric_success)
                vb.fingerprintIcon.setImageResource(R.mipmap.fingerprint_status)
                // The dismiss runs later on the view's handler, so by then the dialog may already
                // be detached, which is why the check below is needed.
                vb.messageText.postDelayed({dismissIfAttached(this)}, 500)
            }
        }
    }
    private fun dismissIfAttached(fragment: BiometricPromptDialog) {
        fragment.apply {
            // dismiss() is called only while the fragment still has a fragment manager.
            if (fragmentManager != null) {
                dismiss()
            }
        }
    }
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs for every dismissal, including the cancel path and the delayed close after
        // status 4.
        callback?.onDismissed()
    }
    override fun onStart() {
        super.onStart()
        val lp = dialog?.window?.attributes?.also { attrs ->
            attrs.gravity = Gravity.CENTER
            attrs.width = FrameLayout.LayoutParams.WRAP_CONTENT
            attrs.height = FrameLayout.LayoutParams.WRAP_CONTENT
        }
        dialog?.window?.attributes = lp
        // Turning off cancelable blocks the back key and outside touches, leaving the cancel text
        // as the user's only way out.
        isCancelable = false
    }

    /**
     * This acts only once the dialog is added as an observer of some lifecycle; the owner's
     * ON_DESTROY then closes it.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            dismiss()
        }
    }
    override fun createViewBinding(): DialogBiometricPromptBinding {
        return DialogBiometricPromptBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun initView() {

    }

    override fun initData() {

    }

    override fun createViewModel(): BaseViewModel<DialogBiometricPromptBinding> {
        return BaseViewModel()
    }

    override fun initEvents() {
        // Tapping cancel dismisses first, which also leads to onDismissed through onDismiss, and
        // then calls onCancel.
        vb.tvCancel.onClick {
            dismiss()
            callback?.onCancel()
        }
    }
}
