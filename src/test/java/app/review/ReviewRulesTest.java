/*
 * ComponentRegistry.validate and RuleGatedReview are tested against the MySharedPref preferences,
 * which are cleared before each test so counts never leak between tests. The eligible helper
 * writes the three values that satisfy the access, renewal and line-status rules. Each test then
 * changes one value and checks which rule names validate reports as failed, in registry order.
 * Other tests drive ReviewTracker's counters, run the gated review on an idled main looper, and
 * check that checkVersionRated resets the counts only once.
 */
package app.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import app.registry.ComponentRegistry;
import app.rules.ValidationResult;

/**
 * The in-app review rules: the registry of four rules over the stored counts decides, and the
 * gated review asks Play (the stand-in) only when every rule holds, then marks the version rated
 * and clears the counts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReviewRulesTest {

    private Context context;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        prefs = context.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        // commit writes synchronously, so the store is empty before any test reads it; apply would
        // write later, in the background.
        prefs.edit().clear().commit();
    }

    /**
     * No rated-version key is written, since a fresh store already passes LastVersionRatedRule, as
     * the first test shows.
     */
    private void eligible() {
        prefs.edit()
                .putInt("IAR_ACCESS_WITHOUT_ERROR", 5)
                .putBoolean("IAR_SUCCESS_LAST_RENEWAL", true)
                .putBoolean("IAR_LINE_STATUS", true)
                .commit();
    }

    @Test
    public void freshInstallFailsTheCountRules() {
        // LastVersionRatedRule is missing from the failed list, so an absent rated version passes.
        ValidationResult result = new ComponentRegistry(context).validate();
        assertFalse(result.getValid());
        assertEquals(Arrays.asList("AccessWithoutErrorRule", "SuccessLastRenewalRule", "LineStatusRule"),
                result.getFailedRules());
    }

    @Test
    public void fourAccessesAreNotEnough() {
        eligible();
        // With 4 accesses only the access rule fails, which puts its threshold above 4; the 5
        // written by eligible passes.
        prefs.edit().putInt("IAR_ACCESS_WITHOUT_ERROR", 4).commit();
        ValidationResult result = new ComponentRegistry(context).validate();
        assertEquals(Arrays.asList("AccessWithoutErrorRule"), result.getFailedRules());
    }

    @Test
    public void versionAlreadyRatedFails() {
        eligible();
        // Storing a rated version makes LastVersionRatedRule the only failure, with every other
        // value still eligible.
        prefs.edit().putInt("IAR_LAST_VERSION_RATED", 3010201).commit();
        assertEquals(Arrays.asList("LastVersionRatedRule"), new ComponentRegistry(context).validate().getFailedRules());
    }

    @Test
    public void reviewRunsWhenAllRulesHoldThenResets() {
        eligible();
        assertTrue(new ComponentRegistry(context).validate().getValid());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new RuleGatedReview(new ComponentRegistry(context)).requestReview(activity);
        // Idling the main looper runs the review flow's queued callbacks, so its preference writes
        // are finished before the assertions below.
        ShadowLooper.idleMainLooper();
        // The flow finished: the version is marked rated and the counts are cleared.
        assertEquals(1, prefs.getInt("IAR_LAST_VERSION_RATED", 0));
        assertFalse(prefs.contains("IAR_ACCESS_WITHOUT_ERROR"));
        assertFalse(prefs.contains("IAR_SUCCESS_LAST_RENEWAL"));
        assertFalse(prefs.contains("IAR_LINE_STATUS"));
    }

    @Test
    public void noReviewWhenARuleFails() {
        // Seven accesses pass the access rule, but the renewal and line-status keys are absent, so
        // the review must not run.
        prefs.edit().putInt("IAR_ACCESS_WITHOUT_ERROR", 7).commit();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new RuleGatedReview(new ComponentRegistry(context)).requestReview(activity);
        ShadowLooper.idleMainLooper();
        assertFalse(prefs.contains("IAR_LAST_VERSION_RATED"));
        // The count is left untouched, so counts are cleared only after a review has run.
        assertEquals(7, prefs.getInt("IAR_ACCESS_WITHOUT_ERROR", 0));
    }

    @Test
    public void trackerCountsMakeTheRulesHold() {
        RuleGatedReview review = new RuleGatedReview(new ComponentRegistry(context));
        ReviewTracker tracker = new ReviewTracker(context, review);
        // Four increments leave the access rule failing, matching the count of 4 set directly in
        // an earlier test.
        for (int i = 0; i < 4; i++) tracker.incrementAccessCount();
        tracker.setLineStatus(true);
        // The first renewal date seen for a line is only stored; a later, different one counts.
        tracker.saveRenewal(new java.util.Date(1_000L), "3401234567");
        assertEquals(Arrays.asList("AccessWithoutErrorRule", "SuccessLastRenewalRule"),
                new ComponentRegistry(context).validate().getFailedRules());
        // The same date for the same line is not a different one, so the renewal rule still fails.
        // The fifth increment satisfies the access rule.
        tracker.saveRenewal(new java.util.Date(1_000L), "3401234567");
        tracker.incrementAccessCount();
        assertEquals(Arrays.asList("SuccessLastRenewalRule"), new ComponentRegistry(context).validate().getFailedRules());
        // A different date for the same line satisfies the renewal rule, so every rule now holds.
        tracker.saveRenewal(new java.util.Date(2_000L), "3401234567");
        assertTrue(new ComponentRegistry(context).validate().getValid());
        // An error in between clears the access count.
        tracker.clearAccessCount();
        // Only the access rule fails afterwards, so clearing the access count leaves the renewal
        // and line-status values in place.
        assertEquals(Arrays.asList("AccessWithoutErrorRule"), new ComponentRegistry(context).validate().getFailedRules());
    }

    @Test
    public void firstRunOfAVersionResetsTheCounts() {
        eligible();
        RuleGatedReview review = new RuleGatedReview(new ComponentRegistry(context));
        // The first call removes the counts that eligible wrote.
        review.checkVersionRated(context);
        assertFalse(prefs.contains("IAR_ACCESS_WITHOUT_ERROR"));
        // Only once: counts stored afterwards stay.
        eligible();
        review.checkVersionRated(context);
        // The second call leaves the rewritten count of 5 in place.
        assertEquals(5, prefs.getInt("IAR_ACCESS_WITHOUT_ERROR", 0));
    }
}
