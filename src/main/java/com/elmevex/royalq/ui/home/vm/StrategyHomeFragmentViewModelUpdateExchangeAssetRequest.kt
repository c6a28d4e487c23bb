/*
 * Sends the settings update body to the API and returns its JSON response.
 */
package com.elmevex.royalq.ui.home.vm

import com.google.gson.JsonObject

internal suspend fun StrategyHomeFragmentViewModel.updateExchangeAssetRequest(request: JsonObject): JsonObject? {
    return apiService.updateSetting(request)
}
