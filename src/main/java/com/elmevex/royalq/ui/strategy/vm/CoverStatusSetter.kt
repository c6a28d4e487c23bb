/*
 * Writes a (position side, cover status) pair into the fragment's settings and then redraws the
 * cover status views.
 */
package com.elmevex.royalq.ui.strategy.vm

import com.elmevex.royalq.ui.strategy.MartinStrategyFragment

/** 커버 상태 변경 결과를 fragment 설정값에 반영 */
internal class CoverStatusSetter(
    private val fragment: MartinStrategyFragment,
) : (Pair<String, String>) -> Unit {
    override fun invoke(pair: Pair<String, String>) {
        // For ufutures, ("SHORT", v) writes strategySet.short, any other side writes the top level
        // of strategySet, and currentSet is written in both cases; a null set or short part is
        // skipped.
        if (fragment.asset == "ufutures") {
            if (pair.first == "SHORT") {
                // 포지션 롱(long), 숏(short)분류별 상태값 변환
                fragment.strategySet?.short?.cover_status = pair.second
            } else {
                fragment.strategySet?.cover_status = pair.second
            }
            fragment.currentSet?.cover_status = pair.second
        } else {
            fragment.strategySet?.cover_status = pair.second
            fragment.currentSet?.cover_status = pair.second
        }
        fragment.updateCoverStatusViews()
    }
}
