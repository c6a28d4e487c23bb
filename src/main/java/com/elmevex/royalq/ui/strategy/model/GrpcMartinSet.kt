/*
 * Holds a strategy's settings as a mutable, Serializable model with nested value types. Only
 * cover, loop, take_profit_rate and take_profit_back are constructor parameters, so only they feed
 * the generated equals, hashCode, toString and copy. The body properties all start as null and are
 * ignored by those methods. Each nested type also implements Serializable, which java.io
 * serialization needs for any non-null field.
 */
package com.elmevex.royalq.ui.strategy.model

import java.io.Serializable

data class GrpcMartinSet (
    var cover: List<Cover>?, // 加码配置
    var loop: Int,
    var take_profit_rate: String, // 止盈率
    var take_profit_back: String, // 止盈后等待的回调
) : Serializable {
    var user_id: String? = null
    var trade_id: String? = null
    var exchange: String? = null
    var asset: String? = null
    var symbol: String? = null
    var settle_mode: String? = null
    var stop_price: String? = null
    var will_status_check: String? = null
    var sell_trigger_price: String? = null
    var sell_back_price: String? = null
    var buy_trigger_price: String? = null
    var buy_back_price: String? = null
    var cover_auto_open: String? = null
    var depart_limit: Int? = null // 开仓分批下单次数
    var star: String? = null // 当前Star币数
    var star_rate: String? = null // * 当前Star币种的rate
    var set_status: String? = null // 策略状态
    /**
     * Holds another instance of the same type, whose own short may be set too, so serialization
     * walks the whole chain.
     */
    var short: GrpcMartinSet? = null // 做空方向的设置
    var first_amount: String? = null // 首次开仓金额
    var first_rate: String? = null // 首次开仓杠杆
    var first_price: String? = null // 首次开仓单价
    var first_price_rate: String? = null
    var first_gte_price: String? = null // 首次开仓条件 大于等于价格
    var first_lte_price: String? = null // 首次开仓条件 小于等于价格
    var first_order_delay: String? = null // 首次开仓延迟
    var first_qty: String? = null
    var status: String? = null // 补仓平仓状态
    var ext: Ext? = null
    var first_order_idc_data: IndicatorsData? = null
    var use_indicators: String? = null
    var use_idc_first_order: String? = null
    var m_cover: MCover? = null
    var m_profit: MProfit? = null
    var leverage_ratio: String? = null
    var cover_status: String? = null
    var cover_index: Int? = null
    var migrating_id: String? = null

    /**
     * All seven values are constructor parameters, so equality compares them all; only qty may be
     * left out.
     */
    data class Cover(
        var amount: String,
        var back: String, // 从上一次入场价
        var rate: String, // 补仓
        var mut: String, // 回撤后倍率
        var take_profit_rate: String, // 止盈
        var take_profit_back: String, // 止盈后回调
        var qty: String? = null,
    ) : Serializable

    /**
     * Declared with val, so values are fixed once built, and only cover_direct must be non-null.
     */
    data class MCover(
        val cover_amount: String?,
        val cover_direct: String,
        val cover_price: String?,
        val cover_qty: String? = null
    ): Serializable

    data class MProfit(
        val profit_direct: String,
        val profit_full: String,
        val profit_price: String?,
        val qty: String
    ): Serializable

    /**
     * Serialization of set succeeds only if every value stored in its maps is itself Serializable,
     * since the values are typed as Any.
     */
    data class IndicatorsBean(
        val status: String?,
        val action: String?,
        val set: List<Map<String, Any>>?
    ): Serializable

    data class IndicatorsData(
        val buy: IndicatorsBean?
    ): Serializable

    data class Ext(var open_double: String): Serializable
}
