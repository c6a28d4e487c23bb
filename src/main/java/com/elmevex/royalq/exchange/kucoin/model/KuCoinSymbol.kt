/*
 * Holds one trading pair's settings: its base and quote currencies, its size, price and fund
 * limits kept as strings rather than numbers, and flags for trading and margin.
 */
package com.elmevex.royalq.exchange.kucoin.model

data class KuCoinSymbol(
    val baseCurrency: String,
    val baseIncrement: String,
    val baseMaxSize: String,
    val baseMinSize: String,
    val enableTrading: Boolean,
    val feeCurrency: String,
    val isMarginEnabled: Boolean,
    val market: String,
    val minFunds: String,
    val name: String,
    val priceIncrement: String,
    val priceLimitRate: String,
    val quoteCurrency: String,
    val quoteIncrement: String,
    val quoteMaxSize: String,
    val quoteMinSize: String,
    val symbol: String
)
