/*
 * Suspending extension on the view model whose only step is calling hideLoading.
 */
package com.elmevex.royalq.ui.home.vm

internal suspend fun StrategyHomeFragmentViewModel.dismissLoadingAfterSetTradeStatus() {
    hideLoading()
}
