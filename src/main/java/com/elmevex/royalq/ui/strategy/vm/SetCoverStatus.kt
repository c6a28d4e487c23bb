package com.elmevex.royalq.ui.strategy.vm

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmevex.royalq.ui.strategy.model.GrpcGridSetRequest
import com.elmevex.royalq.ui.strategy.model.GrpcStrategyRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun GridStrategyActivityViewModel.sendCoverStatus(
    exchange: String,
    symbol: String,
    status: String,
    asset: String,
    strategyType: String
) {
    val setRequest = GrpcGridSetRequest(exchange, symbol)
    setRequest.cover_status = status

    // Round-trips through Gson to turn the request into a JsonObject nested in the strategy
    // settings.
    val settings = Gson().fromJson(Gson().toJson(setRequest), JsonObject::class.java)
    val request = GrpcStrategyRequest(
        GrpcStrategyRequest.StrategySettings(
            GrpcStrategyRequest.CustomSettings(settings)
        )
    )

    // Runs through the base request wrapper; a null result means the call failed
    val result = this.request({
        setTradeStatusRequest(
            exchange,
            asset,
            strategyType,
            symbol,
            request
        )
    })

    // willStatus is posted only when the request returned a result.
    if (result != null) {
        this.willStatus.postValue(status)
    }

    // The loading is hidden on the main thread whether the request succeeded or failed.
    viewModelScope.launch(Dispatchers.Main) {
        hideLoading()
    }
}
