/*
 * Dialog click handler that dismisses the dialog first, then runs the supplied block.
 */
package com.elmevex.royalq.ui.strategy

import android.app.Dialog

class ConfirmDialogHandler(private val block: () -> Unit) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
        block.invoke()
    }
}
