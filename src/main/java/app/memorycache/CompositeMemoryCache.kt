/*
 * Fronts the two cache tiers. Reads try the strong cache and fall back to the weak one, writes go
 * only to the strong cache, and trims reach both tiers.
 */
package app.memorycache

import app.io.ExtrasUtils
import app.memorycache.MemoryCache.CacheKey
import app.memorycache.MemoryCache.CacheValue

internal class CompositeMemoryCache(
    private val strongCache: StrongMemoryCache,
    private val weakCache: WeakMemoryCache
) : MemoryCache {

    override fun get(key: CacheKey): CacheValue? = strongCache.get(key) ?: weakCache.get(key)

    override fun set(key: CacheKey, value: CacheValue) {
        // Extras on both key and value are sanitized before storing, so the strong tier only ever
        // receives the sanitized maps.
        strongCache.set(
            key.copy(extras = ExtrasUtils.sanitize(key.extras)),
            value.bitmap,
            ExtrasUtils.sanitize(value.extras)
        )
    }

    override fun trimMemory(level: Int) {
        strongCache.trimMemory(level)
        weakCache.trimMemory(level)
    }
}
