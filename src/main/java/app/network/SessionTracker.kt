package app.network

import java.util.UUID
import jz.d1_2
import jz.p_2

class SessionTracker : SessionProvider {
    /**
     * A random UUID string is the value before any rotation.
     */
    val sessionChannel = p_2.c(UUID.randomUUID().toString())
    val sessionFlow = d1_2(sessionChannel)

    fun rotateSession() {
        // Each call passes a new random UUID string.
        sessionChannel.j(null, UUID.randomUUID().toString())
    }
}
