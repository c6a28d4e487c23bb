/*
 * Holds one comment with its text, author, star value and creation and update timestamps.
 */
package com.elmevex.royalq.ui.member.model

data class InstructorComment(
        val content: String,
        val created: Long,
        val id: Long,
        val instructor: String,
        val nickname: String,
        val star: String,
        val updated: Long,
        val userId: String
)
