package app.mapper

import android.content.ContentResolver
import android.net.Uri
import coil.request.Options
import app.util.getFile
import app.util.isContentUri
import java.io.File

/**
 * Converts a [Uri] with a scheme of [ContentResolver.SCHEME_FILE] (or no scheme) to a [File].
 */
internal class UriFileMapper : Mapper<Uri, File> {

    override fun map(data: Uri, options: Options): File? {
        if (!data.isFileUri()) return null
        // The non-null assertion holds because isFileUri rejects missing or relative paths.
        return File(data.path!!)
    }

    fun Uri.isFileUri(): Boolean {
        return when {
            // Content URIs never map to a file here.
            isContentUri -> false
            scheme == null || scheme == ContentResolver.SCHEME_FILE -> {
                // Paths with no leading '/' are ignored.
                val path = path.orEmpty()
                if (!path.startsWith('/')) return false

                // Also requires getFile to resolve the URI.
                getFile() != null
            }
            else -> false // Ignore all other schemes.
        }
    }
}
