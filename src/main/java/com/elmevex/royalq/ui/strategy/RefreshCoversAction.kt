/*
 * Only delegates to OpenStrategyAction, which sets the trade status to "open".
 */
package com.elmevex.royalq.ui.strategy

class RefreshCoversAction(private val fragment: MartinStrategyFragment) : Function0<Unit> {
    override fun invoke() {
        OpenStrategyAction(fragment).invoke()
    }
}
