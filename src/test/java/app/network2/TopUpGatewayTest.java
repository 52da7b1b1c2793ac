package app.network2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import api.AuthApi;
import api.BillingApi;
import app.billing.ServicesType;
import app.billing.StateHolder;
import app.brand.Brand;
import app.config2.AppConfig;
import app.customer.Credential;
import app.error2.ResultStatus;
import app.error3.DefaultErrorHandler;
import app.mapper.RequestMapper;
import app.model4.AmountOption;
import app.model4.PSD2RequestBody;
import app.model4.PricesResponseChTopUp;
import app.model4.SubmissionPSD2Response;
import app.model4.TopUpResultPSD2Response;
import app.model4.TopUpSubmissionRequestCDC;
import basemodel.BaseModel;
import net.quameren.HeaderInterceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.server.StubServer;

/**
 * The card top-up as the app's gateway calls make it (BillingApi with the top-up request models)
 * against the server stand-in, whose payment page is not authorized in advance here: the offered
 * amounts, the amount rule, the gateway page that refuses or authorizes, and the result the
 * pending and error screens read (WK while nothing was paid, KO when refused, OK when paid).
 */
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class TopUpGatewayTest {

    static final String GATEWAY = "https://api.example/api/";
    static final String LINE = "3401234567";

    StubServer server;
    BillingApi billing;
    OkHttpClient browser;

    @Before
    public void setUp() throws Exception {
        JsonObject seed = StubServer.loadSeed(null);
        // The payment waits for the gateway page, as a real card payment does.
        seed.getAsJsonObject("payments").addProperty("autoAuthorize", false);
        server = new StubServer(seed);
        server.listen(0);
        AppConfig.setBaseUrl(server.baseUrl());

        DataLayerTest.MemorySessionStore store = new DataLayerTest.MemorySessionStore();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor("1.0.0", Brand.DEA.name(), store, new StateHolder(), GATEWAY, ServicesType.GMS))
                .addInterceptor(AppConfig.baseUrlInterceptor())
                .build();
        Retrofit retrofit = new Retrofit.Builder().client(client).baseUrl(GATEWAY)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()))
                .build();
        billing = retrofit.create(BillingApi.class);
        browser = new OkHttpClient.Builder().followRedirects(false).build();

        DataLayerTest.Outcome<BaseModel<app.customer.AppConfig>> login = new DataLayerTest.Outcome<>();
        new RetrofitApiClient(retrofit.create(AuthApi.class), new DefaultErrorHandler(), new RequestMapper())
                .fetchOrder(new Credential("mario.rossi@example.com", "Password1", true), login);
        login.await();
        assertEquals(ResultStatus.OK, login.data.getStatus());
    }

    @After
    public void tearDown() {
        AppConfig.setBaseUrl(null);
        server.stop();
    }

    /** The card request as the payment screen builds it: amount by its offered code. */
    static TopUpSubmissionRequestCDC cardRequest(int amountCode) {
        return new TopUpSubmissionRequestCDC(LINE, "MOBILE", "", "DIGITAL", true, amountCode, "", "",
                null, null, LINE, false, "", "mario.rossi@example.com");
    }

    SubmissionPSD2Response submit(int amountCode) throws Exception {
        retrofit2.Response<BaseModel<SubmissionPSD2Response>> r =
                billing.submitTopup("CREDIT_CARD", "DIGITAL", null, cardRequest(amountCode)).execute();
        assertEquals(200, r.code());
        return r.body().getData();
    }

    /** What the result call answers for this transaction. */
    app.model4.ResultStatus result(SubmissionPSD2Response tx) throws Exception {
        PSD2RequestBody body = new PSD2RequestBody(tx.getTransactionId(), "MOBILE", false, "", tx.getTransactionKey(), LINE, null);
        TopUpResultPSD2Response r = billing.getTopupResult("CREDIT_CARD", "DIGITAL", null, body).execute().body().getData();
        return r.parseStatus();
    }

    /** Opens the gateway page the WebView loads; answers where it sends the browser. */
    String openGatewayPage(String url) throws Exception {
        try (Response page = browser.newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(302, page.code());
            return page.header("Location");
        }
    }

    @Test
    public void cardAmountsAreOfferedSortedAndWithADefault() throws Exception {
        List<PricesResponseChTopUp> prices = billing.getTopupPrices(null, "MOBILE").execute().body().getData();
        PricesResponseChTopUp card = null;
        for (PricesResponseChTopUp p : prices) if ("CREDIT_CARD".equals(p.getPaymentMethodType())) card = p;
        assertNotNull(card);
        boolean hasDefault = false;
        for (AmountOption a : card.getAmounts()) hasDefault |= a.isDefaultAmount();
        assertTrue(hasDefault);
        assertEquals(10, card.getAmounts().get(1).getAmountCode());
    }

    @Test
    public void anAmountNotOfferedIsRefusedAndNothingIsOpened() throws Exception {
        retrofit2.Response<BaseModel<SubmissionPSD2Response>> r =
                billing.submitTopup("CREDIT_CARD", "DIGITAL", null, cardRequest(7)).execute();
        assertEquals(400, r.code());
        assertTrue(r.errorBody().string().contains("INVALID_AMOUNT"));
    }

    @Test
    public void paymentLeftOnTheGatewayPageIsPending() throws Exception {
        SubmissionPSD2Response tx = submit(10);
        assertTrue(tx.getRedirectUrl(), tx.getRedirectUrl().contains("/pay/" + tx.getTransactionId()));
        assertEquals(app.model4.ResultStatus.WK, result(tx));
    }

    @Test
    public void paymentRefusedOnTheGatewayPageEndsInKo() throws Exception {
        SubmissionPSD2Response tx = submit(10);
        String back = openGatewayPage(tx.getRedirectUrl() + "?outcome=KO");
        assertTrue(back, back.contains("status=KO"));
        assertEquals(app.model4.ResultStatus.KO, result(tx));
    }

    @Test
    public void paymentAuthorizedOnTheGatewayPageEndsInOkOnce() throws Exception {
        SubmissionPSD2Response tx = submit(20);
        String back = openGatewayPage(tx.getRedirectUrl());
        assertTrue(back, back.contains("status=OK") && back.contains("transactionId=" + tx.getTransactionId()));
        assertEquals(app.model4.ResultStatus.OK, result(tx));
        // The page cannot turn a paid transaction into a refused one afterwards.
        openGatewayPage(tx.getRedirectUrl() + "?outcome=KO");
        assertEquals(app.model4.ResultStatus.OK, result(tx));
    }
}
