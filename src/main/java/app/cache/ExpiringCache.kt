package app.cache

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.time.Duration
import kotlin.time.TimeSource

/**
 * A keyed in-memory cache of loaded values. Each value is kept for [timeToLive] after it was
 * stored; a null time to live keeps it until [clear]. Only successful loads are stored.
 */
class ExpiringCache<T>(private val timeToLive: Duration?) : KeyedCache {

    private class Entry<T>(val value: T, val storedAt: TimeSource.Monotonic.ValueTimeMark)

    private val entries = HashMap<String, Entry<T>>()
    private val mutex = Mutex()

    private fun Entry<T>.expired() = timeToLive != null && storedAt.elapsedNow() >= timeToLive

    /** The stored value for [key] if it has not expired, else null. */
    fun getIfPresent(key: String): T? = synchronized(entries) {
        entries[key]?.takeUnless { it.expired() }?.value
    }

    /** The stored value for [key] if it was stored less than [maxAge] ago, else null. */
    fun getIfPresent(key: String, maxAge: Duration): T? = synchronized(entries) {
        entries[key]?.takeUnless { it.expired() || it.storedAt.elapsedNow() >= maxAge }?.value
    }

    fun put(value: T, key: String) {
        synchronized(entries) { entries[key] = Entry(value, TimeSource.Monotonic.markNow()) }
    }

    /**
     * The stored value for [key], or, when there is none, it has expired or [refresh] is true, the
     * value [loader] gives (stored when the load succeeds). Loads are made one at a time. A cache
     * shared by several kinds of value (an ExpiringCache<Any>) keeps each kind under its own keys.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <R : T> getOrLoad(key: String, refresh: Boolean = false, loader: suspend () -> Result<R>): Result<R> =
        mutex.withLock {
            if (!refresh) getIfPresent(key)?.let { return@withLock Result.success(it as R) }
            loader().onSuccess { put(it, key) }
        }

    override fun invalidate(key: String) {
        synchronized(entries) { entries.remove(key) }
    }

    override fun clear() {
        synchronized(entries) { entries.clear() }
    }
}
