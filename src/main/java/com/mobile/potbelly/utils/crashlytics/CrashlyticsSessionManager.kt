package com.mobile.potbelly.utils.crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Manages centralized Crashlytics session ID updates
 *
 * Singleton that syncs the session ID to Crashlytics custom keys
 * on a background scope.
 */
object CrashlyticsSessionManager {

    private const val KEY_SESSION_ID = "session_id"
    private const val KEY_SESSION_SOURCE = "session_source"
    private const val PLACEHOLDER_SESSION_ID = "session_not_initialized"
    private const val SESSION_SOURCE_AMPLITUDE = "amplitude"

    // Single source of truth for session ID
    @Volatile
    private var currentSessionId: String? = null

    // Background coroutine scope
    private val managerScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Update session ID and sync to Crashlytics
     * A null or blank ID is replaced by a placeholder
     *
     * @param sessionId The Amplitude session ID to update
     */
    fun setSessionId(sessionId: String?) {
        // This returns at once and the Crashlytics write runs later on IO. Each write uses the
        // latest currentSessionId, so the last call's ID is the one that stays.
        // Null or blank input still overwrites the key with the placeholder, so an earlier
        // ID is replaced rather than left attached to later reports.
        val finalId = if (sessionId.isNullOrBlank()) PLACEHOLDER_SESSION_ID else sessionId
        currentSessionId = finalId
        managerScope.launch {
            try {
                val crashlytics = FirebaseCrashlytics.getInstance()
                synchronized(this@CrashlyticsSessionManager) {
                    crashlytics.setCustomKey(KEY_SESSION_ID, currentSessionId ?: finalId)
                }
                crashlytics.setCustomKey(
                    KEY_SESSION_SOURCE,
                    SESSION_SOURCE_AMPLITUDE
                )
            } catch (e: Exception) {
                // Crashlytics failures are ignored
            }
        }
    }
}
