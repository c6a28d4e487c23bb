/*
 * Holds a chat group's identity and the user's joined and creator flags, plus metadata readable
 * outside but settable only inside.
 */
package com.elmevex.royalq.ui.home.model

data class UserGroup(val chat_id: String, val name: String, var joined: Boolean = false, var isCreator: Boolean = false) {
    /**
     * Properties declared in the body are left out of the data class's equals, hashCode, copy and
     * toString.
     */
    var id: String? = null
    private set

    var lang: String? = null
    private set

    var level: Int = 0
        private set

    var updatedAt: Long = 0
        private set

    var createdAt: Long = 0
        private set

    var deletedAt: Long = 0
        private set
}
