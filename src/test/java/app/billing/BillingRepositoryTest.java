package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.preference.PreferenceManager;

import androidx.lifecycle.LiveData;
import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.function.BooleanSupplier;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.attributes.BaseApplication;
import app.attributes.DaggerApplicationComponent;
import app.config2.AppConfig;
import app.config3.WhereAreMyLinesTip;
import app.customer.Credential;
import app.customer.Line;
import app.customer.Session;
import app.customer.VersioningError;
import app.error2.ResponseResult;
import app.error2.SuccessResult;
import stubs.server.StubServer;

/**
 * Version B's repository as the running app's component hands it to the screens (di.ServiceModule:
 * SessionManagerFactory -> ManagerFacade -> BillingRepository over one StateHolder) against the
 * local stand-in: answers land in the slots the screens observe.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingRepositoryTest {

    StubServer server;
    SessionManager manager;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        AppConfig.setBaseUrl(server.baseUrl());
        BaseApplication app = ApplicationProvider.getApplicationContext();
        manager = (SessionManager) DaggerApplicationComponent.graphService(app.generatedComponent());
    }

    @After
    public void tearDown() {
        AppConfig.setBaseUrl(null);
        server.stop();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer", done.getAsBoolean());
    }

    @Test
    public void versionCheckLandsInTheVersioningSlot() throws Exception {
        LiveData<ResponseResult<VersioningError>> result = manager.fetchProfile();
        await(() -> result.getValue() != null);

        assertTrue(result.getValue() instanceof SuccessResult);
        // The stand-in compares the version the interceptor sends with its minimum and latest.
        assertEquals("NONE", result.getValue().getData().getType());
    }

    @Test
    public void tokenRefreshAfterTheCachedProfileExpiredAsksTheServer() throws Exception {
        // A stand-in whose seed the test holds, so the account's profile can change on the server.
        server.stop();
        JsonObject seed = StubServer.loadSeed(null);
        server = new StubServer(seed);
        server.listen(0);
        AppConfig.setBaseUrl(server.baseUrl());
        LiveData<ResponseResult<Session>> login = manager.fetchByPlan(new Credential("mario.rossi@example.com", "Password1", false));
        await(() -> login.getValue() != null);
        assertTrue(login.getValue() instanceof SuccessResult);

        // The favourite line changes elsewhere; the profile cached at log-in lives 100 ms (the cache's default).
        seed.getAsJsonArray("accounts").get(0).getAsJsonObject().getAsJsonObject("appConfig")
                .getAsJsonObject("favoriteLine").addProperty("id", "3409876543");
        Thread.sleep(300);
        LiveData<ResponseResult<Session>> token = manager.getTokenState();
        await(() -> token.getValue() != null);

        assertTrue(token.getValue() instanceof SuccessResult);
        assertEquals("3409876543", token.getValue().getData().getAppConfig().getFavoriteLine().getId());
    }

    @Test
    public void tokenRefreshWithTheServerUnreachableFallsBackToTheExpiredProfile() throws Exception {
        LiveData<ResponseResult<Session>> login = manager.fetchByPlan(new Credential("mario.rossi@example.com", "Password1", false));
        await(() -> login.getValue() != null);
        assertTrue(login.getValue() instanceof SuccessResult);

        // Past the cached profile's lifetime, with no server to ask: the app goes on with the profile it has.
        Thread.sleep(300);
        server.stop();
        LiveData<ResponseResult<Session>> token = manager.getTokenState();
        await(() -> token.getValue() != null);

        assertTrue(token.getValue() instanceof SuccessResult);
        assertEquals("3401234567", token.getValue().getData().getAppConfig().getFavoriteLine().getId());
    }

    @Test
    public void logOutForgetsTheLinesStoredHash() throws Exception {
        LiveData<ResponseResult<Session>> login = manager.fetchByPlan(new Credential("mario.rossi@example.com", "Password1", false));
        await(() -> login.getValue() != null);
        await(() -> manager.getSelectedContact().getValue() != null);
        // What the chat's authorization asks (DeaAuthManager.startWindManager): the line's hash, which the repository keeps.
        manager.reload();
        SharedPreferences stored = PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext());
        await(() -> !stored.getString("FAVORITE_HASHED_PREF", "").isEmpty());

        manager.logout();
        await(() -> stored.getString("FAVORITE_HASHED_PREF", "").isEmpty());
    }

    /** The remote config's where-are-my-lines tip, with its default texts, goes through a Bundle's parcel as an Intent's extra does. */
    @Test
    public void whereAreMyLinesTipTravelsInABundle() {
        assertEquals(new WhereAreMyLinesTip(), throughABundle(new WhereAreMyLinesTip()));
    }

    /** The value as it comes back from a Bundle written to a parcel and read again. */
    private Object throughABundle(Serializable value) {
        Bundle extras = new Bundle();
        extras.putSerializable("value", value);
        Parcel parcel = Parcel.obtain();
        extras.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Object read = parcel.readBundle(getClass().getClassLoader()).getSerializable("value");
        parcel.recycle();
        return read;
    }

    /** A line as the gateway sends it, with a power period, a grace period and sub accounts, goes through a Bundle's parcel. */
    @Test
    public void aLineTravelsInABundle() throws Exception {
        JsonObject json = StubServer.loadSeed(null).getAsJsonArray("accounts").get(0).getAsJsonObject().getAsJsonObject("appConfig")
                .getAsJsonArray("contracts").get(0).getAsJsonObject().getAsJsonArray("lines").get(0).getAsJsonObject();
        json.add("powerPeriod", JsonParser.parseString("{\"startPowerPeriod\": \"2026-12-01\", \"endPowerPeriod\": \"2026-12-31\"}"));
        json.add("gracePeriod", JsonParser.parseString("{\"phase\": \"FIRST\", \"debit\": \"5.00\"}"));
        json.add("lineSubAccount", JsonParser.parseString("{\"totalAmount\": 5.0, \"subAccountItems\": [{\"subAccountTitle\": \"Bonus\", \"subAccountCredit\": 5.0}]}"));
        json.add("insightsSummary", JsonParser.parseString("{\"national\": {\"insightSummaryValues\": [{\"total\": 100, \"available\": 40}]}}"));
        Line line = GsonProvider.INSTANCE.createGson().fromJson(json, Line.class);
        assertEquals(line, throughABundle(line));
    }

    /** A date the app's Gson writes carries its zone, so a reader with another zone gets the same instant. */
    @Test
    public void aDateIsWrittenWithItsZone() {
        String json = GsonProvider.INSTANCE.createGson().toJson(new Date(0)).replace("\"", "");
        assertEquals(Instant.EPOCH, OffsetDateTime.parse(json, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")).toInstant());
    }

    @Test
    public void unauthorizedAnswerRaisesTheSessionExpiredFlag() throws Exception {
        // Without a log-in the rating-status call gets a 401: the flag MainActivity and the
        // welcome screen observe turns true.
        manager.disconnect();
        await(() -> Boolean.TRUE.equals(manager.getFlag().getValue()));
    }
}
