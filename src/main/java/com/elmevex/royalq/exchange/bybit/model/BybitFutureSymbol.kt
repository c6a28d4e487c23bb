/*
 * Describes one futures contract in a symbol listing, with nested filters that bound its leverage,
 * order size and price.
 */
package com.elmevex.royalq.exchange.bybit.model

/**
 * Most numeric values arrive as strings and stay unparsed here; only fundingInterval is an Int.
 */
data class BybitFutureSymbol(
    val baseCoin: String,
    val contractType: String,
    val copyTrading: String,
    val deliveryFeeRate: String,
    val deliveryTime: String,
    val fundingInterval: Int,
    val launchTime: String,
    val leverageFilter: LeverageFilter,
    val lotSizeFilter: LotSizeFilter,
    val priceFilter: PriceFilter,
    val priceScale: String,
    val quoteCoin: String,
    val settleCoin: String,
    val status: String,
    val symbol: String,
    val unifiedMarginTrade: Boolean,
) {
    data class LeverageFilter(
        val leverageStep: String,
        val maxLeverage: String,
        val minLeverage: String,
    )

    /**
     * These limits are strings, so they must be parsed before an order quantity is checked against
     * them.
     */
    data class LotSizeFilter(
        val maxOrderQty: String,
        val minOrderQty: String,
        val postOnlyMaxOrderQty: String,
        val qtyStep: String,
    )

    data class PriceFilter(
        val maxPrice: String,
        val minPrice: String,
        val tickSize: String,
    )
}
