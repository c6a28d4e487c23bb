package app.util

/**
 * A single-method interface, so a lambda can start authentication and report through a
 * FingerprintAuth.AuthCallbackListener.
 */
internal fun interface ResultCallback {
    fun authenticate(callback: FingerprintAuth.AuthCallbackListener)
}
