package com.elmevex.royalq.ui.strategy.vm

import com.elmevex.royalq.ui.strategy.MartinStrategyActivity
import com.elmevex.royalq.ui.strategy.MartinStrategyFragment
import com.elmevex.royalq.ui.strategy.model.GrpcMartinSet

/**
 * @props Listens for strategy set changes
 *        and propagates the updated configuration
 *        to the fragment and parent activity.
 */
internal class MartinObserveSet(
    private val mContext: MartinStrategyFragment
) : (GrpcMartinSet) -> Unit {
    override fun invoke(data: GrpcMartinSet) {
        // The set is stored before updateStrategyInfo runs, so that refresh reads the new data.
        mContext.strategySet = data
        mContext.updateStrategyInfo()
        (mContext.activity as MartinStrategyActivity?)?.updateMartinSet(data)
    }
}
