/*
 * Keeps three untyped slots (config, payload and extra) plus a kind tag, and serves many unrelated
 * jobs depending on which constructor filled them. Each constructor sets kind and puts objects of
 * particular types into the slots. Each method then casts the slots to the types its own job
 * expects, so a method called on a holder built by a different constructor fails with
 * ClassCastException. The jobs include building nested lists and maps through a stack of open
 * nodes, building AEAD keys from parameters, key material and an optional ID, checking biometric
 * capability, sniffing and decoding images, setting up a captcha web view, and tracking requests
 * and session arguments.
 */
package app.support2

import aead.EaxKey
import aead.EaxParameters
import aead.GcmSivKey
import aead.GcmSivParameters
import aead.Variant
import android.app.KeyguardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.Handler
import android.os.ParcelFileDescriptor
import android.view.View
import android.webkit.WebSettings
import androidx.room.g0_2
import app.analytics3.ActionDispatcher
import app.bridge.CredentialProviderFactory
import app.db.TaskDispatcher
import binary.Session
import binary.SessionFactory
import binary.SessionKey
import biometric.AuthenticatorFlags
import biometric.BiometricApi29
import biometric.BiometricApi30
import biometric.BiometricState
import biometric.CryptoObjects
import biometric.KeyguardHelper
import biometric.PackageHelper
import bufferio.ByteBufferStream
import bytes.KeyBytes
import callbacks.ResultCallback
import callbacks.StateListener
import calls.IndexRange
import captcha.CaptchaConfig
import captcha.InternalConfig
import captchaweb.CaptchaChromeClient
import captchaweb.CaptchaWebViewClient
import captchaweb.DeviceInfoInterface
import captchaweb.JsInterface
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.data.i_2
import com.stripe.hcaptcha.HCaptchaException
import com.stripe.hcaptcha.webview.HCaptchaWebView
import descriptors.ClassifierInfo
import documents.DocumentRoot
import engine.Engine
import engine.EngineCallback
import errors.ErrorSink
import fallback.DefaultHandler
import headers.HeaderWriter
import holders.ControllerHolder
import identity.RequestKey
import instrumentation.FileStreams
import io.sentry.android.core.v0_2
import lists.ListUtils
import loaders.ArgumentLoader
import motion.FloatValue
import motion.MotionValue
import motion.NamedValue
import nodes.ListNode
import nodes.MapNode
import parsers.HeaderParser
import pool.BytePool
import recycle.PooledStream
import requests.Request
import requests.RequestContext
import requests.RequestHandle
import resolved.ResolvedValue
import resources.ResourceRef
import signals.Signal
import sources.SourceInfo
import support.Buffers
import support.Checks
import tracking.RequestTracker
import tracking.StateCounter
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.LinkedList
import kotlin.coroutines.CoroutineContext

/**
 * Holder of up to three values whose meaning depends on [kind].
 */
open class MultiHolder : SessionFactory {
    /**
     * Tag set once by the constructor. Only decodeBitmap and getImageType branch on it (18, 19,
     * anything else); the other methods trust the slot types without checking it.
     */
    @JvmField
    val kind: Int
    /**
     * First slot. Depending on kind it holds, for example, the EAX or GCM-SIV parameters, a
     * ByteBuffer (kind 18), a CaptchaConfig (kind 21) or a String-to-Int map (map kinds).
     */
    @JvmField
    var config: Any? = null
    /**
     * Second slot. Examples are the top-level list or map for the node builders, the key material
     * for key building, and the RequestTracker for kind 10.
     */
    @JvmField
    var payload: Any? = null
    /**
     * Third slot. For the node builders it is an ArrayList used as a stack of open nodes; for key
     * building it is the nullable Int ID requirement, where null means no ID.
     */
    @JvmField
    var extra: Any? = null

    private fun resetX() {}

    private fun resetW() {}

