package app.http

import com.apollographql.apollo3.api.http.HttpHeader
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * An HTTP response: status code, headers and an optional body.
 */
internal class HttpResponse private constructor(
    val statusCode: Int,
    val headers: List<HttpHeader>,
    // Body as a readable source
    private val bodySourceField: BufferedSource?,
    // In-memory body, turned into a source on demand
    val bodyString: ByteString?
) {

    /**
     * A stored source takes precedence. Otherwise the in-memory body goes through Buffer().write on every
     * read. The result is null when neither is set.
     */
    internal val bodySource: BufferedSource? get() = bodySourceField ?: bodyString?.let { Buffer().write(it) }


    internal class ResponseBuilder(private val statusCode: Int) {

        private val headers: MutableList<HttpHeader> = mutableListOf()
        private var bodySource: BufferedSource? = null
        private var bodyString: ByteString? = null

        /**
         * Appends in call order and keeps duplicates.
         */
        fun addHeaders(headers: List<HttpHeader>): ResponseBuilder = apply { this@ResponseBuilder.headers += headers }

        fun hasBody(): Boolean = bodySource != null || bodyString != null

        fun setBodySource(bodySource: BufferedSource): ResponseBuilder {
            // Either field counts as a body, so a second call throws IllegalStateException.
            check(!hasBody()) { "body() can only be called once" }
            this.bodySource = bodySource
            return this
        }

        fun build(): HttpResponse = HttpResponse(
            statusCode = statusCode,
            headers = headers,
            bodySourceField = bodySource,
            bodyString = bodyString
        )
    }
}
