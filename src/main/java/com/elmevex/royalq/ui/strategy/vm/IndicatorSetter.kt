/*
 * Writes a (position side, indicator flag) pair into the fragment's settings and refreshes the
 * indicator button.
 */
package com.elmevex.royalq.ui.strategy.vm

import com.elmevex.royalq.ui.strategy.MartinStrategyFragment

/** 지표 사용 여부 변경 결과를 fragment 설정값에 반영 */
internal class IndicatorSetter(
    private val fragment: MartinStrategyFragment,
) : (Pair<String, String>) -> Unit {
    override fun invoke(pair: Pair<String, String>) {
        // Only ufutures splits by side: "SHORT" targets strategySet.short and every other side
        // targets strategySet itself; currentSet always takes the value.
        if (fragment.asset == "ufutures") {
            if (pair.first == "SHORT") {
                fragment.strategySet?.short?.use_indicators = pair.second
            } else {
                fragment.strategySet?.use_indicators = pair.second
            }
            fragment.currentSet?.use_indicators = pair.second
        } else {
            fragment.strategySet?.use_indicators = pair.second
            fragment.currentSet?.use_indicators = pair.second
        }
        fragment.updateIndicatorButton()
    }
}
