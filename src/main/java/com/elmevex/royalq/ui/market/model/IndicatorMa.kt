/*
 * Pairs a simple and an exponential moving average, each with its own action string.
 */
package com.elmevex.royalq.ui.market.model

data class IndicatorMa(
    val name: String,
    val sma: Double,
    val  smaAction: String,
    val ema: Double,
    val  emaAction: String,
)
