/*
 * Packs several unrelated request and task behaviours into one class: each constructor fixes kind
 * and fills the same nine shared slots, and what a slot holds depends on that kind. Kinds 4 and 5
 * work as ValueSource network requests. The accessors switch on kind to read path, error message
 * and endpoint name from whichever slot that constructor used, and getPayload serializes
 * engagements or events through the stored Async. Kind 2 backs createDeviceData, which merges
 * collector output with a map of unavailable parameter codes and their reasons. Kind 3 backs
 * startChallenge, which runs the first challenge request and maps its outcome to a start or end
 * result. Each method casts slots, so it should only be called on the kind whose constructor
 * filled them.
 */
package com.bugsnag.android

import api.BranchParams
import api.HttpMethod
import api.NetworkResult
import choose.payload.Branch
import challenge.ChallengeViewArgs
import com.dynamicyield.sdk.wrapper.core.models.exception.DecodingException
import com.dynamicyield.sdk.wrapper.core.models.exception.NetworkFailedException
import config.AppConfig
import core.Async
import customization.UiCustomization
import decoding.Decoder
import device.DeviceDataCollector
import device.DeviceParam
import device.FindingSource
import engagement.Engagement
import event.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import logging.Logger
import messages.ChallengeRequestData
import messages.ErrorComponent
import network.HttpClient
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.payload.Context2
import app.payload.Device
import app.payload.EngagementsPayload
import app.payload.EventsPayload
import platform.DeviceBuildInfo
import reporting.ErrorReporter
import request.ValueSource
import security.MessageTransformer
import security.SecurityProvider
import transaction.AcsDataParser
import transaction.ChallengeProtocolError
import transaction.ChallengeRequestConfig
import transaction.ChallengeRequestExecutorFactory
import transaction.ChallengeResultProtocolError
import transaction.ChallengeResultRuntimeError
import transaction.ChallengeResultTimeout
import transaction.ChallengeRuntimeError
import transaction.ChallengeSuccess
import transaction.ChallengeTimeout
import transaction.EncodedKeys
import transaction.ErrorRequestExecutor
import transaction.InitChallengeArgs
import transaction.InitChallengeEnd
import transaction.InitChallengeStart
import transaction.SdkTransactionId
import transaction.TransactionOptions
import java.io.Serializable
import java.util.Date
import kotlin.coroutines.CoroutineContext

/**
 * Several request and task implementations sharing one set of slots; [kind] tells which one is active
 * (4 sends engagements, 5 sends events).
 */
class i0_2 : ValueSource {
    /**
     * Set once by the constructor: 0 for the nine-string form, 1 for the empty form, 2 for device
     * data, 3 for challenges, and 4 or 5 for requests. getPayload, getPath, getErrorMessage and
     * getEndpointName branch on it.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the kind 0 string, the key hash for kinds 4 and 5, the SdkTransactionId for kind 3,
     * and for kind 2 the fixed string that createDeviceData passes to the collector.
     */
    @JvmField
    var provider: Serializable? = null

    /**
     * Holds the collector for kind 2, the AcsDataParser for kind 3, the error message for kind 4
     * and the request path for kind 5.
     */
    @JvmField
    var state: Any? = null

    /**
     * Holds the DeviceBuildInfo for kind 2, the MessageTransformer for kind 3, the endpoint name
     * for kind 4 and the error message for kind 5.
     */
    @JvmField
    var logic: Any? = null

    /**
     * Holds POST for kinds 4 and 5. Kinds 2 and 3 keep their ErrorReporter here, and
     * startChallenge reads it from this slot.
     */
    @JvmField
    var httpVerb: Serializable? = null

    /**
     * Holds the FindingSource for kind 2, the Async ACS data factory for kind 3, the request path
     * for kind 4 and the endpoint name for kind 5.
     */
    @JvmField
    var endPoint: Any? = null

    /**
     * Holds the Async core for kinds 4 and 5, which getPayload, decode and getCore read; for kind
     * 3 it holds the executor source, and for kind 2 the AppConfig.
     */
    @JvmField
    var layoutOutlet: Any? = null

    /**
     * Holds the Engagement or Event array for kinds 4 and 5, the context source for kind 3 and the
     * checker built in the kind 2 constructor.
     */
    @JvmField
    var name: Any? = null

    /**
     * Holds BranchParams for kinds 4 and 5, UiCustomization for kind 3 and TransactionOptions for
     * kind 2.
     */
    @JvmField
    var engagements: Any? = null

