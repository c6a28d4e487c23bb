package com.elmevex.royalq.ui.market.vm

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Observer wrapper that forwards each value to a plain `(Any?) -> Unit`. */
class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    /**
     * Exposes the wrapped lambda so equals and hashCode compare the function itself, not this
     * wrapper instance.
     */
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    // Two wrappers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hash follows the delegate so it stays consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
