/*
 * Holds one strategy cycle as a data class naming exchange, asset, strategy and symbol, with
 * prices and quantities as nullable strings and times as nullable Long values.
 */
package com.elmevex.royalq.ui.strategy.model

/**
 * 策略周期
 */
data class StrategyCycle(
    val exchange: String,
    val asset: String,
    val strategy: String,
    val symbol: String,
    val trade_id: String?,
    val cycle_num: String?,
    val start_time: Long?,
    val end_time: Long?,
    val ext: Map<String, Any>?,
    val open_price: String?,
    val executed_qty: String?,
    val max_quote_invest: String?,
    val cover_num: Int,
    val profit_price: String?,
    val profit_back_price: String?,
    val isRunning: Boolean,
    val leverage_ratio: String?,
) {
    // Not part of equals/hashCode/toString; filled in only by deserialization
    var profit: String? = null
        /**
         * Nothing in this class assigns it, so other Kotlin code can read it but never set it, and
         * it stays null unless written reflectively.
         */
        private set
}
