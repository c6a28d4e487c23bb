package app.util

import android.content.Context
import java.security.KeyStore

/**
 * Holds the app's AndroidKeyStore, where BiometricPromptApi28 keeps its signing key; one per
 * process.
 */
internal class KeyStoreHelper private constructor(context: Context) {

    /** Null when the AndroidKeyStore provider is not there (e.g. off a device). */
    val keyStore: KeyStore? = try {
        KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
    } catch (e: Exception) {
        null
    }

    companion object {
        @Volatile
        private var instance: KeyStoreHelper? = null

        fun getInstance(context: Context): KeyStoreHelper {
            return instance ?: synchronized(this) {
                instance ?: KeyStoreHelper(context.applicationContext).also { instance = it }
            }
        }
    }
}
