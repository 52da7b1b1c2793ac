package billing

import android.content.Context
import androidx.core.content.ContextCompat
import api.AuthApi
import api.BillingApi
import api.CoreService
import app.billing.GsonProvider
import app.billing.ManagerFacade
import app.billing.ServicesType
import app.billing.SessionManager
import app.billing.StateHolder
import app.brand.Brand
import app.cache.ExpiringCache
import app.config.Environment
import app.config2.AppConfig
import app.error3.DefaultErrorHandler
import app.error3.WindErrorReporter
import app.mapper.RequestMapper
import app.network.AuthHeaderInterceptor
import app.network2.RemoteDataSource
import app.network2.RetrofitApiClient
import app.network2.CoreApi
import net.quameren.HeaderInterceptor
import net.quameren.TimeoutInterceptor
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import session.store.SessionStoreImpl
import twofactor.service.TwoFactorAuthService
import java.util.concurrent.TimeUnit

/**
 * Builds version B's data stack (di.ServiceModule.provideApiManager): one StateHolder shared by
 * everything, the encrypted session store, the gateway client (HeaderInterceptor, time-outs, and
 * the app's base-URL setting last, so the interceptors still see the real URLs), the Retrofit
 * services and their listener-style wrappers, and the ManagerFacade over them.
 */
object SessionManagerFactory {

    @JvmStatic
    fun create(
        context: Context,
        windUrl: String,
        treUrl: String,
        enrichedUrl: String,
        enrichedHost: String, // host of the enrichment page (version A rewrites that call's body for it)
        enrichedKey: String,
        pubsubUrl: String,
        dbName: String,
        appVersion: String,
        brand: Brand,
        servicesType: ServicesType,
        hashTriplettaRequired: Boolean,
        singleRequest: Boolean
    ): SessionManager {
        val events = StateHolder()
        val sessionStore = SessionStoreImpl(context, dbName + "_encrypted", events.errors)
        val headers = HeaderInterceptor(appVersion, brand.name, sessionStore, events, windUrl, servicesType)
        val converter = GsonConverterFactory.create(GsonProvider.createGson())

        // Answers reach the listeners on the main thread, as Retrofit does by itself on a device.
        val mainThread = ContextCompat.getMainExecutor(context)
        val retrofit = Retrofit.Builder().client(buildClient(headers, singleRequest)).baseUrl(windUrl)
            .callbackExecutor(mainThread).addConverterFactory(converter).build()
        val treRetrofit = Retrofit.Builder().client(buildClient(headers, singleRequest)).callbackExecutor(mainThread)
            .baseUrl(treUrl.ifEmpty { windUrl }).addConverterFactory(converter).build()

        val serverErrorHandler = DefaultErrorHandler()
        val remote = RemoteDataSource(
            retrofit.create(BillingApi::class.java), serverErrorHandler,
            Environment.valueOf(AppConfig.environment.name), enrichedKey
        )
        val authentication = RetrofitApiClient(retrofit.create(AuthApi::class.java), serverErrorHandler, RequestMapper())

        return ManagerFacade(
            context, retrofit, serverErrorHandler, remote, authentication,
            TwoFactorAuthService.create(retrofit, serverErrorHandler),
            CoreApi(treRetrofit.create(CoreService::class.java), serverErrorHandler, treUrl.ifEmpty { windUrl }),
            ExpiringCache(sessionStore, 100), sessionStore, WindErrorReporter(context),
            enrichedUrl, enrichedKey, pubsubUrl, hashTriplettaRequired, events
        )
    }

    /** 30 s time-outs; with singleRequest the calls run one at a time. */
    private fun buildClient(headers: HeaderInterceptor, singleRequest: Boolean): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
        if (singleRequest) {
            builder.dispatcher(Dispatcher().apply { maxRequests = 1 })
        }
        return builder
            .addInterceptor(headers)
            .addInterceptor(AuthHeaderInterceptor())
            .addInterceptor(TimeoutInterceptor())
            .addInterceptor(AppConfig.baseUrlInterceptor())
            .build()
    }
}
