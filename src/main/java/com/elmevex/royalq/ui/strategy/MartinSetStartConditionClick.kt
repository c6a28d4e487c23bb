package com.elmevex.royalq.ui.strategy

import com.elmevex.royalq.ui.dialog.model.ItemCheck

internal class MartinSetStartConditionClick(private val activity: MartinSetActivity) : (ItemCheck) -> Unit {
    override fun invoke(it: ItemCheck) {
        activity.vb.textView28.text = it.content
        // Cleared first so at most one signal is held; picking "price" leaves no signal at all.
        activity.conditions.clear()
        if (it.data != "price") {
            activity.conditions.add(Pair(it.data, activity.buildIndicatorParams(it.data)))
        }
        activity.updateSignalViews()
    }
}