    /**
     * The flag argument is not read; all three slots start as null and are expected to be filled
     * through the setters.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind

        config = null
        payload = null
        extra = null
    }

    /**
     * Kind 9 collects session arguments. Callers fill the fresh list in payload, createSession
     * passes it to the dispatcher's loader, and finish stores it in the dispatcher's results under
     * the key.
     */
    constructor(dispatcher: TaskDispatcher, key: SessionKey) {
        this.kind = 9
        this.extra = dispatcher

        this.config = key
        this.payload = ArrayList<Any?>()
    }

    /**
     * Kind 10 pairs a counter with a request tracker. The ActionDispatcher receives this holder,
     * and isReady, reset and createRequest read these three slots.
     */
    constructor(context: RequestContext) {
        this.kind = 10

        this.config = StateCounter(0)
        this.payload = RequestTracker(0)

        this.extra = ActionDispatcher(25, this, context)
    }

    /**
     * Kind 14 keeps the work context, a default handler, and a dispatcher built from the error
     * sink and that same context.
     */
    constructor(errorReporter: ErrorSink, workContext: CoroutineContext) {
        this.kind = 14

        val handler = DefaultHandler.DEFAULT
        val dispatcher = TaskDispatcher(errorReporter, workContext)
        this.config = workContext
        this.payload = handler
        this.extra = dispatcher
    }

    /**
     * Kind 15 links a classifier, its arguments and an optional parent holder, so getParent can be
     * followed upward until it returns null.
     */
    constructor(classifierDescriptor: ClassifierInfo, arguments: List<*>, parent: MultiHolder?) {
        this.kind = 15

        this.config = classifierDescriptor
        this.payload = arguments
        this.extra = parent
    }

    /**
     * Kind 5 leaves every slot null. Every other kind gets three empty HashMaps, which
     * getFloatValue (config and payload) and putValue (extra) expect.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            5 -> {}
            else -> {
                this.config = HashMap<Any?, Any?>()
                this.payload = HashMap<Any?, Any?>()
                this.extra = HashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Adds an item where the builder currently is. extra is the stack of open nodes and payload
     * the top-level collection. With an empty stack the item goes to the top level; otherwise it
     * goes into the node that the existing comment calls innermost.
     */
    fun addItem(item: Any?) {
        @Suppress("UNCHECKED_CAST")
        val arrayList = this.extra as ArrayList<Any?>
        if (arrayList.isEmpty()) {
            // No open node: add at the top level
            @Suppress("UNCHECKED_CAST")
            val list = this.payload as MutableCollection<Any?>
            list.add(item)
        } else {
            // Otherwise add to the innermost open node
            val h: ListNode = ListUtils.getFromEnd(1, arrayList) as ListNode

            h.items.add(item)
        }
    }

    /**
     * Treats extra as a multi-value map. The first value for a key is stored as is. A second value
     * turns the entry into a LinkedList of both values, and later values are appended. Example:
     * putting 1, then 2, then 3 under "a" gives 1, then [1, 2], then [1, 2, 3]. A stored null
     * counts as absent, so the next put replaces it.
     */
    fun putValue(key: String?, value: Int?) {
        @Suppress("UNCHECKED_CAST")
        val map = this.extra as HashMap<String?, Any?>

        val existing = map[key]
        if (existing == null) {
            map[key] = value
        } else if (existing is MutableList<*>) {
            @Suppress("UNCHECKED_CAST")
            val list = existing as MutableList<Any?>
            list.add(value)
        } else {
            val list = LinkedList<Any?>()
            list.add(existing)
            list.add(value)
            map[key] = list
        }
    }

    /**
     * Each getter below casts one slot as the kind 15 constructor filled it; an empty slot yields
     * null rather than an exception.
     */
    fun getList(): List<*>? {
        return this.payload as List<*>?
    }

    fun getClassifier(): ClassifierInfo? {
        return this.config as ClassifierInfo?
    }

    open fun getParent(): MultiHolder? {
        return this.extra as MultiHolder?
    }

