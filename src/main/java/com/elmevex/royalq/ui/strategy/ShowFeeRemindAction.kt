/*
 * Shows the strategy start dialog; confirming it continues into FeeRemindAction's fee check.
 */
package com.elmevex.royalq.ui.strategy

class ShowFeeRemindAction(private val fragment: MartinStrategyFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.showStrategyStartDialog(FeeRemindAction(fragment))
    }
}
