/*
 * Holds one symbol's ticker snapshot: best bid and ask, open, high, low, last and previous close
 * prices, change and volumes, plus Long open and close times.
 */
package com.elmevex.royalq.exchange.mexc.model

/**
 * Prices, quantities and volumes stay Strings, so callers must parse them before arithmetic.
 */
data class MexcTicker(
    val askPrice: String,
    val askQty: String,
    val bidPrice: String,
    val bidQty: String,
    val closeTime: Long,
    val highPrice: String,
    val lastPrice: String,
    val lowPrice: String,
    val openPrice: String,
    val openTime: Long,
    val prevClosePrice: String,
    val priceChange: String,
    val priceChangePercent: String,
    val quoteVolume: String,
    val symbol: String,
    val volume: String
)
