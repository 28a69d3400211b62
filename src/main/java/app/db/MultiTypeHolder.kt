/*
 * Bundles many unrelated helpers into one class whose role is chosen by the integer holderKind and
 * whose state lives in four untyped slots, first through fourth. Each constructor sets holderKind
 * and fills the slots with the objects one role needs: JWE message decryption, a Room lookup and
 * insert, a scheduled executor wrapper, an action-mode callback bridge, HMAC parameter checks,
 * Link launch handling, a dependency sort, annotation visiting, QR data classification and others.
 * Each method casts the slots to the types its own role expects. So a method must only be called
 * on a holder built by the matching constructor; any other holder fails the cast. Only toString
 * looks at holderKind, and only kind 6 gets a custom string.
 */
package app.db

import analytics.AnalyticsRequestExecutor
import android.app.Application
import android.content.Context
import android.database.Cursor
import android.util.SparseArray
import android.view.ActionMode
import android.view.Menu
import androidx.lifecycle.l1_2
import androidx.room.c0_2
import androidx.room.y_2
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.model.SystemIdInfo
import annotationdescriptors.AnnotationDescriptor
import annotationvisitors.ArgumentVisitor
import annotationvisitors.ArrayArgumentVisitor
import challengeconfig.ChallengeExecutorConfig
import challengedata.ChallengeData
import challengedata.ErrorData
import challengedata.ProtocolError
import collectionutils.EmptyItems
import collectionutils.ListFunctions
import com.dynamicyield.sdk.wrapper.core.models.exception.DecodingException
import com.dynamicyield.sdk.wrapper.core.models.exception.InitializeException
import com.google.common.util.concurrent.u_2
import com.nimbusds.jose.JOSEException
import com.stripe.android.stripe3ds2.transactions.ChallengeResponseParseException
import compactcollections.CompactArray
import compactcollections.CompactLongMap
import compactcollections.CompactMap
import configsources.ConfigSource
import configsuppliers.ConfigSupplier
import constants.AnnotationConstant
import constants.ClassLiteral
import customerstate.CustomerStateHolder
import decrypters.DirectDecrypter
import defaultextensions.DefaultExtensionFactory
import defaultextensions.ExtensionInstance
import descriptors.ClassDescriptor
import descriptors.DescriptorKey
import deserialization.DeserializationComponents
import deserializedclasses.DeserializedClass
import qualara.SdkCore
import encoding.Base64UrlPart
import engagementapi.EngagementManagerApi
import engagementinput.EngagementEvent
import engagements.FailureResult
import engagements.PolicyWarning
import engagements.WarningsPayload
import engagementstatus.EngagementOptions
import engagementtasks.ReportEngagementTask
import errorreporting.ErrorReporter
import eventproviders.LoggerProvider
import eventreporting.EventReporter
import eventreporting.ReportRequestFactory
import eventreporting.ReportingMode
import eventreporting.ReportingProvider
import extensions.ExtensionFactories
import hmac.HmacOption
import hmac.HmacSettings
import injection.CachedProviders
import injection.ValueProvider
import io.sentry.a5_2
import io.sentry.d6_2
import io.sentry.f1_2
import io.sentry.g5
import io.sentry.h4_2
import io.sentry.internal.debugmeta.c_2
import io.sentry.j1
import io.sentry.u6_2
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.text.ParseException
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.Future
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import javax.crypto.SecretKey
import jose.EncryptedHeader
import jose.EncryptedObject
import jose.EncryptionMethod
import jose.JoseParts
import jose.Payload
import jsonoutput.JsonWriter
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.g0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import lazyfunctions.EntryNamesFunction
import linkaccounts.AccountManagerFunctions
import linkdetails.AccountDetails
import linklaunch.AccountStatus
import linklaunch.AccountStatusSnapshot
import linklaunch.AuthenticationLaunchMode
import linklaunch.ConfirmationLaunchMode
import linklaunch.DismissalCoordinator
import linklaunch.FullLaunchMode
import linklaunch.LaunchMode
import app.linkresult.LinkResult
import linklaunch.PaymentSelection
import linklaunch.ReauthenticationLaunchMode
import linklaunch.SelectionLaunchMode
import linkmanagers.LinkAccountManager
import linkresults.CanceledOutcome
import linkresults.CompletedOutcome
import linkresults.ConfirmCanceled
import linkresults.ConfirmFailed
import linkresults.ConfirmResult
import linkresults.ConfirmSucceeded
import linkresults.ConfirmationAction
import linkresults.FailedOutcome
import listholders.ListSource
import logging.LogLevel
import lookups.EnumLookupFunction
import members.MemberAccessor
import menuwrappers.MenuEntry
import menuwrappers.MenuItemWrapper
import menuwrappers.MenuModel
import menuwrappers.MenuWrapper
import messagecrypto.DefaultMessageTransformer
import messagecrypto.MessageTransformer
import names.NameLookup
import nametables.NameTable
import org.json.JSONObject
import parseerrors.ParseErrors
import paymentconfig.ConfigurationModule
import paymentmetadata.PaymentMethodMetadata
import paymentsources.PaymentConfigSource
import pools.ObjectPool
import protos.EnumEntryProto
import qrcode.DataType
import qrcode.ErrorCorrectionLevel
import qrdata.DefaultQrCodeData
import qrdata.EncodedQrCodeData
import qrdata.QrCodeData
import reporterlogging.ReporterLogger
import reportingdefaults.DefaultReportingSource
import sdkinfo.PluginInfo
import serialization.PropertyInfo
import serialization.SerializationContext
import serialization.ValueSerializer
import sessions.SessionHandle
import storage.LazyValue
import storage.MemoizedLookup
import symbols.ClassIdentifier
import symbols.SymbolName
import tracking.TrackingProvider
import trackingstate.TrackingSnapshot
import updatescreen.UpdateScreenInteractorFactory
import visitors.BaseArgumentVisitor

