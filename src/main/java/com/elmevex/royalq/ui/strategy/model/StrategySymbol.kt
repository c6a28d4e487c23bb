/*
 * Holds one trading symbol's strategy state as a single record, with short-prefixed fields beside
 * the unprefixed ones, and is Serializable for Java serialization.
 */
package com.elmevex.royalq.ui.strategy.model

import com.google.gson.JsonObject
import java.io.Serializable

/**
 * Prices and quantities are strings; the var properties sit in the primary constructor, so
 * reassigning them changes equals and hashCode.
 */
data class StrategySymbol(
    val avgPrice: String,
    val createdAt: Long,
    val digits: String,
    val exchange: String,
    val id: Long,
    var loop: Int,
    var setStatus: String?,
    val sort: String,
    val status: String,
    val willStatus: String?,
    val symbol: String,
    var tradeQty: String,
    val updatedAt: Long,
    val tactics: String,

    val logo: String?,
    val star: String?,
    val type: String?,
    var coverStatus: String?,
    var departLimit: Int?,

    val settleMode: String?,

    var strategy: String?,

    var asset: String?,

    val layer: String?,

    val profit: String?,

    val profitNum: String?,
    var ext: JsonObject?,
    val shortTradeQty: String?,
    val shortAvgPrice: String?,
    val shortLayer: String?,
    val shortCoverStatus: String?,
    val longStatus: String?,
    val shortStatus: String?,
    val shortLoop: Int?,
    val shortSettleMode: String?,
    val shortDepartLimit: Int?,
    val trigger_price: String?,
    val short_trigger_price: String?,
    val leverage_ratio: String?,

    ) : Serializable {

    /**
     * Declared in the body, so copy, equals, hashCode and toString ignore it; it starts null on
     * each new instance.
     */
    var profitRate: String? = null;
}
