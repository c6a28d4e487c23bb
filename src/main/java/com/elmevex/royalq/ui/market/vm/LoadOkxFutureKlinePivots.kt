package com.elmevex.royalq.ui.market.vm

import com.elmevex.royalq.exchange.okx.model.OkxApiResult
import com.wk.chart.enumeration.TimeType
import exchange.okx.OkxConfig

/** 仅拉取两根K线 */
internal suspend fun SymbolMarketFragmentViewModel.fetchOkxFutureKlinePivots(
    instId: String,
    timeType: TimeType
): OkxApiResult<List<List<String>>> =
    okxApiService.getCandles(
        instId = instId,
        bar = OkxConfig.toRestInterval(timeType),
        limit = 2
    )
