/*
 * Dismisses the start dialog and saves spot_martin_SP_STRATEGY_START_REMIND as true only if the
 * box was checked. The block runs either way.
 */
package com.elmevex.royalq.ui.strategy

import android.app.Dialog
import com.elmevex.royalq.data.DataStoreHelper

class StrategyStartDialogHandler(private val block: () -> Unit) : (Dialog, Boolean) -> Unit {
    override fun invoke(dialog: Dialog, isChecked: Boolean) {
        dialog.dismiss()
        if (isChecked) {
            DataStoreHelper.put("spot_martin_SP_STRATEGY_START_REMIND", true)
        }
        block.invoke()
    }
}
