/*
 * Immutable data class with one Long field and eight String fields, compared by value.
 */
package com.elmevex.royalq.exchange.binance.model

data class BinanceWsTicker(
	val E: Long,
	val c: String,
	val e: String,
	val h: String,
	val l: String,
	val o: String,
	val q: String,
	val s: String,
	val v: String,
)
