package app.mapper

import android.net.Uri
import coil.request.Options

/**
 * Converts a [String] to a [Uri].
 */
internal class StringUriMapper : Mapper<String, Uri> {

    /**
     * Uri.parse doesn't validate, so malformed strings still yield a Uri.
     */
    override fun map(data: String, options: Options): Uri = Uri.parse(data)
}
