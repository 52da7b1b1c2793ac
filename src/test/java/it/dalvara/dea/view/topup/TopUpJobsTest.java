/*
 * Exercises top-up and saved-payment-method flows against the driver's seeded server state, which
 * tests read and edit as JSON through driver.seed: edits are made before log-in, checks are made
 * afterwards. Tests move through the app by clicking the views it shows and wait on the
 * TopUpViewModel scoped to the activity. They then assert both the screen reached and the change
 * in the seed, such as a removed card, a credited line or a switched auto top-up. Card payments go
 * through the gateway page: the test reads the URL the SiaWebView loaded, pays or refuses it over
 * plain HTTP, and passes the redirect's Location back to the WebView's client.
 */
package it.dalvara.dea.view.topup;

import static it.dalvara.dea.AppDriver.binding;
import static it.dalvara.dea.AppDriver.current;
import static it.dalvara.dea.AppDriver.nav;
import static it.dalvara.dea.AppDriver.screen;
import static it.dalvara.dea.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.net.HttpURLConnection;
import java.net.URL;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.oned.Code128Reader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import app.databinding.DashboardHomeBinding;
import app.databinding.EmailDialogBinding;
import app.databinding.FragmentTopUpPaymentMethodsBinding;
import app.databinding.UserInfoFragmentBindingImpl;
import app.databinding.PaymentMethodCardBinding;
import app.databinding.TopUpBinding3;
import app.databinding.TopUpBinding6;
import app.hilt.topup.EditLineDialog;
import app.databinding.TopUpPaymentMethodBinding;
import app.model4.CardType;
import app.model4.StoredCreditCard;
import it.dalvara.dea.databinding.TopupDialogBinding;
import app.util.TextFormatter;
import it.dalvara.dea.view.topup.topupcashrecharge.TopUpFullscreenBarcodeFragment;
import it.dalvara.windmanager.webview.SiaWebView;
import dialogs.BaseBottomSheetDialog;
import it.dalvara.dea.view.profile.paymentmethods.PaymentMethodsManagementViewModel;
import it.dalvara.dea.AppDriver;
import it.very.mobile.R;

