package com.elmevex.royalq.exchange.htx.model

// Property names match the abbreviated keys of the HTX symbol response.
data class HtxSymbol(
    val ap: Int,
    val at: String,
    val bc: String,
    val blmlt: String,
    val bmmaxov: String,
    val lomaxba: String,
    val lomaxoa: String,
    val lomaxsa: String,
    val lominoa: String,
    val maxoa: String,
    val mbormlt: String,
    val minoa: String,
    val minov: String,
    val msormlt: String,
    val pp: Int,
    val qc: String,
    val slmgt: String,
    val smmaxoa: String,
    val smminoa: String,
    val sp: String,
    val state: String,
    val symbol: String,
    val tags: String,
    val vp: Int,
)
