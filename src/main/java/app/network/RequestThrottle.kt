package app.network

import gz.e0_2
import qz.d_2

// Allows up to 100 acquisitions per 60-second window and suspends until the next window once they run out.
class RequestThrottle {
    val mutex = d_2.a()
    var tokensLeft = 100
    var windowStart = System.currentTimeMillis()

    /**
     * The section from here to the finally block is bracketed by mutex.e() and mutex.g(null), and
     * g runs even when the body throws.
     */
    suspend fun acquire() {
        mutex.e()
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
                    e0_2.o(waitMs)
                    val later = System.currentTimeMillis()
                    if (later - windowStart >= 60000L) {
                        tokensLeft = 100
                        windowStart = later
                    }
                    tokensLeft--
                }
            }
        } finally {
            mutex.g(null)
        }
    }
}
