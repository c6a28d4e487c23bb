/*
 * Immutable location record with codes, names and status fields, made Serializable for Java object
 * serialization.
 */
package com.elmevex.royalq.ui.member.model

import java.io.Serializable

/**
 * All fields are non-null; sort and status are kept as strings.
 */
data class Location(
    val area_code: String,
    val id: Int,
    val name_ab: String,
    val name_cn: String,
    val name_en: String,
    val sort: String,
    val status: String,
    val picture: String,
    val certification: String
) : Serializable
