/*
 * A TextSwitcher that is its own view factory. Calling setFactory in init makes makeView build the
 * two children a ViewSwitcher swaps between. Each child is a single-line, 12sp text that fills the
 * width and is centered vertically.
 */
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

/**
 * 首页收益轮播：与 AnnounceSwitcher 一样的单行文字切换控件
 */
class ProfitSwitcher(context: Context, attrs: AttributeSet?) : TextSwitcher(context, attrs), ViewSwitcher.ViewFactory {

	init {
		// This must come before any setText, since the switcher writes into a child that exists
		// only after the factory has built it.
		setFactory(this)
	}

	override fun makeView(): View {
		val textView: TextView = AppCompatTextView(context)
		textView.maxLines = 1
		textView.textSize = 12f
		val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
		params.gravity = Gravity.CENTER_VERTICAL
		textView.layoutParams = params
		return textView
	}
}
