/*
 * Holds one saved address for an asset and chain; Serializable, with white and updateAddr left
 * mutable.
 */
package com.elmevex.royalq.ui.member.model

import java.io.Serializable

data class AddressBook(
    val address: String,
    val asset: String,
    val chain: String,
    val createdAt: Long,
    val id: Long,
    val tag: String?,
    val updatedAt: Long,
    var white: Boolean,
    var updateAddr: Long?,
) : Serializable
