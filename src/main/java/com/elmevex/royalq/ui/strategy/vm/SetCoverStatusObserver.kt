/*
 * Takes updated requests paired with a cover status string and copies that string into coverStatus
 * on each matching symbolList row, then notifies the adapter and refreshes the strategies.
 */
package com.elmevex.royalq.ui.strategy.vm

import com.elmevex.royalq.ui.strategy.StrategyBatchActivity
import com.elmevex.royalq.ui.strategy.model.GrpcBaseRequest

internal class SetCoverStatusObserver(
    private val activity: StrategyBatchActivity,
    private val model: StrategyBatchActivityViewModel
) : Function1<Pair<MutableList<GrpcBaseRequest>, String>, Unit> {
    override fun invoke(pair: Pair<MutableList<GrpcBaseRequest>, String>) {
        // symbolList must be non-null here; a row matches when asset, strategy and symbol are all
        // equal.
        for (element in activity.symbolList!!) {
            for (gMartinSetRequest in pair.first) {
                if (element.asset == gMartinSetRequest.asset && element.strategy == gMartinSetRequest.strategy
                    && element.symbol == gMartinSetRequest.symbol
                ) {
                    element.coverStatus = pair.second
                    break
                }
            }
        }
        activity.strategyAdapter?.notifyDataSetChanged()
        activity.refreshStrategies()
    }

}
