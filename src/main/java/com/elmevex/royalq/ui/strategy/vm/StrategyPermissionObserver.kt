/*
 * Runs the supplied callback unless the response requires a check and its apply status is not
 * exactly "pass"; in that case, the fragment shows that status instead.
 */
package com.elmevex.royalq.ui.strategy.vm

import talvivel.Talvivel
import com.elmevex.royalq.ui.strategy.StrategyPositionFragment

class StrategyPermissionObserver(
    private val fragment: StrategyPositionFragment,
) : (Pair<Talvivel.StrategyPermissionResp, () -> Unit>) -> Unit {
    override fun invoke(value: Pair<Talvivel.StrategyPermissionResp, () -> Unit>) {
        if (value.first.isCheckPermission && value.first.applyStatus != "pass") {
            val status = value.first.applyStatus
            fragment.showHedgedApply(status)
        } else {
            value.second()
        }
    }
}
