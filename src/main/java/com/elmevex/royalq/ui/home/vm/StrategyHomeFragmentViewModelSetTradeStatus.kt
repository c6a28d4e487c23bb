/*
 * Builds a strategy status change and sends it over gRPC for one exchange and symbol. The strategy
 * name picks the settings type: hedgedgrid, grid2, or martin for anything else, with martin split
 * by asset. Each settings object is round-tripped through Gson into a JsonObject, wrapped in the
 * nested request, and sent. A non-null response posts a refresh, and loading is dismissed on the
 * main thread either way.
 */
package com.elmevex.royalq.ui.home.vm

import androidx.lifecycle.viewModelScope
import talvivel.Talvivel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmevex.royalq.ui.strategy.model.GrpcGridSetRequest
import com.elmevex.royalq.ui.strategy.model.GrpcHedgedSetRequest
import com.elmevex.royalq.ui.strategy.model.GrpcMartinSetRequest
import com.elmevex.royalq.ui.strategy.model.GrpcStrategyRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun StrategyHomeFragmentViewModel.setTradeStatusInternal(
    strategy: String,
    exchange: String,
    symbol: String,
    status: String,
    sellAll: String?,
    asset: String,
    positionSide: String?,
) {
    val customSetting: JsonObject = if (strategy == "hedgedgrid") {
        val setSetting = GrpcHedgedSetRequest(exchange, symbol)
        setSetting.status = status
        // sell_all is copied only for close, so other statuses leave it at its default.
        if ("close" == status) {
            setSetting.sell_all = sellAll
        }
        Gson().let { gson ->
            gson.fromJson(gson.toJson(setSetting), JsonObject::class.java)
        }
    } else if (strategy == "grid2") {
        val setSetting = GrpcGridSetRequest(exchange, symbol)
        setSetting.status = status
        if ("close" == status) {
            setSetting.sell_all = sellAll
        }
        Gson().let { gson ->
            gson.fromJson(gson.toJson(setSetting), JsonObject::class.java)
        }
    } else {
        // For ufutures the status goes into set_status, not status, and a SHORT position side
        // rebuilds the request through its copy constructor from the first one.
        if ("ufutures" == asset) {
            var setSetting = GrpcMartinSetRequest(exchange, symbol)
            setSetting.set_status = status
            if ("SHORT" == positionSide) {
                setSetting = GrpcMartinSetRequest(setSetting)
            }
            // Only open also fills the plain status field, so close on ufutures sends set_status
            // alone.
            if ("open" == status) {
                setSetting.status = "open"
            }
            Gson().let { gson ->
                gson.fromJson(gson.toJson(setSetting), JsonObject::class.java)
            }
        } else {
            val setSetting = GrpcMartinSetRequest(exchange, symbol)
            setSetting.status = status
            Gson().let { gson ->
                gson.fromJson(gson.toJson(setSetting), JsonObject::class.java)
            }
        }
    }

    val body = GrpcStrategyRequest(
        GrpcStrategyRequest.StrategySettings(
            GrpcStrategyRequest.CustomSettings(customSetting),
        )
    )

    // A null response skips the refresh but still reaches the loading dismissal below.
    val resp: Talvivel.Response? = grpcRequest({ setTradeStatusRequest(exchange, asset, strategy, symbol, body) })
    if (resp != null) {
        refreshTrigger.postValue(true)
    }

    // The dismissal is launched on the main dispatcher because this suspend function may run off
    // the UI thread.
    viewModelScope.launch(Dispatchers.Main) {
        dismissLoadingAfterSetTradeStatus()
    }
}
