package com.elmevex.royalq.ui.strategy

import android.app.Dialog

internal class MartinSetFinishClick(private val activity: MartinSetActivity) : (Dialog) -> Unit {
    /**
     * Dismisses the dialog before finishing so it does not outlive the activity.
     */
    override fun invoke(it: Dialog) {
        it.dismiss()
        activity.finish()
    }
}
