/*
 * Holds one ticker snapshot; symbol, open, volume and quoteVolume can be reassigned, and open may
 * be null.
 */
package com.elmevex.royalq.exchange.obnetec.model

data class ObnetecTicker (
    val buy: String,
    val high: String,
    val last: String,
    val low: String,
    val name: String,
    val sell: String,
    val server_time: Long,
    var symbol: String,
    var open: String?,
    var volume: String,
    var quoteVolume: String,
)
