package it.dalvara.dea.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import app.databinding.FragmentEnvSelectorBinding;
import it.dalvara.dea.AppDriver;

/**
 * The environment selector (a debug screen nothing in the app opens: hosted here in the launcher
 * activity as a debug tool would) stores the chosen environment and restarts the app. The restart
 * ends the process; the exit is trapped so the test can look at what was done before it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class EnvSelectorJobTest {
  private AppDriver app;

  @Before public void start() throws Exception { app = AppDriver.start(); }
  @After public void stop() { System.setSecurityManager(null); app.stop(); }

  static final class ExitTrapped extends SecurityException {}

  @SuppressWarnings("removal")
  @Test
  public void choosingTestStoresItAndRestarts() throws Exception {
    FragmentActivity activity = app.launch();
    EnvSelectorActivity selector = new EnvSelectorActivity();
    activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, selector).commitNow();
    FragmentEnvSelectorBinding buttons = AppDriver.find(selector.requireView(), FragmentEnvSelectorBinding.class);
    assertNotNull(buttons);
    boolean[] exited = new boolean[1];
    System.setSecurityManager(new SecurityManager() {
      @Override public void checkExit(int status) { exited[0] = true; throw new ExitTrapped(); }
      @Override public void checkPermission(java.security.Permission perm) {}
    });
    buttons.thirdButton.performClick();
    try {
      AppDriver.waitFor(() -> exited[0]);
    } catch (ExitTrapped | IllegalStateException e) {
      // the restart's exit, thrown out of the main looper
    }
    System.setSecurityManager(null);
    assertTrue("the process ends for the restart", exited[0]);
    Context context = ApplicationProvider.getApplicationContext();
    assertEquals("TEST", context.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).getString("environment", null));
    Intent restart = shadowOf((Application) context).getNextStartedActivity();
    assertEquals(context.getPackageName(), restart.getComponent().getPackageName());
    assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
  }
}
