package com.elmevex.royalq.ui.strategy.vm

import androidx.lifecycle.viewModelScope
import talvivel.Talvivel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.strategy.model.GrpcBaseRequest
import com.elmevex.royalq.ui.strategy.model.GrpcGridSetRequest
import com.elmevex.royalq.ui.strategy.model.GrpcMartinSetRequest
import com.elmevex.royalq.ui.strategy.model.GrpcStrategyRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Sends one status change for every symbol in symbolList in a single call, then notifies observers
 * and schedules the follow-up update.
 */
internal suspend fun StrategyBatchActivityViewModel.applyTradeStatus(
    strategy: String,
    exchange: String,
    status: String,
    sellAll: String?,
    symbolList: MutableList<GrpcBaseRequest>
) {
    // The settings object is round-tripped through Gson to get a JsonObject for the custom settings
    val set = if (strategy == "grid2") {
        // Only the "grid2" strategy carries sell_all; every other strategy builds a martin request
        // that has no sell-all setting.
        GrpcGridSetRequest(exchange, null).apply {
            this.status = status
            this.sell_all = sellAll
        }.let {
            GrpcStrategyRequest(
                GrpcStrategyRequest.StrategySettings(
                    GrpcStrategyRequest.CustomSettings(
                        Gson().fromJson(Gson().toJson(it), JsonObject::class.java)
                    )
                )
            )
        }
    } else {
        GrpcMartinSetRequest(exchange, null).apply {
            this.status = status
        }.let {
            GrpcStrategyRequest(
                GrpcStrategyRequest.StrategySettings(
                    GrpcStrategyRequest.CustomSettings(
                        Gson().fromJson(Gson().toJson(it), JsonObject::class.java)
                    )
                )
            )
        }
    }

    // tradeStatusLiveData is posted only when the call returns a non-null response, so observers see
    // no change after a failed request.
    val res: Talvivel.Response? = grpcRequest({ setTradeStatus(symbolList, set) })
    if (res != null) {
        tradeStatusLiveData.postValue(symbolList to status)
    }

    // The loader reset runs on the main dispatcher whether or not the request above succeeded.
    viewModelScope.launch(Dispatchers.Main) {
        hideLoadingAfterSetTradeStatus(symbolList, sellAll ?: "", status)
    }
}
