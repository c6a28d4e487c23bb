package com.elmevex.royalq.ui.strategy.model

/**
 * 策略机器人
 */
data class StrategyRobot(
    val exchange: String,
    val asset: String,
    val strategy: String,
)
