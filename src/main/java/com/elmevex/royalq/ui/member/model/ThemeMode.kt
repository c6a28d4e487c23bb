package com.elmevex.royalq.ui.member.model

import androidx.annotation.StringDef

/**
 * 主题模式：
 * - SYSTEM 跟随系统
 * - DAY    强制明亮
 * - NIGHT  强制深色
 */
object ThemeMode {
    const val SYSTEM = "system"
    const val DAY = "day"
    const val NIGHT = "night"

    /**
     * Source retention means the Name check runs only in lint, never at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(SYSTEM, DAY, NIGHT)
    annotation class Name
}
