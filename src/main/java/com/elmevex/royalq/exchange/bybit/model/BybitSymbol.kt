package com.elmevex.royalq.exchange.bybit.model

/**
 * One spot pair of the instruments-info list, as the symbol proxy returns it.
 */
data class BybitSymbol(
    val baseCoin: String,
    val quoteCoin: String,
    val status: String,
    val symbol: String,
    val lotSizeFilter: LotSizeFilter,
    val priceFilter: PriceFilter,
) {
    data class LotSizeFilter(
        val basePrecision: String,
        val quotePrecision: String,
        val minOrderQty: String,
        val maxOrderQty: String,
        val minOrderAmt: String,
        val maxOrderAmt: String,
    )

    data class PriceFilter(
        val tickSize: String,
    )
}
