/*
 * Robolectric tests for the top-up widgets. TimelineView is checked for picking the nearest amount
 * from a touch gesture. ExpirationDateDialog is checked for starting from a typed date and
 * reporting a two-digit month. SiaWebView is checked for deciding which addresses it intercepts
 * and for reporting one outcome per loaded payment page. Every test uses the activity built in the
 * field initializer.
 */
package it.ixretro.android.view.speedometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model4.SiaRedirect;
import it.dalvara.windmanager.webview.SiaWebView;
import it.ixretro.android.view.speedometer.widgets.ExpirationDateDialog;

/**
 * The widgets the top-up screens rest on: the amount line (TimelineView), the card expiry picker
 * (ExpirationDateDialog) and the gateway page (SiaWebView) that ends the payment once, on the
 * gateway's done or back address.
 */
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class TopUpWidgetsTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own activity.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Down time and event time are the same, and y stays at 10. Only the action and x vary between
     * calls.
     */
    static MotionEvent touch(int action, float x) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, 10f, 0);
    }

    @Test
    public void amountLineSelectsTheNearestAmountAndReportsItOnRelease() {
        TimelineView line = new TimelineView(activity);
        // At 548 px wide the track spans 500 px. Three gaps of about 166.7 px put the stops at 24,
        // 190.7, 357.3 and 524.
        line.layout(0, 0, 548, 100);
        line.setValues(Arrays.asList("5€", "10€", "20€", "50€"));
        line.setValue("10€", 1);
        assertEquals("10€", line.getValue());

        List<String> reported = new ArrayList<>();
        line.setTimelineViewListener((position, value) -> reported.add(position + ":" + value));
        // The line runs from x=24 to x=524: the stops sit at 24, 190, 357 and 524.
        line.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 30f));
        // x=350 is about 7 px from the third stop at 357 and about 160 px from 190. The nearest
        // stop is therefore index 2, which is 20€.
        line.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 350f));
        // Moving alone reports nothing. The listener fires only on release.
        assertTrue(reported.isEmpty());
        line.onTouchEvent(touch(MotionEvent.ACTION_UP, 350f));
        // Each report has the form position:value, so the single release gives "2:20€".
        assertEquals(Arrays.asList("2:20€"), reported);
        assertEquals("20€", line.getValue());

        // An amount that is not on the line changes nothing.
        line.setValue("7€", 1);
        assertEquals("20€", line.getValue());
    }

    @Test
    public void amountLineWithoutAmountsTakesNoTouch() {
        TimelineView line = new TimelineView(activity);
        line.layout(0, 0, 500, 100);
        // With no amounts, ACTION_DOWN returns false, so the view does not claim the gesture.
        assertFalse(line.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 30f)));
        assertNull(line.getValue());
    }

    @Test
    public void expiryPickerStartsFromTheTypedDateAndGivesTwoDigits() {
        List<String> picked = new ArrayList<>();
        // "05/30" seeds the month picker with 5 and the year picker with 30.
        ExpirationDateDialog dialog = ExpirationDateDialog.create(activity, "05/30");
        dialog.setExpirationDateDialogListener((month, year) -> picked.add(month + "/" + year));
        dialog.show();
        assertEquals(5, dialog.getMonthPicker().getValue());
        assertEquals(30, dialog.getYearPicker().getValue());

        dialog.getMonthPicker().setValue(3);
        // Month 3 comes back zero-padded as "03", and confirming also dismisses the dialog.
        dialog.confirm();
        assertEquals(Arrays.asList("03/30"), picked);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void gatewayPageEndsThePaymentOnceOnTheDoneOrBackAddress() {
        List<String> outcome = new ArrayList<>();
        SiaWebView page = new SiaWebView(activity);
        page.setListener(new SiaWebView.OnPaymentLoadListener() {
            @Override public void onPaymentSuccess(String url, String orderId) { outcome.add("OK " + orderId); }
            @Override public void onPaymentFailure(String url, String orderId) { outcome.add("KO " + orderId); }
        });

        page.loadPaymentPage("http://127.0.0.1:1/pay/TX1", null);
        // An address inside the gateway returns false, so the WebView goes on loading it itself.
        assertFalse(page.handleUrl("http://127.0.0.1:1/pay/TX1/3ds"));
        assertTrue(page.handleUrl("http://localhost/cancelUrl?status=KO&transactionId=TX1"));
        // The done address is still intercepted, but once the cancel has ended this payment it
        // adds no second outcome.
        assertTrue(page.handleUrl("http://localhost/endUrl?status=OK&transactionId=TX1"));
        assertEquals(Arrays.asList("KO TX1"), outcome);

        // A new page is a new payment; the gateway's own done address counts even without a status.
        SiaRedirect redirect = new SiaRedirect();
        redirect.setUrlDone("https://shop.example/done");
        redirect.setUrlBack("https://shop.example/back");
        redirect.setOrderId("ORD-2");
        // Loading again starts a new payment, and the outcome guard resets with it.
        page.loadPaymentPage("http://127.0.0.1:1/pay/TX2", redirect);
        // A query string after the redirect's done address still matches. The success then carries
        // the redirect's order id, ORD-2.
        assertTrue(page.handleUrl("https://shop.example/done?x=1"));
        assertEquals(Arrays.asList("KO TX1", "OK ORD-2"), outcome);
        assertEquals(View.VISIBLE, ((WebView) page).getVisibility());
    }

    @Test
    public void gatewayPageLoadsABlankPage() {
        SiaWebView page = new SiaWebView(activity);
        page.loadPaymentPage("http://127.0.0.1:1/pay/TX3", null);
        // about:blank is not intercepted and is left for the WebView to load.
        assertFalse(page.handleUrl("about:blank"));
    }
}
