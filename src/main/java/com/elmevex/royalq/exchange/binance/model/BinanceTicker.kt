/*
 * Holds one symbol's ticker statistics: the open and close times are Long, while prices, volumes,
 * counts and ids are strings, and only the two price-change fields are nullable.
 */
package com.elmevex.royalq.exchange.binance.model

data class BinanceTicker(
    val closeTime: Long,
    val count: String,
    val firstId: String,
    val highPrice: String,
    val lastId: String,
    val lastPrice: String,
    val lowPrice: String,
    val openPrice: String,
    val openTime: Long,
    val quoteVolume: String,
    val symbol: String,
    val volume: String,
    val priceChange: String?,
    val priceChangePercent: String?
)
