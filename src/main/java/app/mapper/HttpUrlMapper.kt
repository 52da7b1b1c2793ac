package app.mapper

import coil.request.Options
import okhttp3.HttpUrl

/**
 * Converts a [HttpUrl] to its string representation.
 */
internal class HttpUrlMapper : Mapper<HttpUrl, String> {

    /**
     * Returns HttpUrl's string form with its encoding already applied.
     */
    override fun map(data: HttpUrl, options: Options) = data.toString()
}
