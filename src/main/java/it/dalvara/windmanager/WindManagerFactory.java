/*
 * Builds a WindManager by wiring shared collaborators into up to three OkHttp and Retrofit stacks:
 * an enrichment client for authentication, a basic client for the Wind API and, only when a TRE
 * base URL is given, a TRE client. One Gson converter, one server error handler, one repository
 * and one live-data object are created once and shared by these stacks and by the returned
 * WindManagerDelegate. Each client builder adds its interceptors in a fixed order, so the first
 * one added wraps the ones after it and the trailing lambda runs innermost.
 */
package it.dalvara.windmanager;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.GsonBuilder;

import it.dalvara.windmanager.adapter.WindAdapterImpl;
import it.dalvara.windmanager.cache.CacheOrchestratorImpl;
import it.dalvara.windmanager.errorhandler.ServerErrorHandlerImpl;
import it.dalvara.windmanager.errorhandler.WindErrorHandlerImpl;
import it.dalvara.windmanager.model.dashboard.InsightSummaryGroup;
import it.dalvara.windmanager.model.main.EnrichedResponse;
import it.dalvara.windmanager.model.movements.BillingPaySubmissionRequest;
import it.dalvara.windmanager.model.profile.configuration.Brand;
import it.dalvara.windmanager.model.profile.configuration.BrandEnum;
import it.dalvara.windmanager.model.topup.TopUpSubmissionRequest;
import it.dalvara.windmanager.repository.WindRepositoryImpl;
import it.dalvara.windmanager.service.AuthenticationServiceImpl;
import it.dalvara.windmanager.service.TreServiceImpl;
import it.dalvara.windmanager.service.WindServiceImpl;
import it.dalvara.windmanager.service.api.AuthenticationAPI;
import it.dalvara.windmanager.service.api.TreAPI;
import it.dalvara.windmanager.service.api.WindAPI;
import it.dalvara.windmanager.service.interceptor.BasicInterceptor;
import net.quameren.TimeoutInterceptor;
import it.dalvara.windmanager.service.interceptor.TreInterceptor;
import it.dalvara.windmanager.service.serializer.BillingPaySubmissionRequestSerializer;
import it.dalvara.windmanager.service.serializer.InsightsSummaryGroupDeserializer;
import it.dalvara.windmanager.service.serializer.TopUpSubmissionRequestSerializer;

import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The only purpose of this class is to facilitate the correct instantiation and initialisation of
 * a WindManager object.
 */
public final class WindManagerFactory {

