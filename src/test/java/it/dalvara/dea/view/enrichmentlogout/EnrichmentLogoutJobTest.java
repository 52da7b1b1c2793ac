/*
 * Launches the app on cellular transport, so the session starts through header enrichment rather
 * than a typed log-in. The test then taps the current-line header, picks the enrichment entry in
 * the popup that opens, and confirms on the enrichment logout screen. It passes when the next
 * activity started carries the same component as the package's launch intent.
 */
package it.dalvara.dea.view.enrichmentlogout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkCapabilities;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import app.databinding.DashboardHomeBinding;
import app.databinding.EnrichmentLogoutFragmentBinding;
import it.dalvara.dea.AppDriver;

import it.very.mobile.R;

/** Logged in by the network's header enrichment, the user leaves it from the line header and the app restarts logged out. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class EnrichmentLogoutJobTest {
  private AppDriver app;

  @Before public void start() throws Exception { app = AppDriver.start(); }
  @After public void stop() { app.stop(); }

  @Test
  public void enrichedSessionLogsOutFromTheLineHeader() throws Exception {
    Context context = ApplicationProvider.getApplicationContext();
    // The transport type makes AppDriver present a mobile-data network.
    FragmentActivity activity = app.launch(NetworkCapabilities.TRANSPORT_CELLULAR);
    // Taken before anything runs so it can be compared with the restart's intent at the end.
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    DashboardHomeBinding home = AppDriver.binding(activity, R.id.navigation_dashboard, DashboardHomeBinding.class);
    // The result is not asserted; the click below is what fails if the header never shows.
    AppDriver.waitFor(() -> home.loaderLine.layoutCurrentLine.isShown());
    home.loaderLine.layoutCurrentLine.performClick();
    // Robolectric's shadow application keeps the most recent popup window shown; the header tap is
    // expected to have opened it.
    PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    assertNotNull("enrichment popup", popup);
    AppDriver.touch(popup.getContentView().findViewById(R.id.layout_manage_lines_enrichment));
    EnrichmentLogoutFragmentBinding logout = AppDriver.binding(activity, R.id.enrichmentLogoutFragment, EnrichmentLogoutFragmentBinding.class);
    logout.confirmButton.performClick();
    // peek leaves the intent queued, so getNextStartedActivity below still returns it.
    AppDriver.waitFor(() -> shadowOf((Application) context).peekNextStartedActivity() != null);
    Intent restart = shadowOf((Application) context).getNextStartedActivity();
    assertNotNull("the app restarts from its launcher", restart);
    // Only the component is compared, so flags or extras on the restart intent do not matter.
    assertEquals(launch.getComponent(), restart.getComponent());
  }
}
