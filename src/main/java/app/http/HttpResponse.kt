package app.http

import xb.c
import xb.e_2
import xb.f

/**
 * An HTTP response: status code, headers and an optional body.
 */
internal class HttpResponse private constructor(
    val statusCode: Int,
    val headers: List<Header>,
    // Body as a readable source
    private val bodySourceField: e_2?,
    // In-memory body, turned into a source on demand
    val bodyString: f?
) {

    /**
     * A stored source takes precedence. Otherwise the in-memory body goes through c().y on every
     * read. The result is null when neither is set.
     */
    internal val bodySource: e_2? get() = bodySourceField ?: bodyString?.let { c().y(it) }


    internal class ResponseBuilder(private val statusCode: Int) {

        private val headers: MutableList<Header> = mutableListOf()
        private var bodySource: e_2? = null
        private var bodyString: f? = null

        /**
         * Appends in call order and keeps duplicates.
         */
        fun addHeaders(headers: List<Header>): ResponseBuilder = apply { this@ResponseBuilder.headers += headers }

        fun hasBody(): Boolean = bodySource != null || bodyString != null

        fun setBodySource(bodySource: e_2): ResponseBuilder {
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
