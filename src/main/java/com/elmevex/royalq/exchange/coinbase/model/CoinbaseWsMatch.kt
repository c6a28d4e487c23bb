/*
 * Carries one match event entirely as strings, so price, size and sequence must be parsed before
 * numeric comparison or ordering.
 */
package com.elmevex.royalq.exchange.coinbase.model

data class CoinbaseWsMatch(
    val maker_order_id: String,
    val price: String,
    val product_id: String,
    val sequence: String,
    val side: String,
    val size: String,
    val taker_order_id: String,
    val time: String,
    val trade_id: String,
    val type: String
)
