/*
 * Replaces the parent's height limit with AT_MOST Int.MAX_VALUE shr 2, the largest size a
 * MeasureSpec holds, so every row is measured and the list grows to show them all.
 */
package com.elmevex.royalq.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ListView

/**
 * 展开全部内容、自身不滚动的 ListView
 */
class NoScrollListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
	ListView(context, attrs, defStyle) {
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
	}
}
