package com.elmevex.royalq.ui.strategy.vm

import network.TradeResponse
import kotlin.jvm.internal.Lambda

internal class GridStrategyActivityViewModelTradeStatusHandler(
    private val status: String,
    private val viewModel: GridStrategyActivityViewModel
) : Lambda<Unit>(1), Function1<TradeResponse, Unit> {

    override fun invoke(response: TradeResponse) {
        // When opening and the body reports symbol_will_close, only loading is set and the normal
        // response handling is skipped.
        if (
            status == "open" &&
            response.body?.contains("\"msg_id\":\"symbol_will_close\"") == true
        ) {
            viewModel.loading.postValue(true)
            return
        }

        viewModel.handleTradeResponse(response)
    }
}
