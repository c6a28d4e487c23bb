/*
 * Mutable snapshot of one symbol's market figures on one exchange. Exchange, asset and symbol are
 * fixed at creation; every price and volume field is a nullable string set later.
 */
package com.elmevex.royalq.exchange.model

import java.io.Serializable

data class ExchangeTicker(
    val exchange: String,
    val asset: String,
    val symbol: String,
    var lastPrice: String? = null,
    var priceChangePercent: String? = null,
    var priceChange: String? = null,
    var open: String? = null,
    var uOrd: Int? = 0,
    var high: String? = null,
    var low: String? = null,
    var volume: String? = null,
    var quoteVolume: String? = null,
) : Serializable
