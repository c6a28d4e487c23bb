/*
 * Holds one comment with its author names, like count and Long timestamps.
 */
package com.elmevex.royalq.ui.member.model

/**
 * Only oriContent and groupName may be null; every other field needs a value.
 */
data class CommentMe(
    val aid: String,
    val cUserId: String,
    val cid: String,
    val content: String,
    val createdAt: Long,
    val deletedAt: String,
    val id: String,
    val likeNum: String,
    val nickname: String,
    val oriContent: String?,
    val updatedAt: Long,
    val userId: String,
    val username: String,
    val groupName: String?
)
