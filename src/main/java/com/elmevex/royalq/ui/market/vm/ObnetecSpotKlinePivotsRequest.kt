package com.elmevex.royalq.ui.market.vm

import com.elmevex.royalq.exchange.obnetec.model.ObnetecKline

/**
 * Makes the same call as obnetecSpotKlineRequest, kept as a separate entry point for pivots.
 */
internal suspend fun obnetecSpotKlinePivotsRequest(
    model: SymbolMarketFragmentViewModel,
    tickerId: String,
    interval: String,
    from: Long,
    to: Long,
): List<ObnetecKline> = model.obnetecSpotService.getKlines(tickerId, interval, from, to)
