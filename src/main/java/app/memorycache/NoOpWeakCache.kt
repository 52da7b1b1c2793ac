/*
 * Weak tier used when weakEnabled is false: every write is dropped and every read misses.
 */
package app.memorycache

import android.graphics.Bitmap
import app.memorycache.MemoryCache.CacheKey

internal class NoOpWeakCache : WeakMemoryCache {

    override fun get(key: CacheKey) = null

    override fun set(key: CacheKey, bitmap: Bitmap, extras: Map<String, Any>, size: Int) {}

    override fun trimMemory(level: Int) {}
}
