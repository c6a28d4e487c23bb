/*
 * Holds one HTX candlestick, keeping prices, counts and volumes as strings.
 */
package com.elmevex.royalq.exchange.htx.model

data class HtxKline(
    val amount: String,
    val close: String,
    val count: String,
    val high: String,
    val id: Long,
    val low: String,
    val open: String,
    val vol: String,
)
