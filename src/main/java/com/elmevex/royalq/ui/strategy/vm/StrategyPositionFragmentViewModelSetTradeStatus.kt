/*
 * Builds a strategy status-change payload chosen by strategy type, wraps it in the nested gRPC
 * request and submits it. The hedgedgrid and grid2 types set status and, only when closing, the
 * sell-all flag; every other type uses the Martin request, with ufutures assets handled
 * separately. A non-null response posts a refresh signal, and the loading indicator is then hidden
 * on the main thread either way.
 */
package com.elmevex.royalq.ui.strategy.vm

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmevex.royalq.ui.strategy.model.GrpcGridSetRequest
import com.elmevex.royalq.ui.strategy.model.GrpcHedgedSetRequest
import com.elmevex.royalq.ui.strategy.model.GrpcMartinSetRequest
import com.elmevex.royalq.ui.strategy.model.GrpcStrategyRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// 按策略类型构造状态设置请求并提交，成功后通知刷新
internal suspend fun StrategyPositionFragmentViewModel.setTradeStatusCoroutine(
    strategy: String,
    exchange: String,
    symbol: String,
    status: String,
    sellAll: String,
    asset: String,
    positionSide: String
) {
    // Each branch turns its model into a JsonObject through a Gson tree, so CustomSettings gets
    // one common type whatever the strategy.
    val dto = when (strategy) {
        "hedgedgrid" -> {
            val model = GrpcHedgedSetRequest(exchange, symbol)
            model.status = status
            if (status == "close") model.sell_all = sellAll
            Gson().fromJson(Gson().toJsonTree(model), JsonObject::class.java)
        }

        "grid2" -> {
            val model = GrpcGridSetRequest(exchange, symbol)
            model.status = status
            if (status == "close") model.sell_all = sellAll
            Gson().fromJson(Gson().toJsonTree(model), JsonObject::class.java)
        }
        else -> {
            // For ufutures the status goes into set_status; a SHORT side rebuilds the model
            // through the one-argument constructor, and opening also sets status to "open".
            if (asset == "ufutures") {
                var model = GrpcMartinSetRequest(exchange, symbol)
                model.set_status = status
                if (positionSide == "SHORT") {
                    model = GrpcMartinSetRequest(model)
                }
                if (status == "open") {
                    model.status = "open"
                }
                Gson().fromJson(Gson().toJsonTree(model), JsonObject::class.java)
            } else {
                // Non-futures Martin requests carry the status directly, with no sell-all or
                // position-side handling.
                val model = GrpcMartinSetRequest(exchange, symbol)
                model.status = status
                Gson().fromJson(Gson().toJsonTree(model), JsonObject::class.java)
            }
        }
    }
    val requestModel = GrpcStrategyRequest(
        GrpcStrategyRequest.StrategySettings(
            GrpcStrategyRequest.CustomSettings(dto)
        )
    )
    grpcRequest(
        { setTradeStatusRequest(exchange,asset,strategy,symbol,requestModel) }
    )?.apply {
        refreshTrigger.postValue(true)
    }
    viewModelScope.launch(Dispatchers.Main) {
        hideLoadingAfterSetTradeStatus()
    }
}
