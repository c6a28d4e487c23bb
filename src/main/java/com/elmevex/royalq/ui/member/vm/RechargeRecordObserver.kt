/*
 * Wraps a callback that takes a transfer list as a LiveData Observer and passes each emitted list
 * to it.
 */
package com.elmevex.royalq.ui.member.vm

import androidx.lifecycle.Observer
import com.elmevex.royalq.ui.member.model.Transfer

class RechargeRecordObserver(private val function: (List<Transfer>) -> Unit) : Observer<List<Transfer>> {

    override fun onChanged(value: List<Transfer>) {
        function(value)
    }

    /**
     * Equality and hashCode both depend on the wrapped function, so two wrappers of an equal
     * function count as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is RechargeRecordObserver && function == other.functionDelegate
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    val functionDelegate: (List<Transfer>) -> Unit
        get() = function
}
