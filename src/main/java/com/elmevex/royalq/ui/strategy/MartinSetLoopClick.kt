package com.elmevex.royalq.ui.strategy

internal class MartinSetLoopClick(private val activity: MartinSetActivity) : (Int) -> Unit {
    override fun invoke(it: Int) {
        // Stores the picked loop count first so the label is rendered from the saved value.
        activity.strategyLoop = it
        activity.setCoverLabel(activity.vb.tvLoopAi, activity.strategyLoop)
    }
}
