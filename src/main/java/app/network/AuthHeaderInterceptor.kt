/*
 * OkHttp interceptor that strips the Authorization header from requests whose Retrofit interface
 * method carries SkipAuth, passing every other request on unchanged.
 */
package app.network

import app.util2.Logger
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

class AuthHeaderInterceptor: Interceptor {
    private val logTag = "AWOUTJ_LOG_TAG"
    private val authHeaderName = "Authorization"

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        // Retrofit tags each request it builds with its Invocation; requests made elsewhere have
        // no tag, so method is null and nothing is removed.
        val invocation = request.tag(Invocation::class.java)
        val method = invocation?.method()

        //verifica se esiste l'annotazione SkipAuth
        if (method?.getAnnotation(SkipAuth::class.java) != null) {
            Logger.debug("intercept request", logTag)
            request = request
                .newBuilder()
                .removeHeader(authHeaderName)
                .build()
        }
        return chain.proceed(request)
    }
}
