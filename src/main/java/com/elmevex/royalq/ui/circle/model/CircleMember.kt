/*
 * Describes one member of a circle and their role and mute state; Serializable like CircleArticle.
 */
package com.elmevex.royalq.ui.circle.model

import java.io.Serializable

/**
 * Only these four constructor properties count in equals, hashCode, toString and copy; the body
 * properties are ignored there.
 */
data class CircleMember(
    val userId: String?,
    val nickname: String?,
    var role: String?,
    var mute: Boolean
) : Serializable {
    /**
     * The class never assigns these, so they stay null on instances built through the constructor.
     */
    var createdAt: Long? = null
        private set
    var expireAt: Long? = null
        private set
    var lastViewAt: Long? = null
        private set
    var updatedAt: Long? = null
        private set
    var id: Long? = null
        private set
    var gid: String? = null
        private set
    var imUsername: String? = null
        private set
    var username: String? = null
        private set
    /**
     * Unlike the others, status has a public setter.
     */
    var status: String? = null
}
