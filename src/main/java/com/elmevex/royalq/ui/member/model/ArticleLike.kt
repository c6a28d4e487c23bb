/*
 * Plain record keyed by string ids; content and pictures may be null, pictures held as Long
 * values.
 */
package com.elmevex.royalq.ui.member.model

data class ArticleLike(
    val aid: String,
    val content: String?,
    val createdAt: Long,
    val id: String,
    val linkId: String,
    val nickname: String,
    val pictures: List<Long>?,
    val type: String,
    val userId: String,
    val username: String
)
