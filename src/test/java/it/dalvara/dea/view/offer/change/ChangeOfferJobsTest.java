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
 * and confirming creates the order on the server. The active-offers page is the details screen's
 * add-on card, which that screen shows only when the dashboard's offers hold one besides the plan as
 * it is made; after this log-in it stays hidden, so the card's action is taken once the dashboard has
 * selected the line.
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

  /** From the active offers to the new-offer page of the first offer the line may move to. */
  private static FragmentActivity chooseOffer(AppDriver driver) throws Exception {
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
    return activity;
  }

  @Test
  public void listsCheckConfirmsAndCreatesTheOrder() throws Exception {
    FragmentActivity activity = chooseOffer(driver);
    AppDriver.screen(activity, R.id.change_offer_summary_fragment);
    activity.findViewById(R.id.btn_change_offer_confirm).performClick();
    AppDriver.screen(activity, R.id.change_offer_confirm_fragment);
    JsonObject line = line(driver);
    assertEquals("SMART100", line.getAsJsonObject("tariffPlan").get("code").getAsString());
    assertEquals(12.5 - 9.99, line.get("credit").getAsDouble(), 0.001);
  }

  @Test
  public void notEnoughCreditOffersATopUpAndOrdersNothing() throws Exception {
    line(driver).addProperty("credit", 5.0);
    FragmentActivity activity = chooseOffer(driver);
    AppDriver.screen(activity, R.id.change_offer_summary_fragment);
    activity.findViewById(R.id.btn_change_offer_confirm).performClick();
    assertTrue("no-credit sheet", AppDriver.waitFor(() -> AppDriver.dialog(activity, "change_offer_no_credit") != null));
    assertEquals(R.id.change_offer_summary_fragment, AppDriver.nav(activity).getCurrentDestination().getId());
    assertEquals("SMART50", line(driver).getAsJsonObject("tariffPlan").get("code").getAsString());
  }

  @Test
  public void incompatibleOptionsAreListedBeforeTheSummary() throws Exception {
    // A second option in the plan's group, which the new plan replaces besides the current plan.
    JsonObject extra = new JsonObject();
    extra.addProperty("code", "PLANPLUS");
    extra.addProperty("name", "Plan Plus");
    extra.addProperty("itemUUID", "OP-9");
    extra.addProperty("status", "ACTIVE");
    extra.addProperty("group", "PLAN");
    line(driver).getAsJsonArray("options").add(extra);
    FragmentActivity activity = chooseOffer(driver);
    assertTrue("incompatible sheet", AppDriver.waitFor(() -> AppDriver.dialog(activity, "activationAddOnDialog") != null
        && AppDriver.dialog(activity, "activationAddOnDialog").getView() != null));
    assertEquals(R.id.new_offer_fragment, AppDriver.nav(activity).getCurrentDestination().getId());
  }

  @Test
  public void noNewOfferTakesItsOwnPage() throws Exception {
    while (driver.seed.getAsJsonArray("offers").size() > 0) driver.seed.getAsJsonArray("offers").remove(0);
    FragmentActivity activity = openActiveOffers(driver);
    activity.findViewById(R.id.arricchisci_tua_offerta_btn).performClick();
    AppDriver.screen(activity, R.id.change_offer_no_new_offer_fragment);
  }

  public static JsonObject line(AppDriver driver) {
    return driver.seed.getAsJsonArray("accounts").get(0).getAsJsonObject().getAsJsonObject("appConfig")
        .getAsJsonArray("contracts").get(0).getAsJsonObject().getAsJsonArray("lines").get(0).getAsJsonObject();
  }
}
