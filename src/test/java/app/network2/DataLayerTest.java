package app.network2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.gson.GsonBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import api.AuthApi;
import api.BillingApi;
import app.billing.ServicesType;
import app.billing.StateHolder;
import app.brand.Brand;
import app.config2.AppConfig;
import app.config3.CacheEntry;
import app.customer.Credential;
import app.customer.Session;
import app.customer.VersioningError;
import app.error2.ApiResponse;
import app.error2.ResultStatus;
import app.error3.DefaultErrorHandler;
import app.mapper.RequestMapper;
import basemodel.BaseModel;
import net.quameren.HeaderInterceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import session.store.SessionStore;
import stubs.server.StubServer;

/**
 * The version-B gateway stack (HeaderInterceptor, AuthApi/BillingApi, RetrofitApiClient,
 * DefaultErrorHandler, StateHolder events) against the local server stand-in, reached through the
 * app's base-URL setting while the code keeps its real URLs.
 */
// DeaApplication (the manifest's application) is not in the build yet.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    public static final String GATEWAY = "https://api.example/api/";

    StubServer server;
    StateHolder events;
    MemorySessionStore store;
    RetrofitApiClient auth;
    BillingApi billing;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        AppConfig.setBaseUrl(server.baseUrl());
        build("1.0.0");
    }

    @After
    public void tearDown() {
        AppConfig.setBaseUrl(null);
        server.stop();
    }

    void build(String appVersion) {
        events = new StateHolder();
        store = new MemorySessionStore();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor(appVersion, Brand.DEA.name(), store, events, GATEWAY, ServicesType.GMS))
                .addInterceptor(AppConfig.baseUrlInterceptor())
                .build();
        Retrofit retrofit = new Retrofit.Builder().client(client).baseUrl(GATEWAY)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()))
                .build();
        auth = new RetrofitApiClient(retrofit.create(AuthApi.class), new DefaultErrorHandler(), new RequestMapper());
        billing = retrofit.create(BillingApi.class);
    }

    @Test
    public void loginReachesTheStandInAndKeepsTheToken() throws Exception {
        Outcome<BaseModel<app.customer.AppConfig>> out = new Outcome<>();
        auth.fetchOrder(new Credential("mario.rossi@example.com", "Password1", true), out);
        out.await();

        assertEquals(ResultStatus.OK, out.data.getStatus());
        java.util.List<String> lines = new java.util.ArrayList<>();
        for (app.customer.Contract2 c : out.data.getData().getContracts()) for (app.customer.Line l : c.getLines()) lines.add(l.getId());
        assertTrue(lines.toString(), lines.contains("3401234567") && lines.contains("3409876543"));
        // The X-W3-Token of the answer is kept and sent on the next gateway call.
        assertTrue(store.getSession().getCurrentToken().length() > 0);
        assertEquals(200, billing.getInternationalizationConfig().execute().code());
    }

    @Test
    public void creditMovementsMergeDebitsAndTopUpsNewestFirst() throws Exception {
        Outcome<BaseModel<app.customer.AppConfig>> login = new Outcome<>();
        auth.fetchOrder(new Credential("mario.rossi@example.com", "Password1", true), login);
        login.await();
        app.detail.GdpMovementsInput input = new app.detail.GdpMovementsInput();
        input.setLineId("3401234567");
        input.setStartDate("2026-10-01");
        input.setEndDate("2026-12-31");

        // The credit screen's list: the recurring charges and the top-up history, asked for together.
        Outcome<java.util.List<app.ledger.DebitsCreditsRecharges>> out = new Outcome<>();
        new RemoteDataSource(billing, new DefaultErrorHandler(), app.config.Environment.TEST, "client").fetchDebitCredits(input, out);
        out.await();

        java.util.List<app.ledger.DebitsCreditsRecharges> list = out.data;
        assertEquals(app.ledger.TransactionType.DEBITCREDIT, list.get(0).getType());
        assertEquals(4, list.size());
        // Charges are debits: their amounts turn negative.
        assertTrue(list.get(0).getAmountValue() < 0);
        app.ledger.DebitsCreditsRecharges oldest = list.get(list.size() - 1);
        assertEquals(app.ledger.TransactionType.RECHARGE, oldest.getType());
        assertEquals(20.0, oldest.getAmountValue(), 0.001);
    }

    @Test
    public void failAnswerCarriesItsErrorCodes() throws Exception {
        Outcome<BaseModel<app.customer.AppConfig>> out = new Outcome<>();
        auth.fetchOrder(new Credential("mario.rossi@example.com", "wrong", true), out);
        out.await();

        assertEquals(ResultStatus.FAIL, out.data.getStatus());
        assertEquals("400", out.data.getHttpStatus());

        // As the repositories do with a FAIL answer: the error reporter posts it to the screen's state.
        androidx.lifecycle.MutableLiveData<app.error2.ResponseResult<Object>> screen = new androidx.lifecycle.MutableLiveData<>();
        app.error3.WindErrorReporter reporter = new app.error3.WindErrorReporter(org.robolectric.RuntimeEnvironment.getApplication());
        reporter.bindLoadingSignal(new androidx.lifecycle.MutableLiveData<>());
        reporter.postWithBody(out.request, app.error3.ErrorFactory.getInstance().getMessages(), out.data, screen);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen.getValue() instanceof app.error2.ErrorResult);
        assertEquals("INVALID_CREDENTIALS", screen.getValue().getError().getLabel());
    }

    @Test
    public void unauthorizedPostsTheLogoutEvent() throws Exception {
        Outcome<BaseModel<app.customer.AppConfig>> out = new Outcome<>();
        auth.fetchConfig(out);
        out.await();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("401", out.data.getHttpStatus());
        assertEquals(Boolean.TRUE, events.unauthorized.getValue());
    }

    @Test
    public void tokenSupersededByAnotherLogInPostsTheSessionConflictEvent() throws Exception {
        Outcome<BaseModel<app.customer.AppConfig>> first = new Outcome<>();
        auth.fetchOrder(new Credential("mario.rossi@example.com", "Password1", true), first);
        first.await();
        StateHolder firstEvents = events;
        BillingApi firstBilling = billing;

        // The same account logs in again elsewhere: the first token is replaced.
        build("1.0.0");
        Outcome<BaseModel<app.customer.AppConfig>> second = new Outcome<>();
        auth.fetchOrder(new Credential("mario.rossi@example.com", "Password1", true), second);
        second.await();

        assertEquals(409, firstBilling.getAbroadContinents().execute().code());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, firstEvents.conflict.getValue());
    }

    @Test
    public void unsupportedVersionPostsTheForcedUpdateEvent() throws Exception {
        build("0.9.0");
        assertEquals(503, billing.verifyVersion().execute().code());
        shadowOf(Looper.getMainLooper()).idle();

        VersioningError update = events.maintenance.getValue();
        assertNotNull(update);
        assertEquals("POPUP_4", update.getType());
    }

    /** Waits for one answer of a gateway call. */
    public static class Outcome<T> implements Callback2.Listener<T> {
        final CountDownLatch done = new CountDownLatch(1);
        public T data;
        public ApiResponse error;
        Request request;

        @Override
        public void onSuccess(T data, Request request) {
            this.data = data;
            this.request = request;
            done.countDown();
        }

        @Override
        public void onError(@NonNull ApiResponse error, Request request) {
            this.error = error;
            done.countDown();
        }

        public void await() throws InterruptedException {
            assertTrue("no answer", done.await(10, TimeUnit.SECONDS));
        }
    }

    /** The session part of SessionStore in memory (SessionStoreImpl needs the Room database, not built yet). */
    public static class MemorySessionStore implements SessionStore {
        Session session;

        @Override public void saveSession(@NonNull Session session) { this.session = session; }
        @Override public void updateSession(@NonNull Session session) { this.session = session; }
        @Override public Session getSession() { return session; }
        @Override public void saveSnapshot(@NonNull Credential credential) { }
        @Override public Credential getSnapshot() { return null; }
        @Override public void clearSessionData() { session = null; }
        @Override public void clearDatabase() { }
        @Override public void clearCache() { }
        @Override public void clearAll() { session = null; }
        @Override public void clearLogin(boolean rememberMe) { }
        @Override public void cacheValue(String key, Object value, long delay) { }
        @Override public CacheEntry getValue(String key) { return null; }
        @Override public void removeValue(String key) { }
        @Override public boolean isRememberCredential() { return false; }
        @Override public void setRememberCredential(boolean rememberMe) { }
        @Override public void saveLastPublishTime(@NonNull Date delay, @NonNull Long elapsedRealTimeMillis) { }
        @Override public void saveSetCookie(String setCookie) { }
        @Override public void saveFavoriteHash(@NonNull String hashMd5) { }
        @Override public String getFavoriteHash() { return null; }
        @Override public void saveCredentials(String msisdn, String token) { }
        @Override public void setSessionSecret(String sessionSecret) { }
    }
}
