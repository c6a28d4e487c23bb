/*
 * Holds one configuration record as a Serializable data class, with a list of nested Cover entries
 * and an optional Ext, so the whole object graph can be serialized together; money amounts and
 * rates are kept as strings.
 */
package com.elmevex.royalq.ui.strategy.model

import java.io.Serializable

data class MartinSet(
    var cover: List<Cover>?,
    var type: String? = null,
    var firstAmount: String,
    var loop: Int,
    var takeProfitRate: String,
    var takeProfitBack: String,

    var id: Long? = null
) : Serializable {
    /**
     * Properties declared in the body, unlike constructor properties, are left out of the
     * generated equals, hashCode, toString and copy.
     */
    var logo: String? = null
    var asset: String? = null
    var departLimit: Int? = null
    var remark: String? = null//备注
    var firstRate: String? = null
    var firstPrice: String? = null
    var stopPrice: String? = null
    var initialFunds: String? = null
    var totalProfit: String? = null
    var useIndicators: String? = null
    var leverage_ratio: String? = null
    var settleMode: String? = null
    var useIdcFirstOrder: String? = null
    var ext: Ext? = null

    /**
     * These are read-only and start as null, so Kotlin code cannot assign them after construction.
     */
    val createAt: Long? = null
    val updateAt: Long? = null
    val userId: String? = null
    val exchange: String? = null
    val symbol: String? = null
    val runs: String? = null
    val profitRate: String? = null
    val status: String? = null
    /**
     * Both nested classes also implement Serializable, which Java serialization of a MartinSet
     * needs for its cover and ext fields.
     */
    data class Cover(
        var amount: String ?,  //number	可选参数
        var back: String ,
        var rate: String,
        var mut: String?,     //倍数
        var takeProfitRate: String?,    //number	单台止盈比例
        var takeProfitBack: String?,    //number	单台止盈回撤率
        var qty: String? = null    //数量
    ) : Serializable

    data class Ext(
        var openDouble: String? = null
    ) : Serializable
}
