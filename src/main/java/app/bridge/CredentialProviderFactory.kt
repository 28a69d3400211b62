/*
 * Wraps an Android Context chosen at construction and uses it for several unrelated services:
 * fingerprint authentication, user-facing error text for Stripe payment and setup intents,
 * connectivity checks, resource-name lookup, model-loader creation, and discovery of a credentials
 * provider. Every instance method reads the stored context, and most dereference it with !!, so
 * they throw if it is null. The providerType set by the constructor decides which context is kept
 * and, later, which loader createModelLoader returns. selectCredentialProvider in the companion
 * chooses between the platform provider and one found by scanning the app's own service metadata.
 */
package app.bridge

import android.app.Application
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.hardware.fingerprint.FingerprintManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.CancellationSignal
import android.util.Log
import androidx.lifecycle.v1_2
import app.biometric.AuthCallbackWrapper
import app.cancellation.CancellationState
import app.collections.CollectionJoiner
import app.credentials.CredentialProvider
import app.credentials.CredentialRequest
import app.credentials.PlatformCredentialProvider
import app.errors.ErrorMessageFactory
import app.inject.ContextProvider
import app.loader.ModelLoader
import app.loader.ModelLoaderFactory
import app.loader.ModelLoaderRegistry
import app.loader.ResourceLoader
import app.loader.StreamLoader
import app.logging.Logger2
import app.navigation.NavigationHost
import app.payments.CardPaymentMethod
import app.payments.IntentModel
import app.payments.PaymentIntent
import app.payments.PaymentMethodType
import app.payments.SetupIntent
import app.wrapper2.TypeWrapper
import com.stripe.android.model.StripeIntent
import java.io.InputStream
import java.security.Signature
import javax.crypto.Cipher
import javax.crypto.Mac

/**
 * Serves as ContextProvider, NavigationHost and ModelLoaderFactory at once; which loader a caller
 * gets depends on providerType.
 */
class CredentialProviderFactory : ContextProvider, NavigationHost, ModelLoaderFactory {
    val context: Context?
    val providerType: Int

    /**
     * Only providerType 18 keeps the context passed in; any other value stores its application
     * context, so an Activity passed with type 10 is not held by this object.
     */
    constructor(context: Context, providerType: Int) {
        this.providerType = providerType
        this.context = when (providerType) {
            18 -> context
            else -> context.applicationContext
        }
    }

    /**
     * Fixes providerType at 5, so createModelLoader falls to its last branch for instances made
     * here.
     */
    constructor(appContext: Application) {
        this.providerType = 5
        this.context = appContext
    }

    /**
     * Stores the context exactly as given whatever providerType is, unlike the two-argument
     * constructor.
     */
    constructor(context: Context, providerType: Int, flag: Boolean) {
        this.providerType = providerType
        this.context = context
    }

    /**
     * Fixes providerType at 3 and keeps the given context as is.
     */
    constructor(context: Context, logger: Logger2) {
        this.providerType = 3
        this.context = context
    }

    override fun provideContext(): Any? {
        return context
    }

    /**
     * Looks up the connectivity system service by its string name and casts it to
     * ConnectivityManager.
     */
    override fun get(): Any? {
        return context!!.getSystemService("connectivity") as ConnectivityManager?
    }

    /**
     * Adapts the crypto wrapper, the cancellation state and the callback to the framework
     * FingerprintManager types before starting authentication. On a device without the fingerprint
     * feature the method returns without touching callback, so no result is ever delivered in that
     * case.
     */
    fun authenticate(cryptoObject: v1_2?, cancellationSignal: CancellationState?, callback: TypeWrapper) {
        var signal: CancellationSignal? = null
        if (cancellationSignal != null) {
            // Locking the CancellationState means only one CancellationSignal is created even if
            // several callers race. A cancel recorded before the signal existed is replayed by
            // cancelling the new signal at once, so authentication started after cancellation
            // stops immediately.
            synchronized(cancellationSignal) {
                if (cancellationSignal.signal as CancellationSignal? == null) {
                    val newSignal = CancellationSignal()
                    cancellationSignal.signal = newSignal
                    if (cancellationSignal.cancelled) {
                        newSignal.cancel()
                    }
                }
                // Read back under the lock so that a signal created by an earlier call is reused
                // rather than replaced.
                signal = cancellationSignal.signal as CancellationSignal?
            }
        }
        val fingerprintManager = getFingerprintManager(context!!)
        if (fingerprintManager != null) {
            fingerprintManager.authenticate(
                if (cryptoObject != null) {
                    // At most one primitive is wrapped, with cipher preferred over signature and
                    // signature over mac; a wrapper holding none of them yields a null crypto
                    // object.
                    val mac = cryptoObject.d as Mac?
                    val signature = cryptoObject.b as Signature?
                    val cipher = cryptoObject.c as Cipher?
                    if (cipher != null) {
                        FingerprintManager.CryptoObject(cipher)
                    } else if (signature != null) {
                        FingerprintManager.CryptoObject(signature)
                    } else {
                        if (mac != null) FingerprintManager.CryptoObject(mac) else null
                    }
                } else null,
                signal,
                0,
                AuthCallbackWrapper(callback),
                null
            )
        }
    }

