package com.elmevex.royalq.ui.strategy.vm

import com.elmevex.royalq.ui.strategy.MartinStrategyFragment
import kotlin.Pair

/**
 * @props Updates the cooldown timestamp
 *        for either LONG or SHORT side depending on the pair
 *        and re-checks the cover cooldown state.
 */
internal class MartinObserveCoverTime(
    private val mContext: MartinStrategyFragment
) : (Pair<String, Long>) -> Unit {
    override fun invoke(data: Pair<String, Long>) {
        // Any side other than "SHORT" is treated as the long side.
        if (data.first == "SHORT") {
            mContext.shortCoverTime = data.second
        } else {
            mContext.coverTime = data.second
        }
        // The cooldown is re-checked right after the timestamp changes so the view reflects it.
        mContext.checkCoverCooldown()
    }
}
