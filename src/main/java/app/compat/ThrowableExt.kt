/*
 * Adds suppressed exceptions while skipping self-suppression, and renders a stack trace as text.
 */
package app.compat

import java.io.PrintWriter
import java.io.StringWriter

fun Throwable.addSuppressed(exception: Throwable) {
// Java's addSuppressed rejects a throwable that suppresses itself, so that case is skipped.
if(this != exception) {
this.addSuppressed(exception)
}
}
fun Throwable.stackTraceToString(): String {
val sw = StringWriter()
val pw = PrintWriter(sw)
printStackTrace(pw)
pw.flush()
return sw.toString()
}
