/*
 * Passes the observed symbol list to the fragment as it is, null included, without filtering or
 * copying it.
 */
package com.elmevex.royalq.ui.strategy.vm

import com.elmevex.royalq.ui.strategy.StrategyPositionFragment
import com.elmevex.royalq.ui.strategy.model.StrategySymbol

class SymbolListObserver(
    private val fragment: StrategyPositionFragment,
) : (List<StrategySymbol>?) -> Unit {
    override fun invoke(t: List<StrategySymbol>?) {
        fragment.setSymbolList(t)
    }
}
