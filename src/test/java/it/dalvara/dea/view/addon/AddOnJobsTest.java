package it.dalvara.dea.view.addon;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import app.databinding.AbstractDeactivationAddOnBinding;
import app.databinding.DashboardBinding;
import app.databinding.OfferChangeBinding;
import it.dalvara.dea.AppDriver;
import it.dalvara.dea.view.dashboard.DashboardViewModel;
import it.dalvara.dea.view.offer.change.ChangeOfferJobsTest;
import it.very.mobile.R;

/**
 * Add-ons from the logged-in app: the offer tab's add-on card opens the line's active add-ons;
 * there, "enrich your offer" lists the add-ons to activate, and one is activated from its card after
 * confirming the add-on it replaces; the line's add-on card deactivates it, and the error page shows
 * when the server refuses the deactivation.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class AddOnJobsTest {

  private AppDriver driver;

  @Before
  public void setUp() throws Exception {
    driver = AppDriver.start();
    // The seed's GIGA10 is suspended, and the offer tab lists no suspended add-on.
    option("GIGA10").addProperty("status", "ACTIVE");
  }

  @After
  public void tearDown() {
    driver.stop();
  }

  /** The option of the line on the server with the code, or null. */
  private JsonObject option(String code) {
    for (JsonElement e : ChangeOfferJobsTest.line(driver).getAsJsonArray("options")) {
      if (e.getAsJsonObject().get("code").getAsString().equals(code)) return e.getAsJsonObject();
    }
    return null;
  }

  static void confirm(FragmentActivity activity, String tag) throws InterruptedException {
    assertTrue("dialog " + tag, AppDriver.waitFor(() -> AppDriver.dialog(activity, tag) != null
        && AppDriver.dialog(activity, tag).getView() != null));
    AppDriver.dialog(activity, tag).requireView().findViewById(R.id.right_button).performClick();
  }

  /** Taps the button of the list's card that shows the add-on's name. */
  private static void tapCard(RecyclerView list, String name) throws InterruptedException {
    ArrayList<View> shown = new ArrayList<>();
    assertTrue("card " + name, AppDriver.waitFor(() -> {
      shown.clear();
      list.findViewsWithText(shown, name, View.FIND_VIEWS_WITH_TEXT);
      return !shown.isEmpty();
    }));
    View button = list.findContainingItemView(shown.get(0)).findViewById(R.id.button);
    assertTrue("button of " + name, button.isShown());
    button.performClick();
  }

  /** Logs in, opens the offer tab and its add-on card: the line's active add-ons. */
  private FragmentActivity openActiveAddOns() throws Exception {
    FragmentActivity activity = driver.logIn();
    // The offer tab and its add-on page read the line's add-ons as they open: the dashboard loads
    // them first.
    DashboardViewModel dashboard = new ViewModelProvider(activity).get(DashboardViewModel.class);
    assertTrue("add-ons loaded", AppDriver.waitFor(() -> !dashboard.getActionList().isEmpty()));
    ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.details_fragment);
    OfferChangeBinding details = AppDriver.binding(activity, R.id.details_fragment, OfferChangeBinding.class);
    assertTrue("add-on card", AppDriver.waitFor(details.addOnCard::isShown));
    details.addOnCard.performClick();
    AppDriver.screen(activity, R.id.offerAddOnDetailsFragment);
    return activity;
  }

  @Test
  public void activatesAnAddOnReplacingTheOneInItsGroup() throws Exception {
    FragmentActivity activity = openActiveAddOns();
    activity.findViewById(R.id.arricchisci_tua_offerta_btn).performClick();
    tapCard(AppDriver.binding(activity, R.id.change_offer_fragment, DashboardBinding.class).offersList, "Giga 50");
    AppDriver.screen(activity, R.id.detail_addon_Fragment);
    AppDriver.visible(activity, R.id.btn_attiva);
    activity.findViewById(R.id.btn_attiva).performClick();
    confirm(activity, "activationAddOnDialog");
    AppDriver.screen(activity, R.id.enablingAddOnInfoFragment);
    assertNotNull(option("GIGA50"));
    assertNull("replaced", option("GIGA10"));
  }

  private FragmentActivity openDeactivation() throws Exception {
    FragmentActivity activity = openActiveAddOns();
    tapCard(AppDriver.binding(activity, R.id.offerAddOnDetailsFragment, AbstractDeactivationAddOnBinding.class).addOnRecycler, "Giga 10");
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
    assertNull(option("GIGA10"));
  }

  @Test
  public void aRefusedDeactivationShowsTheErrorPage() throws Exception {
    FragmentActivity activity = openDeactivation();
    ChangeOfferJobsTest.line(driver).getAsJsonArray("options").remove(option("GIGA10"));
    confirm(activity, "deactivation_add_on_dialog");
    AppDriver.screen(activity, R.id.errorDeactivationAddOnFragment);
  }
}