/**
 * The top-up jobs from the logged-in app: saved payment methods (list, remove, the card that pays
 * an auto top-up cannot be removed), reached by the nav graph's actions as the app takes them.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class TopUpJobsTest {

  /**
   * A new driver is started for each test in setUp and stopped in tearDown.
   */
  private AppDriver driver;

  @Before
  public void setUp() throws Exception {
    driver = AppDriver.start();
    // no news for the line, so no news splash opens over the screens after the log-in
    driver.seed.getAsJsonObject("news").remove("3401234567");
  }

  @After
  public void tearDown() throws Exception {
    // app is set only through logIn, so tests that never log in, such as the formatter and
    // card-type checks, skip the navigation back.
    if (app != null) {
      // Back to the dashboard, so no screen of this test still listens when the next test runs.
      nav(app).popBackStack(R.id.navigation_dashboard, false);
      waitFor(() -> true);
    }
    // Stopped after the pop, so the pop runs while the app still has its driver.
    driver.stop();
  }

  /**
   * Holds the activity returned by the last logIn; tearDown reads it to pop back to the dashboard.
   */
  private FragmentActivity app;

  private FragmentActivity logIn() throws Exception {
    // Tests call this wrapper rather than driver.logIn, so that tearDown can find the activity and
    // clean up.
    app = driver.logIn();
    return app;
  }

  private JsonArray savedCards() {
    JsonObject user = driver.seed.getAsJsonArray("accounts").get(0).getAsJsonObject();
    // Returns the seed's own array, not a copy: tests edit it before log-in, and later read its
    // size to see removals made on the server side.
    return user.getAsJsonObject("paymentMethods").getAsJsonArray("creditCards");
  }

  /** The first card page of the saved-methods pager, once the card's lines are loaded. */
  private PaymentMethodCardBinding firstCard(FragmentActivity activity) throws Exception {
    // Saved methods are reached through the dashboard's profile button and then the user-info
    // screen's privacy entry, which opens paymentMethodsManagement.
    binding(activity, R.id.navigation_dashboard, DashboardHomeBinding.class).loaderLine.profileButton.performClick();
    binding(activity, R.id.user_info_fragment, UserInfoFragmentBindingImpl.class).navPrivacy.performClick();
    Fragment screen = screen(activity, R.id.paymentMethodsManagement);
    ViewPager2 pager = screen.requireView().findViewById(R.id.pager);
    // ViewPager2 keeps its pages inside an internal RecyclerView at child 0, so the card pages are
    // that RecyclerView's children.
    RecyclerView pages = (RecyclerView) pager.getChildAt(0);
    assertTrue("card page", waitFor(() -> pages.getChildCount() > 0));
    PaymentMethodCardBinding card = DataBindingUtil.getBinding(pages.getChildAt(0));
    PaymentMethodsManagementViewModel model = new ViewModelProvider(screen).get(PaymentMethodsManagementViewModel.class);
    // The view model scoped to this screen returns the card's details only once they are loaded,
    // so callers click on a fully loaded card.
    assertTrue("card's lines loaded", waitFor(() -> model.getCardDetails(card.cardModel) != null));
    return card;
  }

  @Test
  public void savedCardIsListedAndRemoved() throws Exception {
    FragmentActivity activity = logIn();
    PaymentMethodCardBinding card = firstCard(activity);
    // The first page must be the seed's first card, alias AL0000004242.
    assertEquals("AL0000004242", card.cardModel.getAlias());
    card.footerText.performClick();
    Fragment screen = AppDriver.current(activity);
    // The confirm sheet is looked up by tag in the current screen's child fragment manager; the
    // next line presses its right button to confirm.
    assertTrue("confirm sheet", waitFor(() -> screen.getChildFragmentManager().findFragmentByTag("paymentMethodsConfirmRemove") != null));
    ((BaseBottomSheetDialog) screen.getChildFragmentManager().findFragmentByTag("paymentMethodsConfirmRemove")).getRightButton().performClick();
    screen(activity, R.id.paymentMethodsRemoveConfirmFragment);
    // The seed's card list being empty proves the removal reached the server, not just the screen.
    assertEquals("card removed on the server", 0, savedCards().size());
  }

  /** A saved card the gateway lists without an expiration date is shown with no expiry line. */
  @Test
  public void savedCardWithoutExpiryIsListed() throws Exception {
    // The expiration date is taken off the seed's first card before log-in; the card's value text
    // must then be empty.
    savedCards().get(0).getAsJsonObject().remove("expirationDate");
    PaymentMethodCardBinding card = firstCard(logIn());
    assertEquals("AL0000004242", card.cardModel.getAlias());
    assertEquals("", card.valueText.getText().toString());
  }

  @Test
  public void cashTopUpShowsCode128Barcode() throws Exception {
    FragmentActivity activity = logIn();
    openTopUp(activity);
    Fragment home = screen(activity, R.id.homeTopUpFragment);
    home.requireView().findViewById(R.id.topup_cash_recharge_button).performClick();
    Fragment cash = screen(activity, R.id.topUpCashRechargeFragment);
    TopUpViewModel model = new ViewModelProvider(activity).get(TopUpViewModel.class);
    // The cash screen is opened only once the view model holds a current input, meaning the
    // amounts have loaded.
    assertTrue("amounts loaded", waitFor(() -> !model.getCurrentInput().isEmpty()));
    cash.requireView().findViewById(R.id.topup_generate_barcode_button).performClick();
    TopUpFullscreenBarcodeFragment barcode = (TopUpFullscreenBarcodeFragment) screen(activity, R.id.topUpBarcodeFragment);
    ImageView image = barcode.requireView().findViewById(R.id.barcode);
    assertTrue("barcode drawn", waitFor(() -> image.getDrawable() instanceof BitmapDrawable));
    // The selected line's barcodes array in the seed holds the codes the server issued; the last
    // entry is the one just generated.
    JsonArray codes = lineState().getAsJsonObject(model.getSelectedLineNumber().getValue()).getAsJsonArray("barcodes");
    String pan = codes.get(codes.size() - 1).getAsJsonObject().get("pan").getAsString();
    assertEquals(pan, ((TextView) barcode.requireView().findViewById(R.id.pan)).getText().toString());
    // the screen shows its drawing turned a quarter, whose pixels Robolectric's legacy graphics do not keep: read the drawing itself
    Bitmap bars = barcode.createBarcodeBitmap(pan);
    int[] pixels = new int[bars.getWidth() * bars.getHeight()];
    bars.getPixels(pixels, 0, bars.getWidth(), 0, 0, bars.getWidth(), bars.getHeight());
    // The bitmap's ARGB pixels go through ZXing's luminance source, binarizer and Code 128 reader;
    // if no Code 128 symbol is found, decode throws and the test fails.
    String read = new Code128Reader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bars.getWidth(), bars.getHeight(), pixels)))).getText();
    assertEquals("the gateway's code drawn as Code 128", pan, read);
  }

  /** The gateway offers no card amounts: the top-up and its cash screen still open, with no amount chosen. */
  @Test
  public void cashTopUpOpensWithoutAmounts() throws Exception {
    // The first price entry's amounts are replaced with an empty array before log-in.
    driver.seed.getAsJsonArray("topupPrices").get(0).getAsJsonObject().add("amounts", new JsonArray());
    FragmentActivity activity = logIn();
    openTopUp(activity);
    TopUpViewModel model = new ViewModelProvider(activity).get(TopUpViewModel.class);
    // The wait ends once the amounts value has been set at all, even to an empty list, so the cash
    // screen opens after loading has finished.
    assertTrue("amounts loaded", waitFor(() -> model.getCreditCardAmounts().getValue() != null));
    screen(activity, R.id.homeTopUpFragment).requireView().findViewById(R.id.topup_cash_recharge_button).performClick();
    screen(activity, R.id.topUpCashRechargeFragment);
    // With nothing to choose from, the current input stays an empty string.
    assertEquals("", model.getCurrentInput());
  }

  /** A barcode expiry sent as a plain day, without the time, is shown as it came. */
  @Test
  public void barcodeExpiryWithoutTimeIsShown() {
    // Called on a bare fragment with no lifecycle: formatExpiryDate turns the day-only input
    // 2030-05-01 into the same string.
    assertEquals("2030-05-01", new TopUpFullscreenBarcodeFragment().formatExpiryDate("2030-05-01"));
  }

  /** The cash top-up's affiliated-shop button opens the shop locator page, whose one WebView loads the locator. */
  @Test
  public void affiliatedShopsOpenTheShopLocator() throws Exception {
    // the user has already allowed the app the location, so the page loads at once
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    FragmentActivity activity = logIn();
    openTopUp(activity);
    screen(activity, R.id.homeTopUpFragment).requireView().findViewById(R.id.topup_cash_recharge_button).performClick();
    screen(activity, R.id.topUpCashRechargeFragment).requireView().findViewById(R.id.btn_affiliated_shop).performClick();
    // The cast fails if the screen's root view is anything other than the WebView itself.
    WebView page = (WebView) screen(activity, R.id.topUpCashRechargeWebViewFragment).requireView();
    assertEquals("https://www.topup-locator.example/locator", shadowOf(page).getLastLoadedUrl());
  }

  @Test
  public void autoTopUpIsTerminated() throws Exception {
    // Seeded before log-in, so the top-up home's first load finds the auto top-up active; the
    // returned object is checked at the end.
    JsonObject auto = activeAutoTopUp();

    FragmentActivity activity = logIn();
    openTopUp(activity);
    Fragment home = screen(activity, R.id.homeTopUpFragment);
    TopUpViewModel model = new ViewModelProvider(activity).get(TopUpViewModel.class);
    // A true value from getCardRegistered is the sign that the view model found the auto top-up
    // active.
    assertTrue("auto top-up found active", waitFor(() -> Boolean.TRUE.equals(model.getCardRegistered().getValue())));
    home.requireView().findViewById(R.id.autotopup_button).performClick();
    Fragment manage = screen(activity, R.id.autoTopupManagementFragment);
    manage.requireView().findViewById(R.id.btn_terminate).performClick();
    assertTrue("terminate sheet", waitFor(() -> manage.getChildFragmentManager().findFragmentByTag("terminate") != null));
    // The termination sheet sits in the management screen's child fragment manager under the tag
    // terminate.
    DialogFragment sheet = (DialogFragment) manage.getChildFragmentManager().findFragmentByTag("terminate");
    sheet.requireDialog().findViewById(R.id.terminate).performClick();
    screen(activity, R.id.autoTopUpTerminateConfirmationFragment);
    // The object read here is the one stored in the seed, so false shows the server itself
    // switched the auto top-up off.
    assertFalse("auto top-up off on the server", auto.get("active").getAsBoolean());
  }

  private JsonObject lineState() {
    // Line states are keyed by line number, for example 3401234567.
    return driver.seed.getAsJsonArray("accounts").get(0).getAsJsonObject().getAsJsonObject("lineState");
  }

  @Test
  public void cardTopUpPaysOnGatewayPage() throws Exception {
    FragmentActivity activity = logIn();
    Fragment methods = cardChosen(activity);
    TopUpViewModel model = new ViewModelProvider(activity).get(TopUpViewModel.class);
    // The credit is read from the seed before paying, so that a change can be seen afterwards.
    double before = credit(model.getSelectedLineNumber().getValue());
    AppDriver.touch(methods.requireView().findViewById(R.id.topup_payment_continue));
    // The save-card sheet is looked up in the parent fragment manager of the methods screen; the
    // next steps decline saving the card.
    assertTrue("save-card sheet", waitFor(() -> methods.getParentFragmentManager().findFragmentByTag("save_payment_dialog") != null));
    DialogFragment save = (DialogFragment) methods.getParentFragmentManager().findFragmentByTag("save_payment_dialog");
    save.requireDialog().findViewById(R.id.not_save_payment_method).performClick();
    String page = gatewayPage(activity);
    // Fetched without following redirects: a 200 means the page is still waiting for payment
    // rather than sending the user back.
    assertEquals("page left alone waits", 200, open(page).getResponseCode());
    // A delta of 0 means the credit must be exactly unchanged.
    assertEquals("line not credited while unpaid", before, credit(model.getSelectedLineNumber().getValue()), 0);
    paidAndCredited(activity, model, before);
  }

  /** Refused on the gateway page: the app cancels the payment and goes back to the methods; the line keeps its credit. */
  @Test
  public void cardPaymentRefusedOnTheGatewayPageReturnsToTheMethods() throws Exception {
    FragmentActivity activity = logIn();
    Fragment methods = cardChosen(activity);
    TopUpViewModel model = new ViewModelProvider(activity).get(TopUpViewModel.class);
    double before = credit(model.getSelectedLineNumber().getValue());
    methods.requireView().findViewById(R.id.layout_btn_credit_card).performClick();
    assertTrue("save-card sheet", waitFor(() -> methods.getParentFragmentManager().findFragmentByTag("save_payment_dialog") != null));
    ((DialogFragment) methods.getParentFragmentManager().findFragmentByTag("save_payment_dialog"))
        .requireDialog().findViewById(R.id.not_save_payment_method).performClick();
    // With outcome=KO the gateway answers with a redirect instead of the waiting page.
    HttpURLConnection refused = open(gatewayPage(activity) + "?outcome=KO");
    assertEquals("gateway page redirects", 302, refused.getResponseCode());
    // Passing the redirect to the WebView's client brings the app back to the methods screen.
    followRedirect(activity, refused.getHeaderField("Location"));
    screen(activity, R.id.topUpPaymentMethods);
    // The credit may differ by at most 0.001 from its value before the attempt.
    assertEquals(before, credit(model.getSelectedLineNumber().getValue()), 0.001);
  }

  /**
   * Walks each contract's lines in the first account's appConfig and returns the creditPrepaid of
   * the line whose id matches.
   */
  private double credit(String lineId) {
    JsonObject config = driver.seed.getAsJsonArray("accounts").get(0).getAsJsonObject().getAsJsonObject("appConfig");
    for (JsonElement contract : config.getAsJsonArray("contracts")) {
      for (JsonElement line : contract.getAsJsonObject().getAsJsonArray("lines")) {
        if (line.getAsJsonObject().get("id").getAsString().equals(lineId)) {
          return line.getAsJsonObject().get("creditPrepaid").getAsDouble();
        }
      }
    }
    // An id not found fails the test here rather than returning a default credit.
    throw new AssertionError("no line " + lineId);
  }

  /** The seed's card pays an active auto top-up of the first line. */
  private JsonObject activeAutoTopUp() {
    // deepCopy leaves the seed's shared defaults untouched, so only this line gets the active auto
    // top-up.
    JsonObject auto = driver.seed.getAsJsonObject("autoTopupDefaults").deepCopy();
    auto.addProperty("active", true);
    auto.addProperty("alias", "AL0000004242");
    JsonObject paying = new JsonObject();
    paying.addProperty("active", true);
    // The first saved card is added by reference, so it is the same element as the one in
    // savedCards.
    paying.add("creditCard", savedCards().get(0));
    // Only the first auto top-up option is made active, with activation info pointing at the first
    // saved card.
    JsonObject option = auto.getAsJsonArray("autorechargeOptions").get(0).getAsJsonObject();
    option.addProperty("active", true);
    option.add("activationInfo", paying);
    lineState().getAsJsonObject("3401234567").add("autoTopup", auto);
    return auto;
  }

  @Test
  public void cardPayingAutoTopUpIsNotRemovable() throws Exception {
    activeAutoTopUp();
    FragmentActivity activity = logIn();
    firstCard(activity).footerText.performClick();
    Fragment screen = AppDriver.current(activity);
    // The not-removable sheet appears in place of the confirm sheet that
    // savedCardIsListedAndRemoved sees.
    assertTrue("not-removable sheet", waitFor(() -> screen.getChildFragmentManager().findFragmentByTag("paymentMethodsNotRemovable") != null));
    // The seed still holds exactly one card.
    assertEquals("card kept", 1, savedCards().size());
  }

  @Test
  public void autoTopUpCardIsChanged() throws Exception {
    JsonObject auto = activeAutoTopUp();
    FragmentActivity activity = logIn();
    openTopUp(activity);
    Fragment home = screen(activity, R.id.homeTopUpFragment);
    TopUpViewModel model = new ViewModelProvider(activity).get(TopUpViewModel.class);
    // All three conditions must hold before the manage button is used, because the change flow
    // needs the amount and the saved methods too.
    assertTrue("auto top-up, amount and saved card loaded", waitFor(() -> Boolean.TRUE.equals(model.getCardRegistered().getValue())
        && model.getSelectedAmount().getValue() != null && model.hasSavedPaymentMethods()));
    home.requireView().findViewById(R.id.autotopup_button).performClick();
    Fragment manage = screen(activity, R.id.autoTopupManagementFragment);
    AppDriver.touch(manage.requireView().findViewById(R.id.change_payment_method));
    // On the management screen, the saved-methods chooser is registered under the tag terminate.
    chooser(manage, "terminate").choosePaymentText.performClick();
    Fragment methods = screen(activity, R.id.topUpPaymentMethods);
    methods.requireView().findViewById(R.id.credit_card).performClick();
    methods.requireView().findViewById(R.id.layout_btn_credit_card).performClick();
    payOnGatewayPage(activity);
    screen(activity, R.id.autoTopupChangeConfirmationFragment);
    assertTrue("auto top-up on", auto.get("active").getAsBoolean());
    // The card typed on the gateway page is added to the seed as the second saved card, and the
    // auto top-up must now carry that card's alias.
    assertEquals("paid by the card typed on the gateway page", savedCards().get(1).getAsJsonObject().get("alias"), auto.get("alias"));
  }

  /** The URL of the gateway page the app opens. */
  private static String gatewayPage(FragmentActivity activity) throws Exception {
    // the submit goes through the sender-request page first: allow it twice the usual wait
    waitFor(() -> nav(activity).getCurrentDestination().getId() == R.id.siaWebViewFragment);
    // Fetched again after the wait; if the destination never became siaWebViewFragment, this
    // lookup is where the test fails.
    Fragment gateway = screen(activity, R.id.siaWebViewFragment);
    return shadowOf((SiaWebView) gateway.requireView().findViewById(R.id.sia_webview)).getLastLoadedUrl();
  }

  private static HttpURLConnection open(String url) throws Exception {
    HttpURLConnection open = (HttpURLConnection) new URL(url).openConnection();
    // Redirects are not followed, so callers can read the 302 and its Location header themselves.
    open.setInstanceFollowRedirects(false);
    return open;
  }

  /** The test pays the page's transaction, then plays the browser, which follows the page's redirect back. */
  private void payOnGatewayPage(FragmentActivity activity) throws Exception {
    // For a URL ending in /abc123, the transaction id passed to driver.pay is abc123.
    String url = gatewayPage(activity);
    // The transaction is marked paid before the page is fetched, so the fetch gets the paid page's
    // redirect.
    driver.pay(url.substring(url.lastIndexOf('/') + 1));
    HttpURLConnection open = open(url);
    assertEquals("paid page redirects", 302, open.getResponseCode());
    followRedirect(activity, open.getHeaderField("Location"));
  }

  /** The page's browser follows the gateway's redirect: it asks the page's web client about the address. */
  private static void followRedirect(FragmentActivity activity, String location) {
    SiaWebView page = current(activity).requireView().findViewById(R.id.sia_webview);
    // shouldOverrideUrlLoading is the call a browser makes before following an address; its return
    // value is ignored here.
    shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, location);
  }

  /** The test pays on the gateway page: the app shows the pending top-up and the line gets the amount. */
  private void paidAndCredited(FragmentActivity activity, TopUpViewModel model, double before) throws Exception {
    payOnGatewayPage(activity);
    // The pending screen must be reached before the amount and the credit are checked.
    screen(activity, R.id.topupPendingFragment);
    double paid = model.getSelectedAmount().getValue().getAmount();
    // Exact double equality: with a credit of 10.0 and an amount of 5.0, the wait goes on until
    // the seed shows 15.0.
    assertTrue("line credited", waitFor(() -> credit(model.getSelectedLineNumber().getValue()) == before + paid));
  }

  /** From the top-up home with the default amount to the method choice, the card chosen. */
  private static Fragment cardChosen(FragmentActivity activity) throws Exception {
    openTopUp(activity);
    Fragment home = screen(activity, R.id.homeTopUpFragment);
    TopUpViewModel model = new ViewModelProvider(activity).get(TopUpViewModel.class);
    // Both the default amount and the saved methods are needed before the top-up button opens the
    // chooser.
    assertTrue("amount and saved card loaded", waitFor(() -> model.getSelectedAmount().getValue() != null && model.hasSavedPaymentMethods()));
    ((TopUpBinding3) DataBindingUtil.findBinding(home.requireView().findViewById(R.id.bar_tagli))).actionButton.performClick();
    // The chooser's choose-payment text leads to the method list instead of paying with a saved
    // method.
    chooser(home, "topup_dialog").choosePaymentText.performClick();
    Fragment methods = screen(activity, R.id.topUpPaymentMethods);
    // Selecting credit card on the methods screen is the state both card tests start from.
    methods.requireView().findViewById(R.id.credit_card).performClick();
    return methods;
  }

  /** The saved methods' chooser the screen opened (tag), once it lists the seed's card and PayPal agreement. */
  private static TopupDialogBinding chooser(Fragment screen, String tag) throws Exception {
    // The sheet is looked up in the parent fragment manager of the given screen, under the tag
    // that screen uses.
    assertTrue("saved methods offered", waitFor(() -> screen.getParentFragmentManager().findFragmentByTag(tag) != null));
    TopupDialogBinding sheet = DataBindingUtil.getBinding(((DialogFragment) screen.getParentFragmentManager().findFragmentByTag(tag)).requireView());
    // Exactly two rows are expected: a seed with a different number of saved methods makes this
    // wait fail.
    assertTrue("card and agreement listed", waitFor(() -> sheet.registeredPaymentsList.getChildCount() == 2));
    return sheet;
  }

  /** Picks the chooser's saved card and confirms it with the button its row then shows. */
  private static void payWithSavedCard(TopupDialogBinding sheet) throws Exception {
    // Row 0 is taken to be the saved card.
    TopUpPaymentMethodBinding card = DataBindingUtil.getBinding(sheet.registeredPaymentsList.getChildAt(0));
    card.rootLayout.performClick();
    // The row's action button becomes visible only once the row is selected; it is clicked only
    // after that.
    assertTrue("card selected", waitFor(() -> card.actionButton.getVisibility() == View.VISIBLE));
    card.actionButton.performClick();
  }

  @Test
  public void savedCardTopUpIsCredited() throws Exception {
    FragmentActivity activity = logIn();
    openTopUp(activity);
    Fragment home = screen(activity, R.id.homeTopUpFragment);
    TopUpViewModel model = new ViewModelProvider(activity).get(TopUpViewModel.class);
    assertTrue("amount and saved card loaded", waitFor(() -> model.getSelectedAmount().getValue() != null && model.hasSavedPaymentMethods()));
    // Read after the chooser has its data, so the base value is the line's credit before the
    // payment.
    double before = credit(model.getSelectedLineNumber().getValue());
    ((TopUpBinding3) DataBindingUtil.findBinding(home.requireView().findViewById(R.id.bar_tagli))).actionButton.performClick();
    payWithSavedCard(chooser(home, "topup_dialog"));
    // Paying with a saved card asks for an e-mail address in the PSD2EmailDialog sheet before the
    // gateway step.
    assertTrue("e-mail sheet", waitFor(() -> home.getParentFragmentManager().findFragmentByTag("PSD2EmailDialog") != null));
    EmailDialogBinding email = DataBindingUtil.getBinding(((DialogFragment) home.getParentFragmentManager().findFragmentByTag("PSD2EmailDialog")).requireView());
    email.editText.setText("mario.rossi@example.com");
    email.btnOk.performClick();
    paidAndCredited(activity, model, before);
  }

  @Test
  public void autoTopUpActivatesWithSavedCard() throws Exception {
    FragmentActivity activity = logIn();
    openTopUp(activity);
    Fragment home = screen(activity, R.id.homeTopUpFragment);
    TopUpViewModel model = new ViewModelProvider(activity).get(TopUpViewModel.class);
    // Here the auto top-up must be offered (getHasPaymentMethods true), not already active as in
    // the tests that seed one.
    assertTrue("auto top-up offered, saved card loaded", waitFor(() -> Boolean.TRUE.equals(model.getHasPaymentMethods().getValue())
        && model.getSelectedAmount().getValue() != null && model.hasSavedPaymentMethods()));
    home.requireView().findViewById(R.id.autotopup_button).performClick();
    payWithSavedCard(chooser(home, "autotopup_dialog"));
    screen(activity, R.id.autoTopupConfirmationFragment);
    // The auto top-up is read from the seed's state for the selected line after activation.
    JsonObject auto = lineState().getAsJsonObject(model.getSelectedLineNumber().getValue()).getAsJsonObject("autoTopup");
    assertTrue("auto top-up on", auto.get("active").getAsBoolean());
    // The alias must equal the first saved card's alias.
    assertEquals("paid by the saved card", savedCards().get(0).getAsJsonObject().get("alias"), auto.get("alias"));
  }

  @Test
  public void wrongEmailKeepsCardPaymentClosed() throws Exception {
    Fragment methods = cardChosen(logIn());
    View pay = methods.requireView().findViewById(R.id.layout_btn_credit_card);
    View disabled = methods.requireView().findViewById(R.id.topup_payment_continue_disabled);
    // The e-mail field belongs to the methods screen's binding, found through the pay button's
    // view.
    EditText email = ((FragmentTopUpPaymentMethodsBinding) DataBindingUtil.findBinding(pay)).customerCodeField;
    email.setText("mario.rossi@");
    // An address with no domain hides the pay button and shows the disabled continue in its place.
    assertEquals(View.GONE, pay.getVisibility());
    assertEquals(View.VISIBLE, disabled.getVisibility());
    email.setText("mario.rossi@example.com");
    // A full address brings the pay button back.
    assertEquals(View.VISIBLE, pay.getVisibility());
  }

  /** Changing a saved card (its page in the saved methods): an address no longer valid hides the change button again. */
  @Test
  public void wrongEmailKeepsCardChangeClosed() throws Exception {
    FragmentActivity activity = logIn();
    // The card page's caption opens the methods screen for changing that card.
    firstCard(activity).captionText.performClick();
    FragmentTopUpPaymentMethodsBinding methods = binding(activity, R.id.topUpPaymentMethods, FragmentTopUpPaymentMethodsBinding.class);
    methods.customerCodeField.setText("mario.rossi@example.com");
    assertEquals(View.VISIBLE, methods.layoutBtnModifyPaymentMethod.getVisibility());
    methods.customerCodeField.setText("mario.rossi@");
    // Making the address invalid again hides the change button.
    assertEquals(View.GONE, methods.layoutBtnModifyPaymentMethod.getVisibility());
    // The disabled continue is shown in the change button's place.
    assertEquals(View.VISIBLE, methods.topupPaymentContinueDisabled.getVisibility());
  }

  /** The top-up's line chooser lists the account's lines; the one chosen is the line topped up. */
  @Test
  public void lineChooserListsTheAccountsLines() throws Exception {
    // the account's second line on a contract of its own (the chooser lists each contract's line)
    JsonArray contracts = driver.seed.getAsJsonArray("accounts").get(0).getAsJsonObject().getAsJsonObject("appConfig").getAsJsonArray("contracts");
    // The copy of the first contract gets the id CO2002.
    JsonObject contract = contracts.get(0).getAsJsonObject().deepCopy();
    contract.addProperty("id", "CO2002");
    // Removing index 0 from the copy keeps its second line; that line then gets contractId CO2002.
    contract.getAsJsonArray("lines").remove(0);
    contract.getAsJsonArray("lines").get(0).getAsJsonObject().addProperty("contractId", "CO2002");
    // Removing index 1 from the original keeps its first line, so a first contract holding lines A
    // and B ends with A while CO2002 holds B.
    contracts.get(0).getAsJsonObject().getAsJsonArray("lines").remove(1);
    contracts.add(contract);
    FragmentActivity activity = logIn();
    openTopUp(activity);
    Fragment home = screen(activity, R.id.homeTopUpFragment);
    TopUpViewModel model = new ViewModelProvider(activity).get(TopUpViewModel.class);
    assertTrue("lines loaded", waitFor(() -> model.getLines().getValue() != null));
    ((TopUpBinding3) DataBindingUtil.findBinding(home.requireView().findViewById(R.id.bar_tagli))).includedToolbar.container.performClick();
    // The chooser is the most recently shown dialog; its list is looked up in that dialog.
    RecyclerView rows = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.rv_topup_msisdn);
    assertTrue("the account's two lines", waitFor(() -> rows.getChildCount() == 2));
    android.widget.TextView second = rows.getChildAt(1).findViewById(R.id.txt_detail_title);
    // The row shows the number as TextFormatter formats it, not as the raw digits.
    assertEquals(TextFormatter.INSTANCE.formatPhoneNumber("3409876543"), second.getText().toString());
    second.performClick();
    // Clicking the row sets the raw number as the selected line.
    assertEquals("3409876543", model.getSelectedLineNumber().getValue());
  }

  /**
   * The line choosers of the top-up and of the cash top-up open before the account's lines are in
   * (a number can still be typed there).
   */
  @Test
  public void lineChoosersOpenBeforeTheLinesAreIn() throws Exception {
    FragmentActivity activity = logIn();
    openTopUp(activity);
    screen(activity, R.id.homeTopUpFragment);
    TopUpViewModel model = new ViewModelProvider(activity).get(TopUpViewModel.class);
    assertTrue("lines loaded", waitFor(() -> model.getLines().getValue() != null));
    // Back on the dashboard, so that openTopUp can click the dashboard's add-credit link again.
    nav(activity).popBackStack(R.id.navigation_dashboard, false);
    screen(activity, R.id.navigation_dashboard);
    // Clearing the lines after the pop makes the top-up home open again with no lines.
    model.getLines().setValue(null); // the state before the account's lines have arrived
    openTopUp(activity);
    Fragment home = screen(activity, R.id.homeTopUpFragment);
    ((TopUpBinding3) DataBindingUtil.findBinding(home.requireView().findViewById(R.id.bar_tagli))).includedToolbar.container.performClick();
    // Both conditions are checked at once, without waiting: the top-up's chooser must already be
    // showing right after the click.
    assertTrue("top-up chooser", org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof EditLineDialog
        && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    // Dismissed so the cash top-up's chooser is the next latest dialog.
    org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
    home.requireView().findViewById(R.id.topup_cash_recharge_button).performClick();
    Fragment cash = screen(activity, R.id.topUpCashRechargeFragment);
    ((TopUpBinding6) DataBindingUtil.findBinding(cash.requireView().findViewById(R.id.bar_tagli))).header.container.performClick();
    // Unlike the top-up chooser, the cash chooser is waited for.
    assertTrue("cash top-up chooser", waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof EditLineDialog
        && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()));
  }

  /** A card number typed for a top-up, of the Aura range (5078, 19 digits): the card is Aura, not Maestro. */
  @Test
  public void auraCardNumberIsDetectedAsAura() {
    StoredCreditCard card = new StoredCreditCard();
    card.setPan("5078601912345678904");
    // getNetwork works out the network from the pan set on the line before, with no server
    // involved.
    assertEquals(CardType.AURA, card.getNetwork());
  }

  /** The dashboard's add-credit link, which opens the top-up home. */
  private static void openTopUp(FragmentActivity activity) throws Exception {
    // Works only while the dashboard is the current screen, which is why
    // lineChoosersOpenBeforeTheLinesAreIn pops back before calling it again.
    binding(activity, R.id.navigation_dashboard, DashboardHomeBinding.class).creditCard.addCredit.performClick();
  }
}
