/*
 * Function object that handles a strategy permission response paired with a callback to run once
 * access is allowed.
 */
package com.elmevex.royalq.ui.home.vm

import talvivel.Talvivel
import com.elmevex.royalq.ui.home.StrategyHomeFragment

class PermissionObserver(private val fragment: StrategyHomeFragment) : (Pair<Talvivel.StrategyPermissionResp, () -> Unit>) -> Unit {
    override fun invoke(pair: Pair<Talvivel.StrategyPermissionResp, () -> Unit>) {
        // The callback runs only when no check is required or applyStatus is exactly "pass"; any
        // other status goes to showApplyStatus instead.
        if (!pair.first.isCheckPermission || pair.first.applyStatus == "pass") {
            pair.second.invoke()
        } else {
            fragment.showApplyStatus(pair.first.applyStatus)
        }
    }
}
