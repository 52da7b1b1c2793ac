package it.dalvara.dea.view.offer.change;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import it.dalvara.dea.AppDriver;
import it.dalvara.dea.view.dashboard.DashboardViewModel;
import it.very.mobile.R;

/**
 * Change offer from the logged-in app: the active-offers page's "enrich your offer" opens the list
 * of offers the line may move to; choosing one checks it, the new-offer page goes on to the summary
 * and confirming creates the order on the server. The active-offers page, a link of the details
 * screen (not in the build yet), opens by the nav graph's action once the dashboard has selected the line.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class ChangeOfferJobsTest {

  private AppDriver driver;

  @Before
  public void setUp() throws Exception {
    driver = AppDriver.start();
  }

  @After
  public void tearDown() {
    driver.stop();
  }

  /** Logs in, waits for the dashboard's line, and opens the active offers of the line. */
  public static FragmentActivity openActiveOffers(AppDriver driver) throws Exception {
    FragmentActivity activity = driver.logIn();
    DashboardViewModel dashboard = new ViewModelProvider(activity).get(DashboardViewModel.class);
    // As the dashboard's line selector does: the first line of the account becomes the selected one.
    assertTrue("lines", AppDriver.waitFor(() -> dashboard.getLines().getValue() != null && !dashboard.getLines().getValue().isEmpty()));
    dashboard.changeLine(dashboard.getLines().getValue().get(0), true, false, false);
    assertTrue("line loaded", AppDriver.waitFor(() -> dashboard.getSelectedLine().getValue() != null));
    AppDriver.nav(activity).navigate(R.id.to_offerAddOnDetailsFragment);
    AppDriver.screen(activity, R.id.offerAddOnDetailsFragment);
    return activity;
  }

  @Test
  public void listsCheckConfirmsAndCreatesTheOrder() throws Exception {
    FragmentActivity activity = openActiveOffers(driver);
    activity.findViewById(R.id.arricchisci_tua_offerta_btn).performClick();
    TalbeBexFragment list = (TalbeBexFragment) AppDriver.screen(activity, R.id.change_offer_fragment);
    TalbeBexViewModel offers = new ViewModelProvider(activity).get(TalbeBexViewModel.class);
    assertTrue("offers listed", AppDriver.waitFor(() -> offers.getFilteredItems().getValue() != null
        && !offers.getFilteredItems().getValue().getOffers().isEmpty()));
    TalbeBexViewModel.SelectedOption smart = offers.getFilteredItems().getValue().getOffers().get(0);
    assertEquals("SMART100", smart.getItem().getCode());
    list.onOfferSelected(smart);
    AppDriver.screen(activity, R.id.new_offer_fragment);
    AppDriver.visible(activity, R.id.btn_prosegui_offer);
    activity.findViewById(R.id.btn_prosegui_offer).performClick();
    AppDriver.screen(activity, R.id.change_offer_summary_fragment);
    activity.findViewById(R.id.confirm_button).performClick();
    AppDriver.screen(activity, R.id.change_offer_confirm_fragment);
    JsonObject line = line(driver);
    assertEquals("SMART100", line.getAsJsonObject("tariffPlan").get("code").getAsString());
  }

  public static JsonObject line(AppDriver driver) {
    return driver.seed.getAsJsonArray("accounts").get(0).getAsJsonObject().getAsJsonObject("appConfig")
        .getAsJsonArray("contracts").get(0).getAsJsonObject().getAsJsonArray("lines").get(0).getAsJsonObject();
  }
}
