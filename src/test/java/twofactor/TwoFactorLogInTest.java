package twofactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.google.gson.GsonBuilder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.billing.ServicesType;
import app.billing.StateHolder;
import app.brand.Brand;
import app.config2.AppConfig;
import app.error2.ResultStatus;
import app.error2.SuccessResult;
import app.error3.DefaultErrorHandler;
import app.error3.WindErrorReporter;
import app.network2.DataLayerTest;
import basemodel.BaseModel;
import kotlin.Unit;
import net.quameren.HeaderInterceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.server.StubServer;
import twofactor.service.TwoFactorAuthService;

/** Two-factor log-in through TwoFactorAuthViewModel and the gateway TwoFactorAuthService against the stand-in. */
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class TwoFactorLogInTest {

    StubServer server;

    @org.junit.Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
    }

    @After
    public void tearDown() {
        AppConfig.setBaseUrl(null);
        server.stop();
    }

    @Test
    public void credentialsThenCodeByMailGiveASession() throws Exception {
        AppConfig.setBaseUrl(server.baseUrl());
        DataLayerTest.MemorySessionStore store = new DataLayerTest.MemorySessionStore();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor("1.0.0", Brand.DEA.name(), store, new StateHolder(), DataLayerTest.GATEWAY, ServicesType.GMS))
                .addInterceptor(AppConfig.baseUrlInterceptor()).build();
        Retrofit retrofit = new Retrofit.Builder().client(client).baseUrl(DataLayerTest.GATEWAY)
                .callbackExecutor(new android.os.Handler(Looper.getMainLooper())::post) // as Retrofit does on a device
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create())).build();
        TwoFactorAuthService service = TwoFactorAuthService.create(retrofit, new DefaultErrorHandler());
        WindErrorReporter reporter = new WindErrorReporter(RuntimeEnvironment.getApplication());
        TwoFactorAuthViewModel vm = new TwoFactorAuthViewModel(service, reporter, (show, tag) -> Unit.INSTANCE);

        vm.verifyCredentials("mario.rossi@example.com", "Password1", true);
        assertTrue(await(vm.getResultLiveData()) instanceof SuccessResult);
        vm.sendOtp("mario.rossi@example.com", null);
        assertTrue(await(vm.getStateFlow()) instanceof SuccessResult);

        String sms = new Scanner(new java.net.URL(server.baseUrl() + "_stub/sms?to=mario.rossi@example.com").openStream()).useDelimiter("\\A").next();
        Matcher code = Pattern.compile("code: (\\d{6})").matcher(sms);
        assertTrue(sms, code.find());
        DataLayerTest.Outcome<BaseModel<app.customer.AppConfig>> out = new DataLayerTest.Outcome<>();
        service.verifyOtp("mario.rossi@example.com", code.group(1), out);
        for (int i = 0; i < 100 && out.data == null; i++) idle();

        assertEquals(ResultStatus.OK, out.data.getStatus());
        assertTrue(store.getSession().getCurrentToken().length() > 0);
    }

    public static Object await(LiveData<?> data) throws InterruptedException {
        for (int i = 0; i < 100 && data.getValue() == null; i++) idle();
        return data.getValue();
    }

    public static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
    }
}
