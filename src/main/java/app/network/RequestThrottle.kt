package app.network

import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex

// Allows up to 100 acquisitions per 60-second window and suspends until the next window once they run out.
class RequestThrottle {
    val mutex = Mutex()
    var tokensLeft = 100
    var windowStart = System.currentTimeMillis()

    /**
     * The section from here to the finally block is bracketed by mutex.lock() and mutex.unlock(),
     * and unlock runs even when the body throws.
     */
    suspend fun acquire() {
        mutex.lock()
        try {
            val now = System.currentTimeMillis()
            if (now - windowStart >= 60000L) {
                tokensLeft = 100
                windowStart = now
            }
            if (tokensLeft > 0) {
                tokensLeft--
            } else {
                // With the window opened 45000 ms ago, waitMs is 60000 - 45000 = 15000.
                val waitMs = 60000L - (System.currentTimeMillis() - windowStart)
                if (waitMs > 0) {
                    delay(waitMs)
                    val later = System.currentTimeMillis()
                    if (later - windowStart >= 60000L) {
                        tokensLeft = 100
                        windowStart = later
                    }
                    tokensLeft--
                }
            }
        } finally {
            mutex.unlock()
        }
    }
}
