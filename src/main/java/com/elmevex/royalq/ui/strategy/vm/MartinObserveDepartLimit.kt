package com.elmevex.royalq.ui.strategy.vm

import com.elmevex.royalq.ui.strategy.MartinStrategyFragment
import kotlin.Triple

/**
 * @props Updates depart limit and settle mode
 *        in both spot and futures strategy sets.
 *        Handles position-side-specific updates
 *        for futures and syncs current
 *        and strategy set values.
 */
internal class MartinObserveDepartLimit(
    private val mContext: MartinStrategyFragment
) : (Triple<String, Int, String>) -> Unit {
    override fun invoke(data: Triple<String, Int, String>) {
        // Only futures keep a separate short set; spot writes everything onto the top-level set.
        if (mContext.asset == "ufutures") {
            if (data.first == "SHORT") {
                // Safe calls make these writes no-ops when there is no strategy set or no short
                // side.
                mContext.strategySet?.short?.depart_limit = data.second
                mContext.strategySet?.short?.settle_mode = data.third
            } else {
                mContext.strategySet?.depart_limit = data.second
                mContext.strategySet?.settle_mode = data.third
            }
            // The current set takes the values whichever side changed, so it mirrors the side last
            // edited.
            mContext.currentSet?.depart_limit = data.second
            mContext.currentSet?.settle_mode = data.third
        } else {
            mContext.strategySet?.depart_limit = data.second
            mContext.strategySet?.settle_mode = data.third
            mContext.currentSet?.depart_limit = data.second
            mContext.currentSet?.settle_mode = data.third
        }
        // Views refresh once, after both sets are updated.
        mContext.updateStrategyModeViews()
    }
}
