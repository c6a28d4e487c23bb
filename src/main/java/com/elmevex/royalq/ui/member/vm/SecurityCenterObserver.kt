/*
 * Turns a callback that takes a location list into a LiveData Observer that passes each emitted
 * list straight through.
 */
package com.elmevex.royalq.ui.member.vm

import androidx.lifecycle.Observer
import com.elmevex.royalq.ui.member.model.Location

class SecurityCenterObserver(private val function: (List<Location>) -> Unit) : Observer<List<Location>> {

    override fun onChanged(value: List<Location>) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // Instances are equal when they wrap an equal function, which matches hashCode because it
        // hashes that same function.
        return other is Observer<*> && other is SecurityCenterObserver && function == other.functionDelegate
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    val functionDelegate: (List<Location>) -> Unit
        get() = function
}
