package it.dalvara.dea.view.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.List;

import it.dea.faq.model.Faq;
import it.ixretro.android.view.speedometer.layouts.FaqLayout;
import it.ixretro.android.view.speedometer.layouts.ListFaqsRecyclerAdapter;
import it.very.mobile.R;
import it.dalvara.dea.AppDriver;
import stubs.server.StubServer;

/**
 * The support tab's jobs from the app's start (manifest application, launcher activity, bottom bar):
 * its links and the dea://block/ link of an answer.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class SupportJobsTest {
    private StubServer server;
    private Activity activity;

    private AppDriver app;

    @Before public void setUp() throws Exception {
        app = AppDriver.start();
        // the news pop-up, which the dashboard opens over itself when the line has unread news, is off
        androidx.test.core.app.ApplicationProvider.getApplicationContext().getSharedPreferences("it.dalvara.dea.view.MainActivity", 0)
                .edit().putBoolean("NEWS_DIALOG_ENABLED", false).commit();
        // The stub server is kept so the shop-locator page can be requested from it directly.
        server = app.server;
    }

    @After public void tearDown() {
        app.stop();
    }

    private void launch(Intent intent) throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // A given intent keeps its action and data but is aimed at the launcher component, so a
        // deep link opens the same activity the app starts with.
        if (intent != null) launch = intent.setComponent(launch.getComponent());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume before it is stored.
        activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Twenty rounds of an idle and a 50 ms sleep give about a second for background work to
        // post its results back.
        settle(20);
    }

    private void settle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            // The idle runs everything queued on the paused main looper. The sleep lets other
            // threads post more before the next round.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private NavController nav() {
        NavHostFragment host = (NavHostFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        return host.getNavController();
    }

    private Fragment current() {
        NavHostFragment host = (NavHostFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        // The primary navigation fragment of the host's child manager is the current destination's
        // fragment.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The support tab, as the bottom bar opens it after log-in. */
    private Fragment openSupportTab() throws Exception {
        activity = app.logIn();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_support);
        settle(10);
        assertEquals(R.id.navigation_support, nav().getCurrentDestination().getId());
        // The class is compared by name and must be SupportFragment in this test's package.
        assertEquals(SupportJobsTest.class.getPackage().getName() + ".SupportFragment", current().getClass().getName());
        return current();
    }

    /** A browser, so that openLink finds an activity for web links. */
    private void installBrowser() {
        Application app = ApplicationProvider.getApplicationContext();
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        // The activity is added only if absent, so repeated calls within one test don't fail.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("https");
        filter.addDataScheme("http");
        try {
            // addIntentFilterForActivity declares a checked exception, and it is turned into a
            // test failure here.
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private String nextOpenedUrl() {
        // getNextStartedActivity removes the intent it returns, so consecutive calls see
        // consecutive launches in order.
        Intent next = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertNotNull("a page was opened", next);
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        return next.getDataString();
    }

    @Test public void supportTabOpensItsLinks() throws Exception {
        installBrowser();
        openSupportTab();
        activity.findViewById(R.id.activate_new_sim).performClick();
        // Each click is followed by its own read, so the two URLs can't be swapped.
        assertEquals("https://shop.carrier.example/attiva/", nextOpenedUrl());
        activity.findViewById(R.id.internet_settings_button).performClick();
        assertEquals("https://supporto.carrier.example/configurare-internet-19", nextOpenedUrl());
    }

    /** Find a shop: the support tab opens the shop-locator page for the line, which lists the shops. */
    @Test public void findShopsOpensTheShopLocatorForTheLine() throws Exception {
        installBrowser();
        openSupportTab();
        activity.findViewById(R.id.find_shops_button).performClick();
        String url = nextOpenedUrl();
        // The id must be 64 lowercase hex characters. The path from negozi/ on is then requested
        // from the stub server, which must answer 200 with a page that lists a shop.
        assertTrue(url, url.matches("https://carrier\\.example/negozi/\\?id=[0-9a-f]{64}"));
        java.net.HttpURLConnection page = (java.net.HttpURLConnection) new java.net.URL(
                server.baseUrl() + url.substring(url.indexOf("negozi/"))).openConnection();
        assertEquals(200, page.getResponseCode());
        assertTrue(new String(page.getInputStream().readAllBytes(), "UTF-8").contains("Very Store Termini"));
    }

    @Test public void answerBlockLinkOpensTheBarringScreen() throws Exception {
        // No log-in comes first: the deep link alone must land on the barring screen.
        launch(new Intent(Intent.ACTION_VIEW, Uri.parse("dea://block/")));
        assertEquals(R.id.block_fragment, nav().getCurrentDestination().getId());
    }

    private static Faq faq(String type, String link) {
        Faq faq = new Faq();
        faq.setTitle("Configurazioni");
        faq.setType(type);
        faq.setLink(link);
        return faq;
    }

    /** A category that came without children, reloaded (setData type 2): its reloaded children show. */
    @Test public void faqReloadShowsTheReloadedChildren() {
        // The layout needs only an activity context, so a bare Activity is enough.
        FaqLayout faqs = new FaqLayout(Robolectric.buildActivity(Activity.class).setup().get());
        Faq empty = faq("faq-category", "/faq/conf");
        // Type 1 shows the list. Clicking a category that has no children shows layout_error.
        faqs.setData(List.of(empty), 1);
        faqs.onClickFaq(empty);
        assertEquals(View.VISIBLE, faqs.findViewById(R.id.layout_error).getVisibility());
        Faq loaded = faq("faq-category", "/faq/conf");
        Faq page = faq("faq-page", "/faq/conf/apn");
        loaded.setChildren(List.of(page));
        // Type 2 replaces the data, so the adapter holds just the reloaded page and the error view
        // is hidden again.
        faqs.setData(List.of(loaded), 2);
        RecyclerView list = faqs.findViewById(R.id.recycler_view);
        assertEquals(List.of(page), ((ListFaqsRecyclerAdapter) list.getAdapter()).getItems());
        assertEquals(View.GONE, faqs.findViewById(R.id.layout_error).getVisibility());
    }
}
