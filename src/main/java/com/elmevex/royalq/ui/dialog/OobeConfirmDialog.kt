/*
 * Shows a centered confirmation dialog with an optional title, an optional HTML message and two
 * buttons, all configured through the mutable Builder. Builder.create passes itself to the
 * constructor, which inflates the layout and sets it as the content view at once. The builder's
 * values are read only later, in onCreate, which runs on the first show: it widens the window,
 * then calls bindViews and initClick, so builder changes made before that show still apply.
 * Because it is a LifecycleEventObserver, the dialog dismisses itself on ON_DESTROY while showing,
 * once it is registered with a lifecycle.
 */
package com.elmevex.royalq.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.annotation.StyleRes
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.DialogOobeConfirmBinding
import ext.onClick

/**
 * 确认弹框
 */
class OobeConfirmDialog(
    private val mContext: Context,
    @StyleRes private val themeResId: Int,
    private val builder: Builder,
) : Dialog(mContext, themeResId), LifecycleEventObserver {


    /**
     * Inflated without a parent, so the window attributes set in onCreate decide the dialog's
     * width.
     */
    private var binding: DialogOobeConfirmBinding =
        DialogOobeConfirmBinding.inflate(LayoutInflater.from(mContext))

    init {
        setContentView(binding.root)
    }

    private fun initClick() {
        binding.tvConfirm.onClick {
            // invoke returns Unit, so dismiss runs only when no positive listener is set; a
            // listener that wants the dialog closed must dismiss it itself.
            builder.positiveListener?.invoke(this) ?: dismiss()
        }
        binding.tvCancel.onClick {
            // Same rule as the confirm button: a negative listener replaces the default dismiss.
            builder.negativeListener?.invoke(this) ?: dismiss()
        }
    }

    private fun bindViews() {
        // The title goes into tvMessage, and both null and empty hide it.
        if (builder.title.isNullOrEmpty()) {
            binding.tvMessage.visibility = View.GONE
        } else {
            binding.tvMessage.visibility = View.VISIBLE
            binding.tvMessage.text = builder.title
        }

        // setTextSize with a Float uses sp units, and the size is applied even when the title is
        // hidden.
        builder.titleSize?.let { size ->
            binding.tvMessage.setTextSize(size)
        }
        builder.titleColor?.let { color ->
            binding.tvMessage.setTextColor(color)
        }


        // Unlike the title, only null hides the message, so an empty string still shows an empty
        // tvContent.
        if (builder.message == null) {
            binding.tvContent.visibility = View.GONE
        } else {
            binding.tvContent.visibility = View.VISIBLE
            binding.tvContent.text = HtmlCompat.fromHtml(builder.message ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
            // Lets a long message scroll inside the text view instead of growing the dialog
            // without limit.
            binding.tvContent.movementMethod = ScrollingMovementMethod.getInstance()
            builder.messageSize?.let { size ->
                binding.tvContent.setTextSize(size)
            }
            builder.messageColor?.let { color ->
                binding.tvContent.setTextColor(color)
            }
        }

        // Button text, size and colour replace the layout's values only when set; null keeps what
        // the layout defines.
        builder.positiveText?.let {
            binding.tvConfirm.text = it
        }
        builder.positiveSize?.let { size ->
            binding.tvConfirm.setTextSize(size)
        }
        builder.positiveColor?.let { color ->
            binding.tvConfirm.setTextColor(color)
        }

        builder.negativeText?.let {
            binding.tvCancel.text = it
        }
        builder.negativeSize?.let { size ->
            binding.tvCancel.setTextSize(size)
        }
        builder.negativeColor?.let { color ->
            binding.tvCancel.setTextColor(color)
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dialogWindow = window
        val lp = dialogWindow?.attributes
        // Centered, full width and as tall as the content, applied back to the window.
        lp?.gravity = Gravity.CENTER
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialogWindow?.attributes = lp

        // bindViews and initClick run once, on the first show, so builder changes after that are
        // not picked up.
        bindViews()
        initClick()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // The isShowing check skips dismiss for a dialog that is not on screen.
        if (event == Lifecycle.Event.ON_DESTROY && isShowing) {
            dismiss()
        }
    }


    /**
     * Every option is nullable, and null means the layout default stays.
     */
    open class Builder(val context: Context) {
        var title: String? = null
        var titleSize: Float? = null
        var titleColor: Int? = null

        var message: String? = null
        var messageSize: Float? = null
        var messageColor: Int? = null

        var positiveText: String? = null
        var positiveSize: Float? = null
        var positiveColor: Int? = null
        var positiveListener: ((Dialog) -> Unit)? = null

        var negativeText: String? = null
        var negativeSize: Float? = null
        var negativeColor: Int? = null
        var negativeListener: ((Dialog) -> Unit)? = null

        /**
         * Defaults to false, so back and outside touches do not close the dialog unless it is set.
         */
        var cancelable: Boolean = false

        fun setTitle(title: String?) = apply {
            this.title = title
        }

        fun setMessage(message: String?) = apply {
            this.message = message
        }


        /**
         * Omitting the listener stores null, which clears any earlier one, so the button then only
         * dismisses.
         */
        fun setPositiveButton(text: String, listener: ((Dialog) -> Unit)? = null) = apply {
            this.positiveText = text
            this.positiveListener = listener
        }

        fun setNegativeButton(text: String, listener: ((Dialog) -> Unit)? = null) = apply {
            this.negativeText = text
            this.negativeListener = listener
        }


        /**
         * Builds with the MyDialog theme and applies cancelable to both back and outside touch; it
         * does not show the dialog.
         */
        fun create(): OobeConfirmDialog {
            return OobeConfirmDialog(context, R.style.MyDialog, this).apply {
                setCancelable(cancelable)
                setCanceledOnTouchOutside(cancelable)
            }
        }
    }

}
