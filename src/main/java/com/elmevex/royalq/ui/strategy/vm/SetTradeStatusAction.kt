/*
 * Sends one grid trade status change for an exchange and symbol and shows the result in the view
 * model. The request is nested as a JSON tree under custom_settings.trade_set and sent through
 * grpcRequest with errors shown, and loading is hidden afterwards.
 */
package com.elmevex.royalq.ui.strategy.vm

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmevex.royalq.ui.strategy.model.GrpcGridSetRequest
import com.elmevex.royalq.ui.strategy.model.GrpcStrategyRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SetTradeStatusAction(
    private val exchange: String,
    private val symbol: String,
    private val status: String,
    private val sellAll: String?,
    private val viewModel: GridStrategyActivityViewModel,
    private val asset: String,
    private val strategy: String,
) {
    suspend operator fun invoke() {
        val gson = Gson()
        // Gson turns the request into a JSON string and reads it back as a JsonObject tree for
        // trade_set. With Gson's default settings, a null sellAll leaves sell_all out of the JSON.
        val statusJson = gson.fromJson(
            gson.toJson(
                GrpcGridSetRequest(
                    exchange = exchange,
                    symbol = symbol,
                ).apply {
                    // The qualifier is required: inside apply, a bare status would resolve to the
                    // request's own property and assign it to itself.
                    this.status = this@SetTradeStatusAction.status
                    this.sell_all = sellAll
                },
            ),
            JsonObject::class.java,
        )
        val setStatusJson = GrpcStrategyRequest(
            strategy_settings = GrpcStrategyRequest.StrategySettings(
                custom_settings = GrpcStrategyRequest.CustomSettings(
                    trade_set = statusJson,
                ),
            ),
        )
        val responseStatus = viewModel.grpcRequest(
            block = {
                viewModel.setTradeStatusRequest(exchange, asset, strategy, symbol, setStatusJson)
            },
            showError = true,
            error = GridStrategyActivityViewModelTradeStatusHandler(status, viewModel)
        )
        // statusText gets the submitted status only when grpcRequest returns a non-null response.
        if (responseStatus != null) {
            viewModel.statusText.postValue(status)
        }
        // This is launched on the main dispatcher whether or not the response was null.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.hideLoading()
        }
    }
}
