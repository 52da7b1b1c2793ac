package app.network2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.GsonBuilder;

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
import app.error3.DefaultErrorHandler;
import app.mapper.RequestMapper;
import basemodel.BaseModel;
import billshock.BillshockSetting;
import blocking.BlockItem;
import it.dalvara.windmanager.model.billshock.BillshockRequest;
import it.dalvara.windmanager.model.billshock.Parameters;
import net.quameren.HeaderInterceptor;
import okhttp3.OkHttpClient;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.server.StubServer;

/**
 * Barring and bill shock (BlockFragment's data) through BillingApi against the server stand-in:
 * the rows parse into blocking.BlockItem / billshock.BillshockSetting as the screen reads them, a
 * new limit is kept, and a value outside the allowed ones is refused.
 */
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class BarringBillShockGatewayTest {

    StubServer server;
    BillingApi billing;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        AppConfig.setBaseUrl(server.baseUrl());
        DataLayerTest.MemorySessionStore store = new DataLayerTest.MemorySessionStore();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor("1.0.0", Brand.DEA.name(), store, new StateHolder(), DataLayerTest.GATEWAY, ServicesType.GMS))
                .addInterceptor(AppConfig.baseUrlInterceptor())
                .build();
        Retrofit retrofit = new Retrofit.Builder().client(client).baseUrl(DataLayerTest.GATEWAY)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()))
                .build();
        billing = retrofit.create(BillingApi.class);
        DataLayerTest.Outcome<BaseModel<app.customer.AppConfig>> login = new DataLayerTest.Outcome<>();
        new RetrofitApiClient(retrofit.create(AuthApi.class), new DefaultErrorHandler(), new RequestMapper())
                .fetchOrder(new Credential("mario.rossi@example.com", "Password1", true), login);
        login.await();
    }

    @After
    public void tearDown() {
        AppConfig.setBaseUrl(null);
        server.stop();
    }

    @Test
    public void barringRowsCarryTheStatusesTheScreenFlips() throws Exception {
        List<BlockItem> blocks = billing.getTrafficCostBarring("CO2001", "3401234567", "BA3001").execute().body().getData();
        assertEquals(2, blocks.size());
        assertEquals("Premium services", blocks.get(0).getTitle());
        assertEquals("UNBLOCKED", blocks.get(0).getStatus());
        assertEquals("BLOCKED", blocks.get(1).getStatus());
    }

    @Test
    public void roamingLimitIsKeptAndAValueOutsideTheAllowedOnesIsRefused() throws Exception {
        BillshockSetting setting = billing.getBillShock("CO2001", "3401234567", "BA3001").execute().body().getData().get(0);
        assertEquals("Roaming", setting.getParams().getType());
        assertEquals("50", setting.getDefaultValue());
        assertFalse(setting.getActive());

        Parameters params = new Parameters(setting.getParams().getServiceId(), setting.getParams().getType(), setting.getParams().getCategory());
        Response<Void> refused = billing.createBillShock(new BillshockRequest("35", params, "CO2001", false)).execute();
        assertEquals(400, refused.code());

        assertTrue(billing.createBillShock(new BillshockRequest("100", params, "CO2001", true)).execute().isSuccessful());
        BillshockSetting after = billing.getBillShock("CO2001", "3401234567", "BA3001").execute().body().getData().get(0);
        assertEquals("100", after.getDefaultValue());
        assertTrue(after.getActive());
    }
}
