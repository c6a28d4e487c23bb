/*
 * Makes the same 300-candle okxApiService request as fetchOkxFutureKline, so only the instId
 * passed in separates spot from futures data.
 */
package com.elmevex.royalq.ui.market.vm

import com.elmevex.royalq.exchange.okx.model.OkxApiResult
import com.wk.chart.enumeration.TimeType
import exchange.okx.OkxConfig

internal suspend fun SymbolMarketFragmentViewModel.fetchOkxSpotKline(
    instId: String,
    timeType: TimeType
): OkxApiResult<List<List<String>>> =
    okxApiService.getCandles(
        instId = instId,
        bar = OkxConfig.toRestInterval(timeType),
        limit = 300
    )
