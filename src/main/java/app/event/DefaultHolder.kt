package app.event

import ra.c_2

/**
 * Returns whatever c_2.c() gives on every read, so callers see the current default rather than a
 * copy captured at startup.
 */
object DefaultHolder {
    // 每次访问都取默认实例，不做缓存
    val default2: c_2
        get() = c_2.c()
}
