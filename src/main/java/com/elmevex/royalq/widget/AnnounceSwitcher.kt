package com.elmevex.royalq.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.netease.yunxin.kit.conversationkit.ui.R

class AnnounceSwitcher : TextSwitcher, ViewSwitcher.ViewFactory {

	constructor(context: Context) : super(context, null) {
		setFactory(this)
	}

	/**
	 * This constructor registers the factory too, as the one-argument constructor does,
	 * so makeView supplies the children for views built either way.
	 */
	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		setFactory(this)
	}

	/**
	 * Each call must return a fresh view, since the switcher adds every result as a separate child
	 * and a view can have only one parent.
	 */
	override fun makeView(): View {
		val textView: TextView = AppCompatTextView(context)
		textView.setMaxLines(1)
		textView.setTextSize(12f)

		// Full width with vertical centring keeps each line in the middle of the switcher's frame
		// during transitions.
		val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
		params.gravity = Gravity.CENTER_VERTICAL
		textView.setLayoutParams(params)

		textView.setTextColor(ContextCompat.getColor(context, R.color.text_333333))

		return textView
	}
}
