/*
 * Writes a (position side, status) pair into the fragment's settings and refreshes the status text
 * and trigger views.
 */
package com.elmevex.royalq.ui.strategy.vm

import com.elmevex.royalq.ui.strategy.MartinStrategyFragment

/** 전략 상태 변경 결과를 fragment 설정값에 반영 */
internal class StatusPairSetter(
    private val fragment: MartinStrategyFragment,
) : (Pair<String, String>) -> Unit {
    override fun invoke(pair: Pair<String, String>) {
        if (fragment.asset == "ufutures") {
            // For ufutures, ("LONG", "open") sets strategySet.status, strategySet.set_status and
            // currentSet.set_status to "open"; any value other than "open" leaves
            // strategySet.status unchanged.
            if (pair.second == "open") fragment.strategySet?.status = pair.second
            if (pair.first == "SHORT") fragment.strategySet?.short?.set_status = pair.second
            else fragment.strategySet?.set_status = pair.second
            fragment.currentSet?.set_status = pair.second
        } else {
            // Other assets have no per-side split and use status instead of set_status.
            fragment.strategySet?.status = pair.second
            fragment.currentSet?.status = pair.second
        }
        fragment.updateStatusText(); fragment.updateTriggerViews()
    }
}
