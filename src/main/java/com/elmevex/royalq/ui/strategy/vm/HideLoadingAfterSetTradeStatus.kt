/*
 * Calls the view model's hideLoading and does no other work.
 */
package com.elmevex.royalq.ui.strategy.vm

fun StrategyPositionFragmentViewModel.hideLoadingAfterSetTradeStatus() {
    hideLoading()
}
