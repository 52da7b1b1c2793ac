/*
 * Drives the offer details tab from the app's real start through AppDriver, against the seed the
 * stub server answers from. Each test first edits the seed if it needs to, then logs in and
 * selects the details item of the bottom bar, then works through the OfferChangeBinding of that
 * tab. The edits must come before logIn, since the screens load what the server returns at that
 * point. setUp turns off the news dialog so it cannot cover the screens the tests click.
 */
package it.dalvara.dea.view.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import app.databinding.OfferChangeBinding;
import app.ledger.DebitsCreditsRecharges;
import app.ledger.TransactionType;
import it.dalvara.dea.AppDriver;
import it.dalvara.dea.view.offer.credit.CreditViewModel;
import it.very.mobile.R;

/** Offer and line details, from the app's start: log in, open the offer tab of the bottom bar, follow a link. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class DetailsJobsTest {
    /**
     * Started fresh for each test in setUp and stopped in tearDown, so seed edits do not leak
     * between tests.
     */
    private AppDriver app;

    @Before public void setUp() throws Exception {
        app = AppDriver.start();
        // commit() writes the flag synchronously, so it is in place before any test launches the
        // activity.
        androidx.test.core.app.ApplicationProvider.getApplicationContext().getSharedPreferences("it.dalvara.dea.view.MainActivity", 0)
                .edit().putBoolean("NEWS_DIALOG_ENABLED", false).commit();
    }

    @After public void tearDown() {
        app.stop();
    }

    /**
     * Selecting the bottom-bar item starts the navigation; binding then waits for the details
     * fragment and returns its binding.
     */
    private static OfferChangeBinding details(FragmentActivity activity) throws Exception {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.details_fragment);
        return AppDriver.binding(activity, R.id.details_fragment, OfferChangeBinding.class);
    }

    @Test public void offerTabShowsTheLinesDetailsAndLeadsToItsTraffic() throws Exception {
        FragmentActivity activity = app.logIn();
        OfferChangeBinding details = details(activity);
        // waitFor reports whether the condition came true in time. The secondary traffic button
        // shows only once the line's details have loaded.
        assertTrue(AppDriver.waitFor(() -> details.actions.trafficSecondaryButton.isShown()));
        // On a supported line only the secondary traffic button is offered; the dual-SIM test
        // below checks the opposite case.
        assertFalse(details.actions.trafficButton.isShown());
        details.actions.trafficSecondaryButton.performClick();
        AppDriver.screen(activity, R.id.traffic_fragment);
    }

    @Test public void creditLinkListsTheLinesMovements() throws Exception {
        FragmentActivity activity = app.logIn();
        OfferChangeBinding details = details(activity);
        assertTrue(AppDriver.waitFor(() -> details.actions.creditButton.isShown()));
        details.actions.creditButton.performClick();
        // The credit screen's list is found through its own binding once the click has navigated
        // there.
        androidx.recyclerview.widget.RecyclerView list = AppDriver.binding(activity, R.id.creditFragment, app.databinding.CreditListBinding.class).recyclerView;
        // the seed's two top-ups and two renewals of the line, newest first, the renewals as debits
        assertTrue(AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 4));
        // The credits come from the CreditViewModel scoped to the fragment now on screen, the same
        // data the adapter shows.
        java.util.List<DebitsCreditsRecharges> shown = new ViewModelProvider(AppDriver.current(activity))
                .get(CreditViewModel.class).getCredits().getValue();
        // Entry 0 is the newest: a renewal, typed DEBITCREDIT with a negative amount.
        assertEquals(TransactionType.DEBITCREDIT, shown.get(0).getType());
        assertTrue(shown.get(0).getAmountValue() < 0);
        // Entry 3 is the oldest: a top-up of 20.0, checked with a 0.001 tolerance.
        assertEquals(TransactionType.RECHARGE, shown.get(3).getType());
        assertEquals(20.0, shown.get(3).getAmountValue(), 0.001);
    }

    /** The call list of the last month loads page by page (50 calls a page) as it scrolls. */
    @Test public void trafficDetailsLoadTheNextPageOnScroll() throws Exception {
        com.google.gson.JsonArray traffic = app.seed.getAsJsonArray("accounts").get(0).getAsJsonObject().getAsJsonObject("lineState")
                .getAsJsonObject("3401234567").getAsJsonArray("traffic");
        // Adds 60 copies of the first call. i % 20 spreads them over 1 to 20 days ago (i = 0 gives
        // 1 day, i = 19 gives 20, i = 20 gives 1 again), so every copy falls within the last
        // month.
        for (int i = 0; i < 60; i++) {
            JsonObject call = traffic.get(0).getAsJsonObject().deepCopy();
            call.addProperty("eventDate", java.time.LocalDate.now().minusDays(1 + i % 20) + "T09:00:00");
            traffic.add(call);
        }
        FragmentActivity activity = app.logIn();
        OfferChangeBinding details = details(activity);
        assertTrue(AppDriver.waitFor(() -> details.actions.trafficSecondaryButton.isShown()));
        details.actions.trafficSecondaryButton.performClick();
        // Cancel on the traffic screen leads on to the detailed call list.
        AppDriver.binding(activity, R.id.traffic_fragment, app.databinding.TrafficBinding.class).cancelButton.performClick();
        androidx.recyclerview.widget.RecyclerView list = AppDriver.binding(activity, R.id.detailsTrafficFragment, app.databinding.DetailsTrafficBinding3.class).list;
        assertTrue(AppDriver.waitFor(() -> list.getAdapter() != null));
        androidx.paging.PagedListAdapter<?, ?> calls = (androidx.paging.PagedListAdapter<?, ?>) list.getAdapter();
        // The first page holds 50 calls.
        assertTrue("the first page", AppDriver.waitFor(() -> calls.getCurrentList() != null && calls.getCurrentList().size() == 50));
        // Scrolling to position 49, the last item of the first page, makes the paged list load the
        // next page. The list then grows to 61, that is 50 plus 11.
        list.scrollToPosition(49);
        assertTrue("the second page", AppDriver.waitFor(() -> calls.getCurrentList().size() == 61));
    }

    /** A SIM whose id has 99 at its fifth and sixth digits is not a supported line: the menu's other set shows. */
    @Test public void dualSimLineGetsTheOtherMenu() throws Exception {
        // The first line of the first contract in the first account's app configuration.
        JsonObject line = app.seed.getAsJsonArray("accounts").get(0).getAsJsonObject().getAsJsonObject("appConfig")
                .getAsJsonArray("contracts").get(0).getAsJsonObject().getAsJsonArray("lines").get(0).getAsJsonObject();
        // "8939" followed by "99" puts 99 at the fifth and sixth digits.
        line.getAsJsonObject("simCard").addProperty("id", "89399900001234567890");
        FragmentActivity activity = app.logIn();
        OfferChangeBinding details = details(activity);
        assertTrue(AppDriver.waitFor(() -> details.actions.trafficButton.isShown()));
        // The secondary button is GONE, not just hidden, and the view model's supported flag is
        // false.
        assertEquals(View.GONE, details.actions.trafficSecondaryButton.getVisibility());
        assertFalse(details.getDetailsViewModel().getSupportedFlag().getValue());
    }
}
