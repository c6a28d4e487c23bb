/*
 * Requests up to 300 candles for one instrument through okxApiService, after OkxConfig turns the
 * chart TimeType into a bar string, and returns the OkxApiResult as is.
 */
package com.elmevex.royalq.ui.market.vm

import com.elmevex.royalq.exchange.okx.model.OkxApiResult
import com.wk.chart.enumeration.TimeType
import exchange.okx.OkxConfig

internal suspend fun SymbolMarketFragmentViewModel.fetchOkxFutureKline(
    instId: String,
    timeType: TimeType
): OkxApiResult<List<List<String>>> =
    okxApiService.getCandles(
        instId = instId,
        bar = OkxConfig.toRestInterval(timeType),
        limit = 300
    )
