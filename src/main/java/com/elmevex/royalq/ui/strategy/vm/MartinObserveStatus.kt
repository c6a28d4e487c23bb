package com.elmevex.royalq.ui.strategy.vm

import com.elmevex.royalq.ui.strategy.MartinStrategyActivity
import com.elmevex.royalq.ui.strategy.MartinStrategyFragment

/**
 * @props Listens for status map updates
 *        and propagates the updated data
 *        to the fragment and parent activity.
 */
internal class MartinObserveStatus(
    private val mContext: MartinStrategyFragment
) : (Map<String, String>) -> Unit {
    override fun invoke(data: Map<String, String>) {
        // The map is stored first so refreshStrategyData sees the new values.
        mContext.statusMap = data
        mContext.refreshStrategyData()
        (mContext.activity as MartinStrategyActivity?)?.updatePositionMap(data)
    }
}
