package com.elmevex.royalq.exchange.kucoin.model

/**
 * Public ticker update.
 *
 * Ценовые поля приходят строками.
 */
data class KuCoinWsTicker(
    val bestAsk: String?,
    val bestAskSize: String?,
    val bestBid: String?,
    val bestBidSize: String?,
    val price: String?,
    val sequence: String?,
    val size: String?,
    val time: Long,
)
