/*
 * Orders market symbols by their current 24-hour price change percentage, lowest first, reading
 * each symbol's ticker from the shared exchange data center on every comparison.
 */
package com.elmevex.royalq.ui.market

import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.ui.home.model.SupportSymbol

class ChangePercentAscComparator : Comparator<SupportSymbol> {
    override fun compare(o1: SupportSymbol, o2: SupportSymbol): Int {
        val ticker1 = ExchangeDataCenter.instance.getTicker(o1.exchange, o1.asset, o1.symbol)
        // A missing ticker or change value counts as 0.0, so such symbols sort among flat markets.
        val change1 = ticker1?.priceChangePercent?.toDouble() ?: 0.0
        val ticker2 = ExchangeDataCenter.instance.getTicker(o2.exchange, o2.asset, o2.symbol)
        val change2 = ticker2?.priceChangePercent?.toDouble() ?: 0.0
        return compareValues(change1, change2)
    }
}
