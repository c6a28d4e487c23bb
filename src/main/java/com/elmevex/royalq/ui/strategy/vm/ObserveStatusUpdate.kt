/*
 * Observes status changes, stores each value on the activity's hedged settings and shows a
 * matching label.
 */
package com.elmevex.royalq.ui.strategy.vm

import com.elmevex.royalq.R
import com.elmevex.royalq.ui.strategy.HedgedStrategyActivity

class ObserveStatusUpdate(
    private val activity: HedgedStrategyActivity,
    private val viewModel: HedgedStrategyActivityViewModel,
) : (String?) -> Unit {
    override fun invoke(status: String?) {
        activity.hedgedSet?.status = status
        if (status == "open") {
            viewModel.binding.tvStatus.text =
                activity.getString(R.string.start_trading)
        } else {
            // Any status other than "open", null included, shows the closing label and finishes
            // the activity.
            viewModel.binding.tvStatus.text =
                activity.getString(R.string.begin_close)
            activity.finish()
        }
    }
}
