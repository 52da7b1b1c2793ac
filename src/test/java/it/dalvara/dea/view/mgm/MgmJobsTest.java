package it.dalvara.dea.view.mgm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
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

import app.databinding.DashboardHomeBinding;
import app.databinding.GenericBottomDialogBinding;
import app.databinding.MgmFragmentBinding;
import app.databinding.OfferChangeBinding;
import it.dalvara.dea.AppDriver;
import it.very.mobile.R;

/** Refer a friend, from the app's start: log in, open the offer tab, follow its refer-a-friend button. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class MgmJobsTest {
    private AppDriver app;

    @Before public void setUp() throws Exception {
        app = AppDriver.start();
        androidx.test.core.app.ApplicationProvider.getApplicationContext().getSharedPreferences("it.dalvara.dea.view.MainActivity", 0)
                .edit().putBoolean("NEWS_DIALOG_ENABLED", false).commit();
    }

    @After public void tearDown() {
        app.stop();
    }

    @Test public void offerTabOpensReferAFriendWithTheStatusAndTheCmsText() throws Exception {
        FragmentActivity activity = app.logIn();
        // the offer tab takes the referral status the dashboard has loaded when it opens: wait for the dashboard's data
        it.dalvara.dea.view.dashboard.DashboardViewModel dashboard = new androidx.lifecycle.ViewModelProvider(activity).get(it.dalvara.dea.view.dashboard.DashboardViewModel.class);
        assertTrue(AppDriver.waitFor(() -> dashboard.getMgmStatus().getValue() != null));
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.details_fragment);
        OfferChangeBinding details = AppDriver.binding(activity, R.id.details_fragment, OfferChangeBinding.class);
        assertTrue(AppDriver.waitFor(() -> details.actions.mgmButton.isShown()));
        details.actions.mgmButton.performClick();

        MgmFragmentBinding mgm = AppDriver.binding(activity, R.id.mgm_fragment, MgmFragmentBinding.class);
        // the seed's status: one friend activated of three invited, 5 euro bonus
        assertTrue(AppDriver.waitFor(() -> "3".contentEquals(mgm.invitedFriendsText.getText())));
        assertEquals("5.0", mgm.bonusAmountText.getText().toString());
        assertEquals("1", mgm.activeFriendsText.getText().toString());
        // one activated friend picks the CMS fragment mgm-1
        assertTrue(AppDriver.waitFor(() -> mgm.descriptionText.getText().toString().contains("One friend joined")));

        // "discover more" opens the bonus info page, its text from the CMS as well
        mgm.infoButton.performClick();
        app.databinding.FragmentInfoBonusCreditBinding info = AppDriver.binding(activity, R.id.info_bonus_credit_fragment, app.databinding.FragmentInfoBonusCreditBinding.class);
        assertTrue(AppDriver.waitFor(() -> info.titleView.getText().toString().startsWith("Invite friends safely")));
    }

    /** The dashboard's refer-a-friend banner on a line whose campaign is off: the not-available sheet shows instead. */
    @Test public void referAFriendBannerOnALineWithCreditShowsNotAvailable() throws Exception {
        FragmentActivity activity = notAvailableFromTheBanner();
        assertEquals(R.id.navigation_dashboard, AppDriver.nav(activity).getCurrentDestination().getId());
    }

    /**
     * The app opened from the chat's notification, a rotation while the not-available sheets show
     * over the dashboard (the banner's, and version A's copy on the same screen): the screen's
     * fragment manager makes both again, and confirming a rebuilt one, whose caller's action went
     * with the old screen, closes it.
     */
    @Test public void notAvailableSheetsAreMadeAgainAfterARotation() throws Exception {
        app.startIntent = new android.content.Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), it.dalvara.dea.view.MainActivity.class);
        FragmentActivity activity = notAvailableFromTheBanner();
        MgmNotAvailableDialog.Companion.newInstance(() -> kotlin.Unit.INSTANCE).show(AppDriver.current(activity).getChildFragmentManager(), "mgmNotAvailableOld");
        assertTrue(AppDriver.waitFor(() -> AppDriver.dialog(activity, "mgmNotAvailableOld") != null));

        FragmentActivity rotated = AppDriver.rotate(activity);
        String[] tags = {"mgmnotavailabledialog", "mgmNotAvailableOld"};
        for (String tag : tags) {
            assertTrue(tag, AppDriver.waitFor(() -> AppDriver.dialog(rotated, tag) != null && AppDriver.dialog(rotated, tag).getView() != null));
            AppDriver.find(AppDriver.dialog(rotated, tag).requireView(), GenericBottomDialogBinding.class).secondLinkText.performClick();
            assertTrue(tag + " closed", AppDriver.waitFor(() -> AppDriver.dialog(rotated, tag) == null));
        }
        assertEquals(R.id.navigation_dashboard, AppDriver.nav(rotated).getCurrentDestination().getId());
    }

    private FragmentActivity notAvailableFromTheBanner() throws Exception {
        JsonObject banner = app.seed.getAsJsonArray("banners").get(0).getAsJsonObject().deepCopy();
        banner.addProperty("identifier", "NBA-MGM");
        banner.getAsJsonObject("fragment").add("ctas", JsonParser.parseString("[{\"id\": 1, \"label\": \"MGM\", \"action\": \"MGM\", \"parameter\": \"\"}]"));
        JsonArray banners = new JsonArray();
        banners.add(banner);
        app.seed.add("banners", banners);
        app.seed.getAsJsonArray("accounts").get(0).getAsJsonObject().getAsJsonObject("lineState").getAsJsonObject("3401234567")
                .getAsJsonObject("mgm").addProperty("active", false);
        FragmentActivity activity = app.logIn();
        DashboardHomeBinding home = AppDriver.binding(activity, R.id.navigation_dashboard, DashboardHomeBinding.class);
        it.dalvara.dea.view.dashboard.DashboardViewModel model = new androidx.lifecycle.ViewModelProvider(activity).get(it.dalvara.dea.view.dashboard.DashboardViewModel.class);
        assertTrue(AppDriver.waitFor(() -> home.features.bannerList.getRecyclerView().getChildCount() > 0
                && model.getMgmStatus().getValue() != null));
        home.features.bannerList.getRecyclerView().getChildAt(0).performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.dialog(activity, "mgmnotavailabledialog") != null));
        return activity;
    }

    /** A line with no credit whose invited friends earned a bonus gets the one-time bonus splash over the dashboard, once. */
    @Test public void firstBonusOpensTheBonusSplashOverTheDashboard() throws Exception {
        app.seed.getAsJsonArray("accounts").get(0).getAsJsonObject().getAsJsonObject("appConfig").getAsJsonArray("contracts").get(0)
                .getAsJsonObject().getAsJsonArray("lines").get(0).getAsJsonObject().addProperty("credit", 0);
        FragmentActivity activity = app.submitLogIn();
        androidx.test.core.app.ApplicationProvider.getApplicationContext().getSharedPreferences("MySharedPref", 0)
                .edit().putBoolean("FIRST_TIME_BONUS", true).commit();
        app.databinding.MgmBonusFragmentBinding bonus = AppDriver.binding(activity, R.id.mgmBonusFragment, app.databinding.MgmBonusFragmentBinding.class);
        assertFalse(androidx.test.core.app.ApplicationProvider.getApplicationContext().getSharedPreferences("MySharedPref", 0)
                .getBoolean("FIRST_TIME_BONUS", true));
        bonus.button.performClick();
        AppDriver.screen(activity, R.id.navigation_dashboard);
    }
}
