package it.dea.faq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import io.swagger.client.ApiResponseListener;
import it.dea.faq.api.FaqApiRequestManager;
import it.dea.faq.model.Faq;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.StubServer;

/** The FAQ request (FaqApiRequestManager -> FaqApi -> ApiInvoker over Volley) against the FAQ stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FaqApiTest {
    private StubServer server;
    private final Recorder recorder = new Recorder();

    static final class Recorder implements ApiResponseListener {
        Object response;
        String error;
        int type;
        boolean done;

        @Override public void onResponseSuccess(Object response, int type, String action) {
            this.response = response; this.type = type; done = true;
        }

        @Override public void onResponseError(String error, int type, String action) {
            this.error = error; this.type = type; done = true;
        }
    }

    @Before public void setUp() throws Exception {
        server = StubServer.start(0);
        // The app's base-URL setting, as the start command sets it.
        System.setProperty("app.baseUrl", server.baseUrl());
        FaqApiRequestManager.getInstance().addRequestManagerListener(recorder);
    }

    @After public void tearDown() {
        FaqApiRequestManager.getInstance().removeRequestManagerListener(recorder);
        if (server != null) server.stop();
        System.clearProperty("app.baseUrl");
    }

    private void await() throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!recorder.done && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("no FAQ answer", recorder.done);
    }

    @Test public void parsesTheFaqTree() throws Exception {
        FaqApiRequestManager.getInstance().getListFaq(null, null, null, 1);
        await();
        assertNull(recorder.error);
        assertEquals(1, recorder.type);
        @SuppressWarnings("unchecked") List<Faq> faqs = (List<Faq>) recorder.response;
        assertEquals(3, faqs.size());
        Faq config = faqs.get(1);
        assertEquals("Configurazioni", config.getTitle());
        Faq internet = config.getChildren().get(0);
        assertEquals("Configurare internet", internet.getTitle());
        assertEquals("faq-page", internet.getChildren().get(0).getType());
        assertTrue(internet.getChildren().get(0).getAnswer().contains("internet.example"));
    }

    @Test public void upToDateDownloadGetsNoFaqs() throws Exception {
        FaqApiRequestManager.getInstance().getListFaq(String.valueOf(System.currentTimeMillis() / 1000), null, null, 2);
        await();
        assertEquals(2, recorder.type);
        assertEquals(0, ((List<?>) recorder.response).size());
    }

    @Test public void refusedRequestReportsAnError() throws Exception {
        FaqApiRequestManager.getInstance().getListFaq("yesterday", null, null, 1);
        await();
        assertNull(recorder.response);
        assertNotNull(recorder.error);
        assertTrue(recorder.error, recorder.error.contains("last_download"));
    }

    @Test public void unreachableServerReportsAnError() throws Exception {
        server.stop();
        server = null;
        FaqApiRequestManager.getInstance().getListFaq(null, null, null, 1);
        await();
        assertNull(recorder.response);
        assertNotNull(recorder.error);
    }
}
