/*
 * Holds one snapshot ticker update for a symbol. Only symbol and datetime are required; every
 * price, rate and volume field is a nullable string that callers must parse themselves.
 */
package com.elmevex.royalq.exchange.kucoin.model

/**
 * Public snapshot ticker update.
 *
 * Ценовые поля приходят строками.
 */
data class KuCoinWsSnapshot(
    val changePrice: String?,
    val changeRate: String?,
    val close: String?,
    val datetime: Long,
    val high: String?,
    val low: String?,
    val marketChange24h: MarketChange?,
    val open: String?,
    val symbol: String,
    val vol: String?,
    val volValue: String?,
) {
    /**
     * Groups the 24-hour market figures as nullable strings, with field names that repeat several
     * top-level snapshot fields.
     */
    data class MarketChange(
        val changePrice: String?,
        val changeRate: String?,
        val high: String?,
        val low: String?,
        val open: String?,
        val vol: String?,
        val volValue: String?,
    )
}
