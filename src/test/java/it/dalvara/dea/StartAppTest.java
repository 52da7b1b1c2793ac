package it.dalvara.dea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import it.very.mobile.R;
import stubs.server.StubServer;

/**
 * The start: the app starts from its manifest (DeaApplication, then the launcher activity that
 * PackageManager resolves) against the local server stand-in, and shows its first screen, the
 * welcome screen. Leaves target/start/screen.png and target/start/texts.txt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class StartAppTest {

  /** The setting that points every base URL of the app at one server (app.config2.AppConfig reads it). */
  public static final String BASE_URL_SETTING = "app.baseUrl";

  private static final File OUT = new File("target/start");

  private static StubServer server;

  @BeforeClass
  public static void startServer() throws Exception {
    // Before the application is created, so its start already reads the setting.
    server = StubServer.start(0);
    System.setProperty(BASE_URL_SETTING, server.baseUrl());
  }

  @AfterClass
  public static void stopServer() {
    if (server != null) {
      server.stop();
    }
    System.clearProperty(BASE_URL_SETTING);
  }

  @Test
  public void startsFromManifestAndShowsWelcome() throws Exception {
    Context context = ApplicationProvider.getApplicationContext();
    assertEquals("application from the manifest", "it.dalvara.dea.DeaApplication", context.getClass().getName());

    // The device is on Wi-Fi: on mobile data alone the welcome screen tries the automatic log-in.
    ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
    NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
    shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
    shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);

    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    assertNotNull("launcher intent resolved from the manifest", launch);
    Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

    ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
    Activity activity = controller.get();

    // The start calls the stand-in server from background threads (version check, log-in
    // attempt); their answers come back through the main looper. Run it for at least 2 s, and up
    // to 10 s until the welcome screen's log-in button shows.
    View login = null;
    for (int i = 0; i < 100; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      login = activity.findViewById(R.id.btnLogin);
      if (i >= 20 && login != null && login.isShown()) {
        break;
      }
      Thread.sleep(100);
    }
    shadowOf(Looper.getMainLooper()).idle();

    NavHostFragment host = (NavHostFragment) ((FragmentActivity) activity).getSupportFragmentManager()
        .findFragmentById(R.id.nav_host_fragment);
    assertNotNull("nav host", host);
    NavController nav = host.getNavController();
    assertEquals("welcome screen is the current destination", R.id.welcomeFragment, nav.getCurrentDestination().getId());

    View root = activity.getWindow().getDecorView();
    List<String> texts = new ArrayList<>();
    collectTexts(root, texts);
    writeScreen(root, texts);

    assertNotNull("welcome screen shows its log-in button", login);
    assertTrue("log-in button visible", login.isShown());
    View bottomBar = activity.findViewById(R.id.bottom_navigation);
    assertTrue("bottom bar hidden on the welcome screen", bottomBar == null || !bottomBar.isShown());
  }

  private static void collectTexts(View view, List<String> out) {
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      if (text != null && text.toString().trim().length() > 0) {
        out.add(text.toString().trim());
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        collectTexts(group.getChildAt(i), out);
      }
    }
  }

  private static void writeScreen(View root, List<String> texts) throws IOException {
    OUT.mkdirs();
    Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
        Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    try (OutputStream out = new FileOutputStream(new File(OUT, "screen.png"))) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    Files.write(new File(OUT, "texts.txt").toPath(), String.join("\n", texts).concat("\n")
        .getBytes(StandardCharsets.UTF_8));
  }
}
