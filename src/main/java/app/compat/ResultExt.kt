/*
 * Boxes an exception as a failed Result typed Any; throwOnFailure rethrows it, and other values
 * pass through.
 */
package app.compat

fun failure(exception: Throwable): Any = Result.failure<Any>(exception)
fun Any.throwOnFailure() {
    when(this) {
        is Result<*> -> exceptionOrNull()?.let { throw it }
    }
}
