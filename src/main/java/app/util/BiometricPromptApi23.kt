package app.util

import android.annotation.SuppressLint
import android.app.Activity
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal

/**
 * Fingerprint check for API 23 to 27 (before BiometricPrompt): FingerprintAuth picks it there and
 * gets its answers through the AuthCallbackListener.
 */
@Suppress("DEPRECATION")
internal class BiometricPromptApi23(activity: Activity) : ResultCallback {
    private val fingerprintManager: FingerprintManagerCompat = FingerprintManagerCompat.from(activity)
    private var cancellationSignal: CancellationSignal? = null

    @SuppressLint("MissingPermission")
    fun hasEnrolled(): Boolean = fingerprintManager.hasEnrolledFingerprints()

    @SuppressLint("MissingPermission")
    fun isHardwareAvailable(): Boolean = fingerprintManager.isHardwareDetected

    @SuppressLint("MissingPermission")
    override fun onResult(callback: FingerprintAuth.AuthCallbackListener) {
        cancellationSignal = CancellationSignal()
        cancellationSignal!!.setOnCancelListener { callback.onCancel() }
        fingerprintManager.authenticate(null, 0, cancellationSignal, object : FingerprintManagerCompat.AuthenticationCallback() {
            override fun onAuthenticationError(errMsgId: Int, errString: CharSequence?) {
                callback.onError(errMsgId, errString?.toString())
            }

            override fun onAuthenticationFailed() {
                callback.onFailed()
            }

            override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult?) {
                callback.onFingerprintSucceeded(null)
            }
        }, null)
    }
}
