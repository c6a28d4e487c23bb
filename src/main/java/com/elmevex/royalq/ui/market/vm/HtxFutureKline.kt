/*
 * Fetches futures klines from the HTX futures service for a contract code, which is passed
 * unchanged. It maps the TimeType to an HTX period name and requests 2000 entries, wrapped in
 * HtxApiResult.
 */
package com.elmevex.royalq.ui.market.vm

import htx.HtxTickerMapper
import com.elmevex.royalq.exchange.htx.model.HtxApiResult
import com.elmevex.royalq.exchange.htx.model.HtxKline
import com.wk.chart.enumeration.TimeType

internal suspend fun htxFutureKline(
    viewModel: SymbolMarketFragmentViewModel,
    contractCode: String,
    timeType: TimeType
): HtxApiResult<List<HtxKline>> {
    return viewModel.htxFutureService.fetchFutureKlines(
        contractCode = contractCode,
        period = HtxTickerMapper.toIntervalName(timeType),
        size = 2000,
    )
}
