package it.dalvara.dea.view.news;

import static it.dalvara.dea.AppDriver.nav;
import static it.dalvara.dea.AppDriver.screen;
import static it.dalvara.dea.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import it.dalvara.dea.AppDriver;
import it.midetra.module.pushcamp.domain.geofence.AlarmReceiver;
import it.midetra.module.pushcamp.domain.geofence.BootCompleteReceiver;
import it.very.mobile.R;

/**
 * News, notifications and the security add-on from the app's start after log-in: the dashboard's
 * news carousel and its top-up link; the support tab's notifications link lists the line's news that
 * the push-campaign stand-in sends, one item opens its details, whose CTA routes on (to the top-up,
 * or to the security add-on, which activates); the list's switch turns the news pop-up off.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class NewsJobsTest {
  private AppDriver driver;
  private FragmentActivity activity;

  @Before public void setUp() throws Exception {
    driver = AppDriver.start();
    // the pop-up shows once per session; an earlier test's log-in in this JVM counts otherwise
    news.NewsDialogManager.INSTANCE.resetNewsDialog();
    // The news module that NewsDialogManager keeps for the JVM keeps a LiveData of each line's news. An
    // earlier test's news answer that came after its last looper run had its post dropped by Robolectric
    // between tests, and that LiveData then drops every later post: a new process starts with none.
    Object module = field(news.NewsDialogManager.class, "facade").get(null);
    synchronized (field(module.getClass(), "news").get(module)) {
      ((java.util.Map<?, ?>) field(module.getClass(), "newsLiveData").get(module)).clear();
    }
  }

  private static java.lang.reflect.Field field(Class<?> type, String name) throws NoSuchFieldException {
    java.lang.reflect.Field f = type.getDeclaredField(name);
    f.setAccessible(true);
    return f;
  }

  @After public void tearDown() {
    driver.stop();
  }

  /** The support tab's notifications link, as the bottom bar and the tab open it. */
  private Fragment notifications() throws Exception {
    activity = driver.logIn();
    // the dashboard shows the line's credit (an add-on from the news is paid from it) before the tab changes
    it.dalvara.dea.view.dashboard.DashboardViewModel dashboard = new androidx.lifecycle.ViewModelProvider(activity).get(it.dalvara.dea.view.dashboard.DashboardViewModel.class);
    assertTrue("the line's credit", waitFor(() -> dashboard.getSelectedLine().getValue() != null && dashboard.getSelectedLine().getValue().getCredit() > 0));
    ((com.google.android.material.bottomnavigation.BottomNavigationView) activity.findViewById(R.id.bottom_navigation))
        .setSelectedItemId(R.id.navigation_support);
    Fragment support = screen(activity, R.id.navigation_support);
    binding(support.requireView(), app.databinding.SupportFragmentBinding.class).sixthNavButton.performClick();
    return screen(activity, R.id.notificationFragment);
  }

  /** The data binding of the screen's content, found under its view. */
  static <T> T binding(View view, Class<T> type) {
    Object b = androidx.databinding.DataBindingUtil.getBinding(view);
    if (type.isInstance(b)) return type.cast(b);
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup g = (android.view.ViewGroup) view;
      for (int i = 0; i < g.getChildCount(); i++) {
        T found = binding(g.getChildAt(i), type);
        if (found != null) return found;
      }
    }
    return null;
  }

  @Test public void notificationsListTheLineNews() throws Exception {
    Fragment list = notifications();
    RecyclerView recycler = list.requireView().findViewById(R.id.recycler_notification);
    assertTrue("the line's news listed", waitFor(() -> recycler.getAdapter().getItemCount() == 2));
    assertTrue("the list shows", recycler.isShown());
    assertFalse("the empty-list header hides", list.requireView().findViewById(R.id.layout_notification_empty).isShown());
  }

  @Test public void switchTurnsTheNewsPopUpOff() throws Exception {
    Fragment list = notifications();
    CheckBox box = list.requireView().findViewById(R.id.switch_notification);
    assertTrue("on by default", box.isChecked());
    box.performClick();
    assertFalse(news.NewsDialogManager.INSTANCE.isDialogEnabled(activity));
  }

  /** Opens the notification at [row] of the list. */
  private Fragment openNews(int row) throws Exception {
    RecyclerView recycler = notifications().requireView().findViewById(R.id.recycler_notification);
    assertTrue(waitFor(() -> recycler.getChildCount() > row));
    recycler.getChildAt(row).performClick();
    return screen(activity, R.id.newsDetailsFragment);
  }

  @Test public void newsDetailsShowTheNewsAndFollowItsCta() throws Exception {
    Fragment details = openNews(0);
    assertTrue(texts(details.requireView()).contains("Fino a fine mese, ogni ricarica da 20 euro porta 2 GB in più."));
    android.widget.Button cta = binding(details.requireView(), app.databinding.NewsDetailsFragmentBinding.class).primaryButton;
    assertEquals("Ricarica ora", cta.getText().toString());
    cta.performClick();
    screen(activity, R.id.homeTopUpFragment);
  }

  @Test public void securityNewsActivatesTheAddOn() throws Exception {
    Fragment details = openNews(1);
    binding(details.requireView(), app.databinding.NewsDetailsFragmentBinding.class).primaryButton.performClick();
    Fragment offer = screen(activity, R.id.active_very_protetti);
    assertTrue("the add-on's text", waitFor(() -> texts(offer.requireView()).contains("Blocca siti pericolosi, tracker e malware quando navighi.")));
    java.lang.reflect.Field code = offer.getClass().getDeclaredField("selectedAddonCode");
    code.setAccessible(true);
    assertTrue("the add-on checked", waitFor(() -> {
      try {
        return code.get(offer) != null;
      } catch (IllegalAccessException e) {
        throw new AssertionError(e);
      }
    }));
    offer.requireView().findViewById(R.id.btnActive).performClick();
    // The order takes several calls to the server: up to three waits.
    for (int i = 0; i < 2 && !waitFor(() -> nav(activity).getCurrentDestination().getId() == R.id.activation_completed_veryprotetti); i++) { }
    screen(activity, R.id.activation_completed_veryprotetti);
  }

  /**
   * A news of the line in the "splash" section (a new one: the IM module, which keeps the read
   * state, lives as long as the process): the dashboard shows it in the carousel after log-in.
   */
  @Test public void carouselShowsTheSplashNewsAndItsCtaOpensTheTopUp() throws Exception {
    Fragment carousel = carousel();
    android.widget.Button cta = carousel.requireView().findViewById(R.id.btn_cta);
    assertEquals("Ricarica ora", cta.getText().toString());
    cta.performClick();
    screen(activity, R.id.homeTopUpFragment);
  }

  /**
   * The app opened from the chat's notification, a rotation while the carousel shows: its pages are
   * made again, and a page's CTA still opens the top-up.
   */
  @Test public void carouselPagesAreMadeAgainAfterARotation() throws Exception {
    driver.startIntent = new android.content.Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), it.dalvara.dea.view.MainActivity.class);
    carousel();
    activity = AppDriver.rotate(activity);
    Fragment carousel = screen(activity, R.id.newsCarouselFragment);
    assertTrue(waitFor(() -> carousel.requireView().findViewById(R.id.btn_cta) != null));
    android.widget.Button cta = carousel.requireView().findViewById(R.id.btn_cta);
    assertEquals("Ricarica ora", cta.getText().toString());
    cta.performClick();
    screen(activity, R.id.homeTopUpFragment);
  }

  /** Logs in with a new news of the line in the "splash" section and waits for the carousel's page. */
  private Fragment carousel() throws Exception {
    com.google.gson.JsonArray line = driver.seed.getAsJsonObject("news").getAsJsonArray("3401234567");
    com.google.gson.JsonObject splash = line.get(0).getAsJsonObject().deepCopy();
    splash.addProperty("newsId", "N-splash-" + System.nanoTime());
    splash.add("sectionList", com.google.gson.JsonParser.parseString("[{\"sectionName\": \"splash\", \"maxItems\": 5, \"orderList\": []}]"));
    line.add(splash);
    activity = driver.submitLogIn();
    Fragment carousel = screen(activity, R.id.newsCarouselFragment);
    assertTrue(waitFor(() -> carousel.requireView().findViewById(R.id.btn_cta) != null));
    return carousel;
  }

  /** The push-campaign module's receivers: a boot restarts its geofencing, an alarm with a notification id fetches that notification. */
  @Test public void bootAndNotificationAlarmReachTheModulesReceivers() throws Exception {
    activity = driver.logIn();
    android.app.Application app = activity.getApplication();
    android.content.Intent boot = new android.content.Intent(android.content.Intent.ACTION_BOOT_COMPLETED);
    android.content.Intent alarm = new android.content.Intent(app, AlarmReceiver.class).putExtra("NOTIFICATION_ID", "N-1");
    assertEquals(BootCompleteReceiver.class.getName(), app.getPackageManager().queryBroadcastReceivers(boot, 0).get(0).activityInfo.name);
    assertEquals(AlarmReceiver.class.getName(), app.getPackageManager().queryBroadcastReceivers(alarm, 0).get(0).activityInfo.name);
    app.sendBroadcast(boot);
    app.sendBroadcast(alarm);
    shadowOf(android.os.Looper.getMainLooper()).idle();
  }

  static java.util.List<String> texts(View view) {
    java.util.List<String> out = new java.util.ArrayList<>();
    if (view instanceof android.widget.TextView) out.add(((android.widget.TextView) view).getText().toString());
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup g = (android.view.ViewGroup) view;
      for (int i = 0; i < g.getChildCount(); i++) out.addAll(texts(g.getChildAt(i)));
    }
    return out;
  }
}
