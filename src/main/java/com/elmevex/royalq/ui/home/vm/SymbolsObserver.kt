/*
 * Observer that replaces the fragment's symbolList and then refreshes its symbols UI, tickers and
 * layout, in that order.
 */
package com.elmevex.royalq.ui.home.vm

import com.elmevex.royalq.ui.home.StrategyHomeFragment
import com.elmevex.royalq.ui.strategy.model.StrategySymbol

class SymbolsObserver(private val fragment: StrategyHomeFragment) : (List<StrategySymbol>?) -> Unit {
    override fun invoke(symbols: List<StrategySymbol>?) {
        // The timestamp is reset to 0 first; a null list leaves symbolList empty.
        fragment.resetTimestamp(0L)
        fragment.symbolList.clear()
        symbols?.let { fragment.symbolList.addAll(it) }
        fragment.updateSymbolsUi()
        fragment.updateTickers()
        fragment.updateLayout()
    }
}
