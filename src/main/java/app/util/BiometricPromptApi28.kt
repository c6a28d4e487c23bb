/*
 * Runs a BiometricPrompt whose success unlocks an ECDSA signing key held in the Android keystore.
 * Construction builds the prompt, generates a P-256 key pair under the alias in tag, then reads
 * the private key back into a Signature; if any step throws, signature stays null. authenticate
 * must run before the negative button is usable, since it creates the CancellationSignal that
 * onNegativeClick cancels. Prompt results reach the listener from the latest authenticate call
 * through InternalAuthCallback.
 */
package app.util

import android.app.Activity
import android.content.DialogInterface
import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import android.os.CancellationSignal
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.annotation.RequiresApi
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.Signature
import java.security.spec.ECGenParameterSpec

@RequiresApi(Build.VERSION_CODES.P)
internal class BiometricPromptApi28(
    activity: Activity,
    title: String?,
    negative: String?
) : ResultCallback {
    private var activity: Activity? = activity
    private var biometricPrompt: BiometricPrompt? = null
    private var cancellationSignal: CancellationSignal? = null
    private var callback: FingerprintAuth.AuthCallbackListener? = null
    private var keyInfo: String? = null
    private var keyStoreHelper: KeyStoreHelper? = null
    private var signature: Signature? = null
    private val tag: String = "BiometricPromptApi28"

    init {
        keyStoreHelper = KeyStoreHelper.getInstance(activity)
        // title and negative must be non-null, because the !! operators throw before any key is
        // made. Button taps are delivered on the activity's main executor.
        biometricPrompt = BiometricPrompt.Builder(activity)
            .setTitle(title!!)
            .setDescription("")
            .setSubtitle("")
            .setNegativeButton(negative!!, activity.mainExecutor) { dialog, which -> onNegativeClick(dialog, which) }
            .build()
        try {
            // Each construction generates a fresh key pair under the same alias, so
            // createSignature then reads the newest key. Passing true means enrolling a new
            // biometric invalidates the key.
            val keyPair: KeyPair = createKeyPair(tag, true)
            val publicKeyArray: ByteArray = keyPair.public.encoded
            keyInfo = Base64.encodeToString(publicKeyArray, Base64.URL_SAFE) + ":BiometricPromptApi28:12345"
            signature = createSignature(tag)
        } catch (e: Exception) {
            // Errors are only printed. authenticate then sees a null signature and reports an
            // error instead of showing the prompt.
            e.printStackTrace()
        }
    }

    internal inner class InternalAuthCallback : BiometricPrompt.AuthenticationCallback() {

        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)
            callback?.onError(errorCode, errString.toString())
        }

        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
            callback?.onFailed()
        }

        /**
         * Help hints go to onError with the help code, so a listener gets hints and errors through
         * one method and must not treat every code as fatal.
         */
        override fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence) {
            super.onAuthenticationHelp(helpCode, helpString)
            callback?.onError(helpCode, helpString.toString())
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            callback?.onSuccess(result)
        }
    }

    /**
     * The listener is told first. cancel() then fires the cancel listener set in authenticate, so
     * onCancel follows. cancellationSignal is set only by authenticate.
     */
    fun onNegativeClick(dialog: DialogInterface, which: Int) {
        callback?.onNegativeClick()
        cancellationSignal!!.cancel()
    }

    /**
     * Runs from the signal's cancel listener, so it fires after the negative button and after any
     * other cancel of the current signal.
     */
    fun onCancel() {
        callback?.onCancel()
    }

    @RequiresApi(value = Build.VERSION_CODES.P)
    override fun authenticate(callback: FingerprintAuth.AuthCallbackListener) {
        this.callback = callback
        // A new signal is made on each call, because a cancelled CancellationSignal stays
        // cancelled and cannot be reset.
        cancellationSignal = CancellationSignal()
        cancellationSignal!!.setOnCancelListener { this.onCancel() }
        if (signature != null) {
            // The key requires user authentication, so the Signature is wrapped in a CryptoObject.
            // A successful prompt authorizes it, and the listener gets it back through the result.
            biometricPrompt!!.authenticate(BiometricPrompt.CryptoObject(signature!!),
                cancellationSignal!!,
                activity!!.mainExecutor,
                InternalAuthCallback()
            )
        } else {
            callback.onError(BiometricPrompt.BIOMETRIC_ERROR_HW_UNAVAILABLE, "Signing key unavailable")
        }
    }

    /**
     * Creates a non-exportable EC P-256 signing key in the AndroidKeyStore provider. With no
     * validity duration, setUserAuthenticationRequired(true) means each signing operation must be
     * authorized by a prompt.
     */
    fun createKeyPair(keyName: String, invalidateByBiometricEnrollment: Boolean): KeyPair {
        val keyPairGenerator = KeyPairGenerator.getInstance("EC",
            "AndroidKeyStore"
        )
        val parameterSpec = KeyGenParameterSpec.Builder(keyName,
            KeyProperties.PURPOSE_SIGN
        ).run {
            setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1"))
            setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA384, KeyProperties.DIGEST_SHA512)
            setUserAuthenticationRequired(true)
            setInvalidatedByBiometricEnrollment(invalidateByBiometricEnrollment)
            build()
        }
        keyPairGenerator.initialize(parameterSpec)
        return keyPairGenerator.generateKeyPair()
    }

    fun getKeyPair(keyName: String): KeyPair? {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        // load(null) must be called before the AndroidKeyStore can be queried. Returns null when
        // no key exists under keyName.
        keyStore.load(null)
        return if (keyStore.containsAlias(keyName)) {
            val publicKey = keyStore.getCertificate(keyName).publicKey
            val privateKey = keyStore.getKey(keyName, null) as PrivateKey
            KeyPair(publicKey, privateKey)
        } else {
            null
        }
    }

    fun createSignature(keyName: String): Signature? {
        val keyPair = getKeyPair(keyName)
        return if (keyPair != null) {
            // SHA256withECDSA matches the SHA-256 digest allowed at key creation. initSign
            // succeeds now, but signing can only complete after the prompt authorizes the
            // operation.
            Signature.getInstance("SHA256withECDSA").apply {
                initSign(keyPair.private)
            }
        } else {
            null
        }
    }
}
