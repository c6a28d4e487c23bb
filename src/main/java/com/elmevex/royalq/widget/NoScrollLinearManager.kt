/*
 * A vertical linear layout manager that reports it cannot scroll vertically, leaving drags to an
 * enclosing container.
 */
package com.elmevex.royalq.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * 不能自己滚动的纵向 LinearLayoutManager，用于嵌在外层滚动容器里的列表
 */
class NoScrollLinearManager(context: Context) : LinearLayoutManager(context) {
	override fun canScrollVertically(): Boolean = false
}