  /**
   * Builds the collaborators in dependency order: the repository must exist before
   * BasicInterceptor and TreInterceptor, which both receive it, and the Gson converter before any
   * Retrofit instance. The string parameters are used as given, with no checks here.
   */
  public static WindManager createWindManager(
      @NonNull final Context context,
      @NonNull final String windUrl,
      final String treUrl,
      @NonNull final String digitalCustomerExtendedValue,
      @NonNull final String enrichedRequestIdentifier,
      @NonNull final String channel,
      @NonNull final String authDefaultClient,
      @NonNull final String dbName,
      @NonNull final String appVersion,
      @NonNull final BrandEnum brand,
      @NonNull final boolean enableCache,
      @NonNull final boolean singleRequest) {
    final WindLiveData windManagerWindLiveDataImpl = new WindLiveData();

    // The database name gets a fixed suffix, so a dbName of "wind" opens "wind_encrypted".
    final WindRepositoryImpl repositoryImpl =
        new WindRepositoryImpl(context, dbName + "_encrypted");

    // updateBrand is called on the lazily obtained Brand instance, and its return value is what
    // the interceptor receives.
    final BasicInterceptor interceptor =
        new BasicInterceptor(
            appVersion,
            Brand.Companion.getInstanceLazy().updateBrand(brand),
            repositoryImpl,
            windManagerWindLiveDataImpl,
            windUrl);

    final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    final InsightsSummaryGroupDeserializer deserializer = new InsightsSummaryGroupDeserializer();
    final ServerErrorHandlerImpl errorHandler = new ServerErrorHandlerImpl();
    final WindAdapterImpl adaptedScreenResponse = new WindAdapterImpl();
    final BrandEnum defaultClientBrand = BrandEnum.DEA;

    // 6 hours
    CacheOrchestratorImpl.DEFAULT_TTL_MILLIS = 21600000;

    // DEFAULT_TTL_MILLIS is a static field, so the assignment above applies process-wide, and
    // every call to createWindManager writes it again before this orchestrator is built.
    final CacheOrchestratorImpl myCacheOrchestrator = new CacheOrchestratorImpl();

    // Because of excludeFieldsWithoutExposeAnnotation, only fields marked with @Expose are read or
    // written, apart from the three types handled by the registered adapters. Dates use an
    // ISO-like pattern with a numeric zone offset such as +0100.
    final com.google.gson.Gson gson =
        new GsonBuilder()
            .registerTypeAdapter(InsightSummaryGroup.class, deserializer)
            .registerTypeAdapter(
                TopUpSubmissionRequest.class, new TopUpSubmissionRequestSerializer())
            .registerTypeAdapter(
                BillingPaySubmissionRequest.class, new BillingPaySubmissionRequestSerializer())
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ")
            .excludeFieldsWithoutExposeAnnotation()
            .create();

    // The same converter is given to every Retrofit instance, so authentication, Wind and TRE
    // calls share one JSON format.
    final GsonConverterFactory gsonFactory = GsonConverterFactory.create(gson);

    final WindErrorHandlerImpl myWindErrorHandler = new WindErrorHandlerImpl(context);

    // setup authenticationService
    final OkHttpClient standardClient =
        buildEnrichedClient(interceptor, loggingInterceptor, digitalCustomerExtendedValue, enrichedRequestIdentifier);

    // Retrofit requires windUrl to be a valid base URL whose path ends in '/', or build fails.
    // This instance is used only to create AuthenticationAPI and is not passed on.
    final Retrofit enrichedRetrofit =
        new Retrofit.Builder()
            .client(standardClient)
            .baseUrl(windUrl)
            .addConverterFactory(gsonFactory)
            .build();

    final AuthenticationAPI authAPI = enrichedRetrofit.create(AuthenticationAPI.class);
    final AuthenticationServiceImpl authenticationService =
        new AuthenticationServiceImpl(authAPI, errorHandler, adaptedScreenResponse);

    // standard request and TRE
    final OkHttpClient okhttpWindSingCall =
        buildBasicClient(context, loggingInterceptor, interceptor, singleRequest);

    // Same base URL and converter as the authentication stack, but on the basic client, so these
    // calls get the Cache-Control header and the optional single-request dispatcher instead of the
    // enrichment rewrite.
    final Retrofit retrofitWind =
        new Retrofit.Builder()
            .client(okhttpWindSingCall)
            .baseUrl(windUrl)
            .addConverterFactory(gsonFactory)
            .build();

    final WindAPI windAPI = retrofitWind.create(WindAPI.class);
    final WindServiceImpl myWindService =
        new WindServiceImpl(
            windAPI, errorHandler, adaptedScreenResponse, channel);

    // treService stays null when treUrl is null or empty, and the delegate receives that null.
    TreServiceImpl treService = null;
    if (treUrl != null && !treUrl.isEmpty()) {
      final TreInterceptor treInterceptor = new TreInterceptor(repositoryImpl);
      // The TRE client uses TreInterceptor in place of BasicInterceptor, while sharing the
      // repository, error handler and converter.
      final OkHttpClient okhttpTreSingCall =
          buildTreClient(loggingInterceptor, treInterceptor, singleRequest);
      final Retrofit retrofitTre =
          new Retrofit.Builder()
              .client(okhttpTreSingCall)
              .baseUrl(treUrl)
              .addConverterFactory(gsonFactory)
              .build();

      final TreAPI treAPI = retrofitTre.create(TreAPI.class);
      treService = new TreServiceImpl(treAPI, errorHandler, channel);
    }

    // retrofitWind is passed as well as the service built from it, while enrichedRetrofit stays
    // local to this method.
    return new WindManagerDelegate(
        context,
        retrofitWind,
        errorHandler,
        myWindService,
        authenticationService,
        treService,
        myCacheOrchestrator,
        repositoryImpl,
        myWindErrorHandler,
        digitalCustomerExtendedValue,
        channel,
        authDefaultClient,
        enableCache,
        windManagerWindLiveDataImpl);
  }

