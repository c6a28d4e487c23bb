/*
 * Shows a centered, full-width confirmation dialog, and a ConfirmBuilder supplies its text,
 * colors, icons and button handlers. Callers fill the builder, call create(), then show the
 * dialog. The Dialog runs onCreate on first show; there the window is sized, the builder's values
 * are copied into the inflated views, and the close, confirm and cancel clicks are wired. The
 * dialog holds a reference to the builder, not a copy, so edits made to it before the first show
 * still take effect. It can also observe a lifecycle and dismiss itself when that owner is
 * destroyed.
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
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.DialogAppConfirmBinding
import ext.onClick

class AppConfirmDialog(
    private val mContext: Context,
    @StyleRes private val themeResId: Int,
    private val builder: ConfirmBuilder
) : Dialog(mContext, themeResId), LifecycleEventObserver {

    /**
     * This field initializer runs before the init block below, so binding.root already exists when
     * setContentView is called.
     */
    private var binding = DialogAppConfirmBinding.inflate(LayoutInflater.from(mContext))

    init {
        setContentView(binding.root)
    }

    /**
     * All three views follow one rule: a set listener replaces the default, so the dialog stays
     * open unless that listener dismisses it; with no listener, a tap just dismisses.
     */
    private fun initClicks() {
        binding.ivClose.onClick {
            if (builder.closeListener != null) {
                builder.closeListener?.invoke(this)
                return@onClick
            } else {
                dismiss()
            }
        }
        binding.tvConfirm.onClick {
            if (builder.positiveListener != null) {
                builder.positiveListener?.invoke(this)
                return@onClick
            } else {
                dismiss()
            }
        }
        binding.tvCancel.onClick {
            if (builder.negativeListener != null) {
                builder.negativeListener?.invoke(this)
                return@onClick
            } else {
                dismiss()
            }
        }
    }

    /**
     * Only values the builder set are applied; a null size, color or text leaves the layout's own
     * default. Title and message treat empty input differently: an empty title hides the title
     * view, but an empty message string still shows an empty message view, because only null hides
     * it.
     */
    private fun bindContent() {
        if (!builder.title.isNullOrEmpty()) {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text = builder.title
        } else {
            binding.tvTitle.visibility = View.GONE
        }
        builder.titleSize?.let {
            binding.tvTitle.textSize = it
        }
        builder.titleColor?.let {
            binding.tvTitle.setTextColor(it)
        }

        if (builder.message != null) {
            binding.tvMessage.visibility = View.VISIBLE
            // The message is parsed as HTML, so tags such as <b> render and plain newlines fold
            // into whitespace; a message "a\nb" shows as "a b" on one line.
            binding.tvMessage.text = HtmlCompat.fromHtml(builder.message ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
            // Lets the message text scroll when it is longer than its view can show.
            binding.tvMessage.movementMethod = ScrollingMovementMethod.getInstance()
            builder.messageSize?.let { size ->
                binding.tvMessage.textSize = size
            }
            builder.messageColor?.let { color ->
                binding.tvMessage.setTextColor(color)
            }
        } else {
            binding.tvMessage.visibility = View.GONE
        }
        builder.positiveText?.let {
            binding.tvConfirm.text = it
        }
        builder.positiveTextSize?.let {
            binding.tvConfirm.textSize = it
        }
        builder.positiveTextColor?.let {
            binding.tvConfirm.setTextColor(it)
        }

        builder.negativeText?.let {
            binding.tvCancel.text = it
        }
        builder.negativeTextSize?.let {
            binding.tvCancel.textSize = it
        }
        builder.negativeTextColor?.let {
            binding.tvCancel.setTextColor(it)
        }

        // The close icon shows by default here, because closeIconVisible starts as true.
        if (builder.closeIconVisible) {
            binding.ivClose.visibility = View.VISIBLE
        } else {
            binding.ivClose.visibility = View.GONE
        }
        builder.closeIconResId?.let {
            binding.ivClose.setImageResource(it)
        }

        // rightIcon is shown only when a drawable id is given; null hides it.
        if (builder.iconResId != null) {
            binding.rightIcon.visibility = View.VISIBLE
            binding.rightIcon.setImageResource(builder.iconResId!!)
        } else {
            binding.rightIcon.visibility = View.GONE
        }

    }

    /**
     * The window is made full width and only as tall as its content. Binding and click wiring run
     * here rather than in init, so they read the builder as it stands at first show.
     */
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        val params = window?.attributes
        params?.gravity = Gravity.CENTER
        params?.width = WindowManager.LayoutParams.MATCH_PARENT // The width is full screen
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = params
        bindContent()
        initClicks()
    }

    /**
     * Reacts only if a caller adds this dialog as an observer of some lifecycle; on ON_DESTROY it
     * dismisses so it does not outlive that owner.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (isShowing) {
                this.dismiss()
            }
        }
    }

    /**
     * Mutable holder of every display option; null fields mean the layout default is kept, and the
     * setters return the builder for chaining.
     */
    class ConfirmBuilder(val context: Context) {


        var title: String? = null
        var titleSize: Float? = null
        var titleColor: Int? = null

        var message: String? = null
        var messageSize: Float? = null
        var messageColor: Int? = null

        var positiveText: String? = null
        var positiveTextSize: Float? = null
        var positiveTextColor: Int? = null
        /**
         * When set, it replaces the default dismiss on the confirm tap.
         */
        var positiveListener: ((dialog: Dialog) -> Unit?)? = null

        var negativeText: String? = null
        var negativeTextSize: Float? = null
        var negativeTextColor: Int? = null
        var negativeListener: ((dialog: Dialog) -> Unit?)? = null

        var closeIconResId: Int? = null
        var closeIconVisible: Boolean = true
        var closeListener: ((dialog: Dialog) -> Unit?)? = null

        var iconResId: Int? = null
        /**
         * Drives both back-key cancel and tap-outside cancel in create(); this builder has no
         * setter for it, so callers assign it directly.
         */
        var cancelable = false

        /**
         * cancelable is applied here, so changing it after create() does not reach this dialog,
         * while the display fields are still read later in onCreate.
         */
        fun create(): AppConfirmDialog {
            val dialog = AppConfirmDialog(
                context,
                R.style.BottomDialog,
                this
            )
            dialog.setCancelable(cancelable)
            dialog.setCanceledOnTouchOutside(cancelable)
            return dialog
        }

        fun setTitle(title: String?): ConfirmBuilder {
            this.title = title
            return this
        }

        fun setCloseIconVisible(closeShow: Boolean): ConfirmBuilder {
            this.closeIconVisible = closeShow
            return this
        }

        fun setIconResId(@DrawableRes resId: Int?): ConfirmBuilder {
            this.iconResId = resId
            return this
        }

        fun setMessage(message: String?): ConfirmBuilder {
            this.message = message
            return this
        }

        /**
         * Leaving the listener null keeps the default dismiss on tap.
         */
        fun setNegativeButton(text: String, listener: ((dialog: Dialog) -> Unit?)? = null): ConfirmBuilder {
            this.negativeText = text
            this.negativeListener = listener
            return this
        }

        fun setPositiveButton(text: String, listener: ((dialog: Dialog) -> Unit?)? = null): ConfirmBuilder {
            this.positiveText = text
            this.positiveListener = listener
            return this
        }

    }

}
