/*
 * Holds one circle post's content, picture IDs, author, group and counters, and can be stored or
 * passed with Java serialization.
 */
package com.elmevex.royalq.ui.circle.model

import java.io.Serializable

/**
 * The counts and the liked and highlight flags are var, so they can change on an existing
 * instance; equals and hashCode include them.
 */
data class CircleArticle(
    var commentNum: Long,
    val content: String?,
    val createdAt: Long,
    val gid: String,
    var highlight: Boolean,
    val id: String,
    var likeNum: Long,
    var liked: Boolean,
    val nickname: String,
    val pictures: List<Long>?,
    val title: String,
    val type: String,
    val userId: String,
    val username: String,
    val groupName: String?,
    val groupOwner: String?
) : Serializable
