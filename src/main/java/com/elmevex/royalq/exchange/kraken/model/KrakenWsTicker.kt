/*
 * Data class holding one ticker update as lists of strings, numbers or untyped values, with a
 * mutable symbol.
 */
package com.elmevex.royalq.exchange.kraken.model

data class KrakenWsTicker(
    val a: List<Any>,
    val b: List<Any>,
    val c: List<String>,
    val h: List<String>,
    val l: List<String>,
    val o: List<String>,
    val p: List<String>,
    val t: List<Long>,
    val v: List<String>,
    var symbol: String
)
