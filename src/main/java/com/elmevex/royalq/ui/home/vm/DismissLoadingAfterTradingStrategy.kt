/*
 * Suspending extension on the view model that does nothing but call hideLoading.
 */
package com.elmevex.royalq.ui.home.vm

internal suspend fun StrategyHomeFragmentViewModel.dismissLoadingAfterTradingStrategy() {
    hideLoading()
}
