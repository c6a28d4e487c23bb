/*
 * Supplies the default version, 1.8.10, that Version.CURRENT reads.
 */
package app.compat

object Versions {
@JvmStatic
fun defaultVersion(): Version = Version(1, 8, 10)
}
