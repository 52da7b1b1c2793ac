/*
 * Helpers that send an Apollo client's HTTP and WebSocket traffic through one given OkHttpClient.
 * They also convert a list of Apollo HTTP headers into OkHttp Headers, adding each entry so that
 * repeated names are kept.
 */
package app.network3

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.network.http.DefaultHttpEngine
import com.apollographql.apollo3.network.ws.DefaultWebSocketEngine
import okhttp3.Headers
import okhttp3.OkHttpClient

fun ApolloClient.Builder.configureClient(okHttpClient: OkHttpClient): ApolloClient.Builder = apply {
    httpEngine(DefaultHttpEngine(okHttpClient))
    webSocketEngine(DefaultWebSocketEngine(okHttpClient))
}

fun List<HttpHeader>.toHeaders(): Headers =
    Headers.Builder().apply {
        this@toHeaders.forEach { add(it.name, it.value) }
    }.build()
