/*
 * Defines the memory cache contract, its parcelable key and value types, and a config that builds
 * the tiers. build makes the weak tier first, then a strong tier around it. That strong tier is an
 * LRU cache when a positive size results, or an adapter forwarding writes to the weak tier
 * otherwise, and both are joined in a CompositeMemoryCache.
 */
package app.memorycache

import android.content.Context
import android.graphics.Bitmap
import android.os.Parcelable
import androidx.annotation.FloatRange
import app.io.IoUtils
import kotlinx.parcelize.Parcelize

interface MemoryCache {

    fun get(key: CacheKey): CacheValue?

    fun set(key: CacheKey, value: CacheValue)

    fun trimMemory(level: Int)

    @Parcelize
    data class CacheKey(
        val key: String,
        val extras: Map<String, String> = emptyMap()
    ) : Parcelable {

        override fun toString(): String = "Key(key=$key, extras=$extras)"
    }

    data class CacheValue(val bitmap: Bitmap, val extras: Map<String, Any>) {

        override fun toString(): String = "Value(bitmap=$bitmap, extras=$extras)"
    }

    class MemoryCacheConfig(
        val context: Context
    ){

        var size: Int = 0
        /**
         * Starts from IoUtils.getDefaultPercent, so a positive percent overrides size in build
         * until setPercent(0.0) is called.
         */
        private var percent = IoUtils.getDefaultPercent(context)
        var strongEnabled = true
        var weakEnabled = true

        /**
         * Set the memory cache size as a fraction in the range [0.0, 1.0].
         *
         * Setting this value to 0 disables the strong memory cache.
         *
         * @throws IllegalArgumentException if [percent] is not in the range [0.0, 1.0].
         */
        fun setPercent(@FloatRange(from = 0.0, to = 1.0) percent: Double) = apply {
            if (percent !in 0.0..1.0) throw IllegalArgumentException("size must be in the range [0.0, 1.0].")
            // Clears any fixed size; after setPercent(0.0) the size stays 0 until assigned again,
            // which yields no LRU tier.
            this.size = 0
            this.percent = percent
        }

        fun build(): MemoryCache {
            val weakCache = if (weakEnabled) WeakMemoryCacheImpl() else NoOpWeakCache()
            val strongCache = if (strongEnabled) {
                val size = when {
                    // Example: percent 0.25 sizes the cache by IoUtils.getSizeForPercent and
                    // ignores size; percent 0 with size 4096 uses 4096.
                    percent > 0 -> IoUtils.getSizeForPercent(context, percent)
                    else -> size
                }
                when {
                    size > 0 -> LruStrongMemoryCache(size, weakCache)
                    else -> BitmapCacheAdapter(weakCache)
                }
            } else {
                BitmapCacheAdapter(weakCache)
            }
            return CompositeMemoryCache(strongCache, weakCache)
        }
    }
}
