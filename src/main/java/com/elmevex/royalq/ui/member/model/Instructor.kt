/*
 * Holds one instructor's fields; Serializable lets instances go through Java object serialization.
 */
package com.elmevex.royalq.ui.member.model

import java.io.Serializable

data class Instructor(
        val created: Long,
        var describe: String,
        val id: Long,
        val lang: String,
        val memNum: String,
        val nickname: String,
        val rate: String,
        val updated: Long,
        val userId: String,
        val imUsername:String,
) : Serializable
