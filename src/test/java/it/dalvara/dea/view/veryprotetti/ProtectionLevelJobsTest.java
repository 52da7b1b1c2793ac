package it.dalvara.dea.view.veryprotetti;

import static it.dalvara.dea.AppDriver.screen;
import static it.dalvara.dea.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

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

import app.changeorder.OrderType;
import app.databinding.DashboardBinding15;
import app.databinding.DashboardHomeBinding;
import app.databinding.ListBinding;
import app.databinding.ProtettiBinding;
import app.databinding.VeryProtettiBinding;
import app.helpers.UiEventState;
import app.onboarding.OnboardingViewModel;
import app.onboarding2.WebFilterLevel;
import app.protection2.PeriodType;
import it.dalvara.dea.AppDriver;
import it.dalvara.dea.view.dashboard.DashboardViewModel;
import it.dalvara.dea.widget.cardslider.CardSliderViewPager;
import it.dalvara.dea.view.mnp.ComposeNodes;
import it.very.mobile.R;

/**
 * The security add-on's protection level, from the dashboard's add-on card: the first visit runs the
 * onboarding, whose wizard applies the chosen level's category with the other switches' categories
 * and whose skip applies the default protection;
 * a later edit of the web filter from the add-on's landing swaps the level's category for the new one;
 * activated from its dashboard banner, the add-on shows as that card and its landing lists its events.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class ProtectionLevelJobsTest {
  private static final String LINE = "3401234567";
  private AppDriver driver;
  private JsonObject lineState;

  @Before public void setUp() throws Exception {
    driver = AppDriver.start();
    androidx.test.core.app.ApplicationProvider.getApplicationContext().getSharedPreferences("it.dalvara.dea.view.MainActivity", 0)
        .edit().putBoolean("NEWS_DIALOG_ENABLED", false).commit();
    // the line holds the security add-on, whose profile blocks malware sites and adult content
    JsonObject account = driver.seed.getAsJsonArray("accounts").get(0).getAsJsonObject();
    account.getAsJsonObject("appConfig").getAsJsonArray("contracts").get(0).getAsJsonObject().getAsJsonArray("lines").get(0).getAsJsonObject()
        .getAsJsonArray("options").add(JsonParser.parseString("{\"code\": \"PO_Very_AddOn_Digital_Security\", \"name\": \"Very Protetti\", \"itemUUID\": \"SEC-1\","
            + " \"status\": \"ACTIVE\", \"type\": \"ADDON\", \"group\": \"SECURITY\", \"activationDate\": \"2026-11-01\", \"renewalDate\": \"2027-01-01\","
            + " \"costo\": \"1.99\", \"chargeMode\": \"MONTHLY\", \"insights\": [], \"categoryIds\": [\"SECURITY\"]}"));
    lineState = account.getAsJsonObject("lineState").getAsJsonObject(LINE);
    lineState.add("protection", JsonParser.parseString("{\"profileId\": 7, \"profileName\": \"DEFAULT\", \"categoriesBlocked\": [\"networkprotection\", \"webprotection_low\"]}"));
  }

  @After public void tearDown() {
    driver.stop();
  }

  /** Logs in, slides the dashboard's offers to the last card, the add-on's, and opens its landing. */
  private FragmentActivity securityCard() throws Exception {
    return securityCard(driver.logIn());
  }

  private static FragmentActivity securityCard(FragmentActivity activity) throws Exception {
    CardSliderViewPager offers = AppDriver.binding(activity, R.id.navigation_dashboard, DashboardHomeBinding.class).rvOffer;
    assertTrue("offer cards", waitFor(() -> offers.getAdapter() != null && offers.getAdapter().getItemCount() == 3));
    offers.setCurrentItem(2, false);
    assertTrue("security card", waitFor(() -> {
      View manage = activity.findViewById(R.id.btnGestisci);
      return manage != null && manage.isShown();
    }));
    activity.findViewById(R.id.btnGestisci).performClick();
    return activity;
  }

  /** Activated from its dashboard banner, the add-on shows as the security card, whose landing lists the line's events. */
  @Test public void anActivatedAddOnShowsItsCardAndItsEvents() throws Exception {
    JsonArray options = driver.seed.getAsJsonArray("accounts").get(0).getAsJsonObject().getAsJsonObject("appConfig").getAsJsonArray("contracts")
        .get(0).getAsJsonObject().getAsJsonArray("lines").get(0).getAsJsonObject().getAsJsonArray("options");
    options.remove(options.size() - 1);
    driver.seed.getAsJsonArray("banners").add(JsonParser.parseString("{\"container\": \"DASHBOARD\", \"identifier\": \"NBA-SEC\", \"code\": \"SEC\","
        + " \"fragment\": {\"title\": \"Browse safely\", \"ctas\": [{\"id\": 1, \"label\": \"SECURITY\", \"action\": \"SECURITY\", \"parameter\": \"\"}]}}"));
    androidx.test.core.app.ApplicationProvider.getApplicationContext().getSharedPreferences("MySharedPref", 0)
        .edit().putBoolean("security-first-access-" + LINE, true).commit();
    FragmentActivity activity = driver.logIn();
    RecyclerView banners = AppDriver.binding(activity, R.id.navigation_dashboard, DashboardHomeBinding.class).features.bannerList.getRecyclerView();
    DashboardViewModel dashboard = new ViewModelProvider(activity).get(DashboardViewModel.class);
    assertTrue("banners", waitFor(() -> dashboard.getBanners().getValue() != null && dashboard.getBanners().getValue().size() == 2));
    banners.scrollToPosition(1);
    assertTrue("security banner", waitFor(() -> banners.findViewHolderForAdapterPosition(1) != null));
    banners.findViewHolderForAdapterPosition(1).itemView.performClick();
    VeryProtettiBinding offer = AppDriver.binding(activity, R.id.active_very_protetti, VeryProtettiBinding.class);
    // the offer is loaded and checked once the screen's loader is gone
    assertTrue("offer checked", waitFor(() -> new ViewModelProvider(activity).get(VeryProtettiViewModel.class).getOffer().getValue() != null
        && Boolean.FALSE.equals(UiEventState.INSTANCE.getTopupSuccess().getValue())));
    offer.closeButton.performClick();
    ComposeNodes.clickLastButton(screen(activity, R.id.activation_completed_veryprotetti).requireView());
    // the events screen finds the add-on among the dashboard's priced items, so the prices asked after the activation come first
    assertTrue("add-on priced", waitFor(() -> dashboard.getActionList().stream()
        .anyMatch(addOn -> addOn.getChangeOrderOffer() != null && addOn.getChangeOrderOffer().getAddOnType() == OrderType.SECURITY)));
    securityCard(activity);
    AppDriver.binding(activity, R.id.dashboard_very_protetti, DashboardBinding15.class).buttonPrimary.performClick();
    RecyclerView events = AppDriver.binding(activity, R.id.events_very_protetti, ListBinding.class).recyclerView;
    assertTrue("the activation listed", waitFor(() -> events.getChildCount() == 1
        && "Very Protetti: active".contentEquals(((TextView) events.getChildAt(0).findViewById(R.id.tvEvent)).getText())));
  }

  private String blocked() {
    return lineState.getAsJsonObject("protection").get("categoriesBlocked").toString();
  }

  @Test public void onboardingAppliesTheChosenLevel() throws Exception {
    FragmentActivity activity = securityCard();
    Fragment welcome = screen(activity, R.id.onboarding_fragment);
    ComposeNodes.clickLastButton(welcome.requireView());
    Fragment steps = screen(activity, R.id.onboarding_steps_fragment);
    OnboardingViewModel wizard = new ViewModelProvider(steps).get(OnboardingViewModel.class);
    assertTrue(waitFor(() -> wizard.getEnabledLiveData().getValue()));
    ComposeNodes.clickRadio(steps.requireView(), 1);
    assertTrue(waitFor(() -> wizard.getState().getValue().getWebFilterContentLevel() == WebFilterLevel.MEDIUM_RADIO_BUTTON));
    ComposeNodes.clickLastButton(steps.requireView());
    assertTrue(waitFor(() -> ComposeNodes.texts(steps.requireView()).contains("Privacy protection")));
    ComposeNodes.clickLastButton(steps.requireView());
    assertTrue(waitFor(() -> ComposeNodes.texts(steps.requireView()).contains("Protected navigation")));
    ComposeNodes.clickLastButton(steps.requireView());
    screen(activity, R.id.dashboard_very_protetti);
    // the medium level's category, and protected navigation (on by default); privacy protection is off
    assertEquals("[\"webprotection_med\",\"networkprotection\"]", blocked());
  }

  @Test public void onboardingSkipAppliesTheDefaultProtection() throws Exception {
    FragmentActivity activity = securityCard();
    ComposeNodes.clickFirstButton(screen(activity, R.id.onboarding_fragment).requireView());
    screen(activity, R.id.onboarding_configuration_completed);
  }

  @Test public void aHigherLevelReplacesTheLevelBlockedBefore() throws Exception {
    FragmentActivity activity = landing();
    DashboardBinding15 landing = AppDriver.binding(activity, R.id.dashboard_very_protetti, DashboardBinding15.class);
    VeryProtettiViewModel model = new ViewModelProvider(activity).get(VeryProtettiViewModel.class);
    // the month's threats of the blocked categories: the seed's one on protected navigation
    assertTrue("threat counters", waitFor(() -> Long.valueOf(1).equals(model.getRemainingUnits().getValue())));
    assertEquals(Long.valueOf(0), model.getUsedUnits().getValue());
    landing.buttonQuaternary.performClick();
    Fragment filter = screen(activity, R.id.onboarding_steps_fragment);
    OnboardingViewModel page = new ViewModelProvider(filter).get(OnboardingViewModel.class);
    assertTrue(waitFor(() -> page.getEnabledLiveData().getValue()));
    assertEquals(WebFilterLevel.LOW_RADIO_BUTTON, page.getState().getValue().getWebFilterContentLevel());
    ComposeNodes.clickRadio(filter.requireView(), 2);
    assertTrue(waitFor(() -> page.getState().getValue().getWebFilterContentLevel() == WebFilterLevel.HIGH_RADIO_BUTTON));
    ComposeNodes.clickLastButton(filter.requireView());
    screen(activity, R.id.dashboard_very_protetti);
    assertEquals("[\"webprotection_high_very\",\"networkprotection\"]", blocked());
  }

  @Test public void turningTheFilterOffAfterChangingItsLevelRemovesTheLevelBlocked() throws Exception {
    FragmentActivity activity = landing();
    AppDriver.binding(activity, R.id.dashboard_very_protetti, DashboardBinding15.class).buttonQuaternary.performClick();
    Fragment filter = screen(activity, R.id.onboarding_steps_fragment);
    OnboardingViewModel page = new ViewModelProvider(filter).get(OnboardingViewModel.class);
    assertTrue(waitFor(() -> page.getEnabledLiveData().getValue()));
    ComposeNodes.clickRadio(filter.requireView(), 2);
    ComposeNodes.clickToggle(filter.requireView());
    assertTrue(waitFor(() -> !page.getState().getValue().getWebContentFilterEnabled()));
    ComposeNodes.clickLastButton(filter.requireView());
    screen(activity, R.id.dashboard_very_protetti);
    assertEquals("[\"networkprotection\"]", blocked());
  }

  /**
   * The landing's period selector starts on the month, whose counts hold the protected-navigation
   * event of two weeks ago; the week's button loads the week's counts, which leave it out.
   */
  @Test public void thePeriodSelectorLoadsTheChosenPeriodsCounts() throws Exception {
    FragmentActivity activity = landing();
    DashboardBinding15 landing = AppDriver.binding(activity, R.id.dashboard_very_protetti, DashboardBinding15.class);
    VeryProtettiViewModel model = new ViewModelProvider(activity).get(VeryProtettiViewModel.class);
    assertTrue("month", waitFor(() -> Long.valueOf(1).equals(model.getRemainingUnits().getValue())));
    assertTrue(landing.radioFourth.isChecked());
    landing.radioThird.performClick();
    assertTrue("week", waitFor(() -> model.getInterval().getValue() == PeriodType.WEEK
        && Long.valueOf(0).equals(model.getRemainingUnits().getValue())));
  }

  /** The week's answer, come after the month was chosen again, is kept for the week; the month's counts stay shown. */
  @Test public void aLateAnswerForAnotherPeriodLeavesTheChosenPeriodsCounts() throws Exception {
    FragmentActivity activity = landing();
    DashboardBinding15 landing = AppDriver.binding(activity, R.id.dashboard_very_protetti, DashboardBinding15.class);
    VeryProtettiViewModel model = new ViewModelProvider(activity).get(VeryProtettiViewModel.class);
    assertTrue("month", waitFor(() -> Long.valueOf(1).equals(model.getRemainingUnits().getValue())));
    DashboardVeryProtettiFragment fragment = (DashboardVeryProtettiFragment) screen(activity, R.id.dashboard_very_protetti);
    landing.radioThird.performClick();
    landing.radioGroup.check(landing.radioFourth.getId());
    assertTrue("week cached", waitFor(() -> fragment.getAnalyticsClusters().containsKey(PeriodType.WEEK)));
    assertEquals(Long.valueOf(1), model.getRemainingUnits().getValue());
  }

  /** A later visit: the add-on's landing, once the line's protection profile is loaded. */
  private FragmentActivity landing() throws Exception {
    androidx.test.core.app.ApplicationProvider.getApplicationContext().getSharedPreferences("MySharedPref", 0)
        .edit().putBoolean("security-first-access-" + LINE, true).commit();
    FragmentActivity activity = securityCard();
    AppDriver.binding(activity, R.id.dashboard_very_protetti, DashboardBinding15.class);
    VeryProtettiViewModel model = new ViewModelProvider(activity).get(VeryProtettiViewModel.class);
    assertTrue("profile", waitFor(() -> model.getProtectionProfile().getValue() != null));
    return activity;
  }

  /** The web filter's levels link to their categories: the high level's link opens its sheet, whose button closes it. */
  @Test public void highLevelCategoriesSheetOpensAndCloses() throws Exception {
    FragmentActivity activity = landing();
    AppDriver.binding(activity, R.id.dashboard_very_protetti, DashboardBinding15.class).buttonQuaternary.performClick();
    Fragment filter = screen(activity, R.id.onboarding_steps_fragment);
    OnboardingViewModel page = new ViewModelProvider(filter).get(OnboardingViewModel.class);
    assertTrue(waitFor(() -> page.getEnabledLiveData().getValue()));
    ComposeNodes.tapText(filter.requireView(), "Also blocks social networks");
    assertTrue("sheet shown", waitFor(() -> filter.getChildFragmentManager().findFragmentByTag("security_category_dialog") != null
        && filter.getChildFragmentManager().findFragmentByTag("security_category_dialog").getView() != null));
    filter.getChildFragmentManager().findFragmentByTag("security_category_dialog").requireView().findViewById(R.id.btn_close).performClick();
    assertTrue("sheet closed", waitFor(() -> filter.getChildFragmentManager().findFragmentByTag("security_category_dialog") == null));
  }

  /** The statistics open on the last 30 days' blocked threats; the period's spinner asks for the last 7. */
  @Test public void reportShowsTheThreatsBlockedInTheChosenPeriod() throws Exception {
    lineState.add("protectionEvents", JsonParser.parseString("[{\"category\": \"networkprotection\", \"daysAgo\": 10, \"count\": 5}]"));
    FragmentActivity activity = landing();
    AppDriver.binding(activity, R.id.dashboard_very_protetti, DashboardBinding15.class).buttonTertiary.performClick();
    Fragment report = screen(activity, R.id.report_very_protetti);
    VeryProtettiViewModel model = new ViewModelProvider(activity).get(VeryProtettiViewModel.class);
    // the report's own answer (the landing sets the same count before it; a late report answer would overwrite the 7 days')
    assertTrue("30 days", waitFor(() -> model.getReportFirst().getValue() != null && model.getRemainingUnits().getValue() == 5L));
    AppCompatSpinner period = AppDriver.find(report.requireView(), ProtettiBinding.class).spinner;
    assertEquals("30 Giorni", ((TextView) period.getSelectedView()).getText().toString());
    period.setSelection(2);
    assertTrue("7 days", waitFor(() -> model.getRemainingUnits().getValue() == 0L));
  }
}
