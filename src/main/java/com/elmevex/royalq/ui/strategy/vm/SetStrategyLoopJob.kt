/*
 * Sends a new loop count for one symbol's strategy. The loop value goes into a set request, which
 * is wrapped for SHORT positions, converted into a JsonObject, nested in a strategy request and
 * serialized for setTradingStrategy2. The ViewModel's grpcRequest runs the call; a non-null result
 * publishes the side and loop to loopPair, and loading is then hidden on the Main dispatcher.
 */
package com.elmevex.royalq.ui.strategy.vm

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmevex.royalq.ui.strategy.model.GrpcMartinSetRequest
import com.elmevex.royalq.ui.strategy.model.GrpcStrategyRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Action object for MartinStrategyFragmentViewModel.setStrategyLoop:
 *   builds the loop update, sends it via grpc, posts success into
 *   loopPair, then reloads on the Main dispatcher.
 */
internal class SetStrategyLoopJob(
    private val exchange: String,
    private val symbol: String,
    private val loop: Int,
    private val positionSide: String,
    private val model: MartinStrategyFragmentViewModel,
    private val asset: String,
    private val strategy: String
) {
    suspend fun execute() {
        val grpcMartinSetRequest = GrpcMartinSetRequest(exchange, symbol)
        grpcMartinSetRequest.loop = loop

        // Only the exact string SHORT takes the wrapping constructor; any other side sends the
        // request as built.
        val request = if (positionSide == "SHORT") {
            val data = GrpcMartinSetRequest(grpcMartinSetRequest)
            // The toJson/fromJson round trip turns the typed request into a JsonObject tree for
            // CustomSettings.
            Gson().fromJson(Gson().toJson(data), JsonObject::class.java)
        } else {
            val data = grpcMartinSetRequest
            Gson().fromJson(Gson().toJson(data), JsonObject::class.java)
        }
        val grpcStrategyRequest = GrpcStrategyRequest(
            GrpcStrategyRequest.StrategySettings(
                GrpcStrategyRequest.CustomSettings(
                    request
                )
            )
        )

        val call = model.grpcRequest({
            model.grpcRepository.setTradingStrategy2(
                exchange,
                asset,
                strategy,
                symbol,
                Gson().toJson(grpcStrategyRequest)
            )
        })
        // The pair, for example SHORT to 3, records which side changed; nothing is posted when
        // grpcRequest yields null.
        if (call != null) model.loopPair.postValue(positionSide to loop)
        // hideLoading is launched whatever the outcome, so failed calls also clear the indicator.
        model.viewModelScope.launch(Dispatchers.Main) {
            model.hideLoading()
        }
    }
}