    /**
     * Returns localized error text for a failed intent, or null when no message applies. errorId 4
     * returns a fixed string whatever the intent holds. A card payment method whose nextActionData
     * is a CardPaymentMethod yields null. Otherwise only intents that require a payment method or
     * an action are examined, and every other status yields null.
     */
    fun getErrorMessage(intentWithPaymentMethod: IntentModel, errorId: Int): String? {
        if (errorId == 4) return context!!.resources.getString(2132018502)
        val paymentMethod = intentWithPaymentMethod.paymentMethod
        if (paymentMethod?.type != PaymentMethodType.Card || intentWithPaymentMethod.nextActionData !is CardPaymentMethod) {
            if (intentWithPaymentMethod.status == StripeIntent.Status.RequiresPaymentMethod ||
                intentWithPaymentMethod.status == StripeIntent.Status.RequiresAction) {
                when (intentWithPaymentMethod) {
                    is PaymentIntent -> {
                        val intentStatus = intentWithPaymentMethod.status
                        val error = intentWithPaymentMethod.error
                        // For RequiresAction, a next action that is missing, or whose type is
                        // absent or unsupported, returns the same string as an authentication
                        // failure before the error field is read.
                        if (intentStatus == StripeIntent.Status.RequiresAction) {
                            val nextAction = intentWithPaymentMethod.cartState
                            if (nextAction == null) return context!!.resources.getString(2132018501)
                            val actionType = nextAction.type
                            if (actionType != null && actionType.supported) {
                            } else {
                                return context!!.resources.getString(2132018501)
                            }
                        }
                        // The authentication-failure code is checked before the generic mapping,
                        // so it gets the fixed string rather than text built from the error.
                        if (error?.code == "payment_intent_authentication_failure") {
                            return context!!.resources.getString(2132018501)
                        }
                        // Any other error is mapped through ErrorMessageFactory from its type,
                        // code and message; an intent with no error falls through to null.
                        if (error != null) {
                            return ErrorMessageFactory.create(error.type, error.code, error.message, context!!)
                        }
                    }
                    is SetupIntent -> {
                        val error = intentWithPaymentMethod.error
                        // SetupIntent has no next-action check: only its error decides the
                        // message, with the setup-specific failure code in place of the payment
                        // one.
                        if (error?.code == "setup_intent_authentication_failure") {
                            return context!!.resources.getString(2132018501)
                        }
                        if (error != null) {
                            return ErrorMessageFactory.create(error.type, error.code, error.message, context!!)
                        }
                    }
                }
            }
            return null
        }
        return null
    }

    fun getApplication(): Application? {
        val appContext = context?.applicationContext
        return appContext as? Application
    }

    /**
     * Picks the loader by providerType. Types 10 to 12 wrap this object, and 14 and 15 wrap a
     * loader the registry builds for Integer keys. Types 13 and 16 get a StreamLoader built with 0
     * or 1, and every other type gets one built with 2. The types 3, 5 and 18 set by the
     * constructors therefore all reach the last branch.
     */
    override fun createModelLoader(registry: ModelLoaderRegistry): ModelLoader<*, *> {
        return when (providerType) {
            10 -> {
                ResourceLoader(context, this)
            }
            11 -> {
                ResourceLoader(context, this)
            }
            12 -> {
                ResourceLoader(context, this)
            }
            13 -> {
                val fileLoader = StreamLoader(context, 0)
                fileLoader
            }
            14 -> {
                // Int::class.javaObjectType makes the lookup use the boxed java.lang.Integer class
                // rather than the primitive int class.
                val streamLoader = registry.build(Int::class.javaObjectType, AssetFileDescriptor::class.java)
                ResourceLoader(context, streamLoader)
            }
            15 -> {
                val streamLoader = registry.build(Int::class.javaObjectType, InputStream::class.java)
                ResourceLoader(context, streamLoader)
            }
            16 -> {
                val fileLoader = StreamLoader(context, 1)
                fileLoader
            }
            else -> {
                val fileLoader = StreamLoader(context, 2)
                fileLoader
            }
        }
    }

