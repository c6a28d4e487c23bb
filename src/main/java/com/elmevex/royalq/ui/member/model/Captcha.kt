/*
 * Holds four non-null strings, compared by value through generated equals and hashCode.
 */
package com.elmevex.royalq.ui.member.model

data class Captcha(
    val key: String,
    val offsetY: String,
    val piece: String,
    val wall: String
)
