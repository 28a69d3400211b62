package app.cache

import kotlin.time.Duration

/**
 * A keyed cache with two ages: a value younger than [freshFor] is served without loading; an
 * older one, kept up to [keptFor], is served only when loading anew fails.
 */
class TwoTierCache<T>(private val freshFor: Duration, keptFor: Duration) : KeyedCache {

    private val store = ExpiringCache<T>(keptFor)

    @Suppress("UNCHECKED_CAST")
    suspend fun <R : T> getOrLoad(key: String, refresh: Boolean = false, loader: suspend () -> Result<R>): Result<R> {
        if (!refresh) store.getIfPresent(key, freshFor)?.let { return Result.success(it as R) }
        val loaded = loader().onSuccess { store.put(it, key) }
        return if (loaded.isFailure) store.getIfPresent(key)?.let { Result.success(it as R) } ?: loaded else loaded
    }

    override fun invalidate(key: String) = store.invalidate(key)

    override fun clear() = store.clear()
}
