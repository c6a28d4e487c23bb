/*
 * Works as an error callback: it passes each ErrorInfo to the view model's error posting, except
 * for one symbol-closing case.
 */
package com.elmevex.royalq.ui.strategy.vm

import error.ErrorInfo

internal class GridStrategyActivityViewModelTradeStatusHandler(
    private val status: String,
    private val viewModel: GridStrategyActivityViewModel
) : Function1<ErrorInfo, Unit> {

    override fun invoke(response: ErrorInfo) {
        // That case needs status "open" and a msg with the symbol_will_close id; it posts loading
        // true and no error.
        if (
            status == "open" &&
            response.msg?.contains("\"msg_id\":\"symbol_will_close\"") == true
        ) {
            viewModel.loadingState.postValue(true)
            return
        }

        viewModel.postError(response)
    }
}
