package app.config3

/**
 * One cached answer kept by the session store: the JSON of the value under its key, valid until
 * timeToLive (epoch millis). Version B's name for the cache row (version A: CacheDB).
 */
data class CacheEntry(
    val cacheKey: String,
    val jsonCache: String,
    val timeToLive: Long
)
