package com.elmevex.royalq.ui.strategy.vm

/**
 * Runs after a will-status change to hide the loading.
 */
internal class SetWillStatusFollowUpAction(
    private val viewModel: GridStrategyActivityViewModel,
) {
    operator fun invoke() {
        viewModel.hideLoading()
    }
}
