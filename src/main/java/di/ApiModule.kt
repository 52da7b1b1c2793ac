package di

import helpers.trustAllCertificates
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class ApiModule {
    fun provideHttpClient(): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE

        val okHttpClient = OkHttpClient.Builder()
            .trustAllCertificates()
            .addInterceptor(loggingInterceptor)
            .build()

        return okHttpClient
    }

    fun provideGraphqlClient(httpClient: OkHttpClient): n0.b {
        return x0.b.a(
            n0.b.a().j(GRAPHQL_ENDPOINT),
            httpClient
        ).a()
    }

    companion object {
        const val GRAPHQL_ENDPOINT = "https://graphql.example" + "/content/_cq_graphql/global/endpoint.json"
    }
}
