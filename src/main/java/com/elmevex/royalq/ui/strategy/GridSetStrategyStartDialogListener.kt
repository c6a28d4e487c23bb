/*
 * Start dialog callback: dismisses the dialog, stores true under the start-remind key if
 * remind-later was ticked, then runs the block.
 */
package com.elmevex.royalq.ui.strategy

import android.app.Dialog
import com.elmevex.royalq.data.DataStoreHelper

class GridSetStrategyStartDialogListener(private val block: () -> Unit) : (Dialog, Boolean) -> Unit {
    override fun invoke(dialog: Dialog, remindLater: Boolean) {
        dialog.dismiss()
        if (remindLater) {
            DataStoreHelper.put("spot_grid2_SP_STRATEGY_START_REMIND", true)
        }
        block()
    }
}
