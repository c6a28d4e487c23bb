/*
 * Describes one trading pair: its currencies, display details, logo URLs and trading limits, held
 * as read-only values that the data class compares and copies.
 */
package com.elmevex.royalq.exchange.obnetec.model

/**
 * Precision, fee and minimum amounts are kept as strings, so callers must parse them; only
 * price_round is an Int.
 */
data class ObnetecPair (
    val base_currency: String,
    val description: String,
    val has_memo: Boolean,
    val id: String,
    val is_maintenance: String,
    val memo_name: Boolean,
    val price_precision: String,
    val price_round: Int,
    val pricescale: String,
    val symbol: String,
    val ticker_id: String,
    val trade_fee_percent: String,
    val trade_min_base_currency: String,
    val trade_min_traded_currency : String,
    val traded_currency: String,
    val traded_currency_unit: String,
    val url_logo: String,
    val url_logo_png: String,
    val volume_precision: String
)
