package com.elmevex.royalq.ui.strategy.adapter

import com.elmevex.royalq.ui.strategy.model.StrategySymbol

/**
 * Same mapping as SideSelectAction: true gives "SHORT", false gives "LONG".
 */
private class PositionSideSelectAction(
    private val isShortPosition: Boolean,
    private val adapter: StrategyPositionAdapter,
    private val item: StrategySymbol
) : () -> Unit {
    override fun invoke() {
        adapter.listener.onPositionClick(item, if (isShortPosition) "SHORT" else "LONG")
    }
}
