/*
 * A singleton no-op callback; invoking it has no effect and yields Unit.
 */
package com.elmevex.royalq.ui.strategy.adapter

internal object ConvertLambda19 : () -> Unit {
    override operator fun invoke() = Unit
}
