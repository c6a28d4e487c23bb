package com.elmevex.royalq.ui.market

import com.elmevex.royalq.ui.home.model.SupportSymbol

/**
 * Orders symbols by tradeRunCount, most running strategies first, by swapping the compared
 * arguments.
 */
class TradeRunCountDescComparator : Comparator<SupportSymbol> {
    override fun compare(o1: SupportSymbol, o2: SupportSymbol): Int {
        return compareValues(o2.tradeRunCount, o1.tradeRunCount)
    }
}
