/*
 * Takes a list of updated requests and sets tradeQty to "0" on each matching row of the activity's
 * symbolList, then notifies the adapter and refreshes the strategies.
 */
package com.elmevex.royalq.ui.strategy.vm

import com.elmevex.royalq.ui.strategy.StrategyBatchActivity
import com.elmevex.royalq.ui.strategy.model.GrpcBaseRequest

internal class ResetTradeQtyObserver(
    private val activity: StrategyBatchActivity,
    private val model: StrategyBatchActivityViewModel
) : Function1<MutableList<GrpcBaseRequest>, Unit> {
    override fun invoke(pair: MutableList<GrpcBaseRequest>) {
        // Throws if symbolList is null; a row matches only when asset, strategy and symbol are all
        // equal.
        for (element in activity.symbolList!!) {
            for (gMartinSetRequest in pair) {
                if (element.asset == gMartinSetRequest.asset && element.strategy == gMartinSetRequest.strategy
                    && element.symbol == gMartinSetRequest.symbol
                ) {
                    element.tradeQty = "0"
                    // The first match is enough, so duplicate requests in the list cause no extra
                    // work.
                    break
                }
            }
        }
        activity.strategyAdapter?.notifyDataSetChanged()
        activity.refreshStrategies()
    }

}
