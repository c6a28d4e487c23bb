/*
 * Same height cap as the grid, applied to a LinearLayout, whose maximum can also be set from code.
 */
package com.elmevex.royalq.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.elmevex.royalq.R

class MHLinearLayout : LinearLayout {
	private var maxHeight = 0

	constructor(context: Context) : this(context, null) {}

	constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

	constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
		applyAttributes(context, attrs)
	}

	private fun applyAttributes(context: Context, attrs: AttributeSet?) {
		attrs?.also {
			val arr = context.obtainStyledAttributes(it, R.styleable.MHRecyclerView)
			// A negative constant from match_parent or wrap_content disables the cap, as does a
			// missing attribute.
			maxHeight = arr.getLayoutDimension(0, maxHeight)
			arr.recycle()
		}
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		var heightMeasureSpec = heightMeasureSpec
		if (maxHeight > 0) {
			// Replacing the spec ignores the parent's own height limit.
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)
	}

	/**
	 * Read only in onMeasure, so a new value applies from the next measure pass; zero or less
	 * removes the cap.
	 */
	fun setMaxHeight(maxHeight: Int) {
		this.maxHeight = maxHeight
	}
}
