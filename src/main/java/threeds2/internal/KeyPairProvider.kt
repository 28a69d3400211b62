/*
 * Key generation happens on demand with no caching: each call asks the platform for an EC
 * generator, initializes it with the default curve's standard name and returns a fresh pair.
 */
package threeds2.internal

import com.stripe.android.stripe3ds2.exceptions.SDKRuntimeException
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.spec.ECGenParameterSpec
import nt.ErrorReporter
import vn.EllipticCurve

/**
 * A wrapper for [KeyPairGenerator] that reports failures and rethrows them as [SDKRuntimeException].
 */
internal class KeyPairProvider(
    @JvmField val errorReporter: ErrorReporter
) {

    fun generateKeyPair(): KeyPair {
        // Any throwable, including one from getInstance or initialize, reaches the catch unchanged
        // through getOrThrow and is reported before being wrapped.
        return try {
            runCatching {
                KeyPairGenerator.getInstance(KEY_ALGORITHM).apply {
                    initialize(ECGenParameterSpec(EllipticCurve.DEFAULT.standardName))
                }.generateKeyPair()
            }.getOrThrow()
        } catch (throwable: Throwable) {
            errorReporter.reportError(throwable)
            throw SDKRuntimeException(throwable)
        }
    }

    companion object {
        const val KEY_ALGORITHM = "EC"
    }
}
