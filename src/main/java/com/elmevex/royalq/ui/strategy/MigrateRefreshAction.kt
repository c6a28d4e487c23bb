package com.elmevex.royalq.ui.strategy

/**
 * After a migration, reloads position, strategy info and symbol info for the current symbol.
 */
class MigrateRefreshAction(private val fragment: MartinStrategyFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.refreshPosition(
            getExchangeOf(fragment),
            fragment.asset,
            getStrategyTypeOf(fragment),
            getSymbolOf(fragment),
        )
        fragment.viewModel.refreshStrategyInfo(
            getExchangeOf(fragment),
            fragment.asset,
            getStrategyTypeOf(fragment),
            getSymbolOf(fragment),
        )
        // Symbol info is keyed without the strategy type, unlike the two refreshes above.
        fragment.viewModel.refreshSymbolInfo(
            getExchangeOf(fragment),
            fragment.asset,
            getSymbolOf(fragment),
        )
    }
}
