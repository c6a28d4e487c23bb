/*
 * Builds a profit-settings update, sends it through grpcRequest with CoverRequestCall, and, when a
 * non-null response comes back, posts the request to updateRequest. For ufutures the quantity is
 * first turned into a contract quantity, while SHORT requests are wrapped by the
 * GrpcMartinSetRequest copy constructor before they are serialised and posted. Loading is hidden
 * afterwards whether or not a response arrived.
 */
package com.elmevex.royalq.ui.strategy.vm

import androidx.lifecycle.viewModelScope
import talvivel.Talvivel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.ui.strategy.model.GrpcMartinSet
import com.elmevex.royalq.ui.strategy.model.GrpcMartinSetRequest
import com.elmevex.royalq.ui.strategy.model.GrpcStrategyRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * @props Submits profit settings to the backend
 *        for both spot and futures modes.
 *        For futures, converts the profit quantity
 *        to a contract quantity before sending the request.
 */
internal suspend fun MartinStrategyFragmentViewModel.saveProfit(exchange: String, symbol: String, asset: String, profitQty: String, profitDirect: String, profitFull: String, profitPrice: String, positionSide: String, strategy: String) {
        val gson = Gson()

        val strategyParam = GrpcMartinSetRequest(exchange, symbol)

        val profitValue = if (asset == "ufutures") {
            val quantity = ExchangeDataCenter.instance.toContractQuantity(exchange, symbol, profitQty)
            GrpcMartinSet.MProfit(profitDirect, profitFull, profitPrice, quantity)
        } else {
            GrpcMartinSet.MProfit(profitDirect, profitFull, profitPrice, profitQty)
        }
        strategyParam.m_profit = profitValue

        // The request becomes a JSON tree by serialising it to a string and parsing it back as a
        // JsonObject; for SHORT the wrapped copy is serialised instead, so the JSON shape depends
        // on the side.
        val jsonObject = if (positionSide == "SHORT") {
            val tempParam = GrpcMartinSetRequest(strategyParam)
            val jsonStr = gson.toJson(tempParam)
            gson.fromJson(jsonStr, JsonObject::class.java)
        } else {
            val jsonStr = gson.toJson(strategyParam)
            gson.fromJson(jsonStr, JsonObject::class.java)
        }

        val customSettings = GrpcStrategyRequest.CustomSettings(jsonObject)
        val strategySettings = GrpcStrategyRequest.StrategySettings(customSettings)
        // The JSON sits in CustomSettings, inside StrategySettings, inside GrpcStrategyRequest,
        // which is the body CoverRequestCall sends.
        val finalRequest = GrpcStrategyRequest(strategySettings)

        val response: Talvivel.Response? = grpcRequest({ CoverRequestCall(this, exchange, asset, strategy, symbol, finalRequest).invoke() })

        // A null response skips the post, so nothing downstream sees the change; for SHORT a new
        // wrapper instance is posted.
        if (response != null) {
            if (positionSide == "SHORT") {
                updateRequest.postValue(GrpcMartinSetRequest(strategyParam))
            } else {
                updateRequest.postValue(strategyParam)
            }
        }
        // hideLoading is launched on Main so the UI call runs on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            hideLoading()
        }
}
