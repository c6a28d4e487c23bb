package com.elmevex.royalq.ui.circle.model

/**
 * 文章操作定义
 */
data class ArticleAction(
    val type: String,
    val resId: Int,
    val name: String
)
