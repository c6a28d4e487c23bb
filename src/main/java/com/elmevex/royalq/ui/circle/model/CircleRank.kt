/*
 * Holds one rank entry; unlike CircleArticle and CircleMember, not Serializable.
 */
package com.elmevex.royalq.ui.circle.model

data class CircleRank(
    val data: String,
    val gid: String?,
    val name: String,
    val pictures: List<String>?,
    val userId: String,
    val status: String?,
)
