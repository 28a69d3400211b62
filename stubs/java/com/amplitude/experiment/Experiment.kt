// Stand-in for Amplitude Experiment's Android client (com.amplitude:experiment-android-client), which
// no registry here serves. Only the members the app calls. There is no flag back end on this machine,
// so a fetch assigns no variant and every flag reads as unassigned (the app treats that as off).
package com.amplitude.experiment

import android.app.Application
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Future

/** One flag's assigned variant; [value] is the variant's string value. */
data class Variant(val value: String? = null, val payload: Any? = null)

/** The user that flags are evaluated for. */
data class ExperimentUser(
    val userId: String? = null,
    val deviceId: String? = null,
    val userProperties: Map<String, Any?> = emptyMap(),
)

/** Client settings; built with [ExperimentConfig.builder]. */
class ExperimentConfig private constructor(val fetchTimeoutMillis: Long) {
    class Builder {
        private var fetchTimeoutMillis = 10_000L
        fun fetchTimeoutMillis(millis: Long) = apply { fetchTimeoutMillis = millis }
        fun build() = ExperimentConfig(fetchTimeoutMillis)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

/** Holds the current user and the variants assigned to it, by flag key. */
class ExperimentClient internal constructor(val apiKey: String, val config: ExperimentConfig) {
    private val variants = ConcurrentHashMap<String, Variant>()

    var user: ExperimentUser? = null
        private set

    fun setUser(user: ExperimentUser?) {
        if (user != this.user) variants.clear()
        this.user = user
    }

    /** Completes at once: with no back end, no variant is assigned. */
    fun fetch(user: ExperimentUser? = null): Future<ExperimentClient> {
        if (user != null) setUser(user)
        return CompletableFuture.completedFuture(this)
    }

    fun variant(key: String): Variant? = variants[key]
}

object Experiment {
    private val clients = ConcurrentHashMap<String, ExperimentClient>()

    /** One client per API key, as the library keeps. */
    @JvmStatic
    fun initialize(application: Application, apiKey: String, config: ExperimentConfig): ExperimentClient =
        clients.getOrPut(apiKey) { ExperimentClient(apiKey, config) }
}
