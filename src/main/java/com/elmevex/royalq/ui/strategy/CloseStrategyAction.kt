package com.elmevex.royalq.ui.strategy

/**
 * Sends a "close" status for the same exchange, asset, strategy type, symbol and position side as
 * the open action.
 */
class CloseStrategyAction(private val fragment: MartinStrategyFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.setStrategyStatus(
            getExchangeOf(fragment),
            fragment.asset,
            getStrategyTypeOf(fragment),
            getSymbolOf(fragment),
            "close",
            getPositionSideOf(fragment),
        )
    }
}
