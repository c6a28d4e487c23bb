/*
 * Plain data record for one futures contract; numeric values such as contract_size and price_tick
 * stay strings, so callers parse them.
 */
package com.elmevex.royalq.exchange.htx.model

data class HtxFutureSymbol(
    val business_type: String,
    val contract_code: String,
    val contract_size: String,
    val contract_status: Int,
    val contract_type: String,
    val create_date: String,
    val delivery_date: String,
    val delivery_time: String,
    val pair: String,
    val price_tick: String,
    val settlement_date: String,
    val support_margin_mode: String,
    val symbol: String,
    val trade_partition: String
)
