/*
 * Dismisses the dialog and opens the migrate sheet for the fragment's exchange, asset, strategy
 * type and symbol. MigrateRefreshAction is set as its result callback.
 */
package com.elmevex.royalq.ui.strategy

import android.app.Dialog

class MigrateDialogHandler(private val fragment: MartinStrategyFragment) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
        StrategyMigrateFragment.newInstance(
            fragment.exchange,
            fragment.asset,
            fragment.strategyType,
            fragment.symbol,
        ).apply {
            resultCallback = MigrateRefreshAction(fragment)
        }.apply {
            // The sheet is not shown while the host activity is finishing or destroyed.
            if (!fragment.requireActivity().isFinishing && !fragment.requireActivity().isDestroyed) {
                show(fragment.childFragmentManager, "StrategyMigrateFragment")
            }
        }
    }
}
