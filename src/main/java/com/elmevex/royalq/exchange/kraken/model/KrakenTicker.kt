package com.elmevex.royalq.exchange.kraken.model

/**
 * Kraken ticker data for one symbol.
 */
data class KrakenTicker(
    val a: List<String>,
    val b: List<String>,
    val c: List<String>,
    val h: List<String>,
    val l: List<String>,
    val o: String,
    val p: List<String>,
    val t: List<Long>,
    val v: List<String>,
    var symbol: String
)
