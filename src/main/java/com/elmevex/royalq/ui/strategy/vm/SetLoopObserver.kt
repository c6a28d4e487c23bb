/*
 * Takes updated requests paired with a loop value and writes that value into loop on each matching
 * symbolList row, then notifies the adapter and refreshes the strategies.
 */
package com.elmevex.royalq.ui.strategy.vm

import com.elmevex.royalq.ui.strategy.StrategyBatchActivity
import com.elmevex.royalq.ui.strategy.model.GrpcBaseRequest

internal class SetLoopObserver(
    private val activity: StrategyBatchActivity,
    private val model: StrategyBatchActivityViewModel
) : Function1<Pair<MutableList<GrpcBaseRequest>, Int>, Unit> {
    override fun invoke(pair: Pair<MutableList<GrpcBaseRequest>, Int>) {
        for (element in activity.symbolList!!) {
            for (gMartinSetRequest in pair.first) {
                if (element.asset == gMartinSetRequest.asset && element.strategy == gMartinSetRequest.strategy
                    && element.symbol == gMartinSetRequest.symbol
                ) {
                    // Rows absent from pair.first keep their loop; for example, a pair of ([A], 1)
                    // changes only row A.
                    element.loop = pair.second
                    break
                }
            }
        }
        activity.strategyAdapter?.notifyDataSetChanged()
        activity.refreshStrategies()
    }

}
