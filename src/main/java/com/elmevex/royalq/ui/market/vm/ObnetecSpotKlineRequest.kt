package com.elmevex.royalq.ui.market.vm

import com.elmevex.royalq.exchange.obnetec.model.ObnetecKline

/**
 * Passes the range and interval through unchanged and returns the decoded Obnetec klines.
 */
internal suspend fun obnetecSpotKlineRequest(
    model: SymbolMarketFragmentViewModel,
    tickerId: String,
    interval: String,
    from: Long,
    to: Long,
): List<ObnetecKline> = model.obnetecSpotService.getKlines(tickerId, interval, from, to)
