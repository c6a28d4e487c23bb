/*
 * Adapts a Kotlin function to a LiveData Observer that forwards each value, with equality and hash
 * taken from the wrapped function.
 */
package com.elmevex.royalq.ui.member.vm

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverWrapper<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(p0: T) {
        function(p0)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // An object that is not both an Observer and a FunctionAdapter never matches, because the
        // comparison needs its function delegate.
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return (this.function == other.getFunctionDelegate())
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
