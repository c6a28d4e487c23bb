/*
 * Holds one futures ticker snapshot with every field kept as a String, so callers must parse
 * prices, sizes and rates themselves before doing any arithmetic.
 */
package com.elmevex.royalq.exchange.bybit.model

/**
 * All 24 properties are non-null and have no defaults, so each must be supplied on construction,
 * and the generated equals and hashCode compare all of them.
 */
data class BybitFutureTicker(
    val ask1Price: String,
    val ask1Size: String,
    val basis: String,
    val basisRate: String,
    val bid1Price: String,
    val bid1Size: String,
    val deliveryFeeRate: String,
    val deliveryTime: String,
    val fundingRate: String,
    val highPrice24h: String,
    val indexPrice: String,
    val lastPrice: String,
    val lowPrice24h: String,
    val markPrice: String,
    val nextFundingTime: String,
    val openInterest: String,
    val openInterestValue: String,
    val predictedDeliveryPrice: String,
    val prevPrice1h: String,
    val prevPrice24h: String,
    val price24hPcnt: String,
    val symbol: String,
    val turnover24h: String,
    val volume24h: String
)
