package com.elmevex.royalq.ui.strategy

import com.elmevex.royalq.ui.dialog.model.ItemCheck

internal class MartinSetStrategyModeClick(private val activity: MartinSetActivity) : (ItemCheck) -> Unit {
    override fun invoke(it: ItemCheck) {
        // Throws NumberFormatException if the item's data is not an integer string.
        activity.strategyMode = it.data.toInt()
        activity.updateCoverTypeText()
    }
}
