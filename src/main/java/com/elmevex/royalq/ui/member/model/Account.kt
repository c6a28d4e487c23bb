/*
 * Holds one user's balance of an asset on an exchange, stored as strings.
 */
package com.elmevex.royalq.ui.member.model

data class Account(
    val id: Long,
    val asset: String,
    val balance: String,
    val createdAt: String,
    val updatedAt: String,
    val userId: String,
    val exchange: String
)
