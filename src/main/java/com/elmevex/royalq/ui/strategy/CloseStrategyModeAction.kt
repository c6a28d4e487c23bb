/*
 * Asks the fragment's view model to set the cover status to "close", reading exchange, asset,
 * strategy type, symbol and position side from the fragment at call time.
 */
package com.elmevex.royalq.ui.strategy

class CloseStrategyModeAction(private val fragment: MartinStrategyFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.setCoverStatus(
            fragment.exchange,
            fragment.asset,
            fragment.strategyType,
            fragment.symbol,
            "close",
            fragment.positionSide,
        )
    }
}
