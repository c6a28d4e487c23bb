package com.elmevex.royalq.ui.circle.model

/**
 * likeNum and liked are var so a like can be changed on the existing object without rebuilding it.
 * children is a var and may be null, so callers must check it before adding replies.
 * Children.cNickname may be null, but the top-level cNickname may not.
 */
data class ArticleComment(
    val aid: Long,
    val cNickname: String,
    val cUserId: String,
    // 子评论列表
    var children: MutableList<Children>?,
    // 子评论数量
    val childrenTotal: Long,
    val cid: Long,
    // 评论内容
    val content: String,
    // 创建时间
    val createdAt: Long,
    // 删除时间
    val deletedAt: Long,
    // 评论ID
    val id: Long,
    // 点赞数量
    var likeNum: Long,
    // 是否已点赞
    var liked: Boolean,
    // 评论人昵称
    val nickname: String,
    // 更新时间
    val updatedAt: Long,
    // 评论人用户ID
    val userId: String,
    // 评论人用户名
    val username: String
) {
    /**
     * 子评论实体类
     */
    data class Children(
        val aid: Long,
        val cNickname: String?,
        val cUserId: String,
        val cid: Long,
        // 评论内容
        val content: String,
        // 创建时间
        val createdAt: Long,
        // 删除时间
        val deletedAt: Long,
        // 评论ID
        val id: Long,
        // 点赞数量
        var likeNum: Long,
        // 是否已点赞
        var liked: Boolean,
        // 评论人昵称
        val nickname: String,
        // 更新时间
        val updatedAt: Long,
        // 评论人用户ID
        val userId: String,
        // 评论人用户名
        val username: String
    )
}