    /**
     * Holds the object returned by tag for kinds 4 and 5, the Logger for kind 3, the work
     * CoroutineContext for kind 2 and the string array for kind 0.
     */
    @JvmField
    var value: Any? = null

    /**
     * All slots stay null for kind 1.
     */
    constructor() {
        kind = 1
    }

    constructor(
        provider: String?,
        state: String?,
        logic: String?,
        httpVerb: Int?,
        endPoint: String?,
        layoutOutlet: String?,
        name: String?,
        engagements: String?,
        value: Array<String>?
    ) {
        kind = 0
        this.provider = provider
        this.state = state
        this.logic = logic
        this.httpVerb = httpVerb
        this.endPoint = endPoint
        this.layoutOutlet = layoutOutlet
        this.name = name
        this.engagements = engagements
        this.value = value
    }

    /**
     * Puts the path in endPoint, the error message in state and the endpoint name in logic; the
     * kind 4 branches of the accessors read exactly these slots.
     */
    constructor(async: Async?, engagements: Array<Engagement>, keyHash: String?, users: BranchParams?) {
        kind = 4
        layoutOutlet = async
        name = engagements
        provider = keyHash
        this.engagements = users
        httpVerb = HttpMethod.POST
        state = "failed to send engagement"
        logic = "Engagement Endpoint"
        value = io.sentry.internal.debugmeta.c_2("Engagement Endpoint", 21)
        endPoint = "collect/user/engagement"
    }

    /**
     * Fills the same roles as the engagement constructor but in different slots: the path goes in
     * state, the error message in logic and the endpoint name in endPoint. The accessors' else
     * branches read them from there.
     */
    constructor(async: Async?, events: Array<Event>, keyHash: String?, users: BranchParams?) {
        kind = 5
        layoutOutlet = async
        name = events
        provider = keyHash
        engagements = users
        httpVerb = HttpMethod.POST
        state = "collect/user/event"
        logic = "failed to send events"
        endPoint = "Event Endpoint"
        value = io.sentry.internal.debugmeta.c_2("Event Endpoint", 21)
    }

    /**
     * Every slot that startChallenge reads is filled here; the ErrorReporter goes into httpVerb
     * and the Logger into value.
     */
    constructor(
        sdkTransactionId: SdkTransactionId,
        options: TransactionOptions?,
        acsDataParser: AcsDataParser?,
        messageTransformer: MessageTransformer?,
        acsDataFactory: Async?,
        executorSource: io.sentry.internal.debugmeta.c_2?,
        contextSource: Async?,
        uiCustomization: UiCustomization,
        errorReporter: ErrorReporter?,
        logger: Logger?
    ) {
        kind = 3
        provider = sdkTransactionId
        state = acsDataParser
        logic = messageTransformer
        endPoint = acsDataFactory
        layoutOutlet = executorSource
        name = contextSource
        engagements = uiCustomization
        httpVerb = errorReporter
        value = logger
    }

    /**
     * Builds the checker from securityProvider and errorReporter before storing it in name;
     * createDeviceData reads state, logic, provider and endPoint.
     */
    constructor(
        collector: DeviceDataCollector?,
        buildInfo: DeviceBuildInfo?,
        findingSource: FindingSource?,
        securityProvider: SecurityProvider?,
        appConfig: AppConfig?,
        options: TransactionOptions?,
        errorReporter: ErrorReporter?,
        workContext: CoroutineContext?
    ) {
        kind = 2
        val checker = androidx.lifecycle.v1_2(securityProvider, errorReporter)
        state = collector
        logic = buildInfo
        endPoint = findingSource
        layoutOutlet = appConfig
        name = checker
        engagements = options
        provider = "3DS_LOA_SDK_STIN_020200_00960"
        httpVerb = errorReporter
        value = workContext
    }

