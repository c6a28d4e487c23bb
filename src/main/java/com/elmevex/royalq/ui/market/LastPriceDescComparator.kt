/*
 * Orders market symbols by last traded price, most expensive first, looking up each symbol's
 * ticker on every comparison.
 */
package com.elmevex.royalq.ui.market

import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.ui.home.model.SupportSymbol

class LastPriceDescComparator : Comparator<SupportSymbol> {
    override fun compare(o1: SupportSymbol, o2: SupportSymbol): Int {
        val ticker1 = ExchangeDataCenter.instance.getTicker(o1.exchange, o1.asset, o1.symbol)
        val price1 = ticker1?.lastPrice?.toDouble() ?: 0.0
        val ticker2 = ExchangeDataCenter.instance.getTicker(o2.exchange, o2.asset, o2.symbol)
        val price2 = ticker2?.lastPrice?.toDouble() ?: 0.0
        // The arguments are swapped relative to the ascending comparator, and a missing price
        // counts as 0.0, so those symbols sort at the bottom.
        return compareValues(price2, price1)
    }
}
