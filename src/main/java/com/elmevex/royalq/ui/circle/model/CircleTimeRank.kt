/*
 * Holds one user's time-ranking entry and the groups attached to it, as plain immutable data with
 * no logic.
 */
package com.elmevex.royalq.ui.circle.model

data class CircleTimeRank(
    val amount: String,
    val groups: List<Group>,
    val nickname: String,
    val time: String,
    val type: String,
    val updatedAt: Long,
    val userId: String
) {
    /**
     * Only pictures may be null here, so callers must handle a missing list apart from an empty
     * one.
     */
    data class Group(
        val articleNum: Long,
        val articlePower: Long,
        val chatId: String,
        val createdAt: Long,
        val deletedAt: Long,
        val id: Long,
        val info: String,
        val isNotPublic: Boolean,
        val lang: String,
        val memExamine: Boolean,
        val memberNum: Long,
        val name: String,
        val pictures: List<String>?,
        val remark: String,
        val status: String,
        val type: String,
        val updatedAt: Long,
        val userId: String
    )
}
