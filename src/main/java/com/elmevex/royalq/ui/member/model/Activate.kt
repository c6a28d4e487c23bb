/*
 * Carries one user's activation record; every field is non-null except instructor, and times are
 * Long values.
 */
package com.elmevex.royalq.ui.member.model

data class Activate(
    val code: String,
    val createAt: Long,
    val expireAt: Long,
    val id: Long,
    val inviter: String,
    val level: Int,
    val team: String,
    val updateAt: Long,
    val userId: String,
    val autoRenew: Boolean,
    val missReward: String,
    val instructor: String?,
    val studentTime: Long,
    val canJoinCount: Int

)
