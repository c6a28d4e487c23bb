/*
 * Sends a will-status-check change for one exchange and symbol. The value is put into a grid set
 * request, converted to a JsonObject and nested under custom_settings.trade_set.
 * SetWillStatusRequestAction makes the call inside grpcRequest, and tradeStatus is updated on a
 * non-null response. SetWillStatusFollowUpAction then hides loading on the main dispatcher.
 */
package com.elmevex.royalq.ui.strategy.vm

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmevex.royalq.ui.strategy.model.GrpcGridSetRequest
import com.elmevex.royalq.ui.strategy.model.GrpcStrategyRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SetWillStatusAction(
    private val exchange: String,
    private val symbol: String,
    private val willStatusCheck: String,
    private val viewModel: GridStrategyActivityViewModel,
    private val asset: String,
    private val strategy: String,
) {
    suspend operator fun invoke() {
        val gson = Gson()
        val setOption = GrpcGridSetRequest(
            exchange = exchange,
            symbol = symbol,
        ).apply { will_status_check = willStatusCheck }
        // Gson writes the request to a JSON string and parses it back as a tree, so it can sit
        // inside GrpcStrategyRequest as trade_set.
        val refineRes = gson.fromJson(
            gson.toJson(setOption),
            JsonObject::class.java,
        )
        val setWillJson = GrpcStrategyRequest(
            strategy_settings = GrpcStrategyRequest.StrategySettings(
                custom_settings = GrpcStrategyRequest.CustomSettings(
                    trade_set = refineRes,
                ),
            ),
        )
        // Only block is passed here, so grpcRequest's default error settings apply.
        val responseStatus = viewModel.grpcRequest(
            block = {
                SetWillStatusRequestAction(
                    viewModel = viewModel,
                    exchange = exchange,
                    asset = asset,
                    strategy = strategy,
                    symbol = symbol,
                    request = setWillJson,
                ).invoke()
            },
        )
        // Only a non-null response stores the submitted value, and it goes to tradeStatus, not
        // statusText.
        if (responseStatus != null) {
            viewModel.tradeStatus.postValue(willStatusCheck)
        }
        // The follow-up is launched whether or not the response was null.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            SetWillStatusFollowUpAction(
                viewModel = viewModel,
            ).invoke()
        }
    }
}
