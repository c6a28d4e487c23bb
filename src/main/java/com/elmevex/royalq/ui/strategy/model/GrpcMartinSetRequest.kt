/*
 * Carries Martingale strategy settings for a set request. Exchange and symbol are fixed at
 * construction, and every other field is a nullable var set later. The short field nests a second
 * request of the same type, so one object can hold a second configuration. Because this is a data
 * class, equals, hashCode, copy and toString use only exchange and symbol. Two requests that
 * differ only in body fields therefore compare equal.
 */
package com.elmevex.royalq.ui.strategy.model

import com.google.gson.JsonObject

/**
 * 马丁格尔策略请求参数
 */
data class GrpcMartinSetRequest(
    val exchange: String?, 
    val symbol: String?, 
) {
    /** 做空策略配置 */
    var short: GrpcMartinSetRequest? = null

    /**
     * Calls the primary constructor with null exchange and symbol, then stores short, so the outer
     * object only wraps the nested request.
     */
    constructor(short: GrpcMartinSetRequest) : this(null, null) {
        this.short = short
    }

    /** 补仓组 */
    var cover: List<GrpcMartinSet.Cover>? = null

    /** 是否使用指标开首单 */
    var use_idc_first_order: String? = null

    /** 指标开仓信号数据 */
    var first_order_idc_data: JsonObject? = null

    /** 偏离限制 */
    var depart_limit: Int? = null

    /** 激活状态 */
    var status: String? = null

    /** 设置状态 */
    var set_status: String? = null

    /** 结算模式 */
    var settle_mode: String? = null

    /** 初单价格 */
    var first_price: String? = null

    /** 初单数量 */
    var first_qty: String? = null

    /** 初单金额 */
    var first_amount: String? = null

    /** 初单比率 */
    var first_rate: String? = null

    /** 初单价格比率 */
    var first_price_rate: String? = null

    /** 高于执行价格 */
    var first_gte_price: String? = null

    /** 低于执行价格 */
    var first_lte_price: String? = null

    /** 止盈比率 */
    var take_profit_rate: String? = null

    /** 循环次数 */
    var loop: Int? = null

    /** 杠杆倍数 */
    var leverage_ratio: Int? = null

    /** 补仓状态 */
    var cover_status: String? = null

    /** 停止后是否立即空仓 */
    var sell_all: String? = null

    /** 止损价格 */
    var stop_price: String? = null

    /** 运行模式 */
    var run_mode: String? = null

    /** 是否启用止盈回调 */
    var take_profit_back: String? = null

    /** 补仓自动开仓 */
    var cover_auto_open: String? = null

    /** 是否进行状态检查 */
    var will_status_check: String? = null

    /** 均价止盈设置 */
    var m_profit: GrpcMartinSet.MProfit? = null

    /** 均价补仓设置 */
    var m_cover: GrpcMartinSet.MCover? = null

    /** 其他设置 */
    var ext: GrpcMartinSet.Ext? = null

    /** 首单延迟 */
    var first_order_delay: Long? = null

    /** 是否启用指标 */
    var use_indicators: String? = null
}
