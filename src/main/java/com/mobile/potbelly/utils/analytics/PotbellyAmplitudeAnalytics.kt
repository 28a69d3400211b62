/*
 * Wraps one Amplitude client kept in object state. getInstance builds it once, with session and
 * app-lifecycle autocapture, and then attaches session replay on an IO coroutine. Every other
 * method reaches the client through `amplitude` and does nothing while it is null, so any call
 * made before getInstance is dropped. User properties are sent as Identify calls built from maps,
 * where null values unset keys. The context comes lazily from Koin, so Koin must provide it before
 * the first getInstance.
 */
package com.mobile.potbelly.utils.analytics

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import com.amplitude.android.Amplitude
import com.amplitude.android.AutocaptureOptionsBuilder
import com.amplitude.android.Configuration
import com.amplitude.android.norlavo.config.MaskLevel
import com.amplitude.android.norlavo.config.PrivacyConfig
import com.amplitude.android.sessionreplay.SessionReplayPlugin
import com.amplitude.core.events.Identify
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object PotbellyAmplitudeAnalytics : KoinComponent {

    val key = "YOUR_AMPLITUDE_API_KEY"

    /**
     * Null until getInstance stores a client, and written only once after that.
     */
    private var amplitudeInstance: Amplitude? = null
    /**
     * Holds the first non-empty id passed to setUserId. Later ids never replace it, and reset
     * leaves it unchanged.
     */
    private var cachedUserId: String? = null

    /**
     * Resolved from Koin on first access, which happens when getInstance builds the configuration.
     */
    private val context: Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    private val log: Logger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

    /**
     * Passed to SessionReplayPlugin as its first argument; as a fraction, 0.05 means about one
     * session in twenty.
     */
    private const val SAMPLE_RATE = 0.05

    /**
     * Adds the builder's two preset autocapture options to its option set.
     */
    private fun configureAutocapture(options: AutocaptureOptionsBuilder) {
        options.apply { +sessions }
        options.apply { +appLifecycles }
    }

    /**
     * Keeps the first instance and ignores any instance passed later.
     */
    private fun storeAmplitude(instance: Amplitude) {
        if (amplitudeInstance == null) {
            amplitudeInstance = instance
        }
    }

    private fun storeUserId(userId: String) {
        if (cachedUserId == null) {
            cachedUserId = userId
        }
    }

    val amplitude: Amplitude?
        get() = amplitudeInstance

    /**
     * Returns nothing, so callers read the client through amplitude. A repeat call returns at
     * once, which means the configuration and the replay plugin are applied only the first time.
     */
    fun getInstance(lifecycleScope: LifecycleCoroutineScope) {
        if (amplitudeInstance != null) {
            return
        }

        // Create configuration
        val autocaptureOptions = AutocaptureOptionsBuilder().apply {
            configureAutocapture(this)
        }
        // Events go to the server the "amplitude.serverUrl" setting names, on this machine.
        val configuration = Configuration(
            apiKey = key,
            context = context,
            autocapture = autocaptureOptions.build(),
            serverUrl = System.getProperty("amplitude.serverUrl", "http://localhost/2/httpapi"),
        )

        // Initialize Amplitude (the library adds its shutdown hook and lifecycle callbacks)
        val amplitudeInstance = Amplitude(configuration)

        // The local val shadows the object property, so this call is what makes the client visible
        // to the other methods.
        storeAmplitude(amplitudeInstance)

        // Add session replay plugin
        lifecycleScope.launch(Dispatchers.IO) {
            // The qualified this reads the stored property, not the local. The plugin is added off
            // the main thread, possibly after getInstance has returned.
            this@PotbellyAmplitudeAnalytics.amplitudeInstance?.let { amplitude ->
                amplitude.add(
                    SessionReplayPlugin(
                        SAMPLE_RATE,
                        PrivacyConfig(MaskLevel.MEDIUM)
                    )
                )
            }
        }


    }

    /**
     * Falls back to 0 when no client exists.
     */
    val sessionId: Long
        get() = amplitude?.sessionId ?: 0L

    val userId: String?
        get() = amplitude?.store?.userId

    fun identifyWithUtmParameters(utmParameters: Map<String, Any?>) {
        // An empty map sends no identify call; null values are unset, others set.
        if (utmParameters.isNotEmpty()) {
            val identify = Identify()
            for ((key, value) in utmParameters) {
                if (value == null) {
                    identify.unset(key)
                } else {
                    identify.set(key, value)
                }
            }
            amplitude?.identify(identify)
        }
    }

    /**
     * Properties come from the model's toMutableMap. The event is dropped when no client exists.
     */
    fun logEvent(analyticModel: AnalyticsModel) {
        amplitude?.let {
            it.track(analyticModel.eventName, analyticModel.toMutableMap())
        }
    }

    fun logNetworkTrafficFailure(
        statusCode: Int,
        url: String?,
        requestMethod: String?,
        errorMessage: String?
    ) {
        // Optional fields are included only when non-null, while the status code and millisecond
        // timestamp are always sent. For example, a 500 with only a url gives three properties.
        val properties = buildMap<String, Any> {
            put("network_failure_status_code", statusCode)
            url?.let { put("network_failure_url", it) }
            requestMethod?.let { put("network_failure_request_method", it) }
            errorMessage?.let { put("network_failure_error_message", it) }
            put("network_failure_timestamp", System.currentTimeMillis())
        }

        amplitude?.track("network_traffic_failure", properties)
    }

    fun logScreenTrackEvent(screenTrack: AnalyticsModel.ScreenTrack) {
        // A null loggedIn counts as Guest, since only true maps to Logged In. The property is sent
        // before the event.
        setUserProperty("user_type", if (screenTrack.loggedIn == true) "Logged In" else "Guest")
        logEvent(screenTrack)
    }

    fun reset() {
        amplitude?.let {
            // Clears the user id and starts a new device id
            it.reset()
        }
    }

    /**
     * A null id is still forwarded to Amplitude, but only a non-empty id is cached.
     */
    fun setUserId(userId: String?) {
        amplitude?.setUserId(userId)
        userId?.let { if (it.isNotEmpty()) storeUserId(it) }
    }

    fun setUserProperties(properties: Map<String, Any?>) {
        if (properties.isNotEmpty()) {
            val identify = Identify()
            for ((key, value) in properties) {
                if (value != null) {
                    identify.set(key, value)
                } else {
                    identify.unset(key)
                }
            }
            amplitude?.identify(identify)
        }
    }

    /**
     * A null value sends nothing, unlike setUserProperties, which unsets null keys.
     */
    fun setUserProperty(name: String, value: Any?) {
        val identify = Identify()
        value?.let {
            identify.set(name, it)
            amplitude?.identify(identify)
        }
    }
}
