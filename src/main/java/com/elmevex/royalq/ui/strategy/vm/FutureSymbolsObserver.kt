/*
 * Observer that forwards each received list of future symbols, possibly null, unchanged to the
 * fragment's future-symbol update.
 */
package com.elmevex.royalq.ui.strategy.vm

import com.elmevex.royalq.ui.strategy.MarketStrategyFragment
import com.elmevex.royalq.ui.strategy.model.StrategySymbol

internal class FutureSymbolsObserver(private val fragment: MarketStrategyFragment) :
    (List<StrategySymbol>?) -> Unit {
    override fun invoke(symbolList: List<StrategySymbol>?) {
        fragment.updateFutureSymbols(symbolList)
    }
}
