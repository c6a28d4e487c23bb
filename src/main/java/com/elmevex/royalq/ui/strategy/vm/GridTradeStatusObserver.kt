package com.elmevex.royalq.ui.strategy.vm

import com.elmevex.royalq.R
import com.elmevex.royalq.ui.strategy.GridStrategyActivity

internal class GridTradeStatusObserver(
    private val activity: GridStrategyActivity,
    private val viewModel: GridStrategyActivityViewModel
) : Function1<String?, Unit> {

    override fun invoke(syncStatus: String?) {
        // The status is stored even when it closes the screen.
        activity.gridSet?.status = syncStatus
        // Only "open" keeps the screen; any other status, including null, shows the result text
        // and finishes the activity.
        if (syncStatus == "open") {
            viewModel.binding.tvStatus.text = activity.getString(R.string.str_syn_order_ing)
        } else {
            viewModel.binding.tvStatus.text = activity.getString(R.string.str_sync_order_result)
            activity.finish()
        }
    }
}
