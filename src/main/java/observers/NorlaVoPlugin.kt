/*
 * Enriches each analytics event with properties from a NorlaVo instance that the plugin builds
 * when it is attached to an event sink. addListener reads the API key, Android context, device and
 * session IDs, logger and server zone from the sink. It then constructs norlaVo and registers a
 * session listener. filter updates norlaVo's IDs for each event and merges norlaVo's properties
 * into the event. flush delegates to norlaVo.
 */
package observers

import analytics.AnalyticsEvent
import collections.MapOps
import com.amplitude.android.norlavo.NorlaVo
import com.amplitude.android.norlavo.config.PrivacyConfig
import com.amplitude.android.norlavo.config.RecordLogOptions
import app.coroutines.EventSink
import app.coroutines.TrackingSource
import app.events2.FrameProcessor
import app.events2.ListenerType
import listeners.SessionListener

/**
 * Callers must invoke addListener before filter or flush, because norlaVo is lateinit and is
 * only assigned there.
 */
class NorlaVoPlugin(
    sampleRate: Double,
    private val privacyConfig: PrivacyConfig,
) : FrameProcessor {
    /**
     * Handed unchanged to the NorlaVo constructor in addListener.
     */
    private val sampleRate: Number = sampleRate
    override val type: ListenerType = ListenerType.Enrichment
    /**
     * These fixed values are passed as the enabled and remote-config arguments of NorlaVo.
     */
    private val enabled = true
    private val useRemoteConfig = true

    private val logOptions = RecordLogOptions()

    private var initialized: Boolean = false
    private var context: EventSink? = null

    private lateinit var norlaVo: NorlaVo

    override fun filter(frame: AnalyticsEvent): AnalyticsEvent? {
        norlaVo.setSessionAndDeviceId(frame.duration, frame.userId)
        // capture the properties
        val eventProperties = frame.properties ?: LinkedHashMap()
        val norlaVoProperties = norlaVo.getNorlaVoProperties()

        // merge the properties to include norlaVo ones
        val newProperties = MapOps.toMutableMap(MapOps.merge(eventProperties, norlaVoProperties))
        frame.properties = newProperties
        // The same frame is always returned and never null, so this plugin never drops an event.
        return frame
    }

    override fun addListener(eventSink: EventSink) {
        this.context = eventSink
        val networkState = eventSink.networkState
        val apiKey = networkState.apiKey
        val context = networkState.androidContext
        // Uses "unknown-device-id" when there is no current session or the snapshot has no device
        // ID.
        val deviceId = if (eventSink.currentSession != null) {
            eventSink.session().state.snapshot().deviceId
        } else {
            null
        } ?: "unknown-device-id"
        val sessionId = eventSink.sessionId()

        val logger = eventSink.logger
        val serverZone = networkState.config
        // The network-failure listener is built only when frustration interactions are among the
        // tracking sources. Otherwise NorlaVo receives null for it.
        val shouldLogNetworkFailure =
            networkState.trackingSources.contains(TrackingSource.FRUSTRATION_INTERACTIONS)

        // The arguments are positional, so their order must match the NorlaVo constructor.
        norlaVo = NorlaVo(
            apiKey,
            context,
            deviceId,
            sessionId,
            false,
            sampleRate,
            logger,
            enabled,
            serverZone,
            null,
            null,
            null,
            privacyConfig,
            "plugin-session-replay-android/0.23.2",
            useRemoteConfig,
            if (shouldLogNetworkFailure) {
                FrustraNetworkFailureListener(this, 0)
            } else {
                null
            },
            logOptions,
        )

        // Register session listener
        eventSink.listeners.register(SessionListener(eventSink, this, eventSink, 3))

        initialized = true
    }

    override fun flush() {
        // Kotlin throws UninitializedPropertyAccessException here if norlaVo is still unassigned.
        norlaVo.flush()
    }
}
