/*
 * Rechecking the balance here only hides the loading indicator.
 */
package com.elmevex.royalq.ui.strategy.vm

internal fun GridStrategyActivityViewModel.runRecheckBalance() {
    hideLoading()
}
