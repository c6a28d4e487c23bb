/*
 * Requests Coinbase candles for a product id, turning the chart TimeType into a granularity in
 * seconds. No row count argument is passed.
 */
package com.elmevex.royalq.ui.market.vm

import coinbase.CoinbaseTickerMapper
import com.wk.chart.enumeration.TimeType

internal suspend fun coinbaseSpotKline(
    viewModel: SymbolMarketFragmentViewModel,
    productId: String,
    timeType: TimeType
): List<List<String>> {
    return viewModel.coinbaseSpotService.fetchCandles(
        productId = productId,
        granularity = CoinbaseTickerMapper.toGranularitySeconds(timeType),
    )
}
