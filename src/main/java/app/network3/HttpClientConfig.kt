package app.network3

import n0.b
import okhttp3.Headers
import okhttp3.OkHttpClient
import app.http.d

fun b.a.configureClient(okHttpClient: OkHttpClient): b.a = apply {
    i(y0.a(okHttpClient))
    k(z0.a(okHttpClient))
}

/**
 * Headers.Builder.add keeps every entry, so repeated header names all appear in the result.
 */
fun List<d>.toHeaders(): Headers =
    Headers.Builder().apply {
        this@toHeaders.forEach { add(it.a(), it.b()) }
    }.build()