    /**
     * Requires the kind 9 layout. The dispatcher in extra supplies the loader, and the argument
     * list collected so far in payload is passed along with the request and source.
     */
    override fun createSession(
        request: RequestKey, session: SourceInfo
    ): Session {
        val dispatcher: TaskDispatcher = this.extra as TaskDispatcher
        val loader: ArgumentLoader = dispatcher.loader as ArgumentLoader

        @Suppress("UNCHECKED_CAST")
        val payloads: ArrayList<Any?> = this.payload as ArrayList<Any?>

        val result: Session = loader.loadArguments(request, session, payloads)

        return result
    }

    /**
     * Stores the ID requirement that both key builders read from extra. The when has only an else
     * branch, so this applies to every kind.
     */
    open fun setExtra(controller: Int?) {
        when (this.kind) {
            else -> {
                this.extra = controller
            }
        }
    }

    /**
     * Stores the key material. Its value must be a KeyBytes, whose length the builders compare
     * with the parameters' key size.
     */
    open fun setPayload(controller: ControllerHolder?) {
        when (this.kind) {
            else -> {
                this.payload = controller
            }
        }
    }

    fun setConfig(params: EaxParameters?) {
        this.config = params
    }

    fun setConfigGcm(params: GcmSivParameters?) {
        this.config = params
    }

    /**
     * Checks run in a fixed order: parameters and material both present, material length equal to
     * keySizeBytes, and an ID present exactly when the variant is not EAX_NO_PREFIX. Only then is
     * the output prefix chosen. All of these failures raise GeneralSecurityException.
     */
    @Throws(GeneralSecurityException::class)
    fun buildEaxKey(): EaxKey {
        val params: EaxParameters? = this.config as EaxParameters?
        val keyMaterial: ControllerHolder? = this.payload as ControllerHolder?
        if (params == null || keyMaterial == null) {
            throw GeneralSecurityException("Cannot build without parameters and/or key material")
        } else if (params.keySizeBytes != (keyMaterial.value as KeyBytes).data.size) {
            throw GeneralSecurityException("Key size mismatch")
        } else if (params.variant !== Variant.EAX_NO_PREFIX && (this.extra as Int?) == null) {
            throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
        } else if (params.variant === Variant.EAX_NO_PREFIX && (this.extra as Int?) != null) {
            throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
        }
        val outputPrefix: Any?
        if (params.variant === Variant.EAX_NO_PREFIX) {
            outputPrefix = KeyBytes.copyOf(ByteArray(0))
        } else if (params.variant === Variant.EAX_PREFIX_ZERO) {
            val idRequirement = this.extra as Int
            outputPrefix =
                KeyBytes.copyOf(ByteBuffer.allocate(5).put(0.toByte())
                    .putInt(idRequirement).array())
        } else if (params.variant === Variant.EAX_PREFIX_ONE) {
            val idRequirement = this.extra as Int
            outputPrefix =
                KeyBytes.copyOf(ByteBuffer.allocate(5).put(1.toByte())
                    .putInt(idRequirement).array())
        } else {
            // A variant outside the three known ones raises IllegalStateException instead of
            // GeneralSecurityException.
            throw IllegalStateException(String.format("Unknown AesEaxParameters.Variant: %s",
                (this.config as EaxParameters).variant))
        }
        return EaxKey()
    }

