package com.elmevex.royalq.ui.strategy.model

/**
 * 策略方案池
 */
data class StrategyPool(
    val asset: String,
    val created: Long,
    val exchange: String,
    val fanNum: String,
    val id: String,
    val nickname: String,
    val profitRate7Day: String,
    val starUid: String,
    val strategy: String,
    val symbol: String,
    val totalProfitRate: String,
    val updated: Long
)
