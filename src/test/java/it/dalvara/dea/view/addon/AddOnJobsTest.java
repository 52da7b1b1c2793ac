/*
 * Drives the logged-in app under Robolectric through the add-on screens, then checks the result
 * against the seeded line data using ChangeOfferJobsTest's option helper. Each test gets its own
 * AppDriver in setUp and stops it in tearDown. The shared steps are confirm, which waits for a
 * tagged dialog to have a view and presses its right button, and tapCard, which finds a list card
 * by its visible text and clicks that card's button. openDeactivation chains these steps up to the
 * deactivation dialog and stops there, so a caller can still change the seed before confirming.
 */
package it.dalvara.dea.view.addon;

import static it.dalvara.dea.view.offer.change.ChangeOfferJobsTest.option;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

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
import it.dalvara.dea.AppDriver;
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
  }

  @After
  public void tearDown() {
    driver.stop();
  }

  /**
   * With the looper paused, a dialog fragment is added and inflated later, so both the fragment
   * and its view are awaited before the click. It is package-private and static so that other
   * tests in this package can reuse it.
   */
  static void confirm(FragmentActivity activity, String tag) throws InterruptedException {
    assertTrue("dialog " + tag, AppDriver.waitFor(() -> AppDriver.dialog(activity, tag) != null
        && AppDriver.dialog(activity, tag).getView() != null));
    // The test treats the right button as the confirming action. requireView throws when no view
    // is attached, and the wait above rules that out.
    AppDriver.dialog(activity, tag).requireView().findViewById(R.id.right_button).performClick();
  }

  /** Taps the button of the list's card that shows the add-on's name. */
  private static void tapCard(RecyclerView list, String name) throws InterruptedException {
    ArrayList<View> shown = new ArrayList<>();
    assertTrue("card " + name, AppDriver.waitFor(() -> {
      // The list is emptied before each poll, so only matches from the latest layout count, and an
      // empty result keeps the wait going.
      shown.clear();
      list.findViewsWithText(shown, name, View.FIND_VIEWS_WITH_TEXT);
      return !shown.isEmpty();
    }));
    // The match may be a text view nested inside the card. findContainingItemView climbs to the
    // RecyclerView's item, so the button found belongs to the same card. The isShown check fails
    // the test instead of clicking a hidden button.
    View button = list.findContainingItemView(shown.get(0)).findViewById(R.id.button);
    assertTrue("button of " + name, button.isShown());
    button.performClick();
  }

  @Test
  public void activatesAnAddOnReplacingTheOneInItsGroup() throws Exception {
    // The test starts on the line's active add-ons and opens the catalogue of add-ons it can
    // activate.
    FragmentActivity activity = ChangeOfferJobsTest.openActiveOffers(driver);
    activity.findViewById(R.id.arricchisci_tua_offerta_btn).performClick();
    // The catalogue's list lives in change_offer_fragment and is reached through DashboardBinding.
    tapCard(AppDriver.binding(activity, R.id.change_offer_fragment, DashboardBinding.class).offersList, "Giga 50");
    AppDriver.screen(activity, R.id.detail_addon_Fragment);
    AppDriver.visible(activity, R.id.btn_attiva);
    activity.findViewById(R.id.btn_attiva).performClick();
    confirm(activity, "activationAddOnDialog");
    AppDriver.screen(activity, R.id.enablingAddOnInfoFragment);
    // After activation the line holds GIGA50 and no longer holds GIGA10, so the activation swapped
    // the add-on in its group instead of adding a second one.
    assertNotNull(option(driver, "GIGA50"));
    assertNull("replaced", option(driver, "GIGA10"));
  }

  /**
   * This helper opens Giga 10's deactivation page and presses deactivate, leaving the confirmation
   * dialog unanswered.
   */
  private FragmentActivity openDeactivation() throws Exception {
    FragmentActivity activity = ChangeOfferJobsTest.openActiveOffers(driver);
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
    assertNull(option(driver, "GIGA10"));
  }

  @Test
  public void aRefusedDeactivationShowsTheErrorPage() throws Exception {
    FragmentActivity activity = openDeactivation();
    // GIGA10 is taken off the seeded line before confirming, so the request concerns an add-on the
    // line no longer holds. The test then expects the error screen instead of the info screen.
    ChangeOfferJobsTest.line(driver).getAsJsonArray("options").remove(option(driver, "GIGA10"));
    confirm(activity, "deactivation_add_on_dialog");
    AppDriver.screen(activity, R.id.errorDeactivationAddOnFragment);
  }
}
