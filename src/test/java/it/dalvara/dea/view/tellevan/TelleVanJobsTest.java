/*
 * Drives the giga_green tab through a logged-in session, with the main looper paused so queued
 * work runs only when a step idles or waits. tapGigaGreen logs in, taps the bottom-bar item with a
 * real touch and checks the analytics event. pageActions reaches the object the page's WebView
 * exposes to its script as "Android", and saved lists the files a save wrote. One test walks
 * welcome, onboarding and agreement, then saves with the storage permission granted; the other
 * skips onboarding through the stored preference and denies the permission.
 */
package it.dalvara.dea.view.tellevan;

import static it.dalvara.dea.AppDriver.binding;
import static it.dalvara.dea.AppDriver.screen;
import static it.dalvara.dea.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;

import app.databinding.TellevanOnboardingLayoutBinding;
import app.databinding.TellevanWelcomeBinding;
import app.databinding.TellevanAgreementLayoutBinding;
import app.databinding.GigaGreenFragmentBindingImpl;
import it.dalvara.dea.AppDriver;
import it.very.mobile.R;

/** The giga_green tab from the app's start: welcome and onboarding, the green agreement, the page's save. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class TelleVanJobsTest {
  /**
   * Set up again for each test by start and shut down by stop; every helper reaches the logged-in
   * activity through it.
   */
  private AppDriver app;

  @Before public void start() throws Exception {
    // A new driver per test, so each test logs in from the app's start.
    app = AppDriver.start();
    // NEWS_DIALOG_ENABLED is written as false into the main activity's preferences file; commit
    // writes synchronously, so the value is stored before the test goes on.
    ApplicationProvider.getApplicationContext().getSharedPreferences("it.dalvara.dea.view.MainActivity", 0)
        .edit().putBoolean("NEWS_DIALOG_ENABLED", false).commit();
  }

  @After public void stop() { app.stop(); }

  /** Logs in and taps the giga_green item of the bottom bar. */
  private FragmentActivity tapGigaGreen() throws Exception {
    // The welcome, onboarding or agreement screen each test then expects depends on this log-in
    // and on the preferences written before it.
    FragmentActivity activity = app.logIn();
    View item = ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).findViewById(R.id.giga_green);
    // A down event and then an up event at the same point, one millisecond apart, pass through the
    // item's own touch handling as a finger tap would, instead of calling its click directly.
    item.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
    item.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_UP, 1, 1, 0));
    java.util.List<FirebaseAnalytics.LoggedEvent> events = FirebaseAnalytics.getInstance(activity).getLoggedEvents();
    // Only the most recently logged event is checked, so its item id must be tap_tellevan; any
    // event logged after the tap would make this fail.
    assertEquals("tap_tellevan", events.get(events.size() - 1).params.getString(FirebaseAnalytics.Param.ITEM_ID));
    return activity;
  }

  /** The tab's page with the save button the page's script calls. */
  private static TelleVanFragment.PageActions pageActions(FragmentActivity activity) throws Exception {
    GigaGreenFragmentBindingImpl page = binding(activity, R.id.giga_green, GigaGreenFragmentBindingImpl.class);
    // The cast fails if the object registered under the name Android is not a
    // TelleVanFragment.PageActions.
    return (TelleVanFragment.PageActions) shadowOf(page.webView).getJavascriptInterface("Android");
  }

  private static File[] saved() {
    // The app's external Pictures directory, filtered by the giga_green_ prefix; listFiles returns
    // null when the directory cannot be listed, which is why every caller checks for null before
    // reading length.
    return ApplicationProvider.getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        .listFiles((dir, name) -> name.startsWith("giga_green_"));
  }

  @Test
  public void firstVisitGoesThroughOnboardingSetsTheAgreementAndSavesThePage() throws Exception {
    FragmentActivity activity = tapGigaGreen();
    binding(activity, R.id.giga_green_welcome, TellevanWelcomeBinding.class).button.performClick();
    TellevanOnboardingLayoutBinding onboarding = binding(activity, R.id.giga_green_onboarding, TellevanOnboardingLayoutBinding.class);
    // Three taps on next carry the user past the onboarding pages to whatever the tab shows next.
    for (int page = 0; page < 3; page++) onboarding.nextButton.performClick();

    // no agreement for the line yet: the agreement page, which links the initiative's terms and whose continue sends it
    TellevanAgreementLayoutBinding agreement = binding(activity, R.id.giga_green_set_agreement, TellevanAgreementLayoutBinding.class);
    Spanned text = (Spanned) agreement.labelText.getText();
    ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
    // The label must hold exactly one clickable span, and its range must cover the words
    // condizioni dell'iniziativa.
    assertEquals(1, links.length);
    assertEquals("condizioni dell'iniziativa", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
    agreement.button.performClick();
    GigaGreenFragmentBindingImpl page = binding(activity, R.id.giga_green, GigaGreenFragmentBindingImpl.class);
    // The URL is waited for because the page loads only after the agreement's continue has been
    // handled.
    assertTrue("page opened with the line's token", waitFor(() -> shadowOf(page.webView).getLastLoadedUrl() != null));
    // The query must be a single token of exactly 32 lowercase hex digits, with nothing after it.
    assertTrue(shadowOf(page.webView).getLastLoadedUrl().matches("https://telco.example/giga_green_app\\?token=[0-9a-f]{32}"));

    // The permission is granted before the save is triggered, so the save goes ahead without
    // asking; the wait then expects exactly one giga_green_ file.
    shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    pageActions(activity).saveScreenshot();
    assertTrue("screenshot saved", waitFor(() -> saved() != null && saved().length == 1));
  }

  @Test
  public void deniedStoragePermissionSavesNothingAndPointsToTheSettings() throws Exception {
    // Marking the first visit as done skips welcome and onboarding, so the agreement is the first
    // screen the tab shows.
    new app.prefs.PreferencesStore(ApplicationProvider.getApplicationContext()).setFirstTimeTelleVan(false);
    FragmentActivity activity = tapGigaGreen();
    binding(activity, R.id.giga_green_set_agreement, TellevanAgreementLayoutBinding.class).button.performClick();

    pageActions(activity).saveScreenshot();
    // Idling the main looper lets the request made by saveScreenshot run, so the permission
    // request can then be read from the activity.
    shadowOf(Looper.getMainLooper()).idle();
    org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
    assertNotNull("permission asked", asked);
    assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
    // The denial is delivered through onRequestPermissionsResult with the request's own code and
    // permissions, as the system would hand it back.
    activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
    shadowOf(Looper.getMainLooper()).idle();

    AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
    assertNotNull("settings dialog", settings);
    // The latest alert dialog must show the external_storage_permission string.
    assertEquals(activity.getString(R.string.external_storage_permission), shadowOf(settings).getMessage().toString());
    // A null listing and an empty one both count as no file written.
    assertTrue(saved() == null || saved().length == 0);
  }
}
