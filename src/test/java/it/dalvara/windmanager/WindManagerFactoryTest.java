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
import it.dalvara.windmanager.model.main.config.WhereAreMyLinesTip;
import it.dalvara.windmanager.model.offers.ChangeOrderOffer;
import it.dalvara.windmanager.model.offers.Operator;
import it.dalvara.windmanager.model.profile.configuration.BrandEnum;
import it.dalvara.windmanager.model.topup.GetPayPalTokenResult;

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
    Bundle extras = new Bundle();
    extras.putSerializable("tip", new WhereAreMyLinesTip());
    Parcel parcel = Parcel.obtain();
    extras.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    assertEquals(new WhereAreMyLinesTip(), parcel.readBundle(getClass().getClassLoader()).getSerializable("tip"));
    parcel.recycle();
  }

  @Test
  public void anOfferCheckNeedsASelectedLine() {
    LiveData<WindResponse<?>> check = (LiveData) manager.offerCheck(new ChangeOrderOffer(), null, false, null, "OFF1");
    assertNull(check.getValue());
  }
}
