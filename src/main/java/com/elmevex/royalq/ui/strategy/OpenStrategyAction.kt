package com.elmevex.royalq.ui.strategy

/**
 * Sends an "open" status for the fragment's current exchange, asset, strategy type, symbol and
 * position side.
 */
class OpenStrategyAction(private val fragment: MartinStrategyFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.setStrategyStatus(
            getExchangeOf(fragment),
            fragment.asset,
            getStrategyTypeOf(fragment),
            getSymbolOf(fragment),
            "open",
            getPositionSideOf(fragment),
        )
    }
}
