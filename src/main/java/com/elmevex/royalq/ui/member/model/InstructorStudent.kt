package com.elmevex.royalq.ui.member.model

/**
 * 导师的学生
 */
data class InstructorStudent(
    val imUsername: String,
    val instructorRate: String,
    val nickname: String,
    val studentJoin: Long,
    val userId: String
)
