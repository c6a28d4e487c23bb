/*
 * Describes a price subscription for a symbol on an exchange, with nested price-trigger and close
 * settings.
 */
package com.elmevex.royalq.ui.market.model

data class PriceSubscribe(
    val config: Config,
    val created: Long,
    val exchange: String,
    val asset: String?,
    val id: Long,
    val process: Map<String, Any?>?,
    var status: String,
    val symbol: String,
    val type: String,
    val updated: Long,
    val userId: String
) {
    /**
     * All fields are var, so equals and hashCode change whenever a field is edited.
     */
    data class Config(
        var type: String,
        var price: String,
        var priceDiff: String,
        var priceTrigConf: String,
        var rapidClose: Boolean,
        var wideChangeClose: Boolean,
        var lowHigh48hClose: Boolean,
    )
}
