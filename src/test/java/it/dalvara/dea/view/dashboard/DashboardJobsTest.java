/*
 * Runs the dashboard end to end under Robolectric with a paused main looper. Each test may edit
 * the seeded account JSON, then logs in, mostly through dashboardShowing, and acts on the home
 * binding. Results are read from three places: the shown text collected by texts, the
 * activity-scoped DashboardViewModel, and the seed itself, which the app's requests change
 * (favourite line, banner events). Pop-up menus are reached through Robolectric's latest
 * PopupWindow, and findList digs their ListView out of whatever layout holds it.
 */
package it.dalvara.dea.view.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import app.databinding.DashboardHeaderBinding;
import app.databinding.DashboardHomeBinding;
import app.databinding.ManageLinesFragmentBinding;
import app.util.TextFormatter;
import it.dalvara.dea.AppDriver;
import it.very.mobile.R;

/** The dashboard's jobs, from the app's start: log in with the seed's user, then use the home screen. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class DashboardJobsTest {
    private AppDriver app;

    @Before public void setUp() throws Exception {
        app = AppDriver.start();
        // the news pop-up, which the dashboard opens over itself when the line has unread news, is off
        androidx.test.core.app.ApplicationProvider.getApplicationContext().getSharedPreferences("it.dalvara.dea.view.MainActivity", 0)
                .edit().putBoolean("NEWS_DIALOG_ENABLED", false).commit();
    }

    @After public void tearDown() {
        app.stop();
    }

    /** The activity-scoped model the dashboard shows. */
    private static DashboardViewModel model(FragmentActivity activity) {
        // The activity's own provider returns the instance already held in its store, not a new
        // one.
        return new ViewModelProvider(activity).get(DashboardViewModel.class);
    }

    private static DashboardHomeBinding home(FragmentActivity activity) throws Exception {
        return AppDriver.binding(activity, R.id.navigation_dashboard, DashboardHomeBinding.class);
    }

    /**
     * This collects the text of each shown TextView, depth-first, into out and returns out.
     * isShown also leaves out views under a hidden parent.
     */
    private static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** Logs in and waits until the offer card shows the line's remaining data. */
    private FragmentActivity dashboardShowing(String remaining) throws Exception {
        FragmentActivity activity = app.logIn();
        DashboardHomeBinding home = home(activity);
        // The failure message is built before the wait, so a timeout reports what the card showed
        // at that moment.
        assertTrue(texts(home.rvOffer, new ArrayList<>()).toString(),
                AppDriver.waitFor(() -> texts(home.rvOffer, new ArrayList<>()).contains(remaining)));
        return activity;
    }

    private JsonObject account() {
        return app.seed.getAsJsonArray("accounts").get(0).getAsJsonObject();
    }

    /** The plan of the seed's first line (changed before log-in). */
    private JsonObject plan() {
        // The path is appConfig, then contracts[0], then lines[0], then options[0].
        JsonObject line = account().getAsJsonObject("appConfig").getAsJsonArray("contracts").get(0).getAsJsonObject()
                .getAsJsonArray("lines").get(0).getAsJsonObject();
        return line.getAsJsonArray("options").get(0).getAsJsonObject();
    }

    @Test public void logInLandsOnTheDashboardWithTheLinesCountersAndCredit() throws Exception {
        // 31.4 is the remaining data on the seed's first line.
        FragmentActivity activity = dashboardShowing("31.4");
        List<String> card = texts(home(activity).rvOffer, new ArrayList<>());
        assertTrue(card.toString(), card.contains("Smart 50") && card.contains("Traffic data total: 50"));
        DashboardViewModel model = model(activity);
        // Credit arrives in its own answer, so the balance is read only after creditAvailable
        // turns true.
        assertTrue(AppDriver.waitFor(() -> Boolean.TRUE.equals(model.getCreditAvailable().getValue())));
        assertEquals(12.5, model.getCreditsBalanceState().getValue().get(0).getAmount(), 0.001);
        assertEquals("3401234567", model.getLineAlias().getValue());
    }

    @Test public void lineSwitcherSelectsAnotherLine() throws Exception {
        FragmentActivity activity = dashboardShowing("31.4");
        home(activity).loaderLine.layoutCurrentLine.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("line popup", popup);
        ListView lines = popup.getContentView().findViewById(R.id.list_lines);
        // The seed has two lines and the list leaves out the current one.
        assertEquals("the other line only", 1, lines.getAdapter().getCount());
        // getView builds a new row, so the click goes to that row's own listener and not to the
        // ListView's item click.
        lines.getAdapter().getView(0, null, lines).performClick();

        DashboardViewModel model = model(activity);
        assertTrue(AppDriver.waitFor(() -> model.getSelectedLine().getValue() != null
                && model.getSelectedLine().getValue().getId().equals("3409876543")));
        DashboardHomeBinding home = home(activity);
        assertTrue(AppDriver.waitFor(() -> texts(home.rvOffer, new ArrayList<>()).contains("4.2")));
        // After the switch, previousAccountNumber holds the line that was left.
        assertEquals("3401234567", model.getPreviousAccountNumber().getValue());
        // The credit must change to the second line's 3.2; the tolerance allows for double
        // rounding.
        assertTrue("the new line's credit", AppDriver.waitFor(() -> model.getCreditsBalanceState().getValue() != null
                && Math.abs(model.getCreditsBalanceState().getValue().get(0).getAmount() - 3.2) < 0.001));
    }

    @Test public void offerCardMenuLeadsToChangeOffer() throws Exception {
        FragmentActivity activity = dashboardShowing("31.4");
        View menu = home(activity).rvOffer.findViewById(R.id.listIcon);
        assertTrue(AppDriver.waitFor(menu::isShown));
        // The icon reacts to touch, so an ACTION_DOWN is sent instead of a click. Idling the
        // looper lets the popup appear.
        menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView offers = findList(popup.getContentView());
        // The change-offer entry is the menu's last row. performItemClick passes its position as
        // the id too.
        int header = offers.getAdapter().getCount() - 1;
        offers.performItemClick(offers.getAdapter().getView(header, null, offers), header, header);
        AppDriver.screen(activity, R.id.change_offer_fragment);
    }

    /** The offer card's menu offers the security add-on to a line without it: its row opens the add-on's activation. */
    @Test public void offerCardMenuOffersTheSecurityAddOn() throws Exception {
        FragmentActivity activity = dashboardShowing("31.4");
        View menu = home(activity).rvOffer.findViewById(R.id.listIcon);
        assertTrue(AppDriver.waitFor(menu::isShown));
        menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        ListView offers = findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        // The security add-on is the second-to-last row. Its view type of 2 is checked first, so a
        // reordered menu fails here instead of at navigation.
        int security = offers.getAdapter().getCount() - 2;
        assertEquals(2, offers.getAdapter().getItemViewType(security));
        offers.performItemClick(offers.getAdapter().getView(security, null, offers), security, security);
        AppDriver.screen(activity, R.id.active_very_protetti);
    }

    @Test public void manageLinesOpensOnTheCurrentLineAsFavourite() throws Exception {
        FragmentActivity activity = dashboardShowing("31.4");
        home(activity).loaderLine.layoutCurrentLine.performClick();
        AppDriver.touch(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.layout_manage_lines));
        ManageLinesFragmentBinding screen = AppDriver.binding(activity, R.id.manageLinesFragment, ManageLinesFragmentBinding.class);
        // totalTraffic shows the favourite line as TextFormatter formats it, and that line is the
        // one already current.
        assertEquals(TextFormatter.INSTANCE.formatLineId("3401234567"), screen.totalTraffic.getText().toString());
        assertEquals("the current line is already the favourite: nothing to save", View.GONE, screen.cancelButton.getVisibility());
    }

    /** Manage lines lists the first line of each contract: the account gets a second contract, of one line. */
    @Test public void manageLinesSavesTheChosenLineAsFavourite() throws Exception {
        // The new contract is a deep copy of the first one, so changing it leaves the first
        // contract alone. Only the copy's second line is kept, with a new id and contract, so the
        // two contracts have different first lines.
        com.google.gson.JsonArray contracts = account().getAsJsonObject("appConfig").getAsJsonArray("contracts");
        JsonObject second = contracts.get(0).getAsJsonObject().deepCopy();
        JsonObject line = second.getAsJsonArray("lines").get(1).getAsJsonObject();
        line.addProperty("id", "3405550000");
        line.addProperty("contractId", "CO2002");
        second.addProperty("id", "CO2002");
        second.add("lines", new com.google.gson.JsonArray());
        second.getAsJsonArray("lines").add(line);
        contracts.add(second);
        FragmentActivity activity = dashboardShowing("31.4");
        home(activity).loaderLine.layoutCurrentLine.performClick();
        AppDriver.touch(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.layout_manage_lines));
        ManageLinesFragmentBinding screen = AppDriver.binding(activity, R.id.manageLinesFragment, ManageLinesFragmentBinding.class);
        // Tapping the body opens the popup that lists the lines to choose from.
        screen.bodyContainer.performClick();
        ListView lines = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list_lines);
        // The first row is the new contract's line, as the favourite checked at the end shows.
        lines.getAdapter().getView(0, null, lines).performClick();
        // The test uses cancelButton as the save button; it appears only once a line other than
        // the favourite is chosen.
        assertTrue("save shown", AppDriver.waitFor(screen.cancelButton::isShown));
        screen.cancelButton.performClick();
        AppDriver.screen(activity, R.id.navigation_dashboard);
        // Saving has written the chosen line into the seed's favoriteLine.
        assertEquals("3405550000", account().getAsJsonObject("appConfig").getAsJsonObject("favoriteLine").get("id").getAsString());
    }

    /**
     * This returns the first ListView found depth-first, or null, so the popup's layout does not
     * matter.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test public void creditDetailsShowTheLinesCreditAndBonus() throws Exception {
        FragmentActivity activity = dashboardShowing("31.4");
        home(activity).usageCard.iconInfoUsage.performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.dialog(activity, "detailsCredit") != null));
        List<String> shown = texts(((DialogFragment) AppDriver.dialog(activity, "detailsCredit")).requireView(), new ArrayList<>());
        // The main credit and the bonus both appear, written with a decimal comma.
        assertTrue(shown.toString(), shown.contains("Residual credit: 12,5") && shown.contains("Residual credit: 2,0"));
    }

    @Test public void noDataLeftTopUpAsksThroughThePaymentInfoSheet() throws Exception {
        // Every DATA insight of the plan gets 0 available, so the card's remaining figure becomes
        // 0.
        for (JsonElement i : plan().getAsJsonArray("insights")) {
            if (i.getAsJsonObject().get("type").getAsString().equals("DATA")) i.getAsJsonObject().addProperty("available", 0);
        }
        FragmentActivity activity = dashboardShowing("0");
        DashboardViewModel model = model(activity);
        assertTrue(AppDriver.waitFor(() -> Boolean.TRUE.equals(model.getCreditAvailable().getValue())));
        home(activity).usageCard.rechargeButton.performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.dialog(activity, "dashboard_info_dialog") != null));
        // The sheet's confirm button is found through the header binding type inside the dialog's
        // view.
        AppDriver.find(((DialogFragment) AppDriver.dialog(activity, "dashboard_info_dialog")).requireView(),
                DashboardHeaderBinding.class).confirmButton.performClick();
        // The test only requires that the app has left the dashboard, not which screen it reached.
        assertTrue(AppDriver.waitFor(() -> AppDriver.nav(activity).getCurrentDestination().getId() != R.id.navigation_dashboard));
    }

    @Test public void suspendedPlanRestartsFromItsCard() throws Exception {
        plan().addProperty("status", "SUSPENDED");
        // logIn is used directly because dashboardShowing waits for a remaining-data figure.
        FragmentActivity activity = app.logIn();
        DashboardHomeBinding home = home(activity);
        // findViewById returns null until the card holding the button has been bound.
        assertTrue(AppDriver.waitFor(() -> {
            View restart = home.rvOffer.findViewById(R.id.restart_button);
            return restart != null && restart.isShown();
        }));
        home.rvOffer.findViewById(R.id.restart_button).performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.dialog(activity, "restart") != null));
        ((DialogFragment) AppDriver.dialog(activity, "restart")).requireView().findViewById(R.id.proceed_restart).performClick();
        // The final screen gets isRestarted set to true.
        assertTrue(AppDriver.screen(activity, R.id.restartFinalFragment).requireArguments().getBoolean("isRestarted"));
    }

    @Test public void suspendedPlanWithoutTheCreditToRestartLeadsToTopUp() throws Exception {
        plan().addProperty("status", "SUSPENDED");
        // This follows the same path as the test above, but with the line's credit lowered to 0.5
        // the restart ends on top-up.
        account().getAsJsonObject("appConfig").getAsJsonArray("contracts").get(0).getAsJsonObject()
                .getAsJsonArray("lines").get(0).getAsJsonObject().addProperty("credit", 0.5);
        FragmentActivity activity = app.logIn();
        DashboardHomeBinding home = home(activity);
        assertTrue(AppDriver.waitFor(() -> {
            View restart = home.rvOffer.findViewById(R.id.restart_button);
            return restart != null && restart.isShown();
        }));
        home.rvOffer.findViewById(R.id.restart_button).performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.dialog(activity, "restart") != null));
        ((DialogFragment) AppDriver.dialog(activity, "restart")).requireView().findViewById(R.id.proceed_restart).performClick();
        AppDriver.screen(activity, R.id.homeTopUpFragment);
    }

    @Test public void notRenewedPlanShowsTheRenewCard() throws Exception {
        plan().addProperty("status", "NON-RENEWED");
        FragmentActivity activity = app.logIn();
        DashboardHomeBinding home = home(activity);
        // The renew card is known by its discoverAutoTopUp view.
        assertTrue(AppDriver.waitFor(() -> home.rvOffer.findViewById(R.id.discoverAutoTopUp) != null));
        List<String> card = texts(home.rvOffer, new ArrayList<>());
        // the line's only plan is not active: its card leaves out the offer's name
        assertTrue(card.toString(), card.contains("Discover auto top up") && !card.contains("Smart 50"));
    }

    /**
     * A data-only plan's cards offer the info on its minutes and SMS by the offer's name; a roaming
     * option in use has a card of its own, whose counters run down to what is left when it is shown.
     */
    @Test public void offerCardsShowTheirNamesTheInfoActionAndTheRoamingCounters() throws Exception {
        com.google.gson.JsonArray insights = plan().getAsJsonArray("insights");
        // The loop runs backwards so removing an entry does not shift the indices still to be
        // checked.
        for (int i = insights.size() - 1; i >= 0; i--) {
            if (insights.get(i).getAsJsonObject().get("type").getAsString().equals("VOICE")) insights.remove(i);
        }
        // This adds a roaming option in use, whose insights carry available and total per type.
        account().getAsJsonObject("appConfig").getAsJsonArray("contracts").get(0).getAsJsonObject().getAsJsonArray("lines").get(0)
                .getAsJsonObject().getAsJsonArray("options").add(com.google.gson.JsonParser.parseString("{\"code\": \"ROAM5\", \"name\": \"Roaming 5\","
                        + " \"itemUUID\": \"RO-1\", \"status\": \"ACTIVE-IN-USE\", \"type\": \"ADDON\", \"activationDate\": \"2026-12-01\","
                        + " \"categoryIds\": [\"ADDITIONAL_TRAFFICBASED\"], \"insights\": ["
                        + "{\"type\": \"SMS\", \"group\": \"ROAMING\", \"available\": 40, \"total\": 50},"
                        + "{\"type\": \"VOICE_IN\", \"group\": \"ROAMING\", \"available\": 1200, \"total\": 3600},"
                        + "{\"type\": \"VOICE_OUT\", \"group\": \"ROAMING\", \"available\": 600, \"total\": 3600}]}"));
        FragmentActivity activity = dashboardShowing("31.4");
        DashboardHomeBinding home = home(activity);
        View info = home.rvOffer.findViewById(R.id.offer_name_info);
        assertTrue("info by the offer's name", AppDriver.waitFor(info::isShown));
        info.performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.dialog(activity, "dataOnlyDialog") != null));

        // swiped to the last card: the pager selects it once the list settles
        home.rvOffer.getRecyclerView().smoothScrollToPosition(2);
        // Advancing the looper three seconds lets the smooth scroll, the pager's snap and the
        // counter animation finish.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertTrue(texts(home.rvOffer, new ArrayList<>()).contains("Roaming 5"));
        View counters = home.rvOffer.findViewById(R.id.roamingCounter);
        // The counters view is tagged animation_complete once its animation has ended.
        assertEquals("counters run down", "animation_complete", counters.getTag());
        // 600 is the VOICE_OUT available amount of 3600, so the bar has run down to what is left.
        assertEquals(600, ((android.widget.SeekBar) counters.findViewById(R.id.voiceOutSeekBar)).getProgress());
    }

    /** The seed's banner offers an add-on the line does not hold: its detail, once the gateway has offered it. */
    @Test public void bannerOpensItsTargetAndItsClickIsReported() throws Exception {
        FragmentActivity activity = dashboardShowing("31.4");
        DashboardHomeBinding home = home(activity);
        // The carousel fills in only after the banners load, so a child is awaited before the
        // click.
        assertTrue(AppDriver.waitFor(() -> home.features.bannerList.getRecyclerView().getChildCount() > 0));
        home.features.bannerList.getRecyclerView().getChildAt(0).performClick();
        AppDriver.screen(activity, R.id.detail_addon_Fragment);
        // the screen stays once the add-on it offers has arrived: its activation reads that selection
        it.dalvara.dea.view.offer.change.TalbeBexViewModel addOns = new ViewModelProvider(activity).get(it.dalvara.dea.view.offer.change.TalbeBexViewModel.class);
        assertTrue(AppDriver.waitFor(() -> addOns.getSelectedAddOn().getValue() != null));
        assertEquals("GIGA50", addOns.getSelectedAddOn().getValue().getItem().getCode());
        assertEquals(R.id.detail_addon_Fragment, AppDriver.nav(activity).getCurrentDestination().getId());
        // The click is recorded in the seed's bannerEvents under the banner id followed by :CLICK.
        assertTrue(AppDriver.waitFor(() -> account().has("bannerEvents")
                && account().getAsJsonObject("bannerEvents").has("NBA-GIGA50:CLICK")));
    }

    /** The banner the carousel shows once the dashboard has loaded is reported as seen, before any swipe. */
    @Test public void theFirstBannerShownIsReportedAsSeen() throws Exception {
        // impressions are reported once per line and banner for the app's process: this test is a new one
        DashboardFragment.shownImpressions.clear();
        // The list is cleared before logIn so the first banner is reported again in this test.
        FragmentActivity activity = dashboardShowing("31.4");
        DashboardHomeBinding home = home(activity);
        assertTrue(AppDriver.waitFor(() -> home.features.bannerList.getRecyclerView().getChildCount() > 0));
        // The seen event uses the same key form, ending in :VIEW. The message shows bannerEvents
        // as it stood before the wait.
        assertTrue(String.valueOf(account().get("bannerEvents")), AppDriver.waitFor(() -> account().has("bannerEvents")
                && account().getAsJsonObject("bannerEvents").has("NBA-GIGA50:VIEW")));
    }
}
