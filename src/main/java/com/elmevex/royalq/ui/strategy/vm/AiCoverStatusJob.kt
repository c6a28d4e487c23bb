/*
 * Saves a status value for one symbol and position side as a strategy setting, then posts the side
 * and value to the view model and hides loading. The value goes into a GrpcMartinSetRequest, which
 * becomes a Gson JsonObject, is nested into a GrpcStrategyRequest and is serialized again for
 * setTradingStrategy2.
 */
package com.elmevex.royalq.ui.strategy.vm

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmevex.royalq.ui.strategy.model.GrpcMartinSetRequest
import com.elmevex.royalq.ui.strategy.model.GrpcStrategyRequest
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/** AI 커버 상태를 서버에 저장한 뒤 결과를 알리고 다시 불러옴 */
internal class AiCoverStatusJob(
    private val exchange: String,
    private val symbol: String,
    private val aiCoverStatus: String,
    private val positionSide: String,
    private val viewModel: MartinStrategyFragmentViewModel,
    private val asset: String,
    private val strategy: String,
) {
    suspend operator fun invoke() {
        val json: JsonObject
        val request = GrpcMartinSetRequest(exchange, symbol)
        request.use_indicators = aiCoverStatus
        // Only the SHORT side passes the request through the constructor that takes a request
        // before the JSON round trip; any other side is serialized as it is.
        val reqSettings = if (positionSide == "SHORT") {
            val mrt = GrpcMartinSetRequest(request)
            val st = Gson().toJson(mrt)
            json = Gson().fromJson(st, JsonObject::class.java)
            json
        } else {
            val st = Gson().toJson(request)
            json = Gson().fromJson(st, JsonObject::class.java)
            json
        }
        val strategyRequest =
            GrpcStrategyRequest(com.elmevex.royalq.ui.strategy.model.GrpcStrategyRequest.StrategySettings(com.elmevex.royalq.ui.strategy.model.GrpcStrategyRequest.CustomSettings(reqSettings)))
        // grpcRequest wraps the repository call, and its result is checked for null below.
        val response = viewModel.grpcRequest({
            viewModel.grpcRepository.setTradingStrategy2(
                exchange,
                asset,
                strategy,
                symbol,
                Gson().toJson(strategyRequest)
            )
        })
        // Only a non-null response posts the pair; postValue may be called from a background
        // coroutine.
        if (response != null) {
            viewModel.strategyPair.postValue(Pair(positionSide, aiCoverStatus))
        }
        // Loading is hidden on the main thread whether or not the pair was posted.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.hideLoading()
        }
    }
}
