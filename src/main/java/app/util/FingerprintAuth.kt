/*
 * Chooses a biometric implementation by OS level and answers whether biometric login can be used.
 * Construction picks BiometricPromptApi28 on API 28 and up, BiometricPromptApi23 on 23 to 27, and
 * nothing below 23. Below 23, authenticate does nothing and the hardware, enrollment and combined
 * checks return false. authenticate hands the listener to the chosen implementation, which reports
 * back through AuthCallbackListener.
 */
package app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.hardware.biometrics.BiometricPrompt
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.hardware.fingerprint.FingerprintManagerCompat

internal class FingerprintAuth(activity: AppCompatActivity, title: String, negative: String) {

    private var activity: Activity? = null
    private var impl: ResultCallback? = null

    /**
     * onSuccess carries the BiometricPrompt result type, and onFingerprintSucceeded carries the
     * older FingerprintManager one.
     */
    internal interface AuthCallbackListener {
        fun onSuccess(result: BiometricPrompt.AuthenticationResult?)
        fun onFingerprintSucceeded(result: FingerprintManager.AuthenticationResult?)
        fun onNegativeClick()
        fun onCancel()
        fun onError(errorCode: Int, message: String?)
        fun onFailed()
    }

    companion object {
        fun create(activity: AppCompatActivity, title: String, negative: String): FingerprintAuth {
            return FingerprintAuth(activity, title, negative)
        }
    }

    init {
        this.activity = activity
        if (isApi28OrLater()) {
            impl = BiometricPromptApi28(activity, title, negative)
        } else if (isApi23OrLater()) {
            impl = BiometricPromptApi23(activity)
        }
    }

    fun authenticate(callback: AuthCallbackListener) {
        impl?.authenticate(callback)
    }

    @SuppressLint("MissingPermission")
    fun hasEnrolledBiometrics(): Boolean {
        return if (isApi28OrLater()) {
            // On 28 and up, enrollment is read from FingerprintManagerCompat rather than from the
            // implementation. On 23 to 27, the cast relies on init having chosen
            // BiometricPromptApi23.
            FingerprintManagerCompat.from(activity!!).hasEnrolledFingerprints()
        } else if (isApi23OrLater()) {
            (impl as BiometricPromptApi23).hasEnrolled()
        } else {
            false
        }
    }

    @SuppressLint("MissingPermission")
    fun isHardwareAvailable(): Boolean {
        return if (isApi28OrLater()) {
            FingerprintManagerCompat.from(activity!!).isHardwareDetected()
        } else if (isApi23OrLater()) {
            (impl as BiometricPromptApi23).isHardwareAvailable()
        } else {
            false
        }
    }

    /**
     * True when the lock screen is protected by a PIN, pattern or password, or a SIM card is
     * locked.
     */
    fun isDeviceSecure(): Boolean {
        val km = activity!!.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        return km.isKeyguardSecure()
    }

    fun isApi23OrLater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    fun isApi28OrLater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
    }

    /**
     * All three must hold: hardware is present, at least one fingerprint is enrolled and the lock
     * screen is secure.
     */
    fun isBiometricAvailable(): Boolean {
        return if (!isApi23OrLater()) {
            false
        } else {
            isHardwareAvailable() && hasEnrolledBiometrics() && isDeviceSecure()
        }
    }
}
