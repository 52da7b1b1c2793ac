package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import app.attributes.BaseApplication;
import app.attributes.DaggerApplicationComponent;
import app.config2.AppConfig;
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
    public void unauthorizedAnswerRaisesTheSessionExpiredFlag() throws Exception {
        // Without a log-in the rating-status call gets a 401: the flag MainActivity and the
        // welcome screen observe turns true.
        manager.disconnect();
        await(() -> Boolean.TRUE.equals(manager.getFlag().getValue()));
    }
}