    /**
     * Applies the same validation order and error messages as buildEaxKey, using the GCM_SIV
     * variants.
     */
    @Throws(GeneralSecurityException::class)
    fun buildGcmSivKey(): GcmSivKey {
        val params: GcmSivParameters? = this.config as GcmSivParameters?

        val keyMaterial: ControllerHolder? = this.payload as ControllerHolder?
        if (params == null || keyMaterial == null) {
            throw GeneralSecurityException("Cannot build without parameters and/or key material")
        }
        if (params.keySizeBytes != ((keyMaterial.value as KeyBytes).data.size)) {
            throw GeneralSecurityException("Key size mismatch")
        }
        val gcmSivVariant = params.variant
        if ((gcmSivVariant !== Variant.GCM_SIV_NO_PREFIX) && ((this.extra as Int?) == null)) {
            throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
        }
        if ((gcmSivVariant === Variant.GCM_SIV_NO_PREFIX) && ((this.extra as Int?) != null)) {
            throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
        }

        // Builds the same layout as the EAX prefix. Example: ID 7 with GCM_SIV_PREFIX_ZERO gives
        // 00 00 00 00 07.
        val outputPrefix = if (gcmSivVariant === Variant.GCM_SIV_NO_PREFIX) {
            KeyBytes.copyOf(ByteArray(0))
        } else if (gcmSivVariant === Variant.GCM_SIV_PREFIX_ZERO) {
            val idRequirement = this.extra as Int
            KeyBytes.copyOf(
                ByteBuffer.allocate(5).put(0.toByte()).putInt(idRequirement).array()
            )
        } else if (gcmSivVariant === Variant.GCM_SIV_PREFIX_ONE) {
            val idRequirement = this.extra as Int
            KeyBytes.copyOf(
                ByteBuffer.allocate(5).put(1.toByte()).putInt(idRequirement).array()
            )
        } else {
            throw IllegalStateException(
                "Unknown AesGcmSivParameters.Variant: " + (this.config as GcmSivParameters).variant
            )
        }
        return GcmSivKey()
    }

    /**
     * Reports completion by delegating to the kind 10 tracker in payload.
     */
    fun isReady(): Boolean {
        return (this.payload as RequestTracker).isDone()
    }

    /**
     * Returns the kind 10 state to its starting point: the counter goes back to 0 and the tracker
     * is cleared with a fresh signal.
     */
    fun reset() {
        (this.config as StateCounter).set(0)
        (this.payload as RequestTracker).clear(Signal(25))
    }

    /**
     * Needs the kind 21 layout. If the config has an exception handler, it is called with the
     * config and the exception, and its result must be a Boolean. Without a handler the exception
     * counts as not handled.
     */
    fun handleException(exception: HCaptchaException): Boolean {
        val config = this.config as CaptchaConfig
        @Suppress("UNCHECKED_CAST")
        val handler = config.exceptionHandler as Function2<Any?, Any?, Any?>?
        if (handler != null) {
            return handler.invoke(config, exception) as Boolean
        }
        return false
    }

    /** Stores the collected arguments under the session key, if there are any. */
    fun finish() {
        val collected = this.payload as ArrayList<*>
        // An empty list adds no entry, so the results map has no key for a session without
        // arguments.
        if (!collected.isEmpty()) {
            @Suppress("UNCHECKED_CAST")
            val results = (this.extra as TaskDispatcher).results as HashMap<Any?, Any?>
            results.put(this.config as SessionKey?, collected)
        }
    }

