/*
 * Delegates straight to hideLoading, the same call hideLoadingOnly makes.
 */
package com.elmevex.royalq.ui.strategy.vm

internal fun resetCoverLoading(model: StrategyBatchActivityViewModel) = model.hideLoading()
