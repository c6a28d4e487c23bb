package com.elmevex.royalq.ui.strategy.vm

import com.elmevex.royalq.ui.strategy.GridStrategyActivity

internal class GridWillStatusObserver(
    private val activity: GridStrategyActivity,
    private val viewModel: GridStrategyActivityViewModel
) : Function1<String?, Unit> {

    override fun invoke(gridStatus: String?) {
        activity.gridSet?.will_status_check = gridStatus
        // Anything other than "close", including null, marks the delist-stop toggle as selected.
        viewModel.binding.ivDelistStop.isSelected = gridStatus != "close"
        // Every status change reloads the strategy for the activity's current exchange, asset,
        // type and symbol.
        viewModel.getTradingStrategy(
            activity.exchange,
            activity.asset,
            activity.strategyType,
            activity.symbol
        )
    }
}
