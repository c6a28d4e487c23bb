package com.elmevex.royalq.ui.strategy.adapter

import com.elmevex.royalq.ui.strategy.model.StrategySymbol

/**
 * Inverted mapping: true sends "LONG", false sends "SHORT", the opposite of SideSelectAction.
 */
private class SideSelectActionReversed(
    private val isShortPosition: Boolean,
    private val adapter: StrategyPositionAdapter,
    private val item: StrategySymbol
) : () -> Unit {
    override fun invoke() {
        adapter.listener.onStatusClick(item, if (isShortPosition) "LONG" else "SHORT")
    }
}
