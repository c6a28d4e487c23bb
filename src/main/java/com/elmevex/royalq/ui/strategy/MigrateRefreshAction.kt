/*
 * Reloads the fragment after a migration. It requests the position and the trading strategy for
 * the fragment's exchange, asset, strategy type and symbol, then subscribes to that symbol's
 * ticker.
 */
package com.elmevex.royalq.ui.strategy

class MigrateRefreshAction(private val fragment: MartinStrategyFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.getPosition(
            fragment.exchange,
            fragment.asset,
            fragment.strategyType,
            fragment.symbol,
        )
        fragment.viewModel.getTradingStrategy(
            fragment.exchange,
            fragment.asset,
            fragment.strategyType,
            fragment.symbol,
        )
        fragment.viewModel.subscribeTicker(
            fragment.exchange,
            fragment.asset,
            fragment.symbol,
        )
    }
}
