/*
 * Measures the grid with AT_MOST Int.MAX_VALUE shr 2, the largest size a MeasureSpec's size bits
 * hold, so all rows are laid out and the grid itself never scrolls.
 */
package com.elmevex.royalq.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView

/**
 * 展开全部内容、自身不滚动的 GridView
 */
class NoScrollGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
	GridView(context, attrs, defStyle) {
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
	}
}
