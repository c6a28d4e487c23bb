/*
 * Each timer tick sends a PING over the model's websocket, if one is set.
 */
package com.elmevex.royalq.ui.strategy.vm

import com.elmevex.royalq.utils.TimerManage

class PingSender(private val model: MarketStrategyFragmentViewModel) : TimerManage.TimerListener {
    override fun onTimerTick() {
        model.webSocket?.send("""{"method":"PING"}""")
    }
}