  /**
   * All three timeouts are 30 seconds. The interceptor order is BasicInterceptor, then
   * TimeoutInterceptor, then the Cache-Control lambda, which sees the request last before it goes
   * out.
   */
  public static OkHttpClient buildBasicClient(
      @NonNull final Context context,
      @NonNull final HttpLoggingInterceptor logging,
      @NonNull final BasicInterceptor interceptor,
      @NonNull final boolean singleRequest) {

    final OkHttpClient.Builder httpClient =
        new OkHttpClient.Builder()
            .connectTimeout(30, java.util.concurrent.TimeUnit.SECONDS)
            .readTimeout(30, java.util.concurrent.TimeUnit.SECONDS)
            .writeTimeout(30, java.util.concurrent.TimeUnit.SECONDS);

    // With maxRequests set to 1, calls queued through enqueue run one at a time. Synchronous
    // execute calls are not limited by the dispatcher.
    if (singleRequest) {
      final Dispatcher dispatcher = new Dispatcher();
      dispatcher.setMaxRequests(1);
      httpClient.dispatcher(dispatcher);
    }

    httpClient.addInterceptor(interceptor);
    httpClient.addInterceptor(new TimeoutInterceptor());

    // header() replaces any existing Cache-Control value, so every request leaves with exactly
    // "public, max-age=5".
    httpClient.addInterceptor(
        chain -> {
          final Request originalRequest = chain.request();
          final Request requestWithUserAgent =
              originalRequest
                  .newBuilder()
                  .header(
                      "Cache-Control",
                      "public, max-age=" + 5)
                  .build();
          return chain.proceed(requestWithUserAgent);
        });

    return httpClient.build();
  }

  /**
   * Mirrors buildBasicClient, but with TreInterceptor and no Context: same timeouts, the same
   * optional one-at-a-time dispatcher and the same Cache-Control rewrite.
   */
  public static OkHttpClient buildTreClient(
      @NonNull final HttpLoggingInterceptor logging,
      @NonNull final TreInterceptor treInterceptor,
      @NonNull final boolean singleRequest) {

    final OkHttpClient.Builder httpClient =
        new OkHttpClient.Builder()
            .connectTimeout(30, java.util.concurrent.TimeUnit.SECONDS)
            .readTimeout(30, java.util.concurrent.TimeUnit.SECONDS)
            .writeTimeout(30, java.util.concurrent.TimeUnit.SECONDS);

    if (singleRequest) {
      final Dispatcher dispatcher = new Dispatcher();
      dispatcher.setMaxRequests(1);
      httpClient.dispatcher(dispatcher);
    }

    httpClient.addInterceptor(treInterceptor);
    httpClient.addInterceptor(new TimeoutInterceptor());

    httpClient.addInterceptor(
        chain -> {
          final Request originalRequest = chain.request();
          final Request requestWithUserAgent =
              originalRequest
                  .newBuilder()
                  .header(
                      "Cache-Control",
                      "public, max-age=" + 5)
                  .build();
          return chain.proceed(requestWithUserAgent);
        });

    return httpClient.build();
  }

  /**
   * Unlike the other builders, there is no dispatcher option and no Cache-Control header. The
   * extra lambda acts on the response rather than the request.
   */
  public static OkHttpClient buildEnrichedClient(
      @NonNull final Interceptor interceptor,
      @NonNull final Interceptor logging,
      @NonNull final String digitalCustomerExtendedValue,
      @NonNull final String digitalCustomerExtendedParam) {

    final OkHttpClient.Builder httpClient =
        new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS);

    httpClient.addInterceptor(interceptor);
    httpClient.addInterceptor(new TimeoutInterceptor());

    // Replaces the body of the enrichment response with the data taken from the final URL's query
    httpClient.addInterceptor(
        chain -> {
          final Request originalRequest = chain.request();
          // The request is sent first, and only the response is inspected, so a matching request
          // goes out unchanged.
          final Response serverResponse = chain.proceed(originalRequest);

          // Only an exact string match with the configured URL triggers the rewrite, so any
          // difference in scheme, trailing slash or query leaves the response untouched.
          if (originalRequest
              .url()
              .url()
              .toString()
              .equals(digitalCustomerExtendedValue)) {
            // serverResponse.request() is the request that produced this response, after any
            // redirects were followed, so the query is read from the final URL rather than the one
            // requested.
            final HttpUrl url = serverResponse.request().url();
            final String tk = url.queryParameter("tk");
            final String ts = url.queryParameter("ts");
            final String linetype = url.queryParameter("linetype");
            final String lineinfo = url.queryParameter("lineinfo");

            // All four parameters must be present. If any one is missing, the server's response is
            // returned as it came.
            if (tk != null && ts != null && linetype != null && lineinfo != null) {
              final EnrichedResponse enrichedResponse =
                  new EnrichedResponse(tk, ts, linetype, lineinfo);

              // The original body is closed before it is replaced, so its connection is released.
              // The builder below keeps the status and headers of this response.
              serverResponse.close();
              // The new body is the JSON from EnrichedResponse.toJson with type application/json,
              // which AuthenticationAPI then parses through the shared Gson converter.
              return serverResponse
                  .newBuilder()
                  .body(
                      ResponseBody.create(
                          MediaType.parse("application/json"), enrichedResponse.toJson()))
                  .build();
            }
          }
          // Non-matching URLs and incomplete queries both end here with the server's response
          // unchanged.
          return serverResponse;
        });

    return httpClient.build();
  }
}
