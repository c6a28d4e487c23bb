/*
 * Sends exactly the same Coinbase candle request as coinbaseSpotKline: the same product id, the
 * same granularity in seconds and no count argument, with the same return type.
 */
package com.elmevex.royalq.ui.market.vm

import coinbase.CoinbaseTickerMapper
import com.wk.chart.enumeration.TimeType

internal suspend fun coinbaseSpotKlinePivots(
    viewModel: SymbolMarketFragmentViewModel,
    productId: String,
    timeType: TimeType
): List<List<String>> {
    return viewModel.coinbaseSpotService.fetchCandles(
        productId = productId,
        granularity = CoinbaseTickerMapper.toGranularitySeconds(timeType),
    )
}
