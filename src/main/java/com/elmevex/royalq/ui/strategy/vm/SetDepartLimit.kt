/*
 * Turns a strategy mode into a depart limit and a settle mode. It sends them as Martin custom
 * settings in the same nested JSON form as the cover-status setter, then posts the side and both
 * values to departLimit when a response comes back.
 */
package com.elmevex.royalq.ui.strategy.vm

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmevex.royalq.ui.strategy.model.GrpcMartinSetRequest
import com.elmevex.royalq.ui.strategy.model.GrpcStrategyRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun MartinStrategyFragmentViewModel.setDepartLimit(strategyMode: Int, exchange: String, symbol: String, positionSide: String,asset: String, strategy: String) {
    // modes 1 and 2 get a depart limit of 5; mode 2 settles as "real"
    val limit = (if(strategyMode==1 || strategyMode==2) 5 else 0)
    // Example: mode 2 gives 5 and "real", mode 1 gives 5 and an empty string, and mode 0 or 3
    // gives 0 and an empty string.
    val settle_mode =  (if(strategyMode==2) "real" else "")
    val setRequest = GrpcMartinSetRequest(exchange, symbol)
    setRequest.depart_limit = limit
    setRequest.settle_mode = settle_mode

    val customSettings = if (positionSide == "SHORT"){
        Gson().fromJson((Gson().toJson(GrpcMartinSetRequest(setRequest))), JsonObject::class.java)
    } else {
        Gson().fromJson((Gson().toJson(setRequest)), JsonObject::class.java)
    }
    val strategySettings = GrpcStrategyRequest.CustomSettings(customSettings)
    val request = GrpcStrategyRequest(GrpcStrategyRequest.StrategySettings(strategySettings))
    val rsp =
        grpcRequest({ grpcRepository.setTradingStrategy2(exchange,asset,strategy,symbol,Gson().toJson(request)) })
    if(rsp != null){
        // The posted values are the ones computed above, not read back from rsp.
        departLimit.postValue(Triple(positionSide,limit,settle_mode))
    }
    // This runs after the call even when rsp is null, so the spinner never stays up.
    viewModelScope.launch(Dispatchers.Main) {
        hideLoading()
    }
}
