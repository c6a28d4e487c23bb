package com.elmevex.royalq.ui.strategy

import com.elmevex.royalq.ui.dialog.model.ItemCheck

internal class MartinSetInitClick39(private val activity: MartinSetActivity) : (ItemCheck) -> Unit {
    override fun invoke(it: ItemCheck) {
        activity.viewBinding.textView28.text = it.content
        // Cleared first so at most one signal is held; picking "price" leaves no signal at all.
        activity.signals.clear()
        if (it.data != "price") {
            activity.signals.add(Pair(it.data, activity.resolveSignal(it.data)))
        }
        activity.updateSignalView()
    }
}
