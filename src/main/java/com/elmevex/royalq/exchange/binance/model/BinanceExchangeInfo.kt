/*
 * Holds exchange metadata as nested immutable-by-default data classes: a nullable list of symbols,
 * each carrying a nullable list of filters whose numeric limits are kept as strings.
 */
package com.elmevex.royalq.exchange.binance.model

data class BinanceExchangeInfo(
    val symbols: List<Symbol>?,
) {

    /**
     * markPrice and isSpotTradingAllowed are the only var properties, so they can change after
     * construction; markPrice may be null.
     */
    data class Symbol(
        val baseAsset: String,
        val filters: List<Filter>?,
        val quoteAsset: String,
        val status: String,
        val symbol: String,
        var markPrice: String?,
        var isSpotTradingAllowed: Boolean

    )

    /**
     * Every field except applyMinToMarket is a non-null String, so limits and sizes need
     * converting before any arithmetic.
     */
    data class Filter(
        val filterType: String,
        val limit: String,
        val maxPrice: String,
        val maxQty: String,
        val minPrice: String,
        val minQty: String,
        val multiplierDecimal: String,
        val bidMultiplierUp: String,
        val bidMultiplierDown: String,
        val askMultiplierUp: String,
        val askMultiplierDown: String,
        val stepSize: String,
        val tickSize: String,
        val minNotional: String,
        val applyMinToMarket: Boolean,

        )
}
