/*
 * Holds twelve String fields under short key names; none of them is parsed or converted to a
 * number here.
 */
package com.elmevex.royalq.exchange.mexc.model

data class MexcWsTicker(
    val MT: String,
    val NV: String,
    val h: String,
    val l: String,
    val lastRT: String,
    val p: String,
    val q: String,
    val r: String,
    val s: String,
    val t: String,
    val tr: String,
    val v: String
)
