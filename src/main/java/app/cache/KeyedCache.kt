package app.cache

/** A cache of values by key whose entries can be dropped one by one or all at once. */
interface KeyedCache {
    fun invalidate(key: String)

    fun clear()
}
