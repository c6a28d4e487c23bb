/*
 * Opens the Martin settings screen for the fragment's single symbol, passing its current strategy
 * set and side.
 */
package com.elmevex.royalq.ui.strategy

class OpenMartinSetAction(private val fragment: MartinStrategyFragment) : Function0<Unit> {
    override fun invoke() {
        val symbolList = arrayListOf(fragment.symbol)
        MartinSetActivity.start(
            fragment.requireContext(),
            exchange = fragment.exchange,
            asset = fragment.asset,
            symbolList = symbolList,
            set = fragment.strategySet,
            side = fragment.positionSide,
            emptyPosition = fragment.holdQty.toDouble() == 0.0,
        )
    }
}