    /**
     * Needs the kind 13 layout: config is the factory, payload the BiometricManager (Q and above),
     * and extra the fingerprint factory (Q and below). R and above defers to the platform. Below R
     * the flags are validated first. A zero flag set, or a missing KeyguardManager, ends at 12. If
     * device credentials are allowed, the result depends only on whether the device is secure. The
     * rest branches by API level: Q, below P, or P.
     */
    fun canAuthenticate2(authenticators: Int): Int {
        val factory = this.config as CredentialProviderFactory
        val currentApiVersion = Build.VERSION.SDK_INT

        if (currentApiVersion >= Build.VERSION_CODES.R) {
            val biometricManager = this.payload as BiometricManager?
            if (biometricManager == null) {
                v0_2.d("BiometricManager", "Failure in canAuthenticate(). BiometricManager was null.")
                return  /* BIOMETRIC_ERROR_HW_UNAVAILABLE */1
            }
            return BiometricApi30.canAuthenticate(biometricManager, authenticators)
        }
        if (!AuthenticatorFlags.isSupported(authenticators)) {
            return  /* BIOMETRIC_ERROR_UNSUPPORTED */-2
        }

        // A zero authenticator set skips every check and falls through to 12.
        if (authenticators != 0) {
            val context = factory.context
            if (KeyguardHelper.getKeyguardManager(context) != null) {
                if (AuthenticatorFlags.allowsDeviceCredential(authenticators)) {
                    val keyguardManager: KeyguardManager? = KeyguardHelper.getKeyguardManager(context)
                    if (keyguardManager != null && KeyguardHelper.isDeviceSecure(keyguardManager)) {
                        return BiometricManager.BIOMETRIC_SUCCESS
                    }
                    return BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
                }

                // The earlier return for R and above means this point is reached only below R, so
                // this branch covers exactly Q.
                if (currentApiVersion == Build.VERSION_CODES.Q) {
                    // Weak biometrics (0xFF) are checked without a crypto object.
                    if ((authenticators and 0xff) == 255) {
                        val biometricManager = this.payload as BiometricManager?
                        if (biometricManager == null) {
                            v0_2.d("BiometricManager", "Failure in canAuthenticate(). BiometricManager was null.")
                            return  /* BIOMETRIC_ERROR_HW_UNAVAILABLE */1
                        }
                        return BiometricApi29.canAuthenticate(biometricManager)
                    }

                    // The crypto-object check is looked up by reflection. If the method, the probe
                    // object or an Int result is missing, or the call throws one of the caught
                    // exceptions, the failure is only logged and control falls through to the
                    // plain check below.
                    val method: Method? = BiometricApi29.getCanAuthenticateWithCrypto()
                    if (method != null) {
                        val cryptoObject: BiometricPrompt.CryptoObject? =
                            CryptoObjects.toPlatform(CryptoObjects.createProbe())
                        if (cryptoObject != null) {
                            try {
                                val result: Any? = method.invoke(this.payload as BiometricManager?, cryptoObject)
                                if (result is Int) {
                                    return result
                                }
                                v0_2.l("BiometricManager",
                                    "Invalid return type for canAuthenticate(CryptoObject).")
                            } catch (e: IllegalAccessException) {
                                v0_2.m("BiometricManager", "Failed to invoke canAuthenticate(CryptoObject).", e)
                            } catch (e: IllegalArgumentException) {
                                v0_2.m("BiometricManager", "Failed to invoke canAuthenticate(CryptoObject).", e)
                            } catch (e: InvocationTargetException) {
                                v0_2.m("BiometricManager", "Failed to invoke canAuthenticate(CryptoObject).", e)
                            }
                        }
                    }

                    // This fallback uses the no-argument platform check. A missing manager yields
                    // 1 instead of throwing.
                    val biometricManager = this.payload as BiometricManager?
                    var canAuthFpOnly: Int
                    if (biometricManager == null) {
                        v0_2.d("BiometricManager", "Failure in canAuthenticate(). BiometricManager was null.")
                        canAuthFpOnly = 1
                    } else {
                        canAuthFpOnly = BiometricApi29.canAuthenticate(biometricManager)
                    }

                    // Devices whose model is in the string array resource keep the BiometricManager result.
                    var useBiometricPrompt = false
                    val model: String? = Build.MODEL
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && model != null) {
                        // The API test is always true here because R and above returned earlier. A
                        // match on the model name skips the fingerprint cross-check below.
                        for (knownDevice in context.resources.getStringArray(2130903040)) {
                            if (model == knownDevice) {
                                useBiometricPrompt = true
                                break
                            }
                        }
                    }
                    // A platform success is cross-checked with FingerprintManager. On an unsecured
                    // device the fingerprint result replaces it. On a secured device the result is
                    // success only if the fingerprint check returns 0, and -1 otherwise.
                    if (!useBiometricPrompt && canAuthFpOnly == BiometricManager.BIOMETRIC_SUCCESS) {
                        val keyguardManager: KeyguardManager? = KeyguardHelper.getKeyguardManager(factory.context)
                        canAuthFpOnly = if (keyguardManager == null || !KeyguardHelper.isDeviceSecure(keyguardManager)) {
                            // Prefer FingerprintManager if the device is not secured.
                            canAuthenticateFingerprint()
                        } else {
                            if ((canAuthenticateFingerprint() != 0)) {
                                -1
                            } else {
                                BiometricManager.BIOMETRIC_SUCCESS
                            }
                        }
                    }
                    return canAuthFpOnly
                }

                // Q and R-and-above have returned by now, so this line handles levels below P,
                // which rely only on FingerprintManager.
                if (currentApiVersion != Build.VERSION_CODES.P) {
                    return canAuthenticateFingerprint()
                }

                // On P, fingerprint hardware is required; without it control reaches the final 12.
                // A secured device gets success only if the fingerprint check returns 0.
                if (context != null && context.packageManager != null &&
                    PackageHelper.hasFingerprint(context.packageManager)
                ) {
                    val keyguardManager: KeyguardManager? = KeyguardHelper.getKeyguardManager(factory.context)
                    if (keyguardManager == null || !KeyguardHelper.isDeviceSecure(keyguardManager)) {
                        // Prefer FingerprintManager if the device is not secured.
                        return canAuthenticateFingerprint()
                    }
                    if (canAuthenticateFingerprint() == 0) {
                        return BiometricManager.BIOMETRIC_SUCCESS
                    }
                    return -1
                }
            }
        }
        return  /* BIOMETRIC_ERROR_NO_HARDWARE */12
    }

    /**
     * extra holds a factory only if the holder was built on Q or lower; otherwise this returns 1.
     * The result is 12 without detected hardware, 0 (success) with enrolled fingerprints, and
     * NONE_ENROLLED otherwise.
     */
    fun canAuthenticateFingerprint(): Int {
        val context = this.extra as CredentialProviderFactory?
        if (context == null) {
            v0_2.d("BiometricManager", "Failure in canAuthenticate(). FingerprintManager was null.")
            return  /* BIOMETRIC_ERROR_HW_UNAVAILABLE */1
        } else {
            val appContext = context.context
            val manager: FingerprintManager? = CredentialProviderFactory.getFingerprintManager(appContext)
            if (manager == null || !manager.isHardwareDetected()) {
                return  /* BIOMETRIC_ERROR_NO_HARDWARE */12
            }
            val enrolledManager: FingerprintManager? = CredentialProviderFactory.getFingerprintManager(appContext)
            if (enrolledManager != null && enrolledManager.hasEnrolledFingerprints()) {
                return BiometricManager.BIOMETRIC_SUCCESS
            }
            return BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
        }
    }

    /**
     * Picks the image source by kind. Kind 18 reads a ByteBuffer in config through a stream
     * wrapper. Kind 19 reads the pooled stream inside the object in config. Every other kind reads
     * the file descriptor returned by the object in extra.
     */
    fun decodeBitmap(options: BitmapFactory.Options?): Bitmap? {
        when (this.kind) {
            18 -> {
                val buffer: ByteBuffer = Buffers.rewound(this.config as ByteBuffer)
                return BitmapFactory.decodeStream(ByteBufferStream(buffer), null, options)
            }
            19 -> {
                val `is`: PooledStream = (this.config as i_2).b as PooledStream

                // Once a stream is decoded, it cannot be decoded again without calling reset().
                `is`.reset()

                return BitmapFactory.decodeStream(`is`, null, options)
            }
            else -> {
                val rewinder = this.extra as i_2
                return BitmapFactory.decodeFileDescriptor(rewinder.e().fileDescriptor, null, options)
            }
        }
    }

    @Throws(IOException::class)
    fun getImageType(): ImageType {
        when (this.kind) {
            18 -> {
                @Suppress("UNCHECKED_CAST")
                val parsers = this.payload as List<HeaderParser>
                return HeaderWriter.getTypeFromBuffer(parsers, Buffers.rewound(this.config as ByteBuffer))
            }
            19 -> {
                @Suppress("UNCHECKED_CAST")
                val parsers = this.extra as List<HeaderParser>
                val stream = (this.config as i_2).b as PooledStream
                stream.reset()
                return HeaderWriter.getTypeFromStream(parsers, stream, this.payload as BytePool)
            }
            else -> {
                val parsers = this.payload as List<*>
                val rewinder = this.extra as i_2
                val pool = this.config as BytePool
                val size = parsers.size
                // Each parser gets its own fresh stream over the descriptor, and the first answer
                // other than UNKNOWN wins. Example: with parsers [p1, p2], p1 answering UNKNOWN
                // and p2 answering PNG, the result is PNG. An empty list, or one where every
                // parser answers UNKNOWN, yields UNKNOWN.
                for (index in 0 until size) {
                    val parser = parsers[index] as HeaderParser
                    var stream: PooledStream? = null
                    var type: ImageType = ImageType.UNKNOWN
                    try {
                        val fileDescriptor: FileDescriptor = rewinder.e().fileDescriptor
                        stream = PooledStream(FileStreams.wrap(FileInputStream(fileDescriptor), fileDescriptor), pool)
                        type = parser.getType(stream)
                    } finally {
                        stream?.release()
                        rewinder.e()
                    }
                    if (type != ImageType.UNKNOWN) {
                        return type
                    }
                }
                return ImageType.UNKNOWN
            }
        }
    }

    /**
     * The map counterpart of addItem. It uses the same stack in extra, writes to the top-level map
     * in payload while the stack is empty, and otherwise writes to a node that must be a MapNode.
     * A repeated key replaces the earlier value.
     */
    fun putEntry(key: Any?, value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val arrayList = this.extra as ArrayList<Any?>
        if (arrayList.isEmpty()) {
            @Suppress("UNCHECKED_CAST")
            val x = payload as MutableMap<Any?, Any?>
            x.put(key, value)
        } else {
            val h = ListUtils.getFromEnd(1, arrayList) as MapNode
            h.entries.put(key, value)
        }
    }

    /**
     * Needs the map layout from the kind constructor: Int values in config and resolved values in
     * payload. A NamedValue uses its resolved value first, then its Int converted to float. A
     * FloatValue returns its own float. An unknown name or any other value type gives 0f. Example:
     * if name "w" is in both maps, the resolved value wins.
     */
    fun getFloatValue(value: MotionValue): Float {
        val valueType = value

        @Suppress("UNCHECKED_CAST")
        val ints = this.config as HashMap<String?, Int?>

        @Suppress("UNCHECKED_CAST")
        val activeValues = this.payload as HashMap<String?, ResolvedValue?>

        if (valueType is NamedValue) {
            val id: String? = valueType.getName()
            if (activeValues.containsKey(id)) {
                return activeValues[id]!!.value()
            } else if (ints.containsKey(id)) {
                return ints[id]!!.toFloat()
            }
        } else if (valueType is FloatValue) {
            return valueType.getFloat()
        }
        return 0f
    }

    /**
     * Wraps the source in a new Request and enqueues it on the kind 10 tracker, with this holder's
     * ActionDispatcher attached.
     */
    fun createRequest(a1: g0_2): RequestHandle {
        val vib = (this.payload as RequestTracker)

        val builder = Request()
        builder.source = a1

        return vib.enqueue(builder, (this.extra as ActionDispatcher))
    }

    /**
     * Fills all three slots as given and uses index as kind. Among the constructors shown, this is
     * the only one that can produce kind 18.
     */
    constructor(config: Any?, payload: Any?, extra: Any?, index: Int) {
        this.kind = index

        this.config = config
        this.payload = payload
        this.extra = extra
    }

    constructor(d: BiometricState) {
        this.kind = 12

        this.extra = d
    }

    /**
     * Example: built on API 28, payload is null and extra holds a fingerprint factory. Built on
     * API 30, payload holds the BiometricManager and extra is null. Built on Q, both are set.
     */
    constructor(factory: CredentialProviderFactory) {
        this.kind = 13

        val context = factory.context

        this.config = factory
        val sdk = Build.VERSION.SDK_INT
        this.payload = if (sdk >= Build.VERSION_CODES.Q) {
            BiometricApi29.create(context)
        } else {
            null
        }
        this.extra = if (sdk <= Build.VERSION_CODES.Q) {
            CredentialProviderFactory(context, 1, false)
        } else {
            null
        }
    }

    /**
     * Kind 3 starts with an empty list, an empty map and the document root.
     */
    constructor(root: DocumentRoot) {
        this.kind = 3

        this.payload = ArrayList<Any?>()
        this.extra = HashMap<Any?, Any?>()

        this.config = root
    }

    /**
     * Kinds 7 and 8 start with an empty node stack, so putEntry and addItem write to the given
     * top-level collection until nodes are pushed.
     */
    constructor(type: Class<*>, entries: Map<*, *>) {
        this.kind = 8
        this.extra = ArrayList<Any?>()
        this.config = type
        this.payload = entries
    }

    constructor(type: Class<*>, items: Collection<*>) {
        this.kind = 7
        this.extra = ArrayList<Any?>()
        this.config = type
        this.payload = items
    }

    /**
     * Kind 6 keeps the engine, the resource and the callback together for later use.
     */
    constructor(engine: Engine, resource: ResourceRef, callback: EngineCallback) {
        this.kind = 6
        this.extra = engine
        this.payload = resource
        this.config = callback
    }

    /**
     * Kind 19 validates the pool and parsers before storing them. The stream is wrapped together
     * with the same pool that getImageType later reads from payload.
     */
    constructor(stream: com.google.protobuf.a_2, parsers: ArrayList<*>, pool: BytePool) {
        this.kind = 19

        Checks.notNull(pool, "Argument must not be null")
        this.payload = pool
        Checks.notNull(parsers, "Argument must not be null")
        this.extra = parsers
        this.config = i_2(stream, pool)
    }

    /**
     * Kind 20 mirrors kind 19, but the pool goes into config, the parsers into payload, and the
     * descriptor holder into extra.
     */
    constructor(descriptor: ParcelFileDescriptor, parsers: ArrayList<*>, pool: BytePool) {
        this.kind = 20

        Checks.notNull(pool, "Argument must not be null")
        this.config = pool
        Checks.notNull(parsers, "Argument must not be null")
        this.payload = parsers
        this.extra = i_2(descriptor)
    }

    constructor(
        handler: Handler,
        context: Context,
        config: CaptchaConfig,
        internalConfig: InternalConfig,
        resultCallback: ResultCallback,
        listener: StateListener,
        webView: HCaptchaWebView
    ) {
        // Kind 21 configures the web view inside the constructor. The web view client receives
        // this holder, and handleException reads the config stored here.
        this.kind = 21

        this.config = config
        this.payload = listener
        this.extra = webView

        val jsInterface = JsInterface(handler, config, resultCallback)
        val jsdi = DeviceInfoInterface(context)

        // Init view
        val settings: WebSettings = webView.getSettings()
        // The page needs JavaScript. Geolocation, file access and content access are turned off,
        // and caching follows the default mode.
        @Suppress("SetJavaScriptEnabled")
        settings.setJavaScriptEnabled(true)
        settings.setLoadWithOverviewMode(true)
        settings.setCacheMode(WebSettings.LOAD_DEFAULT)
        settings.setGeolocationEnabled(false)
        settings.setAllowFileAccess(false)
        settings.setAllowContentAccess(false)

        webView.setWebViewClient(CaptchaWebViewClient(this, handler, listener))

        // set default WebChromeClient
        webView.setWebChromeClient(CaptchaChromeClient())

        // set background transparent
        webView.setBackgroundColor(Color.TRANSPARENT)

        if (config.useSoftwareLayer) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }

        // The page reaches the two bridges under these names, so the names must match what the
        // loaded HTML uses.
        webView.addJavascriptInterface(jsInterface, "JSInterface")
        webView.addJavascriptInterface(jsdi, "JSDI")

        // The HTML comes from the provider and must be a String, or the cast throws. It loads with
        // the config's base URL as its origin.
        webView.loadDataWithBaseURL(config.baseUrl, internalConfig.htmlProvider.invoke() as String, "text/html", "UTF-8", null)
    }

    /**
     * Kind 0 stores an index range, per-position type lists and a method.
     */
    constructor(argumentRange: IndexRange, types: Array<List<*>>?, method: Method?) {
        this.kind = 0

        this.config = argumentRange
        this.payload = types
        this.extra = method
    }
}
