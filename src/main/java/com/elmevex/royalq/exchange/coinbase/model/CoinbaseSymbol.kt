/*
 * Holds one trading product's limits and flags, with sizes, increments, fund limits and slippage
 * kept as strings that callers must parse before doing arithmetic.
 */
package com.elmevex.royalq.exchange.coinbase.model

/**
 * As a data class, its equality and hashCode compare all twenty fields.
 */
data class CoinbaseSymbol(
    val auction_mode: Boolean,
    val base_currency: String,
    val base_increment: String,
    val base_max_size: String,
    val base_min_size: String,
    val cancel_only: Boolean,
    val display_name: String,
    val fx_stablecoin: Boolean,
    val id: String,
    val limit_only: Boolean,
    val margin_enabled: Boolean,
    val max_market_funds: String,
    val max_slippage_percentage: String,
    val min_market_funds: String,
    val post_only: Boolean,
    val quote_currency: String,
    val quote_increment: String,
    val status: String,
    val status_message: String,
    val trading_disabled: Boolean
)
