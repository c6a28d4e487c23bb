/*
 * Makes the same HTX futures kline request as htxFutureKline, with the contract code and period
 * mapping unchanged, but asks for a size of 2 rather than 2000.
 */
package com.elmevex.royalq.ui.market.vm

import htx.HtxTickerMapper
import com.elmevex.royalq.exchange.htx.model.HtxApiResult
import com.elmevex.royalq.exchange.htx.model.HtxKline
import com.wk.chart.enumeration.TimeType

internal suspend fun htxFutureKlinePivots(
    viewModel: SymbolMarketFragmentViewModel,
    contractCode: String,
    timeType: TimeType
): HtxApiResult<List<HtxKline>> {
    return viewModel.htxFutureService.fetchFutureKlines(
        contractCode = contractCode,
        period = HtxTickerMapper.toIntervalName(timeType),
        size = 2,
    )
}