/**
 * Implements several unrelated interfaces at once; each override reads only the slots filled by
 * the one constructor that serves that interface's role.
 */
class MultiTypeHolder : androidx.appcompat.view.a_2, ListSource, f1_2, EngagementManagerApi, ArgumentVisitor {

    // Selects which role this holder plays; set by the constructors.
    @JvmField
    var holderKind: Int = 0

    /**
     * Meaning depends on holderKind: for example the QR text in kind 6, the executor in kind 8,
     * the ActionMode.Callback in kind 1 and the database in kind 0.
     */
    @JvmField
    var first: Any? = null

    /**
     * Meaning depends on holderKind: for example the secret key in kind 14, the descriptor key
     * compared by containsInChain, the tag size for the HMAC builder and the insertion adapter in
     * kind 0.
     */
    @JvmField
    var second: Any? = null

    /**
     * Meaning depends on holderKind: for example the QR data type, the HMAC hash type, the list of
     * action-mode wrappers in kind 1 and the dismissal coordinator in kind 3.
     */
    @JvmField
    var third: Any? = null

    /**
     * Meaning depends on holderKind: for example the QR encoder, the HMAC variant, the menu
     * wrapper map in kind 1 and, in kind 8, the object whose logger gets warnings, which may be
     * null.
     */
    @JvmField
    var fourth: Any? = null

    /**
     * Stores the four values and the kind exactly as given, with no checks, so the caller must
     * pair the kind with slot contents that the methods of that role can cast.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, holderKind: Int) {
        this.holderKind = holderKind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Needs first to be a DefaultMessageTransformer and second a SecretKey, as set by the kind 14
     * constructor. It splits the compact JWE text, decrypts it directly with the key, checks each
     * component, parses the plaintext as JSON and then checks and advances the transformer's
     * ACS-to-SDK counter.
     */
    fun decryptMessage(s: String?): JSONObject {
        val transformer = first as MessageTransformer
        val key: Key = second as SecretKey
        val defaultTransformer = transformer as DefaultMessageTransformer
        val parts: Array<Base64UrlPart?> = JoseParts.split(s)
        // Compact JWE form has five dot-separated Base64URL parts: header, encrypted key, IV,
        // cipher text and authentication tag; any other count is rejected before any parsing.
        if (parts.size != 5) {
            throw ParseException("Unexpected number of Base64URL parts, must be five", 0)
        }
        val headerPart = parts[0]
        val keyPart = parts[1]
        val ivPart = parts[2]
        val cipherTextPart = parts[3]
        val authTagPart = parts[4]
        val encrypted = EncryptedObject()
        try {
            Objects.requireNonNull(headerPart)
            // Header parse errors are rethrown as a new ParseException at offset 0 whose message
            // starts with "Invalid JWE header: ".
            encrypted.header = EncryptedHeader.parse(headerPart)
        } catch (e: ParseException) {
            val message = "Invalid JWE header: " + e.message
            throw ParseException(message, 0)
        }
        // An empty encrypted-key part, as in direct encryption, is stored as null rather than as
        // an empty part; the IV and tag below follow the same rule.
        if (keyPart != null && !keyPart.value.isEmpty()) {
            encrypted.encryptedKey = keyPart
        } else {
            encrypted.encryptedKey = null
        }
        if (ivPart != null && !ivPart.value.isEmpty()) {
            encrypted.iv = ivPart
        } else {
            encrypted.iv = null
        }
        Objects.requireNonNull(cipherTextPart)
        encrypted.cipherText = cipherTextPart
        if (authTagPart != null && !authTagPart.value.isEmpty()) {
            encrypted.authTag = authTagPart
        } else {
            encrypted.authTag = null
        }
        // State 2 marks the object as encrypted; the synchronized block below refuses to decrypt
        // in any other state and sets state 3 after a successful decrypt.
        encrypted.state = 2
        val method = encrypted.header.encryptionMethod
        var encoded = key.encoded
        val splitKeyMethod = EncryptionMethod.splitKeyMethod
        // For the split-key method only the trailing keyBitLength / 8 bytes of the key are used;
        // for example a 64-byte key with a 256-bit length keeps bytes 32 to 63.
        if (splitKeyMethod === method) {
            encoded = Arrays.copyOfRange(encoded, encoded.size - splitKeyMethod.keyBitLength / 8, encoded.size)
        }
        val decrypter = DirectDecrypter(encoded)
        synchronized(encrypted) {
            if (encrypted.state != 2) {
                throw IllegalStateException("The JWE object must be in an encrypted state")
            }
            // A compressed payload whose cipher text is longer than 100000 characters is rejected
            // before the decrypter runs.
            if (encrypted.header.compression != null && encrypted.cipherText.value.length > 100000) {
                throw JOSEException("The JWE compressed cipher text exceeds the maximum allowed length of 100000 characters")
            }
            try {
                val header = encrypted.header
                // The ASCII bytes of the header's Base64URL form are passed as the additional
                // authenticated data, so a header that was altered in transit fails the tag check.
                val bytes = decrypter.decrypt(
                    header,
                    encrypted.encryptedKey,
                    encrypted.iv,
                    encrypted.cipherText,
                    encrypted.authTag,
                    header.toBase64Url().value.toByteArray(StandardCharsets.US_ASCII),
                )
                encrypted.payload = Payload(bytes)
            } catch (e: JOSEException) {
                throw e
            } catch (e: Exception) {
                val message = e.message
                throw JOSEException(message, e)
            }
            encrypted.state = 3
        }
        // All four of header, IV, cipher text and tag must pass isValidComponent; if any one
        // fails, control falls through to the "Invalid encryption." exception at the end.
        val headerText = encrypted.header.toString()
        if (DefaultMessageTransformer.isValidComponent(headerText)) {
            val ivText = encrypted.iv!!.value
            if (DefaultMessageTransformer.isValidComponent(ivText)) {
                val cipherText = encrypted.cipherText.value
                if (DefaultMessageTransformer.isValidComponent(cipherText)) {
                    val authTagText = encrypted.authTag!!.value
                    if (DefaultMessageTransformer.isValidComponent(authTagText)) {
                        val payloadText = encrypted.payload.toString()
                        val json = JSONObject(payloadText)
                        // With counter checking on, the payload must hold acsCounterAtoS as a
                        // string that parses to a Byte; "5" gives 5, while "300" or "x" fail
                        // toByte and raise the invalid-field error.
                        if (defaultTransformer.checkCounter) {
                            if (!json.has("acsCounterAtoS")) {
                                throw ParseErrors.missingField("acsCounterAtoS")
                            }
                            val counter = runCatching {
                                val string = json.getString("acsCounterAtoS")
                                string.toByte()
                            }
                            if (counter.exceptionOrNull() != null) {
                                throw ParseErrors.invalidField("acsCounterAtoS")
                            }
                            val byteValue = counter.getOrThrow()
                            // Any mismatch between the expected counter and the one in the message
                            // is a decryption failure, and the message text quotes both values.
                            if (defaultTransformer.acsToSdkCounter != byteValue) {
                                throw ChallengeResponseParseException(
                                    ProtocolError.DataDecryptionFailure,
                                    "Counters are not equal. SDK counter: ${defaultTransformer.acsToSdkCounter}, ACS counter: $byteValue",
                                )
                            }
                        }
                        // The counter advances after every accepted message, even when checking is
                        // off. Byte arithmetic wraps 127 to -128, so starting from 0 the 256th
                        // increment brings it back to 0. That case throws, leaving the counter at
                        // 0.
                        defaultTransformer.acsToSdkCounter++
                        if (defaultTransformer.acsToSdkCounter.toInt() == 0) {
                            throw IllegalArgumentException("ACS to SDK counter is zero")
                        }
                        return json
                    }
                }
            }
        }
        // Reached only when a component check above fails.
        throw ChallengeResponseParseException(ProtocolError.DataDecryptionFailure, "Invalid encryption.")
    }

