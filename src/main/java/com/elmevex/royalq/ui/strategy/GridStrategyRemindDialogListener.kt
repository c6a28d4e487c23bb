/*
 * Dialog callback that dismisses the given dialog, then runs the stored block.
 */
package com.elmevex.royalq.ui.strategy

import android.app.Dialog

class GridStrategyRemindDialogListener(private val block: () -> Unit) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
        block()
    }
}
