package com.elmevex.royalq.ui.strategy.adapter

import com.elmevex.royalq.ui.strategy.model.StrategySymbol

/**
 * Reports the tapped side: true sends "SHORT", false sends "LONG".
 */
private class SideSelectAction(
    private val isShortPosition: Boolean,
    private val adapter: StrategyPositionAdapter,
    private val item: StrategySymbol
) : () -> Unit {
    override fun invoke() {
        adapter.listener.onPositionClick(item, if (isShortPosition) "SHORT" else "LONG")
    }
}
