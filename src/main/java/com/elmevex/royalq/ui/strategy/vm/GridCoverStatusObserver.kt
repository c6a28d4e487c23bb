package com.elmevex.royalq.ui.strategy.vm

import android.view.View
import com.elmevex.royalq.ui.strategy.GridStrategyActivity

internal class GridCoverStatusObserver(
    private val activity: GridStrategyActivity,
    private val viewModel: GridStrategyActivityViewModel
) : Function1<String?, Unit> {

    override fun invoke(coverStatus: String?) {
        // The cover status is stored on the grid set if one exists; the suspend-buy layout is hidden
        // regardless.
        activity.gridSet?.cover_status = coverStatus
        viewModel.binding.layoutSuspendBuy.visibility = View.GONE
    }
}
