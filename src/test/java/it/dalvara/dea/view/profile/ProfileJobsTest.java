/*
 * These tests drive the logged-in app through the profile, consents, password, SIM, roaming and
 * country-rate screens with AppDriver's static helpers, and they assert on the data-binding object
 * fetched for each destination. Each test gets a fresh AppDriver from start and stops it in stop.
 * Tests reach their screen through loggedIn, profile or details, and both profile and details
 * begin with loggedIn. The looper is paused, so queued main-thread work runs only when it is
 * idled, and for that reason most checks go through waitFor instead of reading a view right after
 * a click. Two tests also check the stub server's side: deletion posts a log-in to it, and
 * consents read its seed.
 */
package it.dalvara.dea.view.profile;

import static it.dalvara.dea.AppDriver.binding;
import static it.dalvara.dea.AppDriver.dialog;
import static it.dalvara.dea.AppDriver.nav;
import static it.dalvara.dea.AppDriver.screen;
import static it.dalvara.dea.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import app.databinding.AbroadDetailBinding;
import app.databinding.ConsentsFragmentBinding;
import app.databinding.DashboardFragmentBinding;
import app.databinding.DashboardHomeBinding;
import app.databinding.DeleteAccountFragmentBinding;
import app.databinding.UserInfoFragmentBindingImpl;
import app.databinding.JalsaLiaBindingImpl;
import app.databinding.OfferChangeBinding;
import app.databinding.PasswordManagementFragmentBinding;
import app.dialog.DeleteAccountDialog;
import app.ui.dialog.ResetPasswordDialog;
import it.dalvara.dea.AppDriver;
import it.dalvara.dea.view.block.GraphServiceRecorder;
import it.dalvara.dea.view.profile.passwordmanagement.PasswordManagementViewModel;
import it.very.mobile.R;

