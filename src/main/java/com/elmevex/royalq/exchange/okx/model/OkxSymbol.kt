/*
 * Holds one OKX instrument's metadata as a data class, so two instances with equal fields compare
 * equal. All 28 fields are non-null Strings, including sizes, multipliers and times.
 */
package com.elmevex.royalq.exchange.okx.model

data class OkxSymbol(
    val alias: String,
    val baseCcy: String,
    val category: String,
    val ctMult: String,
    val ctType: String,
    val ctVal: String,
    val ctValCcy: String,
    val expTime: String,
    val instFamily: String,
    val instId: String,
    val instType: String,
    val lever: String,
    val listTime: String,
    val lotSz: String,
    val maxIcebergSz: String,
    val maxLmtSz: String,
    val maxMktSz: String,
    val maxStopSz: String,
    val maxTriggerSz: String,
    val maxTwapSz: String,
    val minSz: String,
    val optType: String,
    val quoteCcy: String,
    val settleCcy: String,
    val state: String,
    val stk: String,
    val tickSz: String,
    val uly: String
)
