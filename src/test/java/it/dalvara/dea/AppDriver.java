package it.dalvara.dea;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import it.very.mobile.R;
import stubs.server.StubServer;

/**
 * Drives the app from its start for the job tests: a stub server from the seed (up to date), the
 * launcher activity from the manifest on a Wi-Fi device, the log-in with the seed's user, and the
 * lookups of the current screen. Call from a Robolectric test in PAUSED looper mode.
 */
public final class AppDriver {

  public static final String BASE_URL_SETTING = "app.baseUrl";
  public static final String USER = "mario.rossi@example.com";
  public static final String PASSWORD = "Password1";

  public final JsonObject seed;
  public final StubServer server;
  private final java.util.List<org.robolectric.android.controller.ActivityController<?>> launched = new java.util.ArrayList<>();

  /**
   * The intent the app starts with; the launcher's when null. The support chat's notification opens
   * MainActivity by its class, with no action: MainActivity then keeps its saved state when it is
   * made again (a launcher start drops it).
   */
  public Intent startIntent;

  private AppDriver(JsonObject seed) throws Exception {
    this.seed = seed;
    JsonObject v = seed.getAsJsonObject("versioning");
    v.addProperty("minimum", "1.0.0");
    v.addProperty("latest", "1.0.0");
    v.addProperty("maintenance", false);
    server = new StubServer(seed);
    server.listen(0);
    System.setProperty(BASE_URL_SETTING, server.baseUrl());
    it.dalvara.dea.view.mnp.ComposeNodes.wakeUiDispatcher();
  }

  /** A fresh server from the seed; the app reaches it through the base-URL setting. */
  public static AppDriver start() throws Exception {
    return new AppDriver(StubServer.loadSeed(null));
  }

