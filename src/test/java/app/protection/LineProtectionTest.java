package app.protection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.google.gson.GsonBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import api.AuthApi;
import app.billing.ServicesType;
import app.billing.StateHolder;
import app.brand.Brand;
import app.config2.AppConfig;
import app.customer.Credential;
import app.customer.Line;
import app.error2.SuccessResult;
import app.error3.DefaultErrorHandler;
import app.error3.WindErrorReporter;
import app.mapper.RequestMapper;
import app.network2.DataLayerTest;
import app.network2.RetrofitApiClient;
import app.protection2.AnalyticsCluster;
import app.protection2.PeriodType;
import app.protection2.ProtectionCategory;
import basemodel.BaseModel;
import kotlin.Unit;
import net.quameren.HeaderInterceptor;
import okhttp3.OkHttpClient;
import protection.data.ProtectionApi;
import protection.data.ProtectionDataSource;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.server.StubServer;
import twofactor.TwoFactorLogInTest;

/** ProtectionRepositoryImpl (ManagerFacade's categoryManager) against the stand-in: only blocked categories are counted. */
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class LineProtectionTest {

    StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        AppConfig.setBaseUrl(server.baseUrl());
    }

    @After
    public void tearDown() {
        AppConfig.setBaseUrl(null);
        server.stop();
    }

    @Test
    public void analyticsCountOnlyTheBlockedCategories() throws Exception {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor("1.0.0", Brand.DEA.name(), new DataLayerTest.MemorySessionStore(), new StateHolder(), DataLayerTest.GATEWAY, ServicesType.GMS))
                .addInterceptor(AppConfig.baseUrlInterceptor()).build();
        Retrofit retrofit = new Retrofit.Builder().client(client).baseUrl(DataLayerTest.GATEWAY)
                .callbackExecutor(new android.os.Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create())).build();
        DataLayerTest.Outcome<BaseModel<app.customer.AppConfig>> login = new DataLayerTest.Outcome<>();
        new RetrofitApiClient(retrofit.create(AuthApi.class), new DefaultErrorHandler(), new RequestMapper())
                .fetchOrder(new Credential("mario.rossi@example.com", "Password1", true), login);
        for (int i = 0; i < 100 && login.data == null; i++) TwoFactorLogInTest.idle();
        Line line = login.data.getData().getContracts().get(0).getLines().get(0);

        ProtectionRepositoryImpl protection = new ProtectionRepositoryImpl(
                new ProtectionDataSource(retrofit.create(ProtectionApi.class), new DefaultErrorHandler()),
                new WindErrorReporter(RuntimeEnvironment.getApplication()), () -> line, (show, tag) -> Unit.INSTANCE);
        assertTrue(TwoFactorLogInTest.await(protection.setProtectionProfile(Collections.singletonList(ProtectionCategory.PRIVACY))) instanceof SuccessResult);

        Object week = TwoFactorLogInTest.await(protection.getAnalyticsCluster(PeriodType.WEEK));
        AnalyticsCluster cluster = ((SuccessResult<AnalyticsCluster>) week).getData();
        assertEquals(Long.valueOf(3), cluster.getOverallStats().getPrivacy());
        assertEquals(Long.valueOf(0), cluster.getOverallStats().getWebContent());
    }
}
