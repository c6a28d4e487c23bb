/*
 * Only delegates to the view model's hideLoading; nothing else happens here.
 */
package com.elmevex.royalq.ui.strategy.vm

internal fun hideLoadingOnly(model: StrategyBatchActivityViewModel) = model.hideLoading()
