/*
 * Carries a drawable's package name, resource id and density as Coil ImageSource metadata.
 */
package app.cache2

import androidx.annotation.DrawableRes
import coil.decode.ImageSource

class CacheMetadata(val packageName: String,
                    @DrawableRes val resId:Int,
                    val density:Int): ImageSource.Metadata()
