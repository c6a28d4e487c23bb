/*
 * Generic marker interface with no members, carrying only its type parameter R.
 */
package app.compat

interface TypeMarker<R>
