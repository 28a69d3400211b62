package com.mobile.potbelly.utils.analytics

import app.model.core.p_2
import android.app.Application
import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import com.amplitude.android.norlavo.config.MaskLevel
import com.amplitude.android.norlavo.config.PrivacyConfig
import gz.a1_2
import gz.e0_2
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger2
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import ov.s_2

/**
 * Single shared analytics holder; the context and logger come from Koin on first use.
 */
object PotbellyAmplitudeAnalytics : KoinComponent {

    val key = "YOUR_AMPLITUDE_API_KEY"

    private var amplitudeInstance: pa.d_2? = null
    private var cachedUserId: String? = ""

    private val context: Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    private val log: Logger2 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

    /**
     * Sample rate handed to the session replay plugin, which masks at medium level.
     */
    private const val SAMPLE_RATE = 0.05

    /**
     * Adds the builder's two preset autocapture options to its option set.
     */
    private fun configureAutocapture(options: pa.f_2) {
        options.a.add(options.b)
        options.a.add(options.c)
    }

    /**
     * The first stored instance wins; later calls leave it unchanged.
     */
    private fun storeAmplitude(instance: pa.d_2) {
        if (amplitudeInstance == null) {
            amplitudeInstance = instance
        }
    }

    private fun storeUserId(userId: String) {
        if (cachedUserId == null) {
            cachedUserId = userId
        }
    }

    val amplitude: pa.d_2?
        get() = amplitudeInstance

    /**
     * Does nothing once an instance is stored, so repeat calls reuse the first configuration.
     */
    fun getInstance(lifecycleScope: LifecycleCoroutineScope) {
        if (amplitudeInstance != null) {
            return
        }

        // Create configuration
        val autocaptureOptions = pa.f_2().apply {
            configureAutocapture(this)
        }
        val configuration = pa.h_2(context, key, s_2.G1(autocaptureOptions.a))

        // Initialize Amplitude
        val amplitudeInstance = pa.d_2(
            configuration,
            p_2(6),
            e0_2.c(
                e0_2.e()
            ),
            a1_2(Executors.newCachedThreadPool()),
            a1_2(Executors.newSingleThreadExecutor()),
            a1_2(Executors.newSingleThreadExecutor())

        ).apply {
            // Add shutdown hook
            Runtime.getRuntime().addShutdownHook(
                gb.a_2(
                    this,
                    1
                )
            )

            // Initialize lifecycle callbacks
            if ((configuration.t as Iterable<pa.e_2>).any { it in pa.e_2.b }) {
                (configuration.b as Application).registerActivityLifecycleCallbacks(
                    r!!
                )
            }
        }

        // Must be stored before the launch below, because the coroutine reads the field rather
        // than the local.
        storeAmplitude(amplitudeInstance)

        // Add session replay plugin
        lifecycleScope.launch(Dispatchers.IO) {
            this@PotbellyAmplitudeAnalytics.amplitudeInstance?.let { amplitude ->
                amplitude.a(
                    wa.f_2(
                        SAMPLE_RATE,
                        PrivacyConfig(MaskLevel.MEDIUM)
                    )
                )
            }
        }


    }

    /**
     * 0 until getInstance has run.
     */
    val sessionId: Long
        get() = amplitude?.g() ?: 0L

    val userId: String?
        get() = amplitude?.l?.let { amplitude!!.c().a.a().a }

    fun identifyWithUtmParameters(utmParameters: Map<String, Any?>) {
        // An empty map sends no identify call; null values go through q, others through n.
        if (utmParameters.isNotEmpty()) {
            val identify = x8.b_2(5, false)
            for ((key, value) in utmParameters) {
                if (value == null) {
                    identify.q(key)
                } else {
                    identify.n(value, key)
                }
            }
            amplitude?.let { pa.d_2.i(it, identify) }
        }
    }

    fun logEvent(analyticModel: AnalyticsModel) {
        amplitude?.let {
            pa.d_2.l(it, analyticModel.eventName, analyticModel.toMutableMap(), 4)
        }
    }

    fun logNetworkTrafficFailure(
        statusCode: Int,
        url: String?,
        requestMethod: String?,
        errorMessage: String?
    ) {
        val properties = buildMap<String, Any> {
            put("network_failure_status_code", statusCode)
            url?.let { put("network_failure_url", it) }
            requestMethod?.let { put("network_failure_request_method", it) }
            errorMessage?.let { put("network_failure_error_message", it) }
            // Epoch milliseconds at the time of logging.
            put("network_failure_timestamp", System.currentTimeMillis())
        }

        amplitude?.let { pa.d_2.l(it, "network_traffic_failure", properties, 4) }
    }

    fun logScreenTrackEvent(screenTrack: AnalyticsModel.ScreenTrack) {
        // A null loggedIn is reported as "Guest".
        setUserProperty("user_type", if (screenTrack.loggedIn == true) "Logged In" else "Guest")
        logEvent(screenTrack)
    }

    /**
     * No-op before initialization.
     */
    fun reset() {
        amplitude?.let {
            // Clears the user id, then launches the SDK's reset coroutine on its own scope and dispatcher
            it.k(null)
            e0_2.D(it.c, it.d, null, pa.c_2(it, null, 0), 2)
        }
    }

    fun setUserId(userId: String?) {
        amplitude?.k(userId)
        // Null or empty ids still reach the SDK but are never cached.
        userId?.let { if (it.isNotEmpty()) storeUserId(it) }
    }

    fun setUserProperties(properties: Map<String, Any?>) {
        if (properties.isNotEmpty()) {
            val identify = x8.b_2(5, false)
            for ((key, value) in properties) {
                if (value != null) {
                    identify.n(value, key)
                } else {
                    identify.q(key)
                }
            }
            amplitude?.let { pa.d_2.i(it, identify) }
        }
    }

    fun setUserProperty(name: String, value: Any?) {
        // Unlike setUserProperties, a null value sends nothing.
        val identify = x8.b_2(5, false)
        value?.let {
            identify.n(it, name)
            amplitude?.let { pa.d_2.i(it, identify) }
        }
    }
}
