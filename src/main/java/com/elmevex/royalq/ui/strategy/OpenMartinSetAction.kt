package com.elmevex.royalq.ui.strategy

/**
 * Opens the Martin settings screen for the single current symbol.
 */
class OpenMartinSetAction(private val fragment: MartinStrategyFragment) : Function0<Unit> {
    override fun invoke() {
        val symbolList = arrayListOf(getSymbolOf(fragment))
        MartinSetActivity.start(
            fragment.requireContext(),
            exchange = getExchangeOf(fragment),
            position = fragment.asset,
            selectedSymbolList = symbolList,
            isMartinSet = fragment.strategySet,
            postionSide = getPositionSideOf(fragment),
            isEditable = getHoldQtyOf(fragment).toDouble() == 0.0,
        )
    }
}
