/*
 * Asks the view model to reload the position for the activity's exchange, asset, strategy type and
 * symbol.
 */
package com.elmevex.royalq.ui.strategy

class GridStrategyProfitRefreshAction(private val activity: GridStrategyActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.getPosition(activity.exchange, activity.asset, activity.strategyType, activity.symbol)
    }
}
