/*
 * Turns a resource id into an android.resource URI for the app's own package, returning null when
 * the id names no resource.
 */
package app.mapper

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.core.net.toUri
import coil.request.Options

/**
 * Converts a resource id ([Int]) into a [Uri] using [ContentResolver.SCHEME_ANDROID_RESOURCE].
 */
internal class ResourceIdMapper : Mapper<Int, Uri> {

    override fun map(@DrawableRes data: Int, options: Options): Uri? {
        val context = options.context
        return if (context.resourceExists(data)) {
            "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$data".toUri()
        } else {
            null
        }
    }

    private fun Context.resourceExists(@DrawableRes resId: Int): Boolean {
        return try {
            // getResourceEntryName throws NotFoundException for an unknown id, and this catch
            // turns that into false, so map returns null rather than failing.
            resources.getResourceEntryName(resId) != null
        } catch (e: Resources.NotFoundException) {
            false
        }
    }
}