    /**
     * Returns the full resource name, or the id in decimal if no such resource exists; for
     * example, a missing id 42 gives "42".
     */
    fun getResourceName2(resourceId: Int): String {
        return try {
            context!!.resources.getResourceName(resourceId)!!
        } catch (e: Resources.NotFoundException) {
            resourceId.toString()
        }
    }

    /**
     * False when there is no active network or its capabilities cannot be read; a network on any
     * transport other than the three checked below also counts as unavailable.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context!!.getSystemService("connectivity") as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        // Wi-Fi, cellular or ethernet
        return capabilities.hasTransport(1) || capabilities.hasTransport(0) || capabilities.hasTransport(3)
    }

    /**
     * Reads this package's own service metadata for provider class names and builds each candidate
     * through its Context constructor. It returns the single candidate that reports itself
     * available on the device. The result is null when no names are found, when none is available,
     * or when more than one is available.
     */
    fun findCredentialProvider(): CredentialProvider? {
        // GET_META_DATA | GET_SERVICES
        val packageInfo = context!!.packageManager.getPackageInfo(context!!.packageName, 132)
        val tempCandidateProviderList = ArrayList<String>()
        packageInfo.services?.forEach { serviceInfo ->
            val bundle = serviceInfo.metaData
            if (bundle != null) {
                val providerName = bundle.getString("androidx.credentials.CREDENTIAL_PROVIDER_KEY")
                if (providerName != null) {
                    tempCandidateProviderList.add(providerName)
                }
            }
        }
        val tempCandidateProviderList1 = CollectionJoiner.toList(tempCandidateProviderList)
        if (tempCandidateProviderList1.isEmpty()) {
            return null
        }

        var providerWrapper: CredentialProvider? = null
        for (providerClass in tempCandidateProviderList1) {
            try {
                // Any failure while loading, constructing, casting or querying a candidate skips
                // only that candidate, so one bad entry does not end the scan.
                val clazz = Class.forName(providerClass)
                val restoredInstance = clazz.getConstructor(Context::class.java).newInstance(context)
                val restoredProvider = restoredInstance as CredentialProvider
                if (restoredProvider.isAvailableOnDevice()) {
                    // A second available provider makes the whole lookup return null rather than
                    // choosing one: names [A, B] that are both available give null, while A
                    // available and B not gives A.
                    if (providerWrapper == null) {
                        providerWrapper = restoredProvider
                    } else {
                        Log.i("CredProviderFactory", "Only one active OEM CredentialProvider allowed")
                        return null
                    }
                }
            } catch (e: Throwable) {
                continue
            }
        }
        return providerWrapper
    }

    companion object {
        /**
         * Null on devices without the fingerprint feature, which turns authenticate into a no-op.
         */
        @JvmStatic
        fun getFingerprintManager(context: Context): FingerprintManager? =
            if (context.packageManager.hasSystemFeature("android.hardware.fingerprint")) {
                context.getSystemService(FingerprintManager::class.java)
            } else null

        /**
         * The clear-restore-credential type string always uses the metadata scan. Any other
         * request on API 34 and above prefers the platform provider when it is available and
         * otherwise falls back to the scan. On API 33 and below only the scan is used.
         */
        @JvmStatic
        fun selectCredentialProvider(
            factory: CredentialProviderFactory,
            request: Any,
        ): CredentialProvider? {
            // Matched with equals, so only a String with exactly this content takes this path; a
            // CredentialRequest never does.
            if (request == "androidx.credentials.TYPE_CLEAR_RESTORE_CREDENTIAL") {
                return factory.findCredentialProvider()
            }
            if (request is CredentialRequest) {
                // The options are walked without being inspected
                for (option in request.options) {
                }
            }
            return if (Build.VERSION.SDK_INT >= 34) {
                val platform = PlatformCredentialProvider(factory.context)
                if (platform.isAvailableOnDevice()) {
                    platform
                } else {
                    factory.findCredentialProvider()
                }
            } else if (Build.VERSION.SDK_INT <= 33) {
                factory.findCredentialProvider()
            } else null
        }
    }
}
