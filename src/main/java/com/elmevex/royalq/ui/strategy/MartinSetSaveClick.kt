package com.elmevex.royalq.ui.strategy

import android.app.Dialog

internal class MartinSetSaveClick(private val activity: MartinSetActivity) : (Dialog) -> Unit {
    override fun invoke(it: Dialog) {
        // Dismisses before running the save step so the dialog is gone whichever way it goes.
        it.dismiss()
        activity.submitWithCovers()
    }
}
