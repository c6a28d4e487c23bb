/*
 * Orders symbols by their symbol string in natural String order, so uppercase letters sort before
 * lowercase.
 */
package com.elmevex.royalq.ui.market

import com.elmevex.royalq.ui.home.model.SupportSymbol

class SymbolAscComparator : Comparator<SupportSymbol> {
    override fun compare(o1: SupportSymbol, o2: SupportSymbol): Int {
        return compareValues(o1.symbol, o2.symbol)
    }
}
