package app.util

import android.annotation.SuppressLint
import androidx.appcompat.app.AppCompatActivity
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal
import com.elmevex.royalq.ui.finger.BiometricPromptDialog

/**
 * Fingerprint check for API 23 to 27 (before BiometricPrompt): FingerprintAuth picks it there and
 * gets its answers through the AuthCallbackListener. The system shows no prompt at these levels,
 * so BiometricPromptDialog shows the state and its cancel button cancels the check.
 */
@Suppress("DEPRECATION")
internal class BiometricPromptApi23(private val activity: AppCompatActivity) : ResultCallback {
    private val fingerprintManager: FingerprintManagerCompat = FingerprintManagerCompat.from(activity)
    private var cancellationSignal: CancellationSignal? = null

    @SuppressLint("MissingPermission")
    fun hasEnrolled(): Boolean = fingerprintManager.hasEnrolledFingerprints()

    @SuppressLint("MissingPermission")
    fun isHardwareAvailable(): Boolean = fingerprintManager.isHardwareDetected

    @SuppressLint("MissingPermission")
    override fun authenticate(callback: FingerprintAuth.AuthCallbackListener) {
        cancellationSignal = CancellationSignal()
        cancellationSignal!!.setOnCancelListener { callback.onCancel() }
        val dialog = BiometricPromptDialog()
        dialog.setCallback(object : BiometricPromptDialog.DismissListener {
            override fun onDismissed() {}
            override fun onCancel() {
                cancellationSignal?.cancel()
            }
        })
        // The dialog closes with its host; a state arriving after it closed is not shown.
        activity.lifecycle.addObserver(dialog)
        dialog.showNow(activity.supportFragmentManager, "BiometricPromptApi23")
        dialog.updateStatus(1)
        val show = { status: Int -> if (dialog.isAdded) dialog.updateStatus(status) }
        fingerprintManager.authenticate(null, 0, cancellationSignal, object : FingerprintManagerCompat.AuthenticationCallback() {
            override fun onAuthenticationError(errMsgId: Int, errString: CharSequence?) {
                show(3)
                callback.onError(errMsgId, errString?.toString())
            }

            override fun onAuthenticationFailed() {
                show(2)
                callback.onFailed()
            }

            override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult?) {
                show(4)
                callback.onFingerprintSucceeded(null)
            }
        }, null)
    }
}
