/*
 * Holds the exchange information returned by the MEXC API, with one entry per trading symbol.
 * symbols is nullable, so a response without that list maps to null instead of an empty list.
 */
package com.elmevex.royalq.exchange.mexc.model

data class MexcExchangeInfo (
    val symbols: List<Symbol>?
) {
    /**
     * Some precision limits arrive as Int and others as String, so callers must parse the String
     * ones before doing any arithmetic with them.
     */
    data class Symbol(
        val baseAsset: String,
        val baseAssetPrecision: Int,
        val baseSizePrecision: String,
        val fullName: String,
        val isMarginTradingAllowed: Boolean,
        val isSpotTradingAllowed: Boolean,
        val maxQuoteAmount: String,
        val maxQuoteAmountMarket: String,
        val orderTypes: List<String>,
        val permissions: List<String>,
        val quoteAmountPrecision: String,
        val quoteAmountPrecisionMarket: String,
        val quoteAsset: String,
        val quoteAssetPrecision: Int,
        val quotePrecision: Int,
        val status: String,
        val symbol: String
    )
}
