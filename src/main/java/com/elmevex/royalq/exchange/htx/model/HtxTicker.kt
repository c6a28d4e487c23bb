/*
 * Carries one ticker snapshot: string prices and volumes, with settable symbol and timestamp.
 */
package com.elmevex.royalq.exchange.htx.model

data class HtxTicker(
    val amount: String,
    val close: String,
    val count: String,
    val high: String,
    val low: String,
    val open: String,
    var symbol: String,
    val vol: String,
    var ts: Long
)