    @Throws(JSONException::class)
    suspend fun createDeviceData(sdkTransactionId: SdkTransactionId): JSONObject {
        // DV is a fixed string, and DD is the collector's result for provider and the transaction
        // id, wrapped as a JSON object.
        val deviceData = JSONObject()
            .put("DV", "1.6")
            .put("DD", JSONObject((state as DeviceDataCollector).collect(provider as String, sdkTransactionId)))
        val buildInfo = logic as DeviceBuildInfo

        // Every parameter outside this list gets reason "RE01"
        val androidParams = listOf(
            DeviceParam.PARAM_PLATFORM, DeviceParam.PARAM_DEVICE_MODEL, DeviceParam.PARAM_OS_NAME,
            DeviceParam.PARAM_OS_VERSION, DeviceParam.PARAM_LOCALE, DeviceParam.PARAM_TIME_ZONE,
            DeviceParam.PARAM_SCREEN_RESOLUTION, DeviceParam.PARAM_SDK_APP_ID, DeviceParam.PARAM_SDK_VERSION,
            DeviceParam.PARAM_SDK_REF_NUMBER, DeviceParam.PARAM_DATE_TIME, DeviceParam.PARAM_SDK_TRANS_ID,
            DeviceParam.PARAM_WEB_VIEW_USER_AGENT, DeviceParam.PARAM_SIM_CARRIER_ID,
            DeviceParam.PARAM_SECURE_FRP_MODE, DeviceParam.PARAM_APPLY_RAMPING_RINGER,
            DeviceParam.PARAM_HARDWARE_SKU, DeviceParam.PARAM_SOC_MANUFACTURER, DeviceParam.PARAM_SOC_MODEL,
            DeviceParam.PARAM_SIM_CARRIER_ID_NAME, DeviceParam.PARAM_MANUFACTURER_CODE,
            DeviceParam.PARAM_SIM_SPECIFIC_CARRIER_ID, DeviceParam.PARAM_SIM_SPECIFIC_CARRIER_ID_NAME,
            DeviceParam.PARAM_MULTI_SIM_SUPPORTED, DeviceParam.PARAM_SUBSCRIPTION_ID,
            DeviceParam.PARAM_RTT_CALLING_MODE
        )
        val unlisted = HashMap<String, String>()
        // Starts with every DeviceParam entry whose parameter is missing from androidParams, keyed
        // by its code.
        for (param in DeviceParam.entries) {
            if (!androidParams.contains(param)) {
                unlisted[param.code] = "RE01"
            }
        }

        // Parameters that depend on the API level get reason "RE02"
        val versionDependent = HashMap<String, String>()
        // Thresholds compare against the device API level. For example, a device at 24 gets A079
        // plus every code in the under-26, under-28, under-29, under-30 and under-31 groups, but
        // none from the under-23 or under-22 groups.
        val sdkInt = buildInfo.sdkInt
        if (sdkInt < 26) {
            versionDependent["A003"] = "RE02"
            versionDependent["A053"] = "RE02"
            versionDependent["A076"] = "RE02"
        }
        if (sdkInt < 23) {
            versionDependent["A012"] = "RE02"
            versionDependent["A022"] = "RE02"
            versionDependent["A025"] = "RE02"
            versionDependent["A027"] = "RE02"
            versionDependent["A062"] = "RE02"
            versionDependent["A063"] = "RE02"
            versionDependent["A064"] = "RE02"
            versionDependent["A103"] = "RE02"
            versionDependent["A123"] = "RE02"
        }
        if (sdkInt > 23) {
            versionDependent["A079"] = "RE02"
        }
        if (sdkInt < 22) {
            versionDependent["A026"] = "RE02"
        }
        if (sdkInt < 28) {
            versionDependent["A138"] = "RE02"
            versionDependent["A139"] = "RE02"
            versionDependent["A150"] = "RE02"
        }
        if (sdkInt < 29) {
            versionDependent["A141"] = "RE02"
            versionDependent["A142"] = "RE02"
            versionDependent["A143"] = "RE02"
            versionDependent["A152"] = "RE02"
        }
        if (sdkInt < 30) {
            versionDependent["A145"] = "RE02"
            versionDependent["A149"] = "RE02"
            versionDependent["A151"] = "RE02"
        }
        if (sdkInt < 31) {
            versionDependent["A153"] = "RE02"
            versionDependent["A154"] = "RE02"
            versionDependent["A155"] = "RE02"
        }
        // Map plus keeps the right-hand value for a duplicate key, so the order of the three
        // merges decides which reason a code ends with.
        val withVersions = unlisted + versionDependent

        val restricted = HashMap<String, String>()
        restricted["A028"] = "RE03"
        restricted["A029"] = "RE03"
        restricted["A030"] = "RE03"
        restricted["A031"] = "RE03"
        restricted["A032"] = "RE03"
        restricted["A033"] = "RE03"
        restricted["A034"] = "RE03"
        restricted["A035"] = "RE03"
        restricted["A036"] = "RE03"
        restricted["A037"] = "RE03"
        restricted["A038"] = "RE03"
        restricted["C011"] = "RE03"
        restricted["C012"] = "RE03"
        restricted["C009"] = "RE03"
        restricted["A039"] = "RE03"
        restricted["A040"] = "RE03"
        restricted["A041"] = "RE03"
        restricted["A001"] = "RE03"
        restricted["A002"] = "RE03"
        restricted["A003"] = "RE03"
        restricted["A004"] = "RE03"
        restricted["A017"] = "RE03"
        restricted["A019"] = "RE03"
        restricted["A020"] = "RE03"
        restricted["A025"] = "RE03"
        restricted["A027"] = "RE03"
        restricted["A053"] = "RE03"
        restricted["A076"] = "RE03"
        restricted["A143"] = "RE03"
        restricted["A146"] = "RE03"
        restricted["A147"] = "RE03"
        restricted["A148"] = "RE03"
        restricted["A149"] = "RE03"
        // Restricted codes are added at every API level and override earlier reasons; on API 25,
        // for example, A003 is first set to RE02 and then replaced by RE03 here.
        val withRestricted = withVersions + restricted

        val excluded = HashMap<String, String>()
        excluded["A140"] = "RE04"
        // Merged last, so A140 ends with RE04 whatever it held before.
        val unavailable = withRestricted + excluded

        // SW holds only the ids of the findings, in the order getFindings returns them.
        return deviceData
            .put("DPNA", JSONObject(unavailable))
            .put("SW", JSONArray((endPoint as FindingSource).getFindings().map { it.id }))
    }

