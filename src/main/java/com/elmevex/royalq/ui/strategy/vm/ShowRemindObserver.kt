/*
 * Opens the simple remind dialog whenever the observed Boolean emits.
 */
package com.elmevex.royalq.ui.strategy.vm

import com.elmevex.royalq.ui.strategy.MartinStrategyFragment

/**
 * 알림 dialog 표시
 */
internal class ShowRemindObserver(
    private val fragment: MartinStrategyFragment,
) : (Boolean) -> Unit {
    /**
     * The flag is ignored, so true and false both open the dialog.
     */
    override fun invoke(show: Boolean) {
        fragment.showSimpleRemindDialog()
    }
}
