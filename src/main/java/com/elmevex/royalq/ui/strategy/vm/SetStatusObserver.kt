/*
 * Takes updated requests paired with a status string and stores it in setStatus on each matching
 * symbolList row before notifying the adapter and refreshing the strategies.
 */
package com.elmevex.royalq.ui.strategy.vm

import com.elmevex.royalq.ui.strategy.StrategyBatchActivity
import com.elmevex.royalq.ui.strategy.model.GrpcBaseRequest

internal class SetStatusObserver(
    private val activity: StrategyBatchActivity,
    private val model: StrategyBatchActivityViewModel
) : Function1<Pair<MutableList<GrpcBaseRequest>, String>, Unit> {
    override fun invoke(pair: Pair<MutableList<GrpcBaseRequest>, String>) {
        // Fails with NullPointerException when symbolList is null; a match needs equal asset,
        // strategy and symbol.
        for (element in activity.symbolList!!) {
            for (gMartinSetRequest in pair.first) {
                if (element.asset == gMartinSetRequest.asset && element.strategy == gMartinSetRequest.strategy
                    && element.symbol == gMartinSetRequest.symbol
                ) {
                    element.setStatus = pair.second
                    // Stops at the first match, so each row is set once.
                    break
                }
            }
        }
        activity.strategyAdapter?.notifyDataSetChanged()
        activity.refreshStrategies()
    }

}
