/*
 * A single object with no members, usable as one shared placeholder value.
 */
package app.compat

object Empty
