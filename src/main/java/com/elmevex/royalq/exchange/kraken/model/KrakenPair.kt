package com.elmevex.royalq.exchange.kraken.model

// Kraken trading pair description.
data class KrakenPair(
    val aclass_base: String,
    val aclass_quote: String,
    val altname: String,
    val base: String,
    val fee_volume_currency: String,
    val lot: String,
    val lot_decimals: Int,
    val lot_multiplier: Double,
    val costmin: String,
    val pair_decimals: Int,
    val quote: String,
    val wsname: String
)
