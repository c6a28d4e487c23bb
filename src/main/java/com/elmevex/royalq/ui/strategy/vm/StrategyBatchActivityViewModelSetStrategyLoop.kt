/*
 * Applies one loop setting to every symbol in a batch. The value is serialized into the nested
 * strategy-settings JSON and sent with the symbol list in one call. On success the list and the
 * value are posted together as a pair, and the loader is then hidden on the main thread.
 */
package com.elmevex.royalq.ui.strategy.vm

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmevex.royalq.ui.strategy.model.GrpcBaseRequest
import com.elmevex.royalq.ui.strategy.model.GrpcMartinSetRequest
import com.elmevex.royalq.ui.strategy.model.GrpcStrategyRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun StrategyBatchActivityViewModel.setStrategyLoop(
    exchange: String,
    loop: Int,
    symbolList: MutableList<GrpcBaseRequest>
) {
    val set = GrpcMartinSetRequest(exchange, null)
    set.loop = loop
    val setJson = Gson().fromJson(Gson().toJson(set), JsonObject::class.java)
    val request = GrpcStrategyRequest(
        GrpcStrategyRequest.StrategySettings(GrpcStrategyRequest.CustomSettings(setJson))
    )
    grpcRequest(
        {
            val json = Gson().toJson(request)
            grpcRepository.batchSetTradingStrategyBySet(symbolList, json)
        }
    )?.let {
        strategyLoopLiveData.postValue(symbolList to loop)
    }
    // Runs whatever grpcRequest returns.
    viewModelScope.launch(Dispatchers.Main) {
        hideLoading()
    }

}
