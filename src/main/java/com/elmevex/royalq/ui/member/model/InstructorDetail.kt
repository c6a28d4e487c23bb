/*
 * Carries the instructor fields together with a list of comments and an optional Circle group.
 */
package com.elmevex.royalq.ui.member.model

import com.elmevex.royalq.ui.circle.model.Circle

data class InstructorDetail(
        val comments: List<InstructorComment>,
        val created: Long,
        val describe: String,
        val group: Circle?,
        val id: Long,
        val imUsername: String,
        val lang: String,
        val memNum: String,
        val nickname: String,
        val rate: String,
        val updated: Long,
        val userId: String
)
