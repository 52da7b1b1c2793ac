/*
 * Stands in when no strong cache is used: get always misses, and set passes each bitmap with its
 * measured size to the weak cache.
 */
package app.memorycache

import android.graphics.Bitmap
import app.io.BitmapUtils
import app.memorycache.MemoryCache.CacheKey

internal class BitmapCacheAdapter(private val weakCache: WeakMemoryCache) : StrongMemoryCache {

    override fun get(key: CacheKey) = null

    override fun set(key: CacheKey, bitmap: Bitmap, extras: Map<String, Any>) {
        weakCache.set(key, bitmap, extras, BitmapUtils.getSize(bitmap))
    }

    override fun trimMemory(level: Int) {}
}
