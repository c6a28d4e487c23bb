/*
 * Describes one tradable pair on an exchange, with its asset names, digit precision and optional
 * price, size and contract limits. The class implements Serializable, so every property must stay
 * serializable.
 */
package com.elmevex.royalq.exchange.model

import java.io.Serializable

/**
 * The digit counts are required Ints. The limit fields are nullable strings that default to null
 * and are vars, so they can be filled in after construction.
 */
data class ExchangeSymbol(
    val exchange: String,
    val asset:String,
    val symbol: String,
    val quoteAsset: String?,
    val baseAsset: String?,
    val priceDigits: Int,
    val quantityDigits: Int,
    val amountDigits: Int?,
    var minNotional: String?,
    var symbolKey: String?=null,
    var wsname: String?=null,
    var bidMultiplierDown: String?=null,
    var askMultiplierUp: String?=null,
    var maxPrice: String?=null,
    var minSize:String?=null,
    var minPrice:String?=null,
    var maxSize:String?=null,
    var contractSize:String?=null,
) : Serializable
