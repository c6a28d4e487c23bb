/*
 * Holds one hedged set's values as plain strings, with a nested price-and-status pair for grid
 * entries; nothing here parses or validates, so callers must convert numbers and flags themselves.
 */
package com.elmevex.royalq.ui.strategy.model

/**
 * Because this is a data class, equals, hashCode and copy use every constructor property,
 * including the mutable cover_status, status and sd_stop_loss_value, so changing those while an
 * instance sits in a hash-based collection breaks lookups. Only the four grid fields, start_price,
 * status, trigger_price, total_funding_fee and sd_stop_loss_value may be null.
 */
data class GrpcHedgedSet(
    val asset : String,
    val auto_take_profit_price : String,
    val auto_take_profit_type : String,
    val can_retry : String,
    val close_all : String,
    var cover_status : String,
    val down_trigger_layer : String,
    val down_trigger_price : String,
    val exchange : String,
    val first:String,
    val first_time : String,
    val last_client_id : String,
    val long_grid : String?,
    val long_grid_set : String?,
    val long_layer : String,
    val long_trigger_price : String,
    val open_price : String,
    val sd_stop_losses_price : String,
    val sd_take_profit_price : String,
    val sell_all : String,
    val short_grid : String?,
    val short_grid_set : String?,
    val short_layer : String,
    val short_trigger_price : String,
    val star : String,
    val star_rate : String,
    val start_price : String?,
    var status : String?,
    val stop_reason : String,
    val symbol : String,
    val take_profit_rate : String,
    val timestamp : String,
    val trade_id : String,
    val trigger_price : String?,
    val up_trigger_layer : String,
    val up_trigger_price : String,
    val user_id : String,
    val version : String,
    val total_funding_fee : String?,
    var sd_stop_loss_value : String?
) {
    /**
     * Pairs a price with a status, both strings, and as a nested non-inner class it holds no
     * reference to an enclosing set.
     */
    data class Grid(
        val price: String,
        val status: String
    )
}
