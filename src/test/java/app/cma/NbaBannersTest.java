package app.cma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import com.google.gson.GsonBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import api.AuthApi;
import app.billing.ServicesType;
import app.billing.StateHolder;
import app.brand.Brand;
import app.config2.AppConfig;
import app.customer.Credential;
import app.error3.DefaultErrorHandler;
import app.mapper.RequestMapper;
import app.network2.DataLayerTest.MemorySessionStore;
import app.network2.DataLayerTest.Outcome;
import app.network2.RetrofitApiClient;
import app.nextbest.BannerContent;
import app.nextbest.NextBestAction;
import app.nextbest.ResponseValidationKt;
import basemodel.BaseModel;
import it.dalvara.windmanager.model.landing.DeviceInformation;
import nba.NbaReportingRankedResult;
import nba.NbaReportingRequest;
import nba.NbaRequest;
import net.quameren.HeaderInterceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.server.StubServer;

/**
 * The dashboard's NBA/CMA banners through the app's CmaRepository against the server stand-in:
 * which banners a line gets (the auto top-up one only on a low-credit line), that the answer
 * passes the app's validity rule, and that the feedback call with ACCEPT takes a banner away.
 */
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class NbaBannersTest {

    static final String GATEWAY = "https://api.example/api/";

    StubServer server;
    CmaRepository cma;
    RetrofitApiClient auth;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        AppConfig.setBaseUrl(server.baseUrl());
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor("1.0.0", Brand.DEA.name(), new MemorySessionStore(), new StateHolder(), GATEWAY, ServicesType.GMS))
                .addInterceptor(AppConfig.baseUrlInterceptor())
                .build();
        Retrofit retrofit = new Retrofit.Builder().client(client).baseUrl(GATEWAY)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()))
                .build();
        auth = new RetrofitApiClient(retrofit.create(AuthApi.class), new DefaultErrorHandler(), new RequestMapper());
        cma = new CmaRepositoryImpl(retrofit.create(CmaApi.class), new DefaultErrorHandler());

        Outcome<BaseModel<app.customer.AppConfig>> login = new Outcome<>();
        auth.fetchOrder(new Credential("mario.rossi@example.com", "Password1", true), login);
        login.await();
    }

    @After
    public void tearDown() {
        AppConfig.setBaseUrl(null);
        server.stop();
    }

    private List<NextBestAction<BannerContent>> banners(String lineId) throws InterruptedException {
        Outcome<BaseModel<List<NextBestAction<BannerContent>>>> out = new Outcome<>();
        cma.fetchNbaBanners(new NbaRequest(lineId, null, new DeviceInformation(), false), out);
        out.await();
        assertNotNull(new com.google.gson.Gson().toJson(out.error), out.data);
        return out.data.getData();
    }

    private static List<String> ids(List<NextBestAction<BannerContent>> banners) {
        List<String> ids = new ArrayList<>();
        for (NextBestAction<BannerContent> b : banners) ids.add(b.getInteractionId());
        return ids;
    }

    @Test
    public void lowCreditLineAlsoGetsTheAutoTopUpBanner() throws Exception {
        List<NextBestAction<BannerContent>> rich = banners("3401234567");
        assertEquals(Collections.singletonList("NBA-GIGA10"), ids(rich));
        assertTrue(ResponseValidationKt.isValidResponse(rich));
        assertEquals("10 GB more", rich.get(0).getFragment().getTitle());

        List<NextBestAction<BannerContent>> low = banners("3409876543");
        assertEquals(List.of("NBA-GIGA10", "NBA-AUTOTOPUP"), ids(low));
        assertEquals(2, low.get(1).getRank());
    }

    @Test
    public void acceptedBannerIsNoLongerOffered() throws Exception {
        Outcome<BaseModel<kotlin.Unit>> sent = new Outcome<>();
        cma.sendFeedback(new NbaReportingRequest("DASHBOARD",
                Collections.singletonList(new NbaReportingRankedResult("NBA-GIGA10", "ACCEPT", 1))), sent);
        sent.await();
        assertNotNull(String.valueOf(sent.error), sent.data);

        assertEquals(Collections.singletonList("NBA-AUTOTOPUP"), ids(banners("3409876543")));
        assertTrue(banners("3401234567").isEmpty());
    }
}
