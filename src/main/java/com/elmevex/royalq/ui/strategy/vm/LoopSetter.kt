/*
 * Writes a (position side, loop count) pair into the fragment's settings and refreshes the loop
 * views.
 */
package com.elmevex.royalq.ui.strategy.vm

import com.elmevex.royalq.ui.strategy.MartinStrategyFragment

/** 반복(loop) 설정 변경 결과를 fragment 설정값에 반영 */
internal class LoopSetter(
    private val fragment: MartinStrategyFragment,
) : (Pair<String, Int>) -> Unit {
    override fun invoke(pair: Pair<String, Int>) {
        // For ufutures, ("SHORT", 3) sets strategySet.short.loop to 3, while ("LONG", 3) sets
        // strategySet.loop; currentSet.loop becomes 3 either way.
        if (fragment.asset == "ufutures") {
            if (pair.first == "SHORT") {
                fragment.strategySet?.short?.loop = pair.second
            } else {
                fragment.strategySet?.loop = pair.second
            }
            fragment.currentSet?.loop = pair.second
        } else {
            fragment.strategySet?.loop = pair.second
            fragment.currentSet?.loop = pair.second
        }
        fragment.updateLoopViews()
    }
}
