package com.elmevex.royalq.ui.strategy.model

/**
 * 策略持仓
 */
data class StrategyPosition(
    val avgPrice: String,
    val tradeQty: String
)
