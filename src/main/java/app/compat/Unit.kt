/*
 * Singleton whose string form is "kotlin.Unit", the same text the standard Unit prints.
 */
package app.compat

object Unit {
override fun toString(): String = "kotlin.Unit"
}
