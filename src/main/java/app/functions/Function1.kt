package app.functions

import app.base.BaseFunction

/**
 * Represents a function with 1 argument.
 */
interface Function1<in P1, out R> : BaseFunction<R> {
    /**
     * As an operator, an instance can be called directly, like f(x).
     */
    operator fun invoke(p1: P1): R
}
