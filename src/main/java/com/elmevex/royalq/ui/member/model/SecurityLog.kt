/*
 * Holds one security log entry; only is_read is mutable, and Java serialization also needs every
 * props value to be serializable.
 */
package com.elmevex.royalq.ui.member.model

import java.io.Serializable

data class SecurityLog(
        val id: Int,
        val createAt: Long,
        var is_read: Boolean,
        val type: String,
        val props: Map<String, Any>?,
        val ip: String?
) : Serializable
