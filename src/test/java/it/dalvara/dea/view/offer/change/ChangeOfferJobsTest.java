package it.dalvara.dea.view.offer.change;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import app.databinding.DashboardBinding;
import app.databinding.OfferChangeBinding;
import it.dalvara.dea.AppDriver;
import it.dalvara.dea.view.dashboard.DashboardViewModel;
import it.dalvara.dea.widget.cardslider.CardSliderViewPager;
import it.very.mobile.R;

/**
 * Change offer from the logged-in app: the active-offers page's "enrich your offer" opens the list
 * of offers the line may move to; choosing one checks it, the new-offer page goes on to the summary
 * and confirming creates the order on the server. The active-offers page is the offer tab's add-on
 * card, which the tab shows when the line holds an add-on in use besides its plan.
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

  /**
   * Logs in, opens the offer tab and its add-on card: the line's active offers. The seed's GIGA10 is
   * suspended, and the offer tab lists no suspended add-on: it is made active first.
   */
  public static FragmentActivity openActiveOffers(AppDriver driver) throws Exception {
    option(driver, "GIGA10").addProperty("status", "ACTIVE");
    FragmentActivity activity = driver.logIn();
    // The offer tab and its add-on page read the line's add-ons as they open: the dashboard loads
    // them first.
    DashboardViewModel dashboard = new ViewModelProvider(activity).get(DashboardViewModel.class);
    assertTrue("add-ons loaded", AppDriver.waitFor(() -> !dashboard.getActionList().isEmpty()));
    // The dashboard's loader covers the whole screen, the bottom bar too, until the dashboard has
    // loaded: a user taps the offer tab once it has gone.
    ViewGroup main = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    View loader = main.getChildAt(1);
    assertEquals(R.id.progress_bar, loader.getId());
    assertTrue("dashboard loaded", AppDriver.waitFor(() -> !loader.isShown()));
    AppDriver.touch(activity.findViewById(R.id.bottom_navigation).findViewById(R.id.details_fragment));
    OfferChangeBinding details = AppDriver.binding(activity, R.id.details_fragment, OfferChangeBinding.class);
    assertTrue("add-on card", AppDriver.waitFor(details.addOnCard::isShown));
    AppDriver.touch(details.addOnCard);
    AppDriver.screen(activity, R.id.offerAddOnDetailsFragment);
    return activity;
  }

  /** From the active offers to the new-offer page of the one offer the line may move to. */
  private static FragmentActivity chooseOffer(AppDriver driver) throws Exception {
    FragmentActivity activity = openActiveOffers(driver);
    activity.findViewById(R.id.arricchisci_tua_offerta_btn).performClick();
    // The slider's one card: the seed's one plan besides the line's.
    CardSliderViewPager slider = AppDriver.binding(activity, R.id.change_offer_fragment, DashboardBinding.class).sliderPager;
    assertTrue("offer card", AppDriver.waitFor(() -> slider.findViewById(R.id.btn_scopri) != null
        && slider.findViewById(R.id.btn_scopri).isShown()));
    slider.findViewById(R.id.btn_scopri).performClick();
    AppDriver.screen(activity, R.id.new_offer_fragment);
    assertEquals("SMART100", new ViewModelProvider(activity).get(TalbeBexViewModel.class).getSelectedOffer().getValue().getItem().getCode());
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

  /** The option of the line on the server with the code, or null. */
  public static JsonObject option(AppDriver driver, String code) {
    for (JsonElement e : line(driver).getAsJsonArray("options")) {
      if (e.getAsJsonObject().get("code").getAsString().equals(code)) return e.getAsJsonObject();
    }
    return null;
  }

  public static JsonObject line(AppDriver driver) {
    return driver.seed.getAsJsonArray("accounts").get(0).getAsJsonObject().getAsJsonObject("appConfig")
        .getAsJsonArray("contracts").get(0).getAsJsonObject().getAsJsonArray("lines").get(0).getAsJsonObject();
  }
}
