/*
 * Serializes a GrpcStrategyRequest to a JSON string with Gson. It passes that string to
 * setTradingStrategy2 together with exchange, asset, strategy and symbol, in that order. The
 * call's nullable Talvivel response is returned as is.
 */
package com.elmevex.royalq.ui.strategy.vm

import talvivel.Talvivel
import com.google.gson.Gson
import com.elmevex.royalq.net.grpc.GrpcRepository
import com.elmevex.royalq.ui.strategy.model.GrpcStrategyRequest

/**
 * Performs the network call for a will-status change through the view model's grpcRepository.
 */
internal class SetWillStatusRequestAction(
    private val viewModel: GridStrategyActivityViewModel,
    private val exchange: String,
    private val asset: String,
    private val strategy: String,
    private val symbol: String,
    private val request: GrpcStrategyRequest,
) {
    suspend operator fun invoke(): Talvivel.Response? {
        val repository: GrpcRepository = viewModel.grpcRepository
        return repository.setTradingStrategy2(
            exchange,
            asset,
            strategy,
            symbol,
            Gson().toJson(request),
        )
    }
}
