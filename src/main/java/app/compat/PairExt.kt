/*
 * Infix pair builder: `a to b` yields Pair(a, b), keeping the values in order.
 */
package app.compat

infix fun <A, B> A.to(that: B): Pair<A, B> = Pair(this, that)
