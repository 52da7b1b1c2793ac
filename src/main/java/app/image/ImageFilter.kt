/*
 * Named suspending transform from a bitmap at a Coil size to a bitmap or null.
 */
package app.image

import android.graphics.Bitmap
import coil.size.Size as ImageSize

interface ImageFilter {
    fun getName(): String
    suspend fun process(input: Bitmap, size: ImageSize): Bitmap?

}
