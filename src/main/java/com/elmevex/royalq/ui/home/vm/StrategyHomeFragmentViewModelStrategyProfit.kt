/*
 * Fetches 24-hour profit for an exchange and asset, always for the martin strategy.
 */
package com.elmevex.royalq.ui.home.vm

import com.elmevex.royalq.net.model.ApiResult
import com.google.gson.JsonObject

internal suspend fun StrategyHomeFragmentViewModel.strategyProfitRequest(exchange: String, asset: String): ApiResult<JsonObject>? {
    return apiService.get24hProfit(
        exchange, asset, "martin"
    )
}
