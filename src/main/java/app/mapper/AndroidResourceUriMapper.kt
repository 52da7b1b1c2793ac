package app.mapper

import android.content.ContentResolver
import android.net.Uri
import androidx.core.net.toUri
import coil.request.Options

/**
 * Converts a [Uri] with a scheme of [ContentResolver.SCHEME_ANDROID_RESOURCE] by ensuring the structural correctness
 * of the [Uri]: the authority is not blank and there are exactly 2 path segments.
 */
internal class AndroidResourceUriMapper : Mapper<Uri, Uri> {

    override fun map(data: Uri, options: Options): Uri? {
        if (!data.isAndroidResourceUri) return null
        val authority = data.authority.orEmpty()
        // The authority names the owning package; this lookup throws if that package isn't
        // installed.
        val resources = options.context.packageManager.getResourcesForApplication(authority)
        val type = data.pathSegments[0]
        val name = data.pathSegments[1]
        // Resolves a type and name such as drawable/icon to a numeric id; zero means not found.
        val id = resources.getIdentifier(name, type, authority)
        // An unknown resource throws IllegalStateException instead of returning null.
        check(id != 0) { "Invalid android.resource URI: $data" }
        return "${ContentResolver.SCHEME_ANDROID_RESOURCE}://$authority/$id".toUri()
    }

    private val Uri.isAndroidResourceUri: Boolean
        get() {
            return scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
                !authority.isNullOrBlank() &&
                pathSegments.size == 2 // 2 = type, name.
        }
}
