package app.config2

import app.prefs.PreferencesStore
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor

/**
 * The environment the app runs against, chosen in EnvSelectorActivity and kept in PreferencesStore,
 * plus the one local-server setting: when `app.baseUrl` (system property) or the stored
 * "BASE_URL" preference holds a URL, every request of the app's HTTP clients goes to that URL's
 * scheme, host and port, keeping its own path and query.
 */
object AppConfig {

    enum class Environment2 { PROD, TEST, BS }

    @JvmStatic
    var environment: Environment2 = Environment2.PROD

    @JvmStatic
    val isTestMode: Boolean
        get() = environment != Environment2.PROD

    /** Base URL (scheme, host, port) of the server every call goes to instead; null = real hosts. The system property wins at each read. */
    @JvmStatic
    var baseUrl: String? = null
        get() = System.getProperty("app.baseUrl") ?: field

    @JvmStatic
    fun applyEnvironment(preferences: PreferencesStore) {
        environment = preferences.getEnvironment() ?: Environment2.PROD
        preferences.getBaseUrl()?.let { baseUrl = it }
    }

    @JvmStatic
    fun getEnvironmentName(): String = environment.name

    /** Rewrites scheme, host and port of each request to [baseUrl] when it is set. */
    @JvmStatic
    fun baseUrlInterceptor(): Interceptor = Interceptor { chain ->
        val request = chain.request()
        chain.proceed(request.newBuilder().url(resolve(request.url.toString())).build())
    }

    /** [url] with scheme, host and port of [baseUrl] when that is set (for clients other than OkHttp). */
    @JvmStatic
    fun resolve(url: String): String {
        val base = baseUrl?.toHttpUrlOrNull() ?: return url
        val target = url.toHttpUrlOrNull() ?: return url
        val resolved = target.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build().toString()
        // A bare host ("https://carrier.example") stays without the "/" HttpUrl adds, so paths appended to it keep one slash.
        return if (!url.endsWith("/") && target.encodedPath == "/") resolved.removeSuffix("/") else resolved
    }
}
