/*
 * Fetches spot klines from the HTX spot service, lowercasing the symbol first, so "BTCUSDT" is
 * sent as "btcusdt". It maps the TimeType to a period name and requests 2000 entries.
 */
package com.elmevex.royalq.ui.market.vm

import htx.HtxTickerMapper
import com.elmevex.royalq.exchange.htx.model.HtxApiResult
import com.elmevex.royalq.exchange.htx.model.HtxKline
import com.wk.chart.enumeration.TimeType

internal suspend fun htxSpotKline(
    viewModel: SymbolMarketFragmentViewModel,
    symbol: String,
    timeType: TimeType
): HtxApiResult<List<HtxKline>> {
    return viewModel.htxSpotService.fetchKlines(
        symbol = symbol.lowercase(),
        period = HtxTickerMapper.toIntervalName(timeType),
        size = 2000,
    )
}
