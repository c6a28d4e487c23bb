/*
 * Fetches the exchange API list for the given star value and returns the result unchanged.
 */
package com.elmevex.royalq.ui.circle.vm

import com.elmevex.royalq.net.model.ApiResult
import com.elmevex.royalq.ui.member.model.ExchangeApi

internal suspend fun CircleHomepageActivityViewModel.starProfitListBlock(star: String): ApiResult<List<ExchangeApi>> {
    return apiService.getExchangeApis(star)
}
