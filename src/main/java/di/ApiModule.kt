/*
 * Builds the OkHttp client and the Apollo GraphQL client. The client returned by provideHttpClient
 * is meant to be passed to provideGraphqlClient, so that GraphQL calls to GRAPHQL_ENDPOINT pass
 * through its interceptors.
 */
package di

import app.config2.AppConfig
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import app.helpers.trustAllCertificates
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class ApiModule {
    fun provideHttpClient(): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor()
        // At level NONE this interceptor logs nothing.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE

        val okHttpClient = OkHttpClient.Builder()
            .trustAllCertificates()
            .addInterceptor(loggingInterceptor)
            .addInterceptor(AppConfig.baseUrlInterceptor())
            .build()

        return okHttpClient
    }

    fun provideGraphqlClient(httpClient: OkHttpClient): ApolloClient {
        return ApolloClient.Builder().serverUrl(GRAPHQL_ENDPOINT).okHttpClient(
            httpClient
        ).build()
    }

    companion object {
        const val GRAPHQL_ENDPOINT = "https://graphql.example" + "/content/_cq_graphql/global/endpoint.json"
    }
}
