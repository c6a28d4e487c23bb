/*
 * Defines the role names a circle member can have.
 */
package com.elmevex.royalq.ui.circle.model

object CircleRole {
    /**
     * Source retention means Name is dropped from compiled classes.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class Name

    const val OWNER = "owner"
    const val ADMIN = "admin"
    const val NORMAL = "normal"
}
