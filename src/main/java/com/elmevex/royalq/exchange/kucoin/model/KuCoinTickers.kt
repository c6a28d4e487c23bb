/*
 * Holds a list of per-symbol ticker entries whose prices, sizes, rates and fees are all kept as
 * nullable strings, so callers must parse the numbers themselves.
 */
package com.elmevex.royalq.exchange.kucoin.model

/**
 * The list itself is nullable, so callers must handle both a null list and an empty one.
 */
data class KuCoinTickers(
  val ticker: List<KucoinTicker>?
) {
  /**
   * Only symbol is non-null; any other field may be absent on a given entry.
   */
  data class KucoinTicker(
    val averagePrice: String?,
    val bestAskSize: String?,
    val bestBidSize: String?,
    val buy: String?,
    val changePrice: String?,
    val changeRate: String?,
    val high: String?,
    val last: String?,
    val low: String?,
    val makerCoefficient: String?,
    val makerFeeRate: String?,
    val sell: String?,
    val symbol: String,
    val symbolName: String?,
    val takerCoefficient: String?,
    val takerFeeRate: String?,
    val vol: String?,
    val volValue: String?
  )
}
