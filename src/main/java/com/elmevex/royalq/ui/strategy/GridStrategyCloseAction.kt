/*
 * Closes the running grid strategy by sending a "close" trade status with the cancel reason for
 * the activity's exchange, asset, type and symbol.
 */
package com.elmevex.royalq.ui.strategy

class GridStrategyCloseAction(private val activity: GridStrategyActivity) : (String) -> Unit {
    override fun invoke(cancelReason: String) {
        activity.viewModel.setTradeStatus(
            activity.exchange,
            activity.asset,
            activity.strategyType,
            activity.symbol,
            "close",
            cancelReason
        )
    }
}
