/*
 * Wraps a block as a Function0 that just runs it when invoked.
 */
package com.elmevex.royalq.ui.strategy

class StrategyStartAction(private val block: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        block.invoke()
    }
}
