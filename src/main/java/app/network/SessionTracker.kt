/*
 * Keeps one random UUID string as the current session identifier in a state flow. rotateSession
 * replaces it, and collectors of sessionFlow receive each new value.
 */
package app.network

import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SessionTracker : SessionProvider {
    val sessionChannel = MutableStateFlow(UUID.randomUUID().toString())
    val sessionFlow = sessionChannel.asStateFlow()

    fun rotateSession() {
        sessionChannel.value = UUID.randomUUID().toString()
    }
}
