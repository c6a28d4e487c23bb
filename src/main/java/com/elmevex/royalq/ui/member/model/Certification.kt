/*
 * Holds one certification record; the ids and timestamps are Long, and the other fields are
 * non-null strings.
 */
package com.elmevex.royalq.ui.member.model

data class Certification(
    val approval_uid: Long,
    val create_at: Long,
    val id: Long,
    val id_number: String,
    val name: String,
    val pictures: String,
    val remark: String,
    val status: String,
    val update_at: Long,
    val user_id: String
)
