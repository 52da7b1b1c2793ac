/*
 * Runs the barring screen end to end under Robolectric. Each test may edit the seeded line state
 * first, then logs in, reaches the screen through openBlockScreen or blockScreen, toggles rows and
 * saves. It then reads the same lineState JSON to see what the save changed. checkBox and texts
 * walk view trees recursively: checkBox finds a row's toggle, and texts flattens a dialog's text
 * for successShown. Barring rows and the roaming limit arrive in separate answers, so blockScreen
 * also waits on BlockFragment's private selectedValue through reflection before a test reads the
 * limit's checkbox.
 */
package it.dalvara.dea.view.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import app.databinding.BlockBinding;
import app.databinding.OfferChangeBinding;
import it.dalvara.dea.AppDriver;
import it.very.mobile.R;

/** Barring and bill shock, from the app's start: log in, open the offer tab, follow its barring button, change and save. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class BlockJobsTest {
    private AppDriver app;

    @Before public void setUp() throws Exception {
        app = AppDriver.start();
        // This clears the news dialog flag in the preferences file named after the main activity.
        // commit writes it synchronously, so the flag is already off when logIn starts the app.
        androidx.test.core.app.ApplicationProvider.getApplicationContext().getSharedPreferences("it.dalvara.dea.view.MainActivity", 0)
                .edit().putBoolean("NEWS_DIALOG_ENABLED", false).commit();
    }

    @After public void tearDown() {
        app.stop();
    }

    private JsonObject lineState() {
        // This returns the live state object of one line in the seed's first account. Edits made
        // before logIn shape what the screen loads, and reads made after a save show the values
        // the save produced.
        return app.seed.getAsJsonArray("accounts").get(0).getAsJsonObject().getAsJsonObject("lineState").getAsJsonObject("3401234567");
    }

    /**
     * This is a depth-first search that returns the view itself if it is a CompoundButton,
     * otherwise the first one among its descendants, or null when there is none. No row layout is
     * assumed.
     */
    private static CompoundButton checkBox(View v) {
        if (v instanceof CompoundButton) return (CompoundButton) v;
        // The instanceof test sits in the loop condition, so a view that is not a group ends the
        // loop at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            CompoundButton found = checkBox(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Follows the offer tab's barring button until the two barring rows show. */
    private static BlockBinding openBlockScreen(FragmentActivity activity) throws Exception {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.details_fragment);
        // Selecting the tab on the navigation view goes through its listener as a user tap would.
        // The binding is then read from the details destination.
        OfferChangeBinding details = AppDriver.binding(activity, R.id.details_fragment, OfferChangeBinding.class);
        // The barring button is waited for because the details screen fills in after its data
        // loads.
        assertTrue(AppDriver.waitFor(() -> details.actions.blockButton.isShown()));
        details.actions.blockButton.performClick();
        BlockBinding block = AppDriver.binding(activity, R.id.block_fragment, BlockBinding.class);
        // Two rows match the seed's two barrings. Any other count means the barring answer has not
        // yet been bound.
        assertTrue(AppDriver.waitFor(() -> block.itemList.getChildCount() == 2));
        return block;
    }

    /** Opens the barring screen and waits until the roaming limit's values are in too. */
    private BlockBinding blockScreen(FragmentActivity activity) throws Exception {
        BlockBinding block = openBlockScreen(activity);
        // and the roaming limit's values (they come with their own answer)
        java.lang.reflect.Field limit = it.dalvara.dea.view.block.BlockFragment.class.getDeclaredField("selectedValue");
        limit.setAccessible(true);
        // The current screen must be the BlockFragment. For any other object, Field.get throws
        // IllegalArgumentException.
        Object screen = AppDriver.current(activity);
        assertTrue("roaming limit", AppDriver.waitFor(() -> {
            try {
                return limit.get(screen) != null;
            } catch (IllegalAccessException e) {
                // The lambda cannot throw a checked exception, so the access failure is rethrown
                // as an assertion error.
                throw new AssertionError(e);
            }
        }));
        return block;
    }

    @Test public void offerTabOpensBarringAndSavesABlockAndTheRoamingLimit() throws Exception {
        BlockBinding block = blockScreen(app.logIn());
        // the seed's two barrings (premium off, international on) and its roaming limit of 50, not on
        CompoundButton premium = checkBox(block.itemList.getChildAt(0));
        assertFalse(premium.isChecked());
        assertTrue(checkBox(block.itemList.getChildAt(1)).isChecked());
        assertFalse(block.checkBox.isChecked());

        // This blocks premium, switches the roaming limit on and saves both with one press.
        premium.performClick();
        block.checkBox.performClick();
        block.actionButton.performClick();
        JsonObject state = lineState();
        // The wait polls the same lineState object until both saved values appear. Its message is
        // the JSON as it stood before waiting.
        assertTrue(state.toString(), AppDriver.waitFor(() ->
                state.getAsJsonArray("barring").get(0).getAsJsonObject().get("status").getAsString().equals("BLOCKED")
                && state.getAsJsonArray("billShock").get(0).getAsJsonObject().get("unlimited").getAsBoolean()));
        // International was already blocked, and the save has left it blocked.
        assertEquals("BLOCKED", state.getAsJsonArray("barring").get(1).getAsJsonObject().get("status").getAsString());
    }

    /** A suspended roaming limit is shown read-only: saving a barring change sends no limit and still ends in the success message. */
    @Test public void suspendedLimitIsReadOnlyAndABarringChangeAloneSucceeds() throws Exception {
        // These edits go into the seed before logIn, so the screen loads a suspended limit that
        // cannot be edited.
        JsonObject limit = lineState().getAsJsonArray("billShock").get(0).getAsJsonObject();
        limit.addProperty("status", "SUSPENDED");
        limit.addProperty("editable", false);
        FragmentActivity activity = app.logIn();
        BlockBinding block = blockScreen(activity);
        // The wait for the limit's card comes before the enabled check, so the disabled state is
        // read only after the limit has been bound.
        assertTrue(AppDriver.waitFor(() -> block.cardView.isShown()));
        assertFalse(block.checkBox.isEnabled());

        // This unblocks international, which the seed has on.
        checkBox(block.itemList.getChildAt(1)).performClick();
        block.actionButton.performClick();
        String done = activity.getString(R.string.block_success_message);
        // The save counts as successful once a dialog fragment on the current screen shows the
        // success string somewhere in its window.
        assertTrue(AppDriver.waitFor(() -> AppDriver.current(activity).getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null
                        && texts(((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView()).contains(done))));
        assertEquals("UNBLOCKED", lineState().getAsJsonArray("barring").get(1).getAsJsonObject().get("status").getAsString());
        // The limit object is the seeded entry itself, so its unchanged SUSPENDED status shows
        // that the save did not touch it.
        assertEquals("SUSPENDED", limit.get("status").getAsString());
    }

    /** A roaming limit that is on and left as it is stays on when only a barring is saved. */
    @Test public void anActiveRoamingLimitLeftAloneStaysOnWhenABarringIsSaved() throws Exception {
        JsonObject limit = lineState().getAsJsonArray("billShock").get(0).getAsJsonObject();
        // unlimited set to true is what shows as the limit's checkbox on; the first test's save
        // turned that checkbox into unlimited true.
        limit.addProperty("unlimited", true);
        FragmentActivity activity = app.logIn();
        BlockBinding block = blockScreen(activity);
        assertTrue(block.checkBox.isChecked());

        checkBox(block.itemList.getChildAt(0)).performClick();
        block.actionButton.performClick();
        assertTrue(AppDriver.waitFor(() -> successShown(activity)));
        assertEquals("BLOCKED", lineState().getAsJsonArray("barring").get(0).getAsJsonObject().get("status").getAsString());
        // Only the barring changed, so the limit's unlimited flag must still be true afterwards.
        assertTrue(limit.toString(), limit.get("unlimited").getAsBoolean());
    }

    /** A line without a roaming limit still opens barring and saves a change. */
    @Test public void aLineWithoutARoamingLimitStillSavesABarring() throws Exception {
        // An empty billShock array gives this line no roaming limit at all.
        lineState().add("billShock", new com.google.gson.JsonArray());
        FragmentActivity activity = app.logIn();
        BlockBinding block = openBlockScreen(activity);
        // the limits' answer (empty) turns the limit off
        java.lang.reflect.Field editable = it.dalvara.dea.view.block.BlockFragment.class.getDeclaredField("billshockEditable");
        editable.setAccessible(true);
        Object screen = AppDriver.current(activity);
        assertTrue(AppDriver.waitFor(() -> {
            try {
                return !editable.getBoolean(screen);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }));

        checkBox(block.itemList.getChildAt(0)).performClick();
        block.actionButton.performClick();
        assertTrue(AppDriver.waitFor(() -> successShown(activity)));
        assertEquals("BLOCKED", lineState().getAsJsonArray("barring").get(0).getAsJsonObject().get("status").getAsString());
    }

    /**
     * This applies the same check as the suspended-limit test. The getDialog null check skips
     * dialog fragments that are not showing a dialog.
     */
    private static boolean successShown(FragmentActivity activity) {
        String done = activity.getString(R.string.block_success_message);
        return AppDriver.current(activity).getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null
                        && texts(((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView()).contains(done));
    }

    /**
     * This flattens a view tree into one string: a TextView contributes its text, each child
     * follows after a '|', and other views add an empty part. Hidden views are included.
     */
    private static String texts(View v) {
        StringBuilder out = new StringBuilder(v instanceof android.widget.TextView ? ((android.widget.TextView) v).getText() : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) out.append('|').append(texts(((ViewGroup) v).getChildAt(i)));
        return out.toString();
    }
}
