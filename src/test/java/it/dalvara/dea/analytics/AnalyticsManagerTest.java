/*
 * Checks how the analytics manager from the launched app's component marks events. A labeled
 * "user_login" event sets the user id and marks it and later events as logged, with "si". A flush
 * turns the mark for later events back to "no". Each check reads the newest event recorded by the
 * FirebaseAnalytics object the component holds.
 */
package it.dalvara.dea.analytics;

import static org.junit.Assert.assertEquals;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import it.dalvara.dea.AppDriver;
import it.dalvara.dea._di.ComponentsStoreKt;

/** Version A's analytics manager, as the app's start hands it through its component. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class AnalyticsManagerTest {
  private AppDriver app;

  @Before
  public void setUp() throws Exception {
    app = AppDriver.start();
  }

  @After
  public void tearDown() {
    app.stop();
  }

  /**
   * Reads the newest recorded event; with no events logged, size minus one is -1 and get throws.
   */
  private static FirebaseAnalytics.LoggedEvent last(FirebaseAnalytics analytics) {
    List<FirebaseAnalytics.LoggedEvent> events = analytics.getLoggedEvents();
    return events.get(events.size() - 1);
  }

  @Test
  public void logInMarksLaterEventsLoggedUntilFlush() throws Exception {
    app.launch();
    AnalyticsManager manager = ComponentsStoreKt.getApplicationComponent().getAnalyticsManager();
    FirebaseAnalytics analytics = ComponentsStoreKt.getApplicationComponent().getAnalytics();

    // The last argument, "abc", comes back both as the event's userId and as its "user_id"
    // parameter.
    manager.trackLabeledEvent("user_login", "user_data", "login", "abc");
    FirebaseAnalytics.LoggedEvent login = last(analytics);
    assertEquals("abc", login.userId);
    assertEquals("abc", login.params.getString("user_id"));
    assertEquals("si", login.params.getString("user_logged"));

    manager.trackSimpleEvent("homepage");
    // A plain event after the log-in still carries "si", so the mark outlives the log-in event
    // itself.
    assertEquals("si", last(analytics).params.getString("user_logged"));

    manager.flush();
    manager.trackSimpleEvent("homepage");
    assertEquals("no", last(analytics).params.getString("user_logged"));
    // Clears the user id the log-in set, so it does not stay on the analytics object after the
    // test.
    analytics.setUserId(null);
  }
}