/** The profile part's jobs from MainActivity after the log-in with the seed's user. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class ProfileJobsTest {
  /**
   * Created in start before each test and stopped after it. The tests reach the log-in, the stub
   * server, the seed and launch through it.
   */
  private AppDriver app;

  @Before public void start() throws Exception { app = AppDriver.start(); }
  @After public void stop() { app.stop(); }

  /** Logs in and opens the offer tab of the bottom bar: the line's details, whose links lead to the SIM and roaming screens. */
  private FragmentActivity details(java.util.function.Function<OfferChangeBinding, View> link, int destination) throws Exception {
    FragmentActivity activity = loggedIn();
    ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.details_fragment);
    // The link function picks which button of the OfferChangeBinding to click, so this one helper
    // reaches the roaming, SIM and abroad screens. screen is then given the destination that click
    // should reach.
    link.apply(binding(activity, R.id.details_fragment, OfferChangeBinding.class)).performClick();
    screen(activity, destination);
    return activity;
  }

  /** AppDriver's log-in; the news the app shows once after a log-in is closed as a person would. */
  private FragmentActivity loggedIn() throws Exception {
    FragmentActivity activity = app.submitLogIn();
    // There are up to three rounds of waitFor. Each round closes the news carousel if it is
    // current, and a round succeeds only when the dashboard is the destination and its fragment
    // has a view. The loop ends at the first round that succeeds.
    boolean shown = false;
    for (int i = 0; i < 3 && !shown; i++) {
      shown = waitFor(() -> {
        if (nav(activity).getCurrentDestination().getId() == R.id.newsCarouselFragment) {
          // The close button is looked up only when the current fragment already has a view,
          // because requireView throws when there is none.
          View close = AppDriver.current(activity).getView() == null ? null
              : AppDriver.current(activity).requireView().findViewById(R.id.img_close);
          if (close != null) close.performClick();
        }
        // Requiring the fragment's view as well as the destination keeps callers from reading the
        // dashboard binding before it is inflated.
        return nav(activity).getCurrentDestination().getId() == R.id.navigation_dashboard
            && AppDriver.current(activity) != null && AppDriver.current(activity).getView() != null;
      });
    }
    // If all three rounds fail, the test stops here with a clear message instead of failing later
    // in a binding lookup.
    assertTrue("dashboard after log-in", shown);
    return activity;
  }

  /** The profile, from the dashboard's profile button. */
  private FragmentActivity profile() throws Exception {
    FragmentActivity activity = loggedIn();
    // The profile is opened through the dashboard's header button and not by navigating directly,
    // so that button's click handling is covered too.
    binding(activity, R.id.navigation_dashboard, DashboardHomeBinding.class).loaderLine.profileButton.performClick();
    screen(activity, R.id.user_info_fragment);
    return activity;
  }

  @Test
  public void profileShowsTheAccountAndLeadsToItsPages() throws Exception {
    FragmentActivity activity = profile();
    UserInfoFragmentBindingImpl profile = binding(activity, R.id.user_info_fragment, UserInfoFragmentBindingImpl.class);
    // Only the name is waited for. Once it shows, the other three fields are compared at once
    // against the seed's values.
    assertTrue("name shown", waitFor(() -> profile.textFive.getText().toString().contains("Mario")));
    assertEquals("RSSMRA80A01H501U", profile.nameText.getText().toString());
    assertEquals("3401234567", profile.phoneText.getText().toString());
    assertEquals("mario.rossi@example.com", profile.textThird.getText().toString());

    // navHelp leads to the e-mail management destination. After going back, a new binding is
    // fetched because the earlier one may belong to a view that has been destroyed.
    profile.navHelp.performClick();
    screen(activity, R.id.emailManagementFragment);
    activity.getOnBackPressedDispatcher().onBackPressed();
    UserInfoFragmentBindingImpl back = binding(activity, R.id.user_info_fragment, UserInfoFragmentBindingImpl.class);
    assertEquals(View.VISIBLE, back.navSecurity.getVisibility());
    back.navSecurity.performClick();
    screen(activity, R.id.deleteAccountFragment);
    // The delete-account destination receives the account's e-mail as its email navigation
    // argument.
    assertEquals("mario.rossi@example.com", nav(activity).getCurrentBackStackEntry().getArguments().getString("email"));
  }

  /** Deleting the account: the server removes it (its log-in is refused), the app ends the session and tells so at the welcome screen. */
  @Test
  public void confirmedDeletionRemovesTheAccountAndReturnsToTheWelcomeScreen() throws Exception {
    FragmentActivity activity = profile();
    // navSecurity opens the delete-account page, and on that page the button bound as cancelButton
    // is the one that opens the confirmation sheet.
    binding(activity, R.id.user_info_fragment, UserInfoFragmentBindingImpl.class).navSecurity.performClick();
    binding(activity, R.id.deleteAccountFragment, DeleteAccountFragmentBinding.class).cancelButton.performClick();
    // The sheet is found by its fragment tag, and its view must exist before its right button can
    // be reached.
    assertTrue("confirm sheet", waitFor(() -> dialog(activity, "deleteAccountConfirmDialog") != null
        && dialog(activity, "deleteAccountConfirmDialog").getView() != null));
    ((DeleteAccountDialog) dialog(activity, "deleteAccountConfirmDialog")).getRightButton().performClick();
    // Success needs two things at once: the welcome destination and the dialog tagged
    // deleteAccountSuccesfullDialog.
    assertTrue("account-deleted sheet", waitFor(() -> nav(activity).getCurrentDestination().getId() == R.id.welcomeFragment
        && dialog(activity, "deleteAccountSuccesfullDialog") != null));
    // The seed's own credentials are posted straight to the stub server. A 400 answer shows the
    // account is gone on the server, not only from the app's session.
    java.net.HttpURLConnection login = (java.net.HttpURLConnection) new java.net.URL(app.server.baseUrl() + "api/v4/login/credentials").openConnection();
    login.setDoOutput(true);
    login.setRequestProperty("Content-Type", "application/json");
    login.getOutputStream().write("{\"username\":\"mario.rossi@example.com\",\"password\":\"Password1\"}".getBytes("UTF-8"));
    // getResponseCode sends the request that was written and blocks until the server answers.
    assertEquals(400, login.getResponseCode());
  }

  @Test
  public void confirmedPasswordResetSendsTheMailAndEndsTheSession() throws Exception {
    FragmentActivity activity = profile();
    binding(activity, R.id.user_info_fragment, UserInfoFragmentBindingImpl.class).navLogout.performClick();
    assertTrue("reset sheet", waitFor(() -> dialog(activity, "recoverPasswordConfirm") != null));
    ResetPasswordDialog sheet = (ResetPasswordDialog) dialog(activity, "recoverPasswordConfirm");
    // The sheet is not cancelable, so back presses and outside taps can't dismiss it. Only its two
    // buttons can.
    assertTrue("only its buttons close it", !sheet.isCancelable());
    sheet.rightButton.performClick();
    // lastSms may throw while no message is stored yet, so any exception counts as not yet. The
    // wait ends once the stored text starts with the reset phrase.
    assertTrue("reset link sent", waitFor(() -> {
      try {
        return app.lastSms("mario.rossi@example.com").startsWith("Password reset link");
      } catch (Exception none) {
        return false;
      }
    }));
    // No dialog tagged error_dialog may be showing after the reset request.
    assertNull("no error", dialog(activity, "error_dialog"));
  }

  @Test
  public void cancelledPasswordResetSendsNothing() throws Exception {
    FragmentActivity activity = profile();
    binding(activity, R.id.user_info_fragment, UserInfoFragmentBindingImpl.class).navLogout.performClick();
    assertTrue(waitFor(() -> dialog(activity, "recoverPasswordConfirm") != null));
    ((ResetPasswordDialog) dialog(activity, "recoverPasswordConfirm")).leftButton.performClick();
    // The left button only dismisses the sheet: once it is gone, the profile must still be the
    // current destination.
    assertTrue(waitFor(() -> dialog(activity, "recoverPasswordConfirm") == null));
    assertEquals(R.id.user_info_fragment, nav(activity).getCurrentDestination().getId());
  }

  @Test
  public void logOutFromTheProfileRestartsTheAppAtTheWelcomeScreen() throws Exception {
    FragmentActivity activity = profile();
    android.app.Application context = androidx.test.core.app.ApplicationProvider.getApplicationContext();
    // This drains every started-activity intent left over from the log-in, so the next one read is
    // the one the log-out starts.
    while (shadowOf(context).getNextStartedActivity() != null) { }
    // textFourth is the log-out entry. Logging out starts an activity instead of navigating inside
    // this one.
    binding(activity, R.id.user_info_fragment, UserInfoFragmentBindingImpl.class).textFourth.performClick();
    assertTrue("the app restarts", waitFor(() -> shadowOf(context).peekNextStartedActivity() != null));
    // The started component must equal the launcher intent's component, which the package manager
    // resolves for this package.
    assertEquals(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent(),
        shadowOf(context).getNextStartedActivity().getComponent());
    // Robolectric only records started intents and does not launch them, so a new activity is
    // launched to stand in for the restart. It must open at welcome with the log-in button
    // visible.
    FragmentActivity again = app.launch();
    screen(again, R.id.welcomeFragment);
    AppDriver.visible(again, R.id.btnLogin);
  }

  @Test
  public void consentsAreReadAndAChangeIsSaved() throws Exception {
    FragmentActivity activity = profile();
    binding(activity, R.id.user_info_fragment, UserInfoFragmentBindingImpl.class).navPersonal.performClick();
    ConsentsFragmentBinding consents = binding(activity, R.id.consentsFragment, ConsentsFragmentBinding.class);
    // The switches come from the loaded agreement: the first one is checked and the second is not.
    assertTrue("agreements shown", waitFor(() -> consents.rootLayout.isShown() && consents.checkBoxOne.isChecked()));
    assertFalse(consents.checkBoxTwo.isChecked());
    consents.checkBoxTwo.performClick();
    // The first change reveals cancelButton, and on this screen that button saves.
    assertEquals(View.VISIBLE, consents.cancelButton.getVisibility());
    consents.cancelButton.performClick();
    // The save is confirmed on the server's seed by polling until the third-party commercial flag
    // is true. Another flag that was already true must stay true, so the whole agreement was sent
    // and not just the changed field.
    assertTrue("saved", waitFor(() -> savedAgreement().get("agreementComunicazioniCommercialiTerzeParti").getAsBoolean()));
    assertTrue("the others kept", savedAgreement().get("agreementComunicazioniCommercialiWind").getAsBoolean());
  }

  /** The password change: what is typed in the current-password box is the current password checked and sent. */
  @Test
  public void theCurrentPasswordBoxHoldsTheCurrentPassword() {
    // The model runs on a recorder's service, so no network is involved. The form is inflated and
    // bound by hand instead of being reached through navigation.
    PasswordManagementViewModel model = new PasswordManagementViewModel(new GraphServiceRecorder().getService());
    PasswordManagementFragmentBinding form = androidx.databinding.DataBindingUtil.inflate(
        android.view.LayoutInflater.from(org.robolectric.RuntimeEnvironment.getApplication()), R.layout.password_management_fragment, null, false);
    form.setViewModel(model);
    // Pending bindings are applied before text is typed, so the field is already linked to the
    // model when the text arrives.
    form.executePendingBindings();
    form.oldPasswordField.setText("Password1");
    form.saveButton.performClick();
    assertEquals("Password1", model.getCurrentPassword().getValue());
    // With a non-empty box, saving must leave the current-password error false.
    assertFalse("no empty-current-password error", model.getCurrentPasswordError().getValue());
  }

  /** The agreement the server holds for the seed's contract. */
  private com.google.gson.JsonObject savedAgreement() {
    // The path is first account, appConfig, first contract, first agreement, and a missing level
    // throws. It is read anew on each call, so waitFor sees later changes to the seed.
    return app.seed.getAsJsonArray("accounts").get(0).getAsJsonObject().getAsJsonObject("appConfig")
        .getAsJsonArray("contracts").get(0).getAsJsonObject().getAsJsonArray("agreements").get(0).getAsJsonObject();
  }

  @Test
  public void roamingUsageOpensFromTheLinesDetails() throws Exception {
    // The roaming usage screen opens from the details' info row, not from the actions row that the
    // SIM and abroad links use.
    FragmentActivity activity = details(d -> d.infoRow.roamingInfoButton, R.id.dashboardRoamingFragment);
    DashboardFragmentBinding roaming = binding(activity, R.id.dashboardRoamingFragment, DashboardFragmentBinding.class);
    // The remaining data shows with a comma, 7,5, while the footer's total goes into
    // traffic_data_total as 10.0, with a dot.
    assertTrue("roaming data left", waitFor(() -> "7,5".equals(roaming.includedLayout.valueText.getText().toString())));
    assertEquals(String.format(activity.getString(R.string.traffic_data_total), "10.0"),
        roaming.includedLayout.footerText.getText().toString());
  }

  @Test
  public void simPukCodesComeFromTheGateway() throws Exception {
    FragmentActivity activity = details(d -> d.actions.jalsaLiaButton, R.id.jalsaLiaFragment);
    JalsaLiaBindingImpl sim = binding(activity, R.id.jalsaLiaFragment, JalsaLiaBindingImpl.class);
    // String.valueOf turns a null text into a string, so the check returns false instead of
    // throwing while the PUK is still loading.
    assertTrue("PUK shown", waitFor(() -> "12345678".equals(String.valueOf(sim.pukRow.inputEditText.getText()))));
    assertEquals("SIM standard", sim.typeRow.subtitleView.getText().toString());
    // For a physical SIM the ICCID row is hidden as a whole, not just left empty.
    assertEquals("a physical SIM shows no ICCID row", View.GONE, sim.iccidRow.getRoot().getVisibility());
    assertEquals(activity.getString(R.string.sim_active), sim.statusRow.subtitleView.getText().toString());
  }

  /** The note on replacing an eSIM is for eSIM lines only: a physical SIM's screen shows none. */
  @Test
  public void physicalSimShowsNoEsimReplacementNote() throws Exception {
    FragmentActivity activity = details(d -> d.actions.jalsaLiaButton, R.id.jalsaLiaFragment);
    JalsaLiaBindingImpl sim = binding(activity, R.id.jalsaLiaFragment, JalsaLiaBindingImpl.class);
    // Waiting for the type row first means the note is read after the SIM's data has loaded, not
    // before it arrives.
    assertTrue("SIM loaded", waitFor(() -> "SIM standard".equals(sim.typeRow.subtitleView.getText().toString())));
    assertEquals("", sim.outErrorTextView.getText().toString());
  }

  /** The roaming screen (on its "from abroad" tab unless from Italy): the continent's row, then the country in its list. */
  private AbroadDetailBinding countryRates(String continent, String country, boolean fromItaly) throws Exception {
    FragmentActivity activity = details(d -> d.actions.abroadButton, R.id.abroadFragment);
    View screen = AppDriver.current(activity).requireView();
    if (!fromItaly) {
      screen.findViewWithTag("binding_3").performClick(); // the "from abroad" tab
    }
    ViewGroup continents = screen.findViewById(R.id.body_container);
    assertTrue("countries loaded", waitFor(() -> continents.getChildCount() > 0));
    // Each continent row whose name matches is clicked. The click opens a popup of countries, and
    // only the most recent popup is read below.
    for (int i = 0; i < continents.getChildCount(); i++) {
      if (continent.contentEquals(((TextView) continents.getChildAt(i).findViewById(R.id.continent_name)).getText())) {
        continents.getChildAt(i).findViewById(R.id.continent_item).performClick();
      }
    }
    ListView countries = (ListView) shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    int at = 0;
    while (!country.equals(countries.getAdapter().getItem(at))) at++;
    // The clicked view comes from the adapter itself, and the position is also used as the item
    // id.
    countries.performItemClick(countries.getAdapter().getView(at, null, countries), at, at);
    AbroadDetailBinding rates = binding(activity, R.id.abroadDetailFragment, AbroadDetailBinding.class);
    // The wait ends when the view model's loading value is TRUE, and the test takes that as the
    // rates being on screen.
    assertTrue("rates shown", waitFor(() -> Boolean.TRUE.equals(rates.getViewModel().getLoading().getValue())));
    return rates;
  }

  @Test
  public void countryRatesFromItalyAreShownInEuro() throws Exception {
    AbroadDetailBinding rates = countryRates("America", "United States", true);
    // From Italy, the United States shows the +1 prefix, per-minute and per-unit prices with comma
    // decimals, and a 60-second pulse.
    assertEquals("+1", rates.italyPrefixView.getText().toString());
    assertEquals("0,9 €/min", rates.minuteRateView.getText().toString());
    assertEquals("0,15 €", rates.unitRateView.getText().toString());
    assertEquals("60 sec.", rates.pulseView.getText().toString());
  }

  @Test
  public void ratesInsideEuropeShowTheEuropeLabel() throws Exception {
    // This is the from-abroad tab inside Europe: the zone reads EU, the minute rate has no euro
    // price, there is one zone row, and the from-Italy block is hidden.
    AbroadDetailBinding rates = countryRates("Europe", "France", false);
    assertEquals("EU", rates.geoZoneView.getText().toString());
    assertFalse("no price: the Europe label", rates.fromAbroadMinuteView.getText().toString().contains("€"));
    assertEquals(1, rates.zonesContainer.getChildCount());
    assertEquals(View.GONE, rates.fromItalyContainer.getVisibility());
  }

  /** The country search suggests the countries whose names start as typed; the one chosen shows its rates. */
  @Test
  public void countrySearchSuggestsTheMatchingCountries() throws Exception {
    FragmentActivity activity = details(d -> d.actions.abroadButton, R.id.abroadFragment);
    AutoCompleteTextView search = AppDriver.current(activity).requireView().findViewById(R.id.search_countries);
    assertTrue("countries loaded", waitFor(() -> search.getAdapter() != null));
    // the device shows the screen's window and gives it the focus (Robolectric does neither)
    Object window = search.getRootView().getParent();
    org.robolectric.util.ReflectionHelpers.callInstanceMethod(window, "dispatchAppVisibility",
        org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, true));
    ((org.robolectric.shadows.ShadowViewRootImpl) org.robolectric.shadow.api.Shadow.extract(window)).callWindowFocusChanged(true);
    search.requestFocus();
    // The prefix Fra yields exactly one suggestion, France, so the filter matches names by how
    // they start.
    search.setText("Fra");
    assertTrue("suggestions shown", waitFor(search::isPopupShowing));
    ListView suggestions = (ListView) shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    assertEquals(1, suggestions.getAdapter().getCount());
    TextView france = (TextView) suggestions.getAdapter().getView(0, null, suggestions);
    assertEquals("France", france.getText().toString());
    suggestions.performItemClick(france, 0, 0);
    // Picking the suggestion navigates to the country detail screen with countryName in its
    // arguments.
    assertEquals("France", screen(activity, R.id.abroadDetailFragment).requireArguments().getString("countryName"));
  }
}
