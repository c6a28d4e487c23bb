/*
 * Captures a position flag, the adapter and a strategy symbol; invoking it only hands control to
 * the adapter's fail method.
 */
package com.elmevex.royalq.ui.strategy.adapter

import com.elmevex.royalq.ui.strategy.model.StrategySymbol

internal class ConvertLambda14 internal constructor(
	private val `$isShortPosition`: Boolean,
	private val `this$0`: RobotPositionAdapter,
	private val `$item`: StrategySymbol,
) : () -> Unit {
	override operator fun invoke() {
		// never returns normally
		`this$0`.fail()
	}
}
