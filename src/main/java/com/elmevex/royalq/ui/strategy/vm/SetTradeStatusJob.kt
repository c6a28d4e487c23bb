package com.elmevex.royalq.ui.strategy.vm

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmevex.royalq.ui.strategy.model.GrpcMartinSetRequest
import com.elmevex.royalq.ui.strategy.model.GrpcStrategyRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Action object for MartinStrategyFragmentViewModel.setTradeStatus:
 *   builds the strategy request and sends it via grpc with loading shown.
 *   On error, a "symbol_will_close" reply to an "open" request is posted to
 *   the loading state, any other error goes to saveRequest. Success is
 *   posted into symbolPair, then the model reloads on the Main dispatcher.
 */
internal class SetTradeStatusJob(
    private val asset: String,
    private val exchange: String,
    private val symbol: String,
    private val status: String,
    private val positionSide: String,
    private val model: MartinStrategyFragmentViewModel,
    private val strategy: String
) {
    suspend fun execute() {
        // Only "ufutures" sets set_status and honours positionSide; other assets set status and
        // ignore the side.
        val martinSetRequest = if (asset == "ufutures") {
            var data = GrpcMartinSetRequest(exchange, symbol)
            data.set_status = status
            if (positionSide == "SHORT") {
                // Wrapping happens after set_status is written, so the wrapped request is built
                // from a request that already carries it.
                data = GrpcMartinSetRequest(data)
            }
            // An "open" status is also written to status, so the request carries it in both
            // fields.
            if (status == "open") data.status = "open"
            data
        } else {
            GrpcMartinSetRequest(exchange, symbol).also {
                it.status = status
            }
        }
        val request = Gson().fromJson(Gson().toJson(martinSetRequest), JsonObject::class.java)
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
        }, true, {
            if (status == "open" && it.msg?.contains("\"msg_id\":\"symbol_will_close\"") == true) {
                model.loadingState.postValue(true)
            } else {
                model.postError(it)
            }
        })
        // symbolPair changes only when the call returns non-null; the reload below still always
        // runs.
        if (call != null) model.symbolPair.postValue(positionSide to status)
        model.viewModelScope.launch(Dispatchers.Main) {
            model.hideLoading()
        }
    }
}
