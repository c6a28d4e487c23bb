package com.elmevex.royalq.ui.strategy.model

/**
 * 对冲策略配置
 */
class GrpcHedgedSetRequest(
    val exchange: String?, 
    val symbol: String?, 
) {
    /** 触发价 */
    var trigger_price: String? = null

    /** 网格运行模式 */
    var run_mode: String? = null

    /** 是否立即空仓 */
    var sell_all: String? = null

    /** 止盈比率 */
    var take_profit_rate: String? = null

    /** 网格覆盖状态 */
    var cover_status: String? = null

    /** 网格状态 */
    var status: String? = null

    /** 网格多头部分 */
    var long_grid_set: List<HedgedGrid>? = null

    /** 网格空头部分 */
    var short_grid_set: List<HedgedGrid>? = null

    /** 是否开启差值止损 */
    var sd_stop: String? = null

    /** 差值止损值 */
    var sd_stop_loss_value: String? = null

    /** 差值止损价格 */
    var sd_stop_losses_price: String? = null

    /** 差值止盈价格 */
    var sd_take_profit_price: String? = null
}
