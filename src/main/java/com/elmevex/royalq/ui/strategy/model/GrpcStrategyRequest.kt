/*
 * Nested data classes describe a strategy request built from required constructor values plus
 * nullable body properties that stay null until a caller assigns them.
 */
package com.elmevex.royalq.ui.strategy.model

import com.google.gson.JsonObject

data class GrpcStrategyRequest(
    val strategy_settings: StrategySettings,
) {
    /**
     * Properties declared in the class body, unlike constructor ones, are left out of the
     * generated equals, hashCode, copy and toString.
     */
    var goal: String ?= null
    var nickname: String ?= null
    var currency_settings: List<CurrencySettings> ?= null
    var data_settings: DataSettings ?= null

    data class StrategySettings(
        val custom_settings: CustomSettings
    ) {
        var name: String ?= null
        var disable_usd_tracking: Boolean ?= null
        var use_simultaneous_signal_processing: Boolean ?= null
    }

    /**
     * trade_set is a raw Gson JsonObject, so its contents are not checked here.
     */
    data class CustomSettings (
        var trade_set: JsonObject?
    )

    data class DataSettings(
        val interval: Number,
        val data_type: String
    ) {
        var csv_data: CSVData ?= null
        var live_data: LiveData ?= null
    }

    data class CSVData(
        var full_path: String
    )

    data class LiveData(
        var real_orders: Boolean
    )

    data class CurrencySettings(
        val exchange_name: String,
        val asset: String,
        var base: String,
        var quote: String
    )

}
