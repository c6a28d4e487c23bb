/*
 * Sends a Martin strategy change that sets only cover_status for one exchange and symbol, then
 * reports the side and new status through assetPair. The request is turned into a JSON tree,
 * nested as custom settings inside strategy settings, and sent whole as a JSON string through
 * setTradingStrategy2.
 */
package com.elmevex.royalq.ui.strategy.vm

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmevex.royalq.ui.strategy.model.GrpcMartinSetRequest
import com.elmevex.royalq.ui.strategy.model.GrpcStrategyRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun MartinStrategyFragmentViewModel.setCoverStatus(exchange: String, symbol: String, coverStatus: String, positionSide: String,asset: String, strategy: String) {
    val setRequest = GrpcMartinSetRequest(exchange, symbol)
    setRequest.cover_status = coverStatus
    // Only the exact string "SHORT" passes the request through the GrpcMartinSetRequest
    // constructor first; any other side is serialized as built.
    val customSettings = if (positionSide == "SHORT"){
        Gson().fromJson((Gson().toJson(GrpcMartinSetRequest(setRequest))), JsonObject::class.java)
    } else {
        Gson().fromJson((Gson().toJson(setRequest)), JsonObject::class.java)
    }
    val strategySettings = GrpcStrategyRequest.CustomSettings(customSettings)
    val request = GrpcStrategyRequest(GrpcStrategyRequest.StrategySettings(strategySettings))
    val rsp =
        grpcRequest({ grpcRepository.setTradingStrategy2(exchange,asset,strategy,symbol,Gson().toJson(request)) })
    // A null response leaves assetPair unchanged, so the shown value stays as before.
    if(rsp != null){
        assetPair.postValue(Pair(positionSide,coverStatus))
    }
    // Loading is hidden on the main thread whether or not a response arrived.
    viewModelScope.launch(Dispatchers.Main) {
        hideLoading()
    }
}
