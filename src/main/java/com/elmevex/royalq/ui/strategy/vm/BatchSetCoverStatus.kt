package com.elmevex.royalq.ui.strategy.vm

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmevex.royalq.ui.strategy.model.GrpcBaseRequest
import com.elmevex.royalq.ui.strategy.model.GrpcMartinSetRequest
import com.elmevex.royalq.ui.strategy.model.GrpcStrategyRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun setCoverStatus(
    model: StrategyBatchActivityViewModel,
    exchange: String,
    coverStatus: String,
    symbolList: MutableList<GrpcBaseRequest>
) {
    // Only cover_status is set here; the JSON round trip turns the settings into a JsonObject for
    // the custom settings.
    val settingsCover = GrpcMartinSetRequest(exchange, null)
    settingsCover.cover_status = coverStatus
    val json = Gson().toJson(settingsCover)
    val cover = Gson().fromJson(json, JsonObject::class.java)
    val request = GrpcStrategyRequest(
        GrpcStrategyRequest.StrategySettings(
            GrpcStrategyRequest.CustomSettings(
                cover
            )
        )
    )
    model.grpcRequest({
        setCoverStatusRequest(model, symbolList, request)
    })?.let {
        model.coverStatusLiveData
            .postValue(Pair(symbolList, coverStatus))
    }
    // Runs on the main thread whether or not the request succeeded, so the loader always goes
    // away.
    model.viewModelScope.launch(Dispatchers.Main) {
        resetCoverLoading(model)
    }

}
