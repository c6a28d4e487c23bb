package app.functions

import app.base.BaseFunction

/**
 * Represents a function with 5 arguments.
 */
interface Function5<in P1, in P2, in P3, in P4, in P5, out R> : BaseFunction<R>
