package com.elmevex.royalq.ui.strategy.vm

/**
 * Runs after a will-status change to recheck the balance.
 */
internal class SetWillStatusFollowUpAction(
    private val viewModel: GridStrategyActivityViewModel,
) {
    suspend operator fun invoke() {
        recheckBalance(viewModel)
    }
}
