package com.elmevex.royalq.ui.strategy

/**
 * Sends "close" through setStrategyStart for the current exchange, asset, type, symbol and side.
 */
class CloseStrategyStartAction(private val fragment: MartinStrategyFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.setStrategyStart(
            getExchangeOf(fragment),
            fragment.asset,
            getStrategyTypeOf(fragment),
            getSymbolOf(fragment),
            "close",
            getPositionSideOf(fragment),
        )
    }
}
