/*
 * Notification record; needShowTime is outside the constructor, so equals and copy skip it.
 */
package com.elmevex.royalq.ui.home.model

data class Notification(
    val userId: String,
    val content: String,
    val created: Long,
    val isRead: Boolean,
    val lang: String,
    val type: String
) {
    var needShowTime: Boolean = false
}
