/*
 * Reaches three error pages the way a user would after log-in, each by editing the seed first and
 * then driving the screens. Two tests go through carouselCta. It adds a splash news with the
 * chosen CTA action, logs in, waits for the carousel and the dashboard's line status, and taps the
 * CTA. The third disables the news dialog and opens the security card from the dashboard's offer
 * slider. Every test ends by returning to the dashboard from the error page's own control.
 */
package it.dalvara.dea.view.error;

import static it.dalvara.dea.AppDriver.binding;
import static it.dalvara.dea.AppDriver.screen;
import static it.dalvara.dea.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import app.databinding.BaseFragmentBinding;
import app.databinding.DashboardHeaderBinding;
import app.databinding.GenericErrorPageBinding;
import app.databinding.DialogButtonsBinding2;
import app.databinding.TwoButtonBinding;
import app.subscription.SubscriptionChecker.SubscriptionStatus;
import it.dalvara.dea.AppDriver;
import it.dalvara.dea.view.dashboard.DashboardViewModel;
import it.dalvara.dea.widget.cardslider.CardSliderViewPager;
import it.very.mobile.R;

/**
 * The error pages as the app reaches them after log-in: the out-of-credit page from a news CTA on a
 * line whose bundle has expired, the error page of a security add-on order the gateway refuses, and
 * the generic error page of the security landing when the line has no protection profile.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class ErrorPagesJobsTest {
  private AppDriver app;

  /**
   * The news dialog state is reset, so the splash news added by carouselCta is shown again in each
   * test.
   */
  @Before public void setUp() throws Exception {
    app = AppDriver.start();
    news.NewsDialogManager.INSTANCE.resetNewsDialog();
  }

  @After public void tearDown() {
    app.stop();
  }

  /**
   * The first line of the first contract of the first account. Changing it before log-in, or
   * during a test, changes what the server answers for that line.
   */
  private JsonObject line() {
    return app.seed.getAsJsonArray("accounts").get(0).getAsJsonObject().getAsJsonObject("appConfig").getAsJsonArray("contracts")
        .get(0).getAsJsonObject().getAsJsonArray("lines").get(0).getAsJsonObject();
  }

  /** Logs in with a new splash news of the line whose CTA is [action]: the dashboard opens the carousel, whose CTA is tapped. */
  private FragmentActivity carouselCta(String action) throws Exception {
    // News items are keyed by line number. The new splash is a copy of that line's first item.
    JsonArray news = app.seed.getAsJsonObject("news").getAsJsonArray("3401234567");
    JsonObject splash = news.get(0).getAsJsonObject().deepCopy();
    // System.nanoTime gives each run a fresh newsId, so the item counts as new rather than already
    // seen.
    splash.addProperty("newsId", "N-err-" + System.nanoTime());
    splash.addProperty("ctaAction", action);
    // The splash section is what makes the dashboard open the carousel for this item.
    splash.add("sectionList", JsonParser.parseString("[{\"sectionName\": \"splash\", \"maxItems\": 5, \"orderList\": []}]"));
    news.add(splash);
    FragmentActivity activity = app.submitLogIn();
    Fragment carousel = screen(activity, R.id.newsCarouselFragment);
    assertTrue(waitFor(() -> carousel.requireView().findViewById(R.id.btn_cta) != null));
    DashboardViewModel dashboard = new ViewModelProvider(activity).get(DashboardViewModel.class);
    // The CTA is tapped only after the dashboard holds the line's status, the value the first test
    // checks.
    assertTrue("the line's status", waitFor(() -> dashboard.getLineStatus().getValue() != null));
    carousel.requireView().findViewById(R.id.btn_cta).performClick();
    return activity;
  }

  @Test public void expiredBundleSendsAnOfferNewsToTheRechargePage() throws Exception {
    // Marking the first option NON-RENEWED is what yields BUNDLE_EXPIRED, asserted below.
    line().getAsJsonArray("options").get(0).getAsJsonObject().addProperty("status", "NON-RENEWED");
    FragmentActivity activity = carouselCta("OFFERTA");
    assertEquals(SubscriptionStatus.BUNDLE_EXPIRED, new ViewModelProvider(activity).get(DashboardViewModel.class).getLineStatus().getValue());
    // The recharge page's confirm opens an info dialog as a child of the page, found by its tag.
    binding(activity, R.id.very_wrong_recharge_fragment, DialogButtonsBinding2.class).confirmButton.performClick();
    Fragment page = AppDriver.current(activity);
    assertTrue(waitFor(() -> page.getChildFragmentManager().findFragmentByTag("very_wrong_info_dialog") != null));
    DialogFragment info = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("very_wrong_info_dialog");
    // The dialog's confirm leads to the top-up screen.
    AppDriver.find(info.requireView(), DashboardHeaderBinding.class).confirmButton.performClick();
    screen(activity, R.id.homeTopUpFragment);

    // back from the top-up, the page's own back control closes it to the dashboard
    activity.getOnBackPressedDispatcher().onBackPressed();
    // Back returns to the recharge page, not straight to the dashboard.
    Fragment again = screen(activity, R.id.very_wrong_recharge_fragment);
    AppDriver.find(again.requireView(), BaseFragmentBinding.class).iconView.performClick();
    screen(activity, R.id.navigation_dashboard);
  }

  @Test public void refusedSecurityOrderShowsTheErrorPageThatClosesToTheDashboard() throws Exception {
    FragmentActivity activity = carouselCta("SECURITY");
    Fragment offer = screen(activity, R.id.active_very_protetti);
    // selectedAddonCode is private, so it is read by reflection. The order button is pressed only
    // once the screen has chosen an add-on.
    java.lang.reflect.Field code = offer.getClass().getDeclaredField("selectedAddonCode");
    code.setAccessible(true);
    assertTrue("the add-on checked", waitFor(() -> {
      try {
        return code.get(offer) != null;
      } catch (IllegalAccessException e) {
        // The lambda cannot throw a checked exception, so an access failure is rethrown as an
        // AssertionError.
        throw new AssertionError(e);
      }
    }));
    // the credit is spent elsewhere after the screen has loaded it: the gateway refuses the order
    line().addProperty("credit", 1.0);
    offer.requireView().findViewById(R.id.btnActive).performClick();
    // Polls the navigation destination for up to two waitFor rounds; the loop body is empty
    // because the condition does the work.
    for (int i = 0; i < 2 && !waitFor(() -> AppDriver.nav(activity).getCurrentDestination().getId() == R.id.very_wrong_fragment); i++) { }
    TwoButtonBinding page = binding(activity, R.id.very_wrong_fragment, TwoButtonBinding.class);
    // The error page's first text is checked word for word.
    assertEquals("Grazie per aver scelto di attivare questa opzione", page.firstText.getText().toString());
    page.actionButton.performClick();
    screen(activity, R.id.navigation_dashboard);
  }

  @Test public void securityLandingWithoutAProfileShowsTheGenericErrorThatClosesToTheDashboard() throws Exception {
    // Here the news dialog is kept off so it does not cover the offer slider.
    androidx.test.core.app.ApplicationProvider.getApplicationContext().getSharedPreferences("it.dalvara.dea.view.MainActivity", 0)
        .edit().putBoolean("NEWS_DIALOG_ENABLED", false).commit();
    // the line holds the security add-on, but the gateway has no protection profile for it
    line().getAsJsonArray("options").add(JsonParser.parseString("{\"code\": \"PO_Very_AddOn_Digital_Security\", \"name\": \"Very Protetti\","
        + " \"itemUUID\": \"SEC-1\", \"status\": \"ACTIVE\", \"type\": \"ADDON\", \"group\": \"SECURITY\", \"activationDate\": \"2026-11-01\","
        + " \"renewalDate\": \"2027-01-01\", \"costo\": \"1.99\", \"chargeMode\": \"MONTHLY\", \"insights\": [], \"categoryIds\": [\"SECURITY\"]}"));
    FragmentActivity activity = app.logIn();
    CardSliderViewPager offers = binding(activity, R.id.navigation_dashboard, app.databinding.DashboardHomeBinding.class).rvOffer;
    // Three cards are expected once the security add-on is on the line.
    assertTrue("offer cards", waitFor(() -> offers.getAdapter() != null && offers.getAdapter().getItemCount() == 3));
    // Index 2 is the third card. false skips the scroll animation so its button can show at once.
    offers.setCurrentItem(2, false);
    assertTrue("security card", waitFor(() -> {
      View manage = activity.findViewById(R.id.btnGestisci);
      return manage != null && manage.isShown();
    }));
    activity.findViewById(R.id.btnGestisci).performClick();
    // With no protection profile for the line, Gestisci leads to the generic error page, whose
    // action button returns to the dashboard.
    binding(activity, R.id.generic_error_fragment, GenericErrorPageBinding.class).actionButton.performClick();
    screen(activity, R.id.navigation_dashboard);
  }
}
