/*
 * Mirrors htxSpotKline, including the lowercased symbol and the period mapping, but requests a
 * size of 2 instead of 2000. The result type, an HtxApiResult of HtxKline lists, is the same.
 */
package com.elmevex.royalq.ui.market.vm

import htx.HtxTickerMapper
import com.elmevex.royalq.exchange.htx.model.HtxApiResult
import com.elmevex.royalq.exchange.htx.model.HtxKline
import com.wk.chart.enumeration.TimeType

internal suspend fun htxSpotKlinePivots(
    viewModel: SymbolMarketFragmentViewModel,
    symbol: String,
    timeType: TimeType
): HtxApiResult<List<HtxKline>> {
    return viewModel.htxSpotService.fetchKlines(
        symbol = symbol.lowercase(),
        period = HtxTickerMapper.toIntervalName(timeType),
        size = 2,
    )
}