  /**
   * Ends the launched activities (Robolectric keeps them running otherwise, and their screens would
   * go on observing the app's process-wide state in the next tests), then the server.
   */
  public void stop() {
    for (org.robolectric.android.controller.ActivityController<?> c : launched) {
      // One whose creation threw (its test fails on that error) is left as its ended process would leave
      // it: its nav host never got its view, and any move of its fragments would loop for ever.
      if (!((androidx.lifecycle.LifecycleOwner) c.get()).getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.CREATED)) {
        continue;
      }
      try {
        c.pause().stop().destroy();
      } catch (RuntimeException e) {
        // already ended by the app
      }
    }
    launched.clear();
    server.stop();
    System.clearProperty(BASE_URL_SETTING);
    endChatModule();
  }

  /**
   * Ends the support chat's IM module as the end of the app's process would (its components, its
   * database, the chat set-up and the last session result are process-wide, and each test is a new
   * process with new files).
   */
  @SuppressWarnings("unchecked")
  public static void endChatModule() {
    it.midetra.adam.very.config.AdamApp.INSTANCE.shutdown();
    it.midetra.adam.module.im.data.db.InstantMessagingDatabase.Companion.getInstance(ApplicationProvider.getApplicationContext()).close();
    it.midetra.adam.module.im.data.db.InstantMessagingDatabase.Companion.destroyInstance();
    app.dea.TriplettaHelper.INSTANCE.reset();
    app.dea.TriplettaHelper.INSTANCE.getResultLiveData().setValue(null);
    // Kept for the process by the module with no call to let go: the conversations' migration (the
    // facades of the module it first met) and the watchers of the chat user's states.
    try {
      java.lang.reflect.Field migration = it.midetra.adam.wrapper.eimemigration.MigrationManager.class.getDeclaredField("instance");
      migration.setAccessible(true);
      migration.set(null, null);
      java.lang.reflect.Field states = it.midetra.adam.module.login.UserManager.class.getDeclaredField("states");
      states.setAccessible(true);
      Object serialized = states.get(null);
      java.lang.reflect.Field actual = serialized.getClass().getDeclaredField("actual");
      actual.setAccessible(true);
      java.lang.reflect.Field watchers = io.reactivex.subjects.PublishSubject.class.getDeclaredField("subscribers");
      java.lang.reflect.Field none = io.reactivex.subjects.PublishSubject.class.getDeclaredField("EMPTY");
      watchers.setAccessible(true);
      none.setAccessible(true);
      ((java.util.concurrent.atomic.AtomicReference<Object>) watchers.get(actual.get(serialized))).set(none.get(null));
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The launcher activity on Wi-Fi (on mobile data alone the app logs in through header enrichment). */
  public FragmentActivity launch() throws Exception {
    return launch(NetworkCapabilities.TRANSPORT_WIFI);
  }

  /** The seed's user has already seen the one-time refer-a-friend screens, which the dashboard
   * would otherwise open over itself once the referral status arrives. */
  public static void oneTimeScreensSeen() {
    Context context = ApplicationProvider.getApplicationContext();
    context.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).edit().putBoolean("FIRST_TIME_BONUS", false)
        .putBoolean("FIRST_TIME_MGM", false).putBoolean("FIRST_TIME_REFERRED", false).commit();
  }

  /** The launcher activity on the given network transport (NetworkCapabilities.TRANSPORT_*). */
  public FragmentActivity launch(int transport) throws Exception {
    Context context = ApplicationProvider.getApplicationContext();
    oneTimeScreensSeen();
    ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
    NetworkCapabilities network = ShadowNetworkCapabilities.newInstance();
    shadowOf(network).addTransportType(transport);
    shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), network);
    Intent launch = startIntent != null ? startIntent : context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    org.robolectric.android.controller.ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch);
    launched.add(controller);
    return (FragmentActivity) controller.setup().get();
  }

  /**
   * Turns the device as a rotation does: the activity ends with its state saved and a new one is made
   * from that state, whose fragment managers make their fragments again (see {@link #startIntent}).
   * Returns the new activity.
   */
  public static FragmentActivity rotate(FragmentActivity activity) throws InterruptedException {
    activity.recreate();
    FragmentActivity[] made = new FragmentActivity[1];
    assertTrue("activity made again", waitFor(() -> {
      for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
        if (a != activity && a.getClass() == activity.getClass()) {
          made[0] = (FragmentActivity) a;
        }
      }
      return made[0] != null;
    }));
    return made[0];
  }

  /** Launches, logs in with the seed's user and waits for the dashboard. */
  public FragmentActivity logIn() throws Exception {
    FragmentActivity activity = submitLogIn();
    assertTrue("dashboard after log-in", waitFor(() -> nav(activity).getCurrentDestination().getId() == R.id.navigation_dashboard
        && current(activity) != null && current(activity).getView() != null));
    return activity;
  }

  /** Launches and sends the log-in form filled with the seed's user. */
  public FragmentActivity submitLogIn() throws Exception {
    FragmentActivity activity = launch();
    visible(activity, R.id.btnLogin);
    activity.findViewById(R.id.btnLogin).performClick();
    return submitLogIn(activity);
  }

  /** Fills the log-in screen the app shows with the seed's user and sends it. */
  public static FragmentActivity submitLogIn(FragmentActivity activity) throws Exception {
    assertTrue("log-in screen", waitFor(() -> nav(activity).getCurrentDestination().getId() == R.id.loginFragment));
    EditText[] fields = new EditText[2];
    collectEditTexts(current(activity).requireView(), fields, new int[1]);
    assertNotNull("password field", fields[1]);
    fields[0].setText(USER);
    fields[1].setText(PASSWORD);
    visible(activity, R.id.button_login_cardview);
    ((ViewGroup) activity.findViewById(R.id.button_login_cardview)).getChildAt(0).performClick();
    return activity;
  }

  /** The text of the last SMS the stub server sent to the line (its /_stub/sms record). */
  public String lastSms(String to) throws Exception {
    try (java.io.InputStream in = new java.net.URL(server.baseUrl() + "_stub/sms?to=" + to).openStream()) {
      com.google.gson.JsonArray sent = com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), "UTF-8")).getAsJsonArray();
      return sent.get(sent.size() - 1).getAsJsonObject().get("text").getAsString();
    }
  }

  /** Pays one pending transaction as only a test may (the stub server's POST /_stub/pay/{id}). */
  public void pay(String transactionId) throws Exception {
    java.net.HttpURLConnection pay = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "_stub/pay/" + transactionId).openConnection();
    pay.setRequestMethod("POST");
    assertTrue("transaction " + transactionId + " paid", pay.getResponseCode() == 200);
  }

  /**
   * Runs the main looper until the condition holds (the app calls the server from background threads);
   * up to 20 s, as the first log-in of a test run loads the dashboard's classes.
   */
  public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 200; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) {
        return true;
      }
      Thread.sleep(100);
    }
    shadowOf(Looper.getMainLooper()).idle();
    return condition.getAsBoolean();
  }

  public static NavController nav(FragmentActivity activity) {
    return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
  }

  /** The screen the nav host shows. */
  public static Fragment current(FragmentActivity activity) {
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    return host.getChildFragmentManager().getPrimaryNavigationFragment();
  }

  /** Waits for the app to show the destination, then returns its screen. */
  public static Fragment screen(FragmentActivity activity, int destination) throws InterruptedException {
    assertTrue("screen " + activity.getResources().getResourceEntryName(destination),
        waitFor(() -> nav(activity).getCurrentDestination().getId() == destination
            && current(activity) != null && current(activity).getView() != null));
    return current(activity);
  }

  /** The screen's data binding of the given type, once the app shows the destination. */
  public static <T> T binding(FragmentActivity activity, int destination, Class<T> type) throws InterruptedException {
    return find(screen(activity, destination).requireView(), type);
  }

  /** The data binding of the given type in the view tree. */
  public static <T> T find(View view, Class<T> type) {
    Object b = androidx.databinding.DataBindingUtil.getBinding(view);
    if (type.isInstance(b)) {
      return type.cast(b);
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      T found = find(((ViewGroup) view).getChildAt(i), type);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /** A dialog the current screen shows, looked up by the tag the screen gives it. */
  public static Fragment dialog(FragmentActivity activity, String tag) {
    Fragment screen = current(activity);
    return screen == null ? null : screen.getChildFragmentManager().findFragmentByTag(tag);
  }

  public static void visible(FragmentActivity activity, int id) throws InterruptedException {
    assertTrue("view shown: " + activity.getResources().getResourceEntryName(id),
        waitFor(() -> {
          View v = activity.findViewById(id);
          return v != null && v.isShown();
        }));
  }

  /** A viewer app on the device that takes the filter's ACTION_VIEW intents (the filter names their scheme or type). */
  public static void installViewer(Activity activity, android.content.IntentFilter filter) {
    android.content.ComponentName viewer = new android.content.ComponentName("com.example.viewer", "com.example.viewer.Viewer");
    shadowOf(activity.getPackageManager()).addActivityIfNotPresent(viewer);
    filter.addAction(Intent.ACTION_VIEW);
    filter.addCategory(Intent.CATEGORY_DEFAULT);
    shadowOf(activity.getPackageManager()).addIntentFilterForActivity(viewer, filter);
  }

  /** Touches the middle of the view on the screen as a finger does, half a second after it is scrolled into sight: the window's views decide which takes the tap. */
  public static void touch(View view) {
    view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    int[] at = new int[2];
    view.getLocationInWindow(at);
    float x = at[0] + view.getWidth() / 2f;
    float y = at[1] + view.getHeight() / 2f;
    long time = SystemClock.uptimeMillis();
    View root = view.getRootView();
    root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
    root.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, x, y, 0));
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void collectEditTexts(View view, EditText[] out, int[] n) {
    if (view instanceof EditText && n[0] < out.length) {
      out[n[0]++] = (EditText) view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        collectEditTexts(group.getChildAt(i), out, n);
      }
    }
  }
}
