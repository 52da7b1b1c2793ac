package it.dalvara.dea.view.addon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import app.databinding.OfferChangeBinding;
import it.dalvara.dea.AppDriver;
import it.dalvara.dea.view.dashboard.DashboardViewModel;
import it.dalvara.dea.view.offer.change.ChangeOfferJobsTest;
import it.dalvara.dea.view.offer.change.TalbeBexFragment;
import it.dalvara.dea.view.offer.change.TalbeBexViewModel;
import it.very.mobile.R;

/**
 * Add-ons from the logged-in app: activating one from the change-offer list (reached as in
 * ChangeOfferJobsTest), after confirming the add-on it replaces; deactivating an add-on of the line
 * from its card on the offer tab's add-on list; and the error page when the server refuses the
 * deactivation.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class AddOnJobsTest {

  private AppDriver driver;

  @Before
  public void setUp() throws Exception {
    driver = AppDriver.start();
    // the news pop-up, which the dashboard opens over itself, is off
    androidx.test.core.app.ApplicationProvider.getApplicationContext().getSharedPreferences("it.dalvara.dea.view.MainActivity", 0)
        .edit().putBoolean("NEWS_DIALOG_ENABLED", false).commit();
  }

  @After
  public void tearDown() {
    driver.stop();
  }

  private static boolean hasOption(JsonObject line, String code) {
    for (JsonElement e : line.getAsJsonArray("options")) {
      if (e.getAsJsonObject().get("code").getAsString().equals(code)) return true;
    }
    return false;
  }

  static void confirm(FragmentActivity activity, String tag) throws InterruptedException {
    assertTrue("dialog " + tag, AppDriver.waitFor(() -> AppDriver.dialog(activity, tag) != null
        && AppDriver.dialog(activity, tag).getView() != null));
    AppDriver.dialog(activity, tag).requireView().findViewById(R.id.right_button).performClick();
  }

  @Test
  public void activatesAnAddOnReplacingTheOneInItsGroup() throws Exception {
    FragmentActivity activity = ChangeOfferJobsTest.openActiveOffers(driver);
    activity.findViewById(R.id.arricchisci_tua_offerta_btn).performClick();
    TalbeBexFragment list = (TalbeBexFragment) AppDriver.screen(activity, R.id.change_offer_fragment);
    TalbeBexViewModel offers = new ViewModelProvider(activity).get(TalbeBexViewModel.class);
    assertTrue(AppDriver.waitFor(() -> offers.getFilteredItems().getValue() != null));
    TalbeBexViewModel.SelectedOption giga50 = null;
    for (TalbeBexViewModel.SelectedOption o : offers.getFilteredItems().getValue().getAddOns()) {
      if ("GIGA50".equals(o.getItem().getCode())) giga50 = o;
    }
    assertNotNull("GIGA50 offered", giga50);
    list.addOnSelected(giga50);
    AppDriver.screen(activity, R.id.detail_addon_Fragment);
    AppDriver.visible(activity, R.id.btn_attiva);
    activity.findViewById(R.id.btn_attiva).performClick();
    confirm(activity, "activationAddOnDialog");
    AppDriver.screen(activity, R.id.enablingAddOnInfoFragment);
    JsonObject line = ChangeOfferJobsTest.line(driver);
    assertTrue(hasOption(line, "GIGA50"));
    assertTrue("replaced", !hasOption(line, "GIGA10"));
  }

  /** The offer tab's add-on card, then the button of the line's add-on card (GIGA10, here active). */
  private FragmentActivity openDeactivation() throws Exception {
    for (JsonElement e : ChangeOfferJobsTest.line(driver).getAsJsonArray("options")) {
      if (e.getAsJsonObject().get("code").getAsString().equals("GIGA10")) e.getAsJsonObject().addProperty("status", "ACTIVE");
    }
    FragmentActivity activity = driver.logIn();
    // the offer tab shows the card once the dashboard has the line's offers and their add-ons
    DashboardViewModel dashboard = new ViewModelProvider(activity).get(DashboardViewModel.class);
    assertTrue("add-ons loaded", AppDriver.waitFor(() -> dashboard.getActionList().size() == 1
        && dashboard.getOffers().getValue() != null && dashboard.getOffers().getValue().size() > 1));
    ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.details_fragment);
    OfferChangeBinding details = AppDriver.binding(activity, R.id.details_fragment, OfferChangeBinding.class);
    assertTrue("add-on card", AppDriver.waitFor(() -> details.addOnCard.isShown()));
    details.addOnCard.performClick();
    AppDriver.screen(activity, R.id.offerAddOnDetailsFragment);
    RecyclerView cards = activity.findViewById(R.id.recycler_addon_details);
    assertTrue("the line's add-on listed", AppDriver.waitFor(() -> cards.getChildCount() == 1));
    cards.getChildAt(0).findViewById(R.id.button).performClick();
    AppDriver.screen(activity, R.id.deactivationAddOnFragment);
    AppDriver.visible(activity, R.id.btn_disattiva);
    activity.findViewById(R.id.btn_disattiva).performClick();
    return activity;
  }

  @Test
  public void deactivatesAnAddOnOfTheLine() throws Exception {
    FragmentActivity activity = openDeactivation();
    confirm(activity, "deactivation_add_on_dialog");
    AppDriver.screen(activity, R.id.disablingAddOnInfoFragment);
    assertTrue(!hasOption(ChangeOfferJobsTest.line(driver), "GIGA10"));
  }

  @Test
  public void aRefusedDeactivationShowsTheErrorPage() throws Exception {
    FragmentActivity activity = openDeactivation();
    JsonArray options = ChangeOfferJobsTest.line(driver).getAsJsonArray("options");
    for (int i = options.size() - 1; i >= 0; i--) {
      if (options.get(i).getAsJsonObject().get("code").getAsString().equals("GIGA10")) options.remove(i);
    }
    confirm(activity, "deactivation_add_on_dialog");
    AppDriver.screen(activity, R.id.errorDeactivationAddOnFragment);
  }
}
