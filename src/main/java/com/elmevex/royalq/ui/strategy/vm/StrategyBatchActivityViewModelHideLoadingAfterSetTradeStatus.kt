/*
 * Ends the loading state once a batch trade-status change returns.
 */
package com.elmevex.royalq.ui.strategy.vm

import com.elmevex.royalq.ui.strategy.model.GrpcBaseRequest

internal suspend fun StrategyBatchActivityViewModel.hideLoadingAfterSetTradeStatus(
    symbolList: List<GrpcBaseRequest>,
    sellAll: String,
    status: String
) {
    // A single symbol always takes the hideLoading branch, whatever sellAll or status.
    if (symbolList.size > 1 && (sellAll == "1" || status == "open")) {
        batchLoadingLiveData.value = false
    } else {
        hideLoading()
    }
}