    /**
     * Needs first to be the WorkDatabase_Impl from the kind 0 constructor. The query has two
     * placeholders, filled with workSpecId at position 1 and generation at position 2, and only
     * the first matching row is turned into a SystemIdInfo.
     */
    fun getSystemIdInfo(id: GenerationalId): SystemIdInfo? {
        val workSpecId = id.workSpecId
        val generation = id.generation
        val database: y_2 = first as WorkDatabase_Impl
        val parentSpan: j1? = h4_2.d()
        var info: SystemIdInfo? = null
        // A child object is made only when the call at the line above returns one; the finally
        // block ends it only if it exists.
        val span: j1? = if (parentSpan != null) {
            parentSpan.y("db.sql.room", "androidx.work.impl.model.SystemIdInfoDao")
        } else {
            null
        }
        val query = c0_2.c(2, "SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?")
        query.g0(1, workSpecId)
        query.t0(2, generation.toLong())
        // Room forbids this blocking query inside a suspending transaction, and this check fails
        // fast if one is open.
        database.assertNotSuspendingTransaction()
        val cursor: Cursor = u_2.v(database, query, false)
        try {
            // Column positions are fetched by column name, so the order of columns from SELECT *
            // does not matter.
            val workSpecIdIndex = com.bumptech.glide.d_2.y(cursor, "work_spec_id")
            val generationIndex = com.bumptech.glide.d_2.y(cursor, "generation")
            val systemIdIndex = com.bumptech.glide.d_2.y(cursor, "system_id")
            // With no matching row, info stays null and the method returns null.
            if (cursor.moveToFirst()) {
                val string = cursor.getString(workSpecIdIndex)
                val storedGeneration = cursor.getInt(generationIndex)
                val systemId = cursor.getInt(systemIdIndex)
                info = SystemIdInfo(string, storedGeneration, systemId)
            }
        } finally {
            // The cursor, the child object and the query are all released in finally, whether
            // reading succeeded or threw.
            cursor.close()
            span?.e()
            query.release()
        }
        return info
    }

