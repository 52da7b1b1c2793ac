package app.cache2

import androidx.annotation.DrawableRes

/**
 * resId must be a drawable resource; density is stored unchecked.
 */
class CacheMetadata(val packageName: String,
                    @DrawableRes val resId:Int,
                    val density:Int): CacheEntry.Metadata()
