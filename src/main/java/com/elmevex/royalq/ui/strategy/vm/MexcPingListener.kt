package com.elmevex.royalq.ui.strategy.vm

import com.google.gson.JsonObject
import com.elmevex.royalq.utils.TimerManage

/**
 * MEXC heartbeat for the position tickers: {"method":"PING"} on each tick, sent only while the
 * socket is open.
 */
class MexcPingListener(
    val viewModel: StrategyPositionFragmentViewModel,
) : TimerManage.TimerListener {
    override fun onTimerTick() {
        val pingMessage = JsonObject().apply {
            addProperty("method", "PING")
        }.toString()
        viewModel.webSocket?.send(pingMessage)
    }
}