    /**
     * Always returns InitChallengeStart on success or InitChallengeEnd on failure. Exceptions other
     * than cancellation are reported rather than thrown.
     */
    suspend fun startChallenge(args: InitChallengeArgs): Any {
        (value as Logger).markStart()
        // Any throw in this block other than cancellation, including requireNotNull on a missing signedContent,
        // acsTransactionId or serverTransactionId, ends in getOrElse as a runtime error.
        return runCatching {
            val acsDataFactory = endPoint as Async
            val acsDataParser = state as AcsDataParser
            val signedContent = requireNotNull(args.challengeParameters.signedContent)
            // The ACS URL and public key come from parsing signedContent and handing the parsed
            // data to the factory.
            val acsData = acsDataFactory.createAcsData(acsDataParser.parse(signedContent))
            val acsUrl = acsData.acsUrl
            val acsKey = acsData.publicKey
            val sdkTransactionId = provider as SdkTransactionId
            val parameters = args.challengeParameters
            val acsTransactionId = requireNotNull(parameters.acsTransactionId)
            val serverTransactionId = requireNotNull(parameters.serverTransactionId)
            val creqData = ChallengeRequestData(
                "2.2.0",
                serverTransactionId,
                acsTransactionId,
                sdkTransactionId,
                parameters.requestorData
            )
            val contextSource = name as Async
            val reporter = httpVerb as ErrorReporter
            // The HTTP client targets the ACS URL and runs on the coroutine context held in the
            // context source's component.
            val httpClient = HttpClient(acsUrl, reporter, contextSource.component as CoroutineContext)
            val errorExecutor = ErrorRequestExecutor(httpClient, reporter, Dispatchers.IO)
            // Keys travel as encoded bytes: the caller's private key first, then the ACS public
            // key.
            val requestConfig = ChallengeRequestConfig(
                logic as MessageTransformer,
                args.referenceId,
                creqData,
                acsUrl,
                EncodedKeys(args.keyPair.private.encoded, acsKey.encoded)
            )
            val executorSource = layoutOutlet as io.sentry.internal.debugmeta.c_2
            // The executor's reporter and coroutine context come from the executor source, not
            // from the HTTP client built above.
            val result = ChallengeRequestExecutorFactory(requestConfig)
                .create(executorSource.b as ErrorReporter, executorSource.c as CoroutineContext)
                .execute(creqData)
            // Covers the four result types; its value becomes the runCatching result. On success,
            // the CRes, the CReq, the UI customization, the config and a fresh factory built from
            // the same config go into the challenge view args.
            when (result) {
                is ChallengeSuccess -> InitChallengeStart(
                    ChallengeViewArgs(
                        result.cresData,
                        result.creqData,
                        engagements as UiCustomization,
                        requestConfig,
                        ChallengeRequestExecutorFactory(requestConfig),
                        args.timeout,
                        args.context
                    )
                )
                is ChallengeProtocolError -> {
                    // Only errors raised by the SDK itself are sent back to the ACS
                    if (result.errorData.errorComponent == ErrorComponent.ThreeDsSdk) {
                        errorExecutor.send(result.errorData)
                    }
                    InitChallengeEnd(ChallengeResultProtocolError(result.errorData, null, args.context))
                }
                is ChallengeTimeout -> {
                    // Unlike protocol errors, a timeout always sends its error data, whichever
                    // component raised it.
                    errorExecutor.send(result.errorData)
                    InitChallengeEnd(ChallengeResultTimeout(null, null, args.context))
                }
                is ChallengeRuntimeError -> InitChallengeEnd(
                    ChallengeResultRuntimeError(result.throwable, null, args.context)
                )
            }
        }.getOrElse { error ->
            if (error is CancellationException) throw error
            (httpVerb as ErrorReporter).reportError(error)
            (value as Logger).error("Exception during initial challenge request.", error)
            // runCatching also catches CancellationException, so the rethrow above keeps coroutine
            // cancellation propagating. Every other error is reported and logged, then returned as
            // a runtime-error end result.
            InitChallengeEnd(ChallengeResultRuntimeError(error, null, args.context))
        }
    }

