/*
 * Shows a centered, full-width reminder dialog with one confirm button, an optional close icon and
 * an optional "don't remind again" checkbox, all configured through a RemindBuilder. Callers fill
 * the builder, call create() and show; the Dialog runs onCreate on first show, which sizes the
 * window, binds the builder's values into the views and wires the clicks. When the checkbox is
 * shown and a check listener is set, the confirm tap passes the checkbox state to that listener.
 * The dialog can also dismiss itself when an observed lifecycle is destroyed.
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
import com.elmevex.royalq.databinding.DialogAppRemindBinding
import ext.onClick

class AppRemindDialog(
    private val mContext: Context,
    @StyleRes private val themeResId: Int,
    private val builder: RemindBuilder
) : Dialog(mContext, themeResId), LifecycleEventObserver {

    /**
     * Initialized before the init block runs, so the content view can be set from binding.root.
     */
    private var binding = DialogAppRemindBinding.inflate(LayoutInflater.from(mContext))

    init {
        setContentView(binding.root)
    }

    /**
     * A set close listener replaces the default dismiss; confirm chooses its handler by the
     * priority below.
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
            // Priority: first the check listener, but only while the checkbox is visible; then the
            // plain listener; then dismiss. Example: with checkboxVisible false and only
            // positiveCheckListener set, that listener is skipped and the tap just dismisses. With
            // the checkbox visible and both listeners set, only the check listener runs.
            if (builder.checkboxVisible && builder.positiveCheckListener != null) {
                // Passes whether the box is ticked at tap time; the dialog stays open unless the
                // listener dismisses it.
                builder.positiveCheckListener!!.invoke(this, binding.dontRemindCheckBox.isChecked)
                return@onClick
            } else if (builder.positiveListener != null) {
                builder.positiveListener!!.invoke(this)
                return@onClick
            } else {
                dismiss()
            }
        }
    }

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
            // Newlines become <br> before HTML parsing, because the parser would otherwise fold
            // them into spaces; "a\nb" then shows on two lines.
            val text = builder.message?.replace("\n", "<br>") ?: ""
            binding.tvMessage.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.tvMessage.movementMethod = ScrollingMovementMethod.getInstance()
            builder.messageSize?.let { size ->
                binding.tvMessage.textSize = size
            }
            builder.messageColor?.let { color ->
                binding.tvMessage.setTextColor(color)
            }
            // Applied only when a message exists, since this gravity belongs to the message view.
            builder.messageGravity?.let { gravity ->
                binding.tvMessage.gravity = gravity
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


        // Hidden by default here, because closeIconVisible starts as false. setCloseIcon sets the
        // image and listener but not visibility, so setCloseIconVisible(true) is also needed to
        // show the icon.
        if (builder.closeIconVisible) {
            binding.ivClose.visibility = View.VISIBLE
        } else {
            binding.ivClose.visibility = View.GONE
        }
        builder.closeIconResId?.let {
            binding.ivClose.setImageResource(it)
        }
        // Showing the checkbox is also what lets initClicks use positiveCheckListener.
        if (builder.checkboxVisible) {
            binding.dontRemindCheckBox.visibility = View.VISIBLE
        } else {
            binding.dontRemindCheckBox.visibility = View.GONE
        }

        if (builder.iconResId != null) {
            binding.rightIcon.visibility = View.VISIBLE
            binding.rightIcon.setImageResource(builder.iconResId!!)
        } else {
            binding.rightIcon.visibility = View.GONE
        }
    }

    /**
     * Sizes the window first, then binds and wires from the builder as it stands at first show.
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
     * Has effect only once a caller adds the dialog as a lifecycle observer; it dismisses a
     * showing dialog when the owner is destroyed.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (isShowing) {
                this.dismiss()
            }
        }
    }

    /**
     * Holds every display option for the reminder dialog; null fields keep the layout's default,
     * and the setters return the builder for chaining.
     */
    class RemindBuilder(val context: Context) {

        var title: String? = null
        var titleSize: Float? = null
        var titleColor: Int? = null

        var message: String? = null
        var messageSize: Float? = null
        var messageColor: Int? = null
        var messageGravity: Int? = null

        var positiveText: String? = null
        var positiveTextSize: Float? = null
        var positiveTextColor: Int? = null
        var positiveListener: ((dialog: Dialog) -> Unit?)? = null
        /**
         * Receives the dialog and whether the don't-remind box was ticked; it is consulted only
         * while checkboxVisible is true.
         */
        var positiveCheckListener: ((dialog: Dialog, clickAndNoRemind: Boolean) -> Unit?)? = null

        var closeIconResId: Int? = null
        /**
         * Defaults to false, unlike the confirm dialog, so the close icon is hidden unless it is
         * turned on.
         */
        var closeIconVisible: Boolean = false
        var closeListener: ((dialog: Dialog) -> Unit?)? = null

        var iconResId: Int? = null
        //是否显示已阅读不在提示的选项框
        var checkboxVisible: Boolean = false
        /**
         * Read in create() for both back-key cancel and tap-outside cancel.
         */
        var cancelable = false

        /**
         * cancelable is applied here, so later changes to it miss an already created dialog, while
         * the display fields are still read at first show.
         */
        fun create(): AppRemindDialog {
            val dialog = AppRemindDialog(
                context,
                R.style.BottomDialog,
                this
            )
            dialog.setCancelable(cancelable)
            dialog.setCanceledOnTouchOutside(cancelable)
            return dialog
        }

        fun setCheckboxVisible(show: Boolean): RemindBuilder {
            this.checkboxVisible = show
            return this
        }

        fun setTitle(title: String?): RemindBuilder {
            this.title = title
            return this
        }

        /**
         * Takes effect only if called before create().
         */
        fun setCancelable(cancelable: Boolean): RemindBuilder {
            this.cancelable = cancelable
            return this
        }

        fun setCloseIcon(@DrawableRes resId: Int, listener: ((dialog: Dialog) -> Unit?)?): RemindBuilder {
            this.closeIconResId = resId
            this.closeListener = listener
            return this
        }

        fun setCloseIconVisible(closeShow: Boolean): RemindBuilder {
            this.closeIconVisible = closeShow
            return this
        }

        fun setIconResId(@DrawableRes resId: Int?): RemindBuilder {
            this.iconResId = resId
            return this
        }

        fun setMessage(message: String?): RemindBuilder {
            this.message = message
            return this
        }

        /**
         * Takes a Gravity constant, which is assigned straight to the message view.
         */
        fun setMessageGravity(gravity: Int): RemindBuilder {
            this.messageGravity = gravity
            return this
        }

        fun setPositiveButton(text: String, listener: ((dialog: Dialog) -> Unit?)? = null): RemindBuilder {
            this.positiveText = text
            this.positiveListener = listener
            return this
        }

        /**
         * Sets the same button text as setPositiveButton. Both listeners can be stored at once,
         * and initClicks decides which one runs.
         */
        fun setPositiveButtonWithCheck(text: String, listener: ((dialog: Dialog, clickAndNoRemind: Boolean) -> Unit?)?): RemindBuilder {
            this.positiveText = text
            this.positiveCheckListener = listener
            return this
        }


    }

}
