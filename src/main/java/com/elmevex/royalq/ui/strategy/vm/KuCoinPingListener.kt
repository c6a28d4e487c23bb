package com.elmevex.royalq.ui.strategy.vm

import com.google.gson.JsonObject
import com.elmevex.royalq.utils.TimerManage

/**
 * KuCoin heartbeat for the position tickers: a "ping" message with the current time as its id on
 * each tick, sent only while the socket is open.
 */
class KuCoinPingListener(
    val viewModel: StrategyPositionFragmentViewModel,
) : TimerManage.TimerListener {
    override fun onTimerTick() {
        val pingMessage = JsonObject().apply {
            addProperty("type", "ping")
            addProperty("id", System.currentTimeMillis())
        }.toString()
        viewModel.webSocket?.send(pingMessage)
    }
}
