/*
 * Holds the settings of a grid strategy set request. Only exchange and symbol are fixed at
 * construction. Every other field is a nullable var that starts as null and is set afterwards, and
 * numbers and flags alike are kept as strings. No value is checked or derived here.
 */
package com.elmevex.royalq.ui.strategy.model

class GrpcGridSetRequest(
    val exchange: String?, 
    val symbol: String?, 
) {
    /**
     * These are free string-to-string pairs, and the class sets no rule on which keys appear.
     */
    var invest: Map<String, String>? = null
    var status: String? = null
    var type: String? = null

    /** 触发价 */
    var trigger_price: String? = null

    /** 网格数量 */
    var grid_num: String? = null

    /** 每次交易份数 */
    var once_qty: String? = null

    /** 区间高价 */
    var high_price: String? = null

    /** 区间低价 */
    var low_price: String? = null

    /** 止损价格 */
    var stop_losses_price: String? = null

    /** 止盈价 */
    var take_profit_price: String? = null

    /** 停止后是否立即空仓 */
    var sell_all: String? = null

    /** 是否启用追踪上行 */
    var trailing_up: String? = null

    /** 追踪上限价格 */
    var trailing_up_max: String? = null

    /** 运行模式 */
    var run_mode: String? = null

    /** 覆盖状态 */
    var cover_status: String? = null

    /** 是否开启运行策略检查 */
    var will_status_check: String? = null

    /** 持仓方向 */
    var position_side: String? = null
}
