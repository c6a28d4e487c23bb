/*
 * Holds the Martin strategy parameters as one request object. It carries top-level amounts,
 * prices, loop count and take-profit values, an ordered list of Cover entries, and an optional
 * Ext.
 */
package com.elmevex.royalq.ui.strategy.model

/**
 * 马丁策略 参数Request
 */
data class MartinSetRequest(
    var cover: List<Cover>,
    val exchange: String?,
    var ext: Ext?,
    val firstAmount: Number,
    var loop: Int,
    var symbol: String?,
    var takeProfitBack: Number,
    var takeProfitRate: Number,
    var firstPrice: Number,
    var stopPrice: Number? = null,
    var firstRate: String? = null,
    var type: String? = null,
    var remark: String? = null,
    var id: Long? = null,
    var useIndicators: String? = null,
    var useIdcFirstOrder: String? = null
) {
    /**
     * Each Cover is one entry of the cover list; amount, back and rate must be set, while mut, qty
     * and the per-entry take-profit pair may be null.
     */
    data class Cover(
        var amount: Double,
        var back: Double,
        var rate: Double,
        var mut : Double?,
        var takeProfitRate: Double?,
        var takeProfitBack: Double?,
        var qty: Double?
    ): java.io.Serializable

    /**
     * Ext has one nullable string that defaults to null; like Cover it is Serializable, which the
     * enclosing request class does not declare.
     */
    data class Ext(
        var openDouble: String? = null
    ): java.io.Serializable
}
