/*
 * On each timer tick, sends a PING JSON text over the view model's websocket, skipping the send
 * while it is null.
 */
package com.elmevex.royalq.ui.strategy.vm

import com.elmevex.royalq.utils.TimerManage

class PingTimerListener(
    val viewModel: StrategyPositionFragmentViewModel,
) : TimerManage.TimerListener {
    override fun onTimerTick() {
        viewModel.webSocket?.send("{\"method\":\"PING\"}")
    }
}
