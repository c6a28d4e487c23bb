/*
 * Observer that opens the strategy page for a selected symbol, passing the triple's three strings
 * in order as separate arguments.
 */
package com.elmevex.royalq.ui.strategy.vm

import com.elmevex.royalq.ui.strategy.MarketStrategyFragment

internal class SymbolTripleObserver(private val fragment: MarketStrategyFragment) :
    (Triple<String, String, String>) -> Unit {
    override fun invoke(symbolItem: Triple<String, String, String>) {
        fragment.openStrategyPage(symbolItem.first, symbolItem.second, symbolItem.third)
    }
}
