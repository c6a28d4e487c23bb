/*
 * Holds one address string together with its asset, chain, exchange and owner.
 */
package com.elmevex.royalq.ui.member.model

data class AssetAddress(
    val address: String,
    val asset: String,
    val chain: String,
    val createdAt: String,
    val exchange: String,
    val userId: String
)
