package com.elmevex.royalq.exchange.bybit.model

/**
 * One spot entry of /v5/market/tickers.
 */
data class BybitTicker(
    val symbol: String,
    val bid1Price: String,
    val bid1Size: String,
    val ask1Price: String,
    val ask1Size: String,
    val lastPrice: String,
    val prevPrice24h: String,
    val price24hPcnt: String,
    val highPrice24h: String,
    val lowPrice24h: String,
    val turnover24h: String,
    val volume24h: String
)
