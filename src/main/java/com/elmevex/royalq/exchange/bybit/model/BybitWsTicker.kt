package com.elmevex.royalq.exchange.bybit.model

/**
 * Bybit WebSocket Ticker
 */
data class BybitWsTicker(
    val highPrice24h: String?,
    val lastPrice: String?,
    val lowPrice24h: String?,
    val prevPrice24h: String?,
    val price24hPcnt: String?,
    val symbol: String,
    val turnover24h: String?,
    val volume24h: String?,
)