    /**
     * Runs the insert from second's InsertionAdapter inside a transaction on the database in
     * first.
     */
    fun insertSystemIdInfo(info: SystemIdInfo?) {
        val database: y_2 = first as WorkDatabase_Impl
        val parentSpan: j1? = h4_2.d()
        val span: j1? = if (parentSpan != null) {
            parentSpan.y("db.sql.room", "androidx.work.impl.model.SystemIdInfoDao")
        } else {
            null
        }
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            (second as InsertionAdapter).insert(info)
            // The transaction is marked successful only after insert returns; if insert throws,
            // endTransaction runs without that mark and the insert is rolled back.
            database.setTransactionSuccessful()
            span?.a(u6_2.OK)
        } finally {
            database.endTransaction()
            span?.e()
        }
    }

    /**
     * Walks the chain of parents held in first and returns true if this holder's second or any
     * ancestor's second equals key. Example: for A with key k1 and parent B with key k2,
     * A.containsInChain(k2) fails at A, recurses to B and returns true.
     */
    fun containsInChain(key: DescriptorKey?): Boolean {
        if ((second as DescriptorKey) != key) {
            val parent = first as MultiTypeHolder?
            if (if (parent != null) !parent.containsInChain(key) else true) {
                return false
            }
        }
        return true
    }

    /**
     * Needs the kind 12 layout: SdkCore in first and the object in fourth that also backs
     * getLogger.
     */
    suspend fun reportEngagement(events: Array<EngagementEvent>?, s: String?, options: EngagementOptions?): Any? {
        val logger = fourth as c_2
        logger.j("reportEngagement", null)
        // An SDK that is not initialized gives a FailureResult wrapping InitializeException as the
        // return value rather than a thrown exception.
        if (!(first as SdkCore).isInitialized()) {
            logger.j("reportEngagement" + " Failed. SDK is not initialized", null)
            val exception = InitializeException(false)
            return FailureResult(exception)
        }
        // The report itself runs in ReportEngagementTask on the IO dispatcher, which receives this
        // holder along with the arguments.
        return withContext(Dispatchers.IO, ReportEngagementTask(this, events, s, options, null, 7))
    }

    /**
     * Needs the kind 22 layout: the PaymentConfigSource in first, the Application in second and
     * providers in third and fourth. Two separate ConfigSupplier objects are built from the same
     * source, one for the reporter and one for the request factory, and both providers are read
     * more than once.
     */
    fun createEventReporter(): EventReporter {
        val application = second as Application
        val configSource = first as PaymentConfigSource
        val supplier = ConfigSupplier(configSource, 15)
        val mode = ReportingMode.PaymentElement
        val context = (third as ValueProvider<*>).get() as CoroutineContext
        val supplier1 = ConfigSupplier(configSource, 15)
        val empty = EmptyItems.instance
        val requestFactory = ReportRequestFactory(application, supplier1, empty)
        val logger = (fourth as ValueProvider<*>).get() as ReporterLogger
        val context1 = (third as ValueProvider<*>).get() as CoroutineContext
        val executor = AnalyticsRequestExecutor(logger, context1)
        val logger1 = (fourth as ValueProvider<*>).get() as ReporterLogger
        return EventReporter(application, supplier, mode, context, empty, requestFactory, executor, logger1)
    }

    /**
     * Passes an action-item click to the platform callback, with the mode converted by
     * toActionMode and the item wrapped with the Context from second.
     */
    override fun a(mode: androidx.appcompat.view.b_2?, n: MenuEntry?): Boolean {
        val data = first as ActionMode.Callback
        return data.onActionItemClicked(toActionMode(mode), MenuItemWrapper(second as Context, n))
    }

    override fun getLogger(): c_2 {
        return fourth as c_2
    }

    /**
     * Tells the platform callback that the mode is being destroyed, using the same wrapper
     * toActionMode returns for that mode.
     */
    override fun c(mode: androidx.appcompat.view.b_2?) {
        val data = first as ActionMode.Callback
        data.onDestroyActionMode(toActionMode(mode))
    }

    /**
     * Returns null for null or empty input without parsing. Otherwise it decodes a WarningsPayload
     * and turns each warning string into a PolicyWarning with a null first field. A payload or
     * warning list that is null also gives null, and any exception is rethrown wrapped in
     * DecodingException.
     */
    @Throws(DecodingException::class)
    override fun getWarnings(jsonStr: String?): ArrayList<PolicyWarning>? {
        val logger2 = fourth as c_2
        logger2.j("getWarnings", null)

        if (jsonStr != null && jsonStr.length != 0) {
            try {
                val decoder = third as JsonDecoder
                (decoder.logger as c_2).j("decodeFromString", null)
                val parsedObject: Any?
                try {
                    val json = decoder.json as Json
                    parsedObject = json.decodeFromString(WarningsPayload.serializer(), jsonStr)
                } catch (exp: Exception) {
                    (decoder.logger as c_2).j("Got exception: $exp", LogLevel.ERROR)
                    throw exp
                }
                val payload = parsedObject as WarningsPayload?
                if (payload != null) {
                    val names = payload.warnings
                    if (names != null) {
                        val warnings = ArrayList<PolicyWarning>()
                        for (name in names as Iterable<String>) {
                            warnings.add(PolicyWarning(null, name))
                        }
                        return warnings
                    }
                }
            } catch (exp: Exception) {
                logger2.j("Failed to decode warnings", LogLevel.ERROR)
                throw DecodingException(exp)
            }
        }
        return null
    }

    /**
     * Wraps the platform menu once and stores it in the map in fourth, keyed by that menu, so
     * later create or prepare calls for the same menu reuse the wrapper. The menu must be a
     * MenuModel.
     */
    override fun e(mode: androidx.appcompat.view.b_2?, menu: Menu?): Boolean {
        val data = first as ActionMode.Callback
        val actionMode = toActionMode(mode)
        val menus = fourth as CompactMap<Menu?, Menu?>
        var wrapped = menus.get(menu)
        if (wrapped == null) {
            wrapped = MenuWrapper(second as Context, menu as MenuModel)
            menus.put(menu, wrapped)
        }
        return data.onCreateActionMode(actionMode, wrapped)
    }

    override fun getAttributes(): ArrayList<*> {
        return third as ArrayList<*>
    }

    /**
     * Same caching as the create path above, but passes the wrapper to onPrepareActionMode.
     */
    override fun g(mode: androidx.appcompat.view.b_2?, menu: Menu?): Boolean {
        val data = first as ActionMode.Callback
        val actionMode = toActionMode(mode)
        val menus = fourth as CompactMap<Menu?, Menu?>
        var wrapped = menus.get(menu)
        if (wrapped == null) {
            wrapped = MenuWrapper(second as Context, menu as MenuModel)
            menus.put(menu, wrapped)
        }
        return data.onPrepareActionMode(actionMode, wrapped)
    }

    override fun getProperties(): ArrayList<*> {
        return second as ArrayList<*>
    }

    override fun getSdkCore(): SdkCore {
        return first as SdkCore
    }

    /**
     * Shuts down the executor in first under the object returned by second's a(), which use closes
     * on exit. It waits up to result milliseconds for queued tasks, then forces shutdownNow if
     * they are still running. It does nothing if the executor is already shut down.
     */
    override fun i(result: Long) {
        val scheduler = this.first as ScheduledThreadPoolExecutor
        (second as io.sentry.util.a_2).a().use {
            if (!scheduler.isShutdown) {
                scheduler.shutdown()

                try {
                    // wait for the pending tasks to finish.
                    if (!scheduler.awaitTermination(
                            result,
                            TimeUnit.MILLISECONDS,
                        )
                    ) {
                        // if they don't in the specified time, shutdown immediately, but
                        // don't
                        // wait for it.
                        scheduler.shutdownNow()
                    }
                } catch (e: InterruptedException) {
                    // When interrupted while waiting, the executor is stopped at once and the
                    // thread's interrupt flag is set again so callers can still see it.
                    scheduler.shutdownNow()
                    Thread.currentThread().interrupt()
                }
            }
        }
    }

    /**
     * Reads the shutdown state under the same guard as the shutdown method, so it does not report
     * a shutdown that is still only partly done.
     */
    override fun isClosed(): Boolean {
        (second as io.sentry.util.a_2).a().use {
            val scheduler = this.first as ScheduledThreadPoolExecutor
            return scheduler.isShutdown
        }
    }

    override fun getEngagementStore(): EngagementStore {
        return second as EngagementStore
    }

    /**
     * Submits a task built from this holder to the executor; a rejected submission is reported as
     * a warning through fourth's logger when fourth is set, and is otherwise dropped without
     * notice.
     */
    override fun k() {
        val scheduler = this.first as ScheduledThreadPoolExecutor
        try {
            scheduler.submit(
                androidx.core.app.a_2(this, 21),
            )
        } catch (e: RejectedExecutionException) {
            val scopes = fourth as d6_2?
            if (scopes != null) {
                scopes.logger
                    .u(g5.WARNING, "Prewarm task rejected from $scheduler", e)
            }
        }
    }

    override fun getElements(): ArrayList<*> {
        return first as ArrayList<*>
    }

    /**
     * Schedules the runnable to run once after result milliseconds and returns its Future.
     */
    override fun m(runnable: Runnable?, result: Long): Future<*> {
        val scheduler = first as ScheduledThreadPoolExecutor
        return scheduler.schedule(
            runnable,
            result,
            TimeUnit.MILLISECONDS,
        )
    }

    /**
     * Validates the settings held in first (key size in bytes), second (tag size in bytes) and
     * third (hash type), then builds HmacSettings with fourth as the variant. A holder from the
     * kind 5 constructor has only the variant set, so build fails until the other three are set.
     */
    @Throws(GeneralSecurityException::class)
    fun build(): HmacSettings {
        val keySize = first as Int?
        if (keySize == null) {
            throw GeneralSecurityException("key size is not set")
        }
        if ((second as Int?) == null) {
            throw GeneralSecurityException("tag size is not set")
        }
        if ((third as HmacOption?) == null) {
            throw GeneralSecurityException("hash type is not set")
        }
        // Keys under 16 bytes are rejected; note the failure type here is
        // InvalidAlgorithmParameterException, while the other checks throw plain
        // GeneralSecurityException.
        if (keySize < 16) {
            throw InvalidAlgorithmParameterException(
                String.format(
                    "Invalid key size in bytes %d; must be at least 16 bytes",
                    first as Int?,
                ),
            )
        }
        val secondarySize = second as Int
        val tagSize: Int = secondarySize
        val hashType = third as HmacOption?
        if (tagSize < 10) {
            throw GeneralSecurityException(
                String.format(
                    "Invalid tag size in bytes %d; must be at least 10 bytes",
                    secondarySize,
                ),
            )
        }
        if (hashType === HmacOption.SHA1) {
            if (tagSize > 20) {
                throw GeneralSecurityException(
                    String.format(
                        "Invalid tag size in bytes %d; can be at most 20 bytes for SHA1",
                        secondarySize,
                    ),
                )
            }
        } else if (hashType === HmacOption.SHA224) {
            if (tagSize > 28) {
                throw GeneralSecurityException(
                    String.format(
                        "Invalid tag size in bytes %d; can be at most 28 bytes for SHA224",
                        secondarySize,
                    ),
                )
            }
        } else if (hashType === HmacOption.SHA256) {
            if (tagSize > 32) {
                throw GeneralSecurityException(
                    String.format(
                        "Invalid tag size in bytes %d; can be at most 32 bytes for SHA256",
                        secondarySize,
                    ),
                )
            }
        } else if (hashType === HmacOption.SHA384) {
            if (tagSize > 48) {
                throw GeneralSecurityException(
                    String.format(
                        "Invalid tag size in bytes %d; can be at most 48 bytes for SHA384",
                        secondarySize,
                    ),
                )
            }
        } else {
            if (hashType !== HmacOption.SHA512) {
                throw GeneralSecurityException("unknown hash type; must be SHA256, SHA384 or SHA512")
            }
            if (tagSize > 64) {
                throw GeneralSecurityException(
                    String.format(
                        "Invalid tag size in bytes %d; can be at most 64 bytes for SHA512",
                        secondarySize,
                    ),
                )
            }
        }
        // The variant in fourth is passed before the hash type in third, in the order that
        // HmacSettings takes them.
        return HmacSettings(first as Int?, second as Int?, fourth as HmacOption?, third as HmacOption?)
    }

    /**
     * Needs the kind 3 layout. Full and confirmation modes run the confirmation action and map its
     * result. Authentication and reauthentication modes return the current account. Selection mode
     * returns the account, the given selection and fetched account details. Any other mode,
     * including null, throws NoWhenBranchMatchedException.
     */
    suspend fun handleLaunch(
        launchMode: LaunchMode?,
        action: ConfirmationAction,
        selection: PaymentSelection?,
    ): Any? {
        val accountManager = second as LinkAccountManager
        if (launchMode is FullLaunchMode || launchMode is ConfirmationLaunchMode) {
            val coordinator = third as DismissalCoordinator
            val previous = coordinator.canDismiss
            // Dismissal is turned off while the action runs, and the finally block restores the
            // earlier value even if the action throws.
            coordinator.canDismiss = false
            val result: ConfirmResult?
            try {
                result = action.invoke() as ConfirmResult?
            } finally {
                coordinator.canDismiss = previous
            }
            // Canceled maps to CanceledOutcome, a failure carries its error into FailedOutcome,
            // and success gives a PaymentConfirmed snapshot; any other result, null included,
            // throws.
            if (result == ConfirmCanceled.instance) {
                return CanceledOutcome.instance
            }
            if (result is ConfirmFailed) {
                return FailedOutcome(result.error)
            }
            if (result != ConfirmSucceeded.instance) {
                throw NoWhenBranchMatchedException()
            }
            return CompletedOutcome(
                LinkResult(AccountStatusSnapshot(null, AccountStatus.PaymentConfirmed), null, null, null, 12),
            )
        }
        if (launchMode !is SelectionLaunchMode) {
            if (launchMode !is AuthenticationLaunchMode && launchMode !is ReauthenticationLaunchMode) {
                throw NoWhenBranchMatchedException()
            }
            return CompletedOutcome(LinkResult(AccountManagerFunctions.currentAccount(accountManager), null, null, null, 8))
        }
        // The current account is read before the details are fetched, and both come from the
        // account manager in second.
        val account = AccountManagerFunctions.currentAccount(accountManager)
        val details = AccountManagerFunctions.fetchAccountDetails(accountManager) as AccountDetails?
        return CompletedOutcome(LinkResult(account, selection, details, null, 8))
    }

    /**
     * Depth-first topological sort over the edge map in second: each node is appended to result
     * only after all of its dependencies, and nodes already in result are skipped, so shared
     * dependencies appear once. topEdges holds the nodes on the current path. Example: with a→b
     * and b→c, visiting a yields c, b, a; adding c→a makes the visit to c find a on the path and
     * throw.
     */
    fun visitDependencies(next: Any?, result: ArrayList<Any?>, topEdges: HashSet<Any?>) {
        if (result.contains(next)) return
        if (topEdges.contains(next)) throw RuntimeException("This graph contains cyclic dependencies")
        topEdges.add(next)
        val edges = (second as CompactMap<Any?, Any?>).get(next) as ArrayList<*>?
        if (edges != null) {
            val size = edges.size
            for (i in 0 until size) {
                visitDependencies(edges[i], result, topEdges)
            }
        }
        // The node leaves the path set before it is appended, so reaching it again later by
        // another route is not mistaken for a cycle.
        topEdges.remove(next)
        result.add(next)
    }

    /**
     * Resolves the name through the function that the kind 11 constructor stored in second, which
     * looks up entries in the name-to-proto map in first.
     */
    fun findEnumEntry(type: SymbolName): ClassDescriptor? =
        (this.second as MemoizedLookup).invoke(type) as ClassDescriptor?

    override fun visitEnd() {
        (second as BaseArgumentVisitor).visitEnd()
        ((third as ValueContainer).values as ArrayList<Any?>).add(
            AnnotationConstant(ListFunctions.singleItem(fourth as ArrayList<*>) as AnnotationDescriptor),
        )
    }

    /**
     * Keeps the executor queue under 271 tasks. At 271 or more it first purges cancelled tasks. It
     * then submits only if the queue has dropped below the limit; for example, 300 queued with 40
     * cancelled leaves 260, so the task is accepted. Otherwise it warns through fourth when that
     * is set and returns an a5_2 object in place of a real Future.
     */
    override fun submit(runnable: Runnable?): Future<*> {
        val scheduler = first as ScheduledThreadPoolExecutor
        if (scheduler.queue.size >= 271) {
            scheduler.purge()
        }

        // Make sure we can still enqueue tasks and they don't get dropped.
        if (scheduler.queue.size < 271) {
            return scheduler.submit(runnable)
        }
        val scopes = fourth as d6_2?
        if (scopes != null) {
            scopes.logger.K(g5.WARNING, "Task $runnable rejected from $scheduler")
        }

        return a5_2()
    }

    /**
     * Forwards to the delegate in first; the kind 15 constructor stores the same delegate in first
     * and second, so these forwards and visitEnd reach one visitor.
     */
    override fun visitEnum(name: SymbolName?, enumClassId: ClassIdentifier?, enumEntryName: SymbolName?) {
        val data = first as BaseArgumentVisitor
        data.visitEnum(name, enumClassId, enumEntryName)
    }

    /**
     * Only kind 6 gets a custom string, listing the QR text, error-correction level, data type and
     * a name taken from the QR encoder's runtime class; every other kind uses the default Object
     * string.
     */
    override fun toString(): String {
        when (holderKind) {
            6 -> {
                val data = first as String?
                val level = (second as ErrorCorrectionLevel?).toString()
                val dataType = (third as DataType?).toString()
                val dataClass = (fourth as QrCodeData).javaClass
                return "QRCode(data=" + data + ", errorCorrectionLevel=" + level + ", dataType=" + dataType +
                    ", qrCodeData=" + g0_2.a.b(dataClass).v() + ")"
            }
            else -> return super.toString()
        }
    }

    override fun visit(name: SymbolName?, value: Any?) {
        val data = first as BaseArgumentVisitor
        data.visit(name, value)
    }

    override fun visitAnnotation(classId: ClassIdentifier?, name: SymbolName?): ArgumentVisitor? {
        val data = first as BaseArgumentVisitor
        return data.visitAnnotation(classId, name)
    }

    override fun visitClassLiteral(name: SymbolName?, value: ClassLiteral?) {
        val data = first as BaseArgumentVisitor
        data.visitClassLiteral(name, value)
    }

    override fun visitArray(name: SymbolName?): ArrayArgumentVisitor? {
        val data = first as BaseArgumentVisitor
        return data.visitArray(name)
    }

    /**
     * Finds the wrapper in third's list whose field b is this very mode, compared by identity, by
     * a linear scan. If none exists, it creates a wrapper with the Context from second and appends
     * it, so each distinct mode gets exactly one wrapper and the list grows with every new mode.
     */
    fun toActionMode(mode: androidx.appcompat.view.b_2?): androidx.appcompat.view.f_2 {
        val data = third as ArrayList<androidx.appcompat.view.f_2?>
        val n = data.size
        var i = 0
        while (i < n) {
            val wrapper = data[i]
            if (wrapper != null && wrapper.b === mode) return wrapper
            i++
        }
        val actionMode = androidx.appcompat.view.f_2(second as Context, mode)
        data.add(actionMode)
        return actionMode
    }

    /**
     * Reads the any-getter value from bean and writes nothing when it is null. A value that is not
     * a Map is reported to provider. A Map is written with the map serializer in fourth when one
     * was set, and otherwise with the general serializer in third.
     */
    fun serializeAnyGetter(bean: Any?, gen: JsonWriter?, provider: SerializationContext) {
        val anyGetter = this.second as MemberAccessor
        val value = anyGetter.getValue(bean) ?: return

        if (value !is Map<*, *>) {
            provider
                .reportProblem("Value returned by 'any-getter' " + anyGetter.getName() + "() not java.util.Map but " + value.javaClass.name)
            throw NullPointerException()
        }

        // fourth is non-null only when the kind 2 constructor received an o_2 serializer, which
        // makes this the path taken for such serializers.
        val ser = fourth as com.fasterxml.jackson.databind.ser.std.o_2?
        if (ser != null) {
            ser.g(value, gen, provider)
            return
        }
        val valueSer = third as ValueSerializer
        valueSer.serialize(value, gen, provider)
    }

    /**
     * Sorts the text into a QR data type. Text made only of digits, uppercase A–Z, space and
     * $%*+-./: is NUMBERS when every character is a digit and UPPER_ALPHA_NUM otherwise. Anything
     * else, including lowercase and empty text, since the pattern needs at least one character, is
     * DEFAULT. Examples: "12345" is NUMBERS, "HELLO WORLD" is UPPER_ALPHA_NUM and "hello" is
     * DEFAULT.
     */
    constructor(data: String, errorCorrectionLevel: ErrorCorrectionLevel?, options: ConfigSource?) {
        holderKind = 6
        val pattern = Pattern.compile("^[0-9A-Z \$%*+\\-./:]+\$")
        val dataType: DataType
        if (pattern.matcher(data).matches()) {
            val pattern1 = Pattern.compile("^\\d+\$")
            dataType = if (pattern1.matcher(data).matches()) {
                DataType.NUMBERS
            } else {
                DataType.UPPER_ALPHA_NUM
            }
        } else {
            dataType = DataType.DEFAULT
        }
        first = data
        second = errorCorrectionLevel
        third = dataType
        val ordinal = dataType.ordinal
        // The encoder is chosen by the enum's ordinal, so this mapping depends on the declaration
        // order of DataType: ordinals 0 and 1 get EncodedQrCodeData with different second
        // arguments, and ordinal 2 gets DefaultQrCodeData.
        val qrCodeData: QrCodeData = when (ordinal) {
            0 -> EncodedQrCodeData(data, 1)
            1 -> EncodedQrCodeData(data, 0)
            2 -> DefaultQrCodeData(data)
            else -> throw NoWhenBranchMatchedException()
        }
        fourth = qrCodeData
    }

    /**
     * Kind 16: keeps the tracking provider with a fresh plain object, an insertion-ordered set and
     * a starting snapshot.
     */
    constructor(trackingProvider: TrackingProvider) {
        holderKind = 16
        first = trackingProvider
        second = Any()
        third = LinkedHashSet<Any?>()
        fourth = TrackingSnapshot(null, null, 7)
    }

    /**
     * Kind 19: stores the four collaborators in argument order; no method here reads them.
     */
    constructor(
        customerStateHolder: CustomerStateHolder,
        paymentMethodMetadata: PaymentMethodMetadata,
        updateScreenInteractorFactory: UpdateScreenInteractorFactory,
        manageInteractorFactory: androidx.lifecycle.d_2,
    ) {
        holderKind = 19
        first = customerStateHolder
        second = paymentMethodMetadata
        third = updateScreenInteractorFactory
        fourth = manageInteractorFactory
    }

    /**
     * Kind 7: uses "native" when no plugin type is set, and stores the application context instead
     * of the passed context, so the holder keeps only the process-wide context.
     */
    constructor(context: Context) {
        holderKind = 7
        val pluginType = PluginInfo.pluginType
        val s = pluginType ?: "native"
        first = "stripe-mobile-sdk"
        second = "stripe-mobile-sdk-android"
        third = s
        fourth = context.applicationContext
    }

    /**
     * Kind 14: supplies the transformer and key that decryptMessage casts from first and second.
     */
    constructor(
        messageTransformer: MessageTransformer,
        secretKey: SecretKey?,
        errorReporter: ErrorReporter,
        creqExecutorConfig: ChallengeExecutorConfig,
    ) {
        holderKind = 14
        first = messageTransformer
        second = secretKey
        third = errorReporter
        fourth = creqExecutorConfig
    }

    /**
     * Kind 12: pairs the SdkCore with a new engagement store, a JSON decoder and the object that
     * getLogger returns, which reportEngagement and getWarnings both use.
     */
    constructor(sdkCore: SdkCore?) {
        holderKind = 12
        first = sdkCore
        second = EngagementStore()
        third = JsonDecoder(20, false)
        fourth = c_2("Engagement Manager", 21)
    }

    /**
     * Kind 2: fourth stays null unless the serializer is an o_2, which steers serializeAnyGetter's
     * choice of writer.
     */
    constructor(property: PropertyInfo?, accessor: MemberAccessor?, serializer: ValueSerializer?) {
        holderKind = 2
        second = accessor
        first = property
        third = serializer
        if (serializer is com.fasterxml.jackson.databind.ser.std.o_2) {
            fourth = serializer
        }
    }

    /**
     * Kind 0: second holds the insertion adapter used by insertSystemIdInfo; third and fourth hold
     * statements built on the same database.
     */
    constructor(database: WorkDatabase_Impl?) {
        holderKind = 0
        first = database
        second = InsertionAdapter(database, 2)
        third = SharedStatement(database, 0)
        fourth = SharedStatement(database, 1)
    }

    /**
     * Kind 8: the guard object in second is used by the shutdown and isClosed methods, and options
     * in fourth receives rejection warnings when it is not null.
     */
    constructor(executor: ScheduledThreadPoolExecutor?, options: d6_2?) {
        holderKind = 8
        second = io.sentry.util.a_2()
        third = com.braze.ui.inappmessage.l_2(3)
        first = executor
        fourth = options
    }

    /**
     * Makes a single-threaded scheduled executor, with core pool size 1, for the kind 8 layout.
     */
    constructor(options: d6_2?) : this(ScheduledThreadPoolExecutor(1, io.sentry.j0_2(1)), options)

    /**
     * Kind 3: the account manager, dismissal coordinator and launch mode used by handleLaunch.
     */
    constructor(
        container: ValueContainer?,
        linkAccountManager: LinkAccountManager,
        dismissalCoordinator: DismissalCoordinator,
        linkLaunchMode: LaunchMode,
    ) {
        holderKind = 3
        first = container
        second = linkAccountManager
        third = dismissalCoordinator
        fourth = linkLaunchMode
    }

    /**
     * Kind 17: only first is set; the other slots stay null.
     */
    constructor(container: ValueContainer?) {
        holderKind = 17
        first = container
    }

    /**
     * Kind 22: the config source and application are stored directly, while the reporting and
     * logger providers are wrapped through CachedProviders for createEventReporter to read.
     */
    constructor(
        module: ConfigurationModule?,
        source: ConfigSource?,
        loggerSource: ConfigSource?,
        application: Application?,
        session: SessionHandle?,
        owner: l1_2?,
        configSource: PaymentConfigSource?,
    ) {
        holderKind = 22
        first = configSource
        second = application
        third = CachedProviders.of(ReportingProvider(module, 1))
        fourth = CachedProviders.of(LoggerProvider(loggerSource, DefaultReportingSource.instance, 0))
    }

    /**
     * Kind 1: starts with an empty list of mode wrappers and an empty menu map, which fill as
     * callbacks arrive.
     */
    constructor(context: Context?, callback: ActionMode.Callback?) {
        holderKind = 1
        second = context
        first = callback
        third = ArrayList<Any?>()
        fourth = CompactMap<Any?, Any?>(0)
    }

    /**
     * Builds the layouts that need no arguments. Kind 5 gives an empty HMAC builder with only the
     * default variant. Kind 8 gives a new executor with no options, so rejection warnings are not
     * logged. Kind 18 leaves every slot null. Kinds 20 and 21 get empty collections.
     */
    constructor(holderKind: Int) {
        this.holderKind = holderKind
        when (holderKind) {
            5 -> {
                first = null
                second = null
                third = null
                fourth = HmacOption.DEFAULT_VARIANT
            }
            8 -> {
                this.holderKind = 8
                second = io.sentry.util.a_2()
                third = com.braze.ui.inappmessage.l_2(3)
                first = ScheduledThreadPoolExecutor(1, io.sentry.j0_2(1))
                fourth = null
            }
            18 -> {
            }
            20 -> {
                first = ObjectPool(10, 4)
                second = CompactMap<Any?, Any?>(0)
                third = ArrayList<Any?>()
                fourth = HashSet<Any?>()
            }
            21 -> {
                first = CompactArray<Any?>(0)
                second = SparseArray<Any?>()
                third = CompactLongMap(null)
                fourth = CompactArray<Any?>(0)
            }
            else -> {
                first = ArrayList<Any?>()
                second = ArrayList<Any?>()
                third = ArrayList<Any?>(0)
                val factories = ExtensionFactories.all() as Iterable<*>
                fourth = factories.map { factory ->
                    factory as DefaultExtensionFactory
                    ExtensionInstance()
                }
            }
        }
    }

    /**
     * Kind 15: first and second hold the same delegate; visitEnd appends an annotation built from
     * the single item in fourth's list to the container in third.
     */
    constructor(delegate: BaseArgumentVisitor?, container: ValueContainer?, annotations: ArrayList<*>?) {
        holderKind = 15
        second = delegate
        third = container
        fourth = annotations
        first = delegate
    }

    /**
     * Kind 11: maps each enum entry's name, resolved from the name table by its index, to its
     * proto; associateBy keeps the last entry when two share a name. fourth is set first because
     * the lookup functions built after it read it, and the lookup and entry names go in second and
     * third.
     */
    constructor(owner: DeserializedClass) {
        holderKind = 11
        fourth = owner
        val entries = owner.classProto.enumEntryList as Iterable<*>
        first = entries.associateBy { entry ->
            NameLookup.getName(owner.context.names as NameTable, (entry as EnumEntryProto).nameIndex)
        }
        val current = fourth as DeserializedClass
        second = (current.context.components as DeserializationComponents).storage
            .createMemoizedFunction(EnumLookupFunction(5, this, current))
        val storage = ((fourth as DeserializedClass).context.components as DeserializationComponents).storage
        third = LazyValue(storage, EntryNamesFunction(this, 15))
    }

    companion object {
        @JvmStatic
        fun createErrorData(challengeData: ChallengeData, errorCode: Int, message: String?, detail: String?): ErrorData {
            val code = errorCode.toString()
            val secondaryId = challengeData.secondaryId
            val transactionInfo = challengeData.transactionInfo
            val primaryId = challengeData.primaryId
            val versionTag = challengeData.versionTag
            return ErrorData(primaryId, secondaryId, code, message, detail, "CRes", versionTag, transactionInfo, 4)
        }
    }
}
