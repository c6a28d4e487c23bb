/*
 * Ends sell-all loading: with more than one symbol it sets batchLoadingLiveData false, otherwise
 * (one or none) it calls hideLoading.
 */
package com.elmevex.royalq.ui.strategy.vm

import com.elmevex.royalq.ui.strategy.model.GrpcBaseRequest

internal fun finishSellAll(
    model: StrategyBatchActivityViewModel,
    symbolList: List<GrpcBaseRequest>
) {
    if (symbolList.size > 1)
        model.batchLoadingLiveData.value = false
    else
        model.hideLoading()
}
