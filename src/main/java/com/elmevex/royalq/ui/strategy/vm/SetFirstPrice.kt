/*
 * Sends first_price and first_price_rate as Martin custom settings for one exchange and symbol,
 * using the same JSON nesting and SHORT handling as the other setters, then posts them with the
 * side.
 */
package com.elmevex.royalq.ui.strategy.vm

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmevex.royalq.ui.strategy.model.GrpcMartinSetRequest
import com.elmevex.royalq.ui.strategy.model.GrpcStrategyRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun MartinStrategyFragmentViewModel.setFirstPrice(exchange: String, symbol: String, firstPrice: String, firstPriceRate: String, positionSide: String,asset: String, strategy: String) {
    val setRequest = GrpcMartinSetRequest(exchange, symbol)
    // Both values go out as the given strings; nothing here parses or checks them, so an empty or
    // malformed value is sent unchanged.
    setRequest.first_price = firstPrice
    setRequest.first_price_rate = firstPriceRate
    // A SHORT side is first passed through the GrpcMartinSetRequest constructor; every other side
    // serializes setRequest directly.
    val customSettings = if (positionSide == "SHORT"){
        Gson().fromJson((Gson().toJson(GrpcMartinSetRequest(setRequest))), JsonObject::class.java)
    } else {
        Gson().fromJson((Gson().toJson(setRequest)), JsonObject::class.java)
    }
    val strategySettings = GrpcStrategyRequest.CustomSettings(customSettings)
    val request = GrpcStrategyRequest(GrpcStrategyRequest.StrategySettings(strategySettings))
    val rsp =
        grpcRequest({ grpcRepository.setTradingStrategy2(exchange,asset,strategy,symbol,Gson().toJson(request)) })
    // statusTriple only receives the values that were sent, and only on a non-null response.
    if(rsp != null){
        statusTriple.postValue(Triple<String, String, String>(positionSide,firstPrice, firstPriceRate))
    }
    // Hiding the loader is posted to the main thread after the request finishes, whatever its
    // result.
    viewModelScope.launch(Dispatchers.Main) {
        hideLoading()
    }
}
