/*
 * Holds one strategy record as a flat set of text fields, with prices, counts, flags and
 * timestamps all kept as strings, so any parsing or number conversion is left to the code that
 * reads it. Six fields are nullable and can be reassigned after construction, while every other
 * field is fixed.
 */
package com.elmevex.royalq.ui.strategy.model

/**
 * Being a data class, equals, hashCode, toString and copy cover all thirty-six constructor
 * properties, including the six nullable vars, so reassigning status or another var changes the
 * hash of an object already stored in a hash-based set or map.
 */
data class GrpcGridSet(val asset: String,
                       val can_retry: String,
                       val down_trigger_price: String,
                       val exchange: String,
                       val first: String,
                       val first_time: String,
                       val grid: String,
                       val grid_num: String,
                       val high_price: String,
                       val invest: String,
                       val last_client_id: String,
                       val last_layer: String,
                       val low_price: String,
                       val once_qty: String,
                       val sell_all: String,
                       val star: String,
                       val star_rate: String,
                       val start_price: String,
                       var status: String?,
                       val stop_losses_price: String,
                       val stop_reason: String,
                       val stop_trade_id: String,
                       val symbol: String,
                       val take_profit_price: String,
                       val timestamp: String,
                       val trade_id: String,
                       val trigger_price: String,
                       val type: String,
                       val up_trigger_price: String,
                       val user_id: String,
                       val version: String,
                       var cover_status: String?,
                       var position_side: String?,
                       var trailing_up: String?,
                       var trailing_up_max: String?,
                       var will_status_check: String?
)
