/*
 * Holds the fixed string keys for article actions plus a marker annotation.
 */
package com.elmevex.royalq.ui.circle.model

/**
 * 文章操作类型定义
 */
object ArticleActionType {
    const val COMPLAINT = "complaint"   // 投诉
    const val BLACKLIST = "blacklist"   // 拉黑
    const val EDIT = "edit"             // 编辑
    const val DELETE = "delete"         // 删除
    const val ESSENCE = "essence"       // 加精
    const val SHARE = "share"           // 分享

    /**
     * SOURCE retention drops this annotation at compile time, so reflection never sees it at
     * runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class Type
}
