/*
 * Ticker response with status, timestamp and a nullable list of per-contract ticks that callers
 * must null-check.
 */
package com.elmevex.royalq.exchange.htx.model

data class HtxFutureTicker(
    val status: String,
    val ticks: List<Tick>?,
    val ts: Long
) {
    /**
     * One contract's quote; prices stay strings while ask and bid are number lists.
     */
    data class Tick(
        val amount: String,
        val ask: List<Double>,
        val bid: List<Double>,
        val business_type: String,
        val close: String,
        val contract_code: String,
        val count: Int,
        val high: String,
        val id: Int,
        val low: String,
        val number_of: String,
        val open: String,
        val trade_partition: String,
        val ts: Long,
        val vol: String
    )
}
