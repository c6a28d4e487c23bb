/*
 * Stores an observed stop-loss value on the activity's hedged settings, then refreshes the
 * displayed stop amount.
 */
package com.elmevex.royalq.ui.strategy.vm

import com.elmevex.royalq.ui.strategy.HedgedStrategyActivity

class ObserveStopLossUpdate(private val activity: HedgedStrategyActivity) : (String?) -> Unit {
    override fun invoke(stopLossValue: String?) {
        activity.hedgedSet?.sd_stop_loss_value = stopLossValue
        activity.refreshStopAmount()
    }
}
