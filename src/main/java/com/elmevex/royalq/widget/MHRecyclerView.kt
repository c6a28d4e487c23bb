/*
 * Caps a RecyclerView's height with a positive maxHeight, taken from the layout attribute or
 * setMaxHeight. Inside the cap the list wraps its content, and beyond it the list scrolls.
 */
package com.elmevex.royalq.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.elmevex.royalq.R

/**
 * A RecyclerView whose measured height is capped by rv_maxHeight, like MHGridView.
 */
class MHRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
	RecyclerView(context, attrs, defStyle) {
	private var maxHeight = 0

	init {
		attrs?.also {
			val arr = context.obtainStyledAttributes(it, R.styleable.MHRecyclerView)
			// A missing attribute keeps 0, and match_parent or wrap_content read as negative
			// values, so none of these sets a cap.
			maxHeight = arr.getLayoutDimension(0, maxHeight)
			arr.recycle()
		}
	}

	fun setMaxHeight(height: Int) {
		maxHeight = height
		requestLayout()
	}

	override fun onMeasure(widthSpec: Int, heightSpec: Int) {
		// Example: maxHeight 300 gives AT_MOST 300 even when the parent offered EXACTLY 800.
		val spec = if (maxHeight > 0) MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) else heightSpec
		super.onMeasure(widthSpec, spec)
	}
}
