package app.event

import org.greenrobot.eventbus.EventBus

/**
 * Returns whatever EventBus.getDefault() gives on every read, so callers see the current default rather than a
 * copy captured at startup.
 */
object DefaultHolder {
    // 每次访问都取默认实例，不做缓存
    val default: EventBus
        get() = EventBus.getDefault()
}
