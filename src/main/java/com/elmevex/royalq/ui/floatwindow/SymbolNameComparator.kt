/*
 * Orders SupportSymbol items by their symbol string through compareNullable;
 * FloatSymbolSelectActivity uses it to sort its list.
 */
package com.elmevex.royalq.ui.floatwindow

import com.elmevex.royalq.ui.home.model.SupportSymbol
import util.comparison.compareNullable

class SymbolNameComparator : Comparator<SupportSymbol> {
    override fun compare(o1: SupportSymbol, o2: SupportSymbol): Int {
        return compareNullable(o1.symbol, o2.symbol)
    }
}
