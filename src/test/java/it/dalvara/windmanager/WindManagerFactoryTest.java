package it.dalvara.windmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.test.core.app.ApplicationProvider;

import it.dalvara.dea.AppDriver;
import it.dalvara.windmanager.data.WindResponse;
import it.dalvara.windmanager.errorhandler.WindErrorHandlerImpl;
import it.dalvara.windmanager.model.main.Line;
import it.dalvara.windmanager.model.main.config.WhereAreMyLinesTip;
import it.dalvara.windmanager.model.offers.ChangeOrderOffer;
import it.dalvara.windmanager.model.offers.Operator;
import it.dalvara.windmanager.model.profile.configuration.BrandEnum;
import it.dalvara.windmanager.model.topup.GetPayPalTokenResult;
import it.dalvara.windmanager.myhub.MyHubImpl;
import it.dalvara.windmanager.myhub.model.Event;
import it.dalvara.windmanager.myhub.model.EventResponse;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Version A's SDK as WindManagerFactory builds it, against the local gateway stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WindManagerFactoryTest {

  AppDriver driver;
  WindManager manager;

  @Before
  public void setUp() throws Exception {
    // On a device Retrofit calls back on the main thread; on the JVM it calls back on OkHttp's
    // threads, so LiveData is told every thread may set values (as arch core-testing's rule does).
    ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
      @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
      @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
      @Override public boolean isMainThread() { return true; }
    });
    driver = AppDriver.start();
    Context context = ApplicationProvider.getApplicationContext();
    manager = WindManagerFactory.createWindManager(context, driver.server.baseUrl() + "api/", null, "https://enrich.example/",
        "dea", "APP", "dea-app", "wind", "1.0.0", BrandEnum.DEA, false, false);
  }

  @After
  public void tearDown() {
    ArchTaskExecutor.getInstance().setDelegate(null);
    driver.stop();
  }

  @Test
  public void operatorsComeFromTheGateway() throws Exception {
    LiveData<WindResponse<List<Operator>>> operators = manager.getOperators();
    assertTrue(AppDriver.waitFor(() -> operators.getValue() != null));
    assertNull(operators.getValue().getError());
    assertEquals(driver.seed.getAsJsonArray("operators").size(), operators.getValue().getData().size());
  }

  @Test
  public void aCallWithoutSessionEndsInAnError() throws Exception {
    LiveData<WindResponse<GetPayPalTokenResult>> token = manager.getPayPalToken();
    assertTrue(AppDriver.waitFor(() -> token.getValue() != null));
    assertNotNull(token.getValue().getError());
    assertNull(token.getValue().getData());
  }

  /** The app config's where-are-my-lines tip, with its default texts, goes through a Bundle's parcel as an Intent's extra does. */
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
  public void aLineTravelsInABundle() {
    JsonObject json = driver.seed.getAsJsonArray("accounts").get(0).getAsJsonObject().getAsJsonObject("appConfig")
        .getAsJsonArray("contracts").get(0).getAsJsonObject().getAsJsonArray("lines").get(0).getAsJsonObject().deepCopy();
    json.add("powerPeriod", JsonParser.parseString("{\"startPowerPeriod\": \"2026-12-01\", \"endPowerPeriod\": \"2026-12-31\"}"));
    json.add("gracePeriod", JsonParser.parseString("{\"phase\": \"FIRST\", \"debit\": \"5.00\"}"));
    json.add("lineSubAccount", JsonParser.parseString("{\"totalAmount\": 5.0, \"subAccountItems\": [{\"subAccountTitle\": \"Bonus\", \"subAccountCredit\": 5.0}]}"));
    json.add("insightsSummary", JsonParser.parseString("{\"national\": {\"insightSummaryValues\": [{\"total\": 100, \"available\": 40}]}}"));
    assertEquals(json.get("id").getAsString(), ((Line) throughABundle(new Gson().fromJson(json, Line.class))).getId());
  }

  /** An offer as the gateway sends it, with its cost, campaign flag, discount, insights and item id, goes through a parcel. */
  @Test
  public void anOfferKeepsItsFieldsThroughAParcel() {
    ChangeOrderOffer offer = new Gson().fromJson("{\"code\": \"OFF1\", \"activationCost\": 9.99, \"campaign\": true, \"ItemUUID\": \"u1\","
        + " \"discountOneTime\": {\"monetaryAmount\": 2.0}, \"insights\": [{\"type\": \"DATA\", \"nominal\": 50}]}", ChangeOrderOffer.class);
    Parcel parcel = Parcel.obtain();
    offer.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    ChangeOrderOffer read = ChangeOrderOffer.CREATOR.createFromParcel(parcel);
    parcel.recycle();
    assertEquals(List.of(9.99, true, "u1", 2.0, offer.getInsights()), List.of(read.getActivationCost(), read.getCampaign(),
        read.getItemUuid(), read.getDiscountOneTime().getMonetaryAmount(), read.getInsights()));
  }

  /** A meshed wifi toggle: when both interfaces' events are done, the two results are published with their tids. */
  @Test
  public void aMeshedWifiTogglePublishesBothBands() throws Exception {
    Gson gson = new Gson();
    Context context = ApplicationProvider.getApplicationContext();
    MyHubImpl hub = new MyHubImpl(context, 0, (type, cpeId, tid, listener) -> listener.onSuccess(gson.fromJson(
        "{\"status\": \"OK\", \"data\": {\"event\": {\"tid\": \"" + tid + "\", \"status\": \"OK\"}}}",
        new TypeToken<BaseModel<EventResponse>>() {}.getType()), null), new WindErrorHandlerImpl(context), () -> null);
    hub.setCpeId("cpe1");
    hub.handleToggleWifiResponse(true, null, gson.fromJson("{\"status\": \"OK\", \"data\": {\"tid\": \"t1\", \"status\": \"NEW\"}}",
        new TypeToken<BaseModel<Event>>() {}.getType()));
    hub.handleToggleWifiResponse(false, null, gson.fromJson("{\"status\": \"OK\", \"data\": {\"tid\": \"t2\", \"status\": \"NEW\"}}",
        new TypeToken<BaseModel<Event>>() {}.getType()));
    assertTrue(AppDriver.waitFor(() -> hub.getLiveData().getBandPairEvent().getValue() != null));
    assertEquals("t1", hub.getLiveData().getBandPairEvent().getValue().getFirst().getFirst());
    assertEquals("t2", hub.getLiveData().getBandPairEvent().getValue().getSecond().getFirst());
  }

  @Test
  public void anOfferCheckNeedsASelectedLine() {
    LiveData<WindResponse<?>> check = (LiveData) manager.offerCheck(new ChangeOrderOffer(), null, false, null, "OFF1");
    assertNull(check.getValue());
  }
}
