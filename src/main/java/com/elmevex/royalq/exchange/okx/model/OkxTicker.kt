/*
 * Holds one OKX ticker snapshot for an instrument; every price, size, volume and timestamp stays a
 * string, so callers parse the numbers themselves.
 */
package com.elmevex.royalq.exchange.okx.model

data class OkxTicker(
    val askPx: String,
    val askSz: String,
    val bidPx: String,
    val bidSz: String,
    val high24h: String,
    val instId: String,
    val instType: String,
    val last: String,
    val lastSz: String,
    val low24h: String,
    val open24h: String,
    val sodUtc0: String,
    val sodUtc8: String,
    val ts: String,
    val vol24h: String,
    val volCcy24h: String
)