    /**
     * Reads the value slot, which kinds 4 and 5 fill with an instance built from their endpoint
     * name.
     */
    override val tag: io.sentry.internal.debugmeta.c_2?
        get() = value as io.sentry.internal.debugmeta.c_2?

    @Throws(DecodingException::class)
    override fun decode(args: String?): MutableList<*>? =
        ((layoutOutlet as Async).component as Decoder).decode(args)

    override fun toResult(code: Int?, items: List<*>?, exception: Exception?): NetworkResult =
        io.sentry.config.a_2.I(this, code, items, exception)

    /**
     * Casts httpVerb, which holds an HttpMethod only for kinds 4 and 5.
     */
    override fun getHttpMethod(): HttpMethod = httpVerb as HttpMethod

    /**
     * Kind 4 builds an engagements payload and every other kind an events payload; both are
     * serialized by the stored Async's toJson.
     */
    override fun getPayload(): String =
        when (kind) {
            4 -> {
                val keyHash = provider as String?
                val async = layoutOutlet as Async
                async.settings()
                // Engagement payloads carry a Device with neither session info nor date.
                val device = Device(null, null)
                val sessionId = async.getSessionId()
                val user = kotlin.jvm.internal.l_2.O(async)
                // For engagements, a Branch is attached only when both the key hash and users are
                // present.
                val users = engagements as BranchParams?
                val branch = if (users != null && keyHash != null) Branch(keyHash, users) else null
                val details = async.settings().deviceDetails
                async.toJson(
                    EngagementsPayload(
                        sessionId,
                        user,
                        Context2(null, device, branch, details, 113),
                        (name as Array<Engagement>).toList()
                    )
                )
            }
            else -> {
                val users = engagements as BranchParams?
                val keyHash = provider as String?
                val async = layoutOutlet as Async
                val sessionInfo = async.settings().sessionInfo
                async.settings()
                // The date is taken when getPayload runs, so it reflects serialization time, not
                // when the events happened.
                val date = Date()
                async.settings()
                val device = Device(sessionInfo, date)
                // Unlike kind 4, a Branch is built when either the key hash or users is present;
                // null results only when both are missing.
                val branch = if (keyHash == null && users == null) null else Branch(keyHash, users)
                val sessionId = async.getSessionId()
                val user = kotlin.jvm.internal.l_2.O(async)
                val details = async.settings().deviceDetails
                async.toJson(
                    EventsPayload(
                        sessionId,
                        user,
                        Context2(null, device, branch, details, 113),
                        (name as Array<Event>).toList()
                    )
                )
            }
        }

    override fun getUrl(): String? = io.sentry.config.a_2.J(this)

    override fun getPath(): String? =
        when (kind) {
            // Kind 4 returns "collect/user/engagement" from endPoint; kind 5 returns
            // "collect/user/event" from state.
            4 -> endPoint as String?
            else -> state as String?
        }

    override fun createFailure(type: String?, stackTrace: String?, message: String?, id: Int?): NetworkFailedException? =
        io.sentry.config.a_2.s(this, type, id, message)

    override fun getErrorMessage(): String? =
        when (kind) {
            // Kind 4 reads state and kind 5 reads logic; each holds that request's "failed to
            // send" message.
            4 -> state as String?
            else -> logic as String?
        }

    /**
     * Returns the Async stored for kinds 4 and 5.
     */
    override fun getCore(): Async? = layoutOutlet as Async?

    override fun getEndpointName(): String? =
        when (kind) {
            // Kind 4 keeps "Engagement Endpoint" in logic; kind 5 keeps "Event Endpoint" in
            // endPoint.
            4 -> logic as String?
            else -> endPoint as String?
        }
}
