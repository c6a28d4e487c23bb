package ext

import android.view.View

/**
 * 防重复点击：同一个View在 interval 毫秒内只响应第一次点击
 */
fun View.onClick(interval: Long = 500L, action: (View) -> Unit) {
    setOnClickListener { v ->
        val now = System.currentTimeMillis()
        val last = (v.getTag(R_ID_LAST_CLICK) as? Long) ?: 0L
        if (now - last >= interval) {
            v.setTag(R_ID_LAST_CLICK, now)
            action(v)
        }
    }
}

/**
 * 防重复点击的函数写法：onClick(view) {}
 */
fun onClick(view: View, action: (View) -> Unit) {
    view.onClick(action = action)
}

// Tag key for the last click time; a resource-style id with the high byte set, as View.setTag(int) requires
private const val R_ID_LAST_CLICK = 0x7f0f_ff01
