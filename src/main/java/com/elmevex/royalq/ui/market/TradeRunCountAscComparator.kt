package com.elmevex.royalq.ui.market

import com.elmevex.royalq.ui.home.model.SupportSymbol

/**
 * Orders symbols by tradeRunCount, fewest running strategies first, using natural ordering.
 */
class TradeRunCountAscComparator : Comparator<SupportSymbol> {
    override fun compare(o1: SupportSymbol, o2: SupportSymbol): Int {
        return compareValues(o1.tradeRunCount, o2.tradeRunCount)
    }
}
