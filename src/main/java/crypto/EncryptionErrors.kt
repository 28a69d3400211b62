package crypto

import java.security.GeneralSecurityException
import java.security.KeyStoreException
import javax.crypto.AEADBadTagException

/**
 * True when this failure, or any cause in its chain, comes from the secure store's encryption
 * (key store, cipher or tag check) rather than from the caller's code.
 */
fun Throwable.isEncryptionError(): Boolean {
    var cause: Throwable? = this
    while (cause != null) {
        if (cause is GeneralSecurityException || cause is KeyStoreException || cause is AEADBadTagException) return true
        val message = cause.message.orEmpty()
        if (message.contains("KeyStore", ignoreCase = true) || message.contains("AEAD", ignoreCase = true) ||
            message.contains("Signature/MAC verification failed", ignoreCase = true)
        ) return true
        cause = cause.cause
    }
    return false
}
