/*
 * Plain data holders for a futures exchange-info payload: an optional list of symbols, each with
 * its assets, contract type, status and optional lists of filters and order types.
 */
package com.elmevex.royalq.exchange.binance.model

data class BinanceFutureExchangeInfo(
    val symbols: List<Symbol>?
) {
    data class Symbol(
        val status: String,
        val symbol: String,
        val contractType: String,
        val baseAsset: String,
        val quoteAsset: String,
        val marginAsset: String,
        val filters: List<Filter>?,
        val orderTypes: List<String>?
    )
    /**
     * Only limit is numeric; every price, quantity, size, multiplier and notional value here stays
     * a non-null string.
     */
    data class Filter(
        val filterType: String,
        val limit: Int,
        val maxPrice: String,
        val maxQty: String,
        val minPrice: String,
        val minQty: String,
        val multiplierDecimal: String,
        val multiplierDown: String,
        val multiplierUp: String,
        val notional: String,
        val stepSize: String,
        val tickSize: String
    )
}
