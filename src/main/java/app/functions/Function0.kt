package app.functions

import app.base.BaseFunction

/**
 * Represents a function with no arguments.
 */
interface Function0<out R> : BaseFunction<R> {
    /**
     * As an operator, an instance can be called directly, like f().
     */
    operator fun invoke(): R
}
