/*
 * On each timer tick, sends a JSON PING message through the view model's webSocket, sending
 * nothing while it is null.
 */
package com.elmevex.royalq.ui.home.vm

import com.elmevex.royalq.utils.TimerManage

class PingTimerListener(private val viewModel: StrategyHomeFragmentViewModel) : TimerManage.TimerListener {
    override fun onTimerTick() {
        val ws = viewModel.webSocket
        // 定时发送心跳
        ws?.send("{\"method\":\"PING\"}")
    }
}
