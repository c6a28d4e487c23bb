/*
 * Dismisses the mode reminder dialog and saves SP_STRATEGY_MODE_REMIND as true only if the box was
 * checked. In both cases it then shows the strategy mode dialog.
 */
package com.elmevex.royalq.ui.strategy

import android.app.Dialog
import com.elmevex.royalq.data.DataStoreHelper

class StrategyModeRemindDialogHandler(private val fragment: MartinStrategyFragment) : (Dialog, Boolean) -> Unit {
    override fun invoke(dialog: Dialog, isChecked: Boolean) {
        dialog.dismiss()
        if (isChecked) {
            DataStoreHelper.put("SP_STRATEGY_MODE_REMIND", true)
        }
        fragment.showStrategyModeDialog()
    }
}
