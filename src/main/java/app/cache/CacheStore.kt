package app.cache

import java.util.concurrent.ConcurrentHashMap

/**
 * The caches the repositories share by name: the repository that keeps a cache registers it, and
 * another drops entries from it when what they hold has changed on the server (an order placed, a
 * favorite added or deleted), so that the next read loads them anew.
 */
object CacheStore {
    val entries: MutableMap<String, KeyedCache> = ConcurrentHashMap()

    fun register(name: String, cache: KeyedCache) {
        entries[name] = cache
    }

    /** Drops what the cache registered as [name] holds under [key]. */
    fun evict(name: String, key: String) {
        entries[name]?.invalidate(key)
    }

    /**
     * The list stored under [key] in the cache registered as [name] has gained an element on the
     * server: the stored copy is dropped.
     */
    fun storeMultiLocation(name: String, key: String) = evict(name, key)
}
