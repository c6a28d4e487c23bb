/*
 * Reads an optional maximum height from attributes at construction and, when positive, measures
 * the grid with an AT_MOST spec of that size in place of the parent's.
 */
package com.elmevex.royalq.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView
import com.elmevex.royalq.R

/**
 * A GridView whose measured height is capped by a configured maximum height.
 */
class MHGridView : GridView {
	private var maxHeight = 0

	constructor(context: Context) : this(context, null) {}

	constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

	constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
		applyAttributes(context, attrs)
	}

	private fun applyAttributes(context: Context, attrs: AttributeSet?) {
		attrs?.also {
			val arr = context.obtainStyledAttributes(it, R.styleable.MHRecyclerView)
			// match_parent or wrap_content yield negative constants, which onMeasure's positive
			// check treats as no limit.
			maxHeight = arr.getLayoutDimension(0, maxHeight)
			arr.recycle()
		}
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		var heightMeasureSpec = heightMeasureSpec
		if (maxHeight > 0) {
			// The parent's height spec is replaced, not combined, so its EXACTLY or smaller limit
			// is ignored.
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)
	}
}
