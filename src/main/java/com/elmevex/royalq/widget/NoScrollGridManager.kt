/*
 * Reports that the grid cannot scroll vertically, so an enclosing container takes the drags while
 * items still lay out in spanCount columns.
 */
package com.elmevex.royalq.widget

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * 不能自己滚动的 GridLayoutManager，用于嵌在外层滚动容器里的网格
 */
class NoScrollGridManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
	override fun canScrollVertically(): Boolean = false
}
