/*
 * Holds one currency record: name, symbol, digits, status, sort key and create/update timestamps.
 */
package com.elmevex.royalq.ui.member.model

data class Currency(
    val DefaultRate: String,
    val create_at: Long,
    val currency_name: String,
    val currency_symbol: String,
    val digits: Int,
    val id: Int,
    val sort: String,
    val status: String,
    val update_at: Long
)
