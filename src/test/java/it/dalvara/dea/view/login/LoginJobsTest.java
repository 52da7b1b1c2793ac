package it.dalvara.dea.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static it.dalvara.dea.AppDriver.binding;
import static it.dalvara.dea.AppDriver.current;
import static it.dalvara.dea.AppDriver.dialog;
import static it.dalvara.dea.AppDriver.nav;
import static it.dalvara.dea.AppDriver.visible;
import static it.dalvara.dea.AppDriver.waitFor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.databinding.GenericBottomDialogBinding;
import app.databinding.RegisterHomeFragmentBinding;
import app.databinding.LoginFragmentBinding;
import app.databinding.InsertEmailFragmentBinding;
import app.databinding.InsertMsisdnFragmentBinding;
import app.databinding.InsertPukFragmentBinding;
import app.databinding.InsertPwdFragmentBinding;
import app.databinding.InsertOtpFragmentBinding;
import app.databinding.MailNotVerifiedBinding;
import it.very.mobile.R;
import stubs.server.StubServer;

/**
 * The launch and log-in jobs, each driven from the app's start (manifest application and
 * launcher activity) against the server stand-in: the version check shows the forced-update,
 * suggested-update and maintenance dialogs, an up-to-date app goes on to log in; log-in with the
 * seed account asks for the dashboard, a wrong password shows the log-in error, an account whose
 * e-mail is not confirmed gets the mail-not-verified screen; on mobile data the
 * app logs in through header enrichment; registration verifies the line by texted code or by PUK (a
 * wrong code or PUK shows the screen's own message), and a line that has an account ends on the error page.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class LoginJobsTest {

  private static final String BASE_URL_SETTING = "app.baseUrl";

  /** The seed's line that has no account yet. */
  private static final String NEW_LINE = "3471112223";

  private static StubServer server;
  private static JsonObject seed;
  /** The intent the app starts with; the launcher's when null (see AppDriver.startIntent). */
  private static Intent startIntent;

  /** A fresh server per test (registration changes its accounts), up to date unless a test says otherwise. */
  @Before
  public void startServer() throws Exception {
    // The server reads its seed on every request, so each test sets the versioning it needs.
    seed = StubServer.loadSeed(null);
    startIntent = null;
    server = new StubServer(seed);
    server.listen(0);
    System.setProperty(BASE_URL_SETTING, server.baseUrl());
    JsonObject v = seed.getAsJsonObject("versioning");
    v.addProperty("minimum", "1.0.0");
    v.addProperty("latest", "1.0.0");
    v.addProperty("maintenance", false);
  }

  @After
  public void stopServer() {
    server.stop();
    System.clearProperty(BASE_URL_SETTING);
  }

  private static FragmentActivity launch() throws Exception {
    Context context = ApplicationProvider.getApplicationContext();
    it.dalvara.dea.AppDriver.oneTimeScreensSeen();
    Intent launch = startIntent != null ? startIntent : context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    return (FragmentActivity) Robolectric.buildActivity(launcher, launch).setup().get();
  }

  @Test
  public void forcedUpdateShowsMustUpdateDialog() throws Exception {
    seed.getAsJsonObject("versioning").addProperty("minimum", "99.0.0");
    FragmentActivity activity = launch();
    assertTrue("must-update dialog", waitFor(() -> dialog(activity, "must_update") != null));
  }

  @Test
  public void softUpdateShowsSuggestedUpdateDialog() throws Exception {
    seed.getAsJsonObject("versioning").addProperty("latest", "99.0.0");
    FragmentActivity activity = launch();
    assertTrue("suggested-update dialog", waitFor(() -> dialog(activity, "suggested_update") != null));
  }

  @Test
  public void maintenanceShowsAppUnavailableDialog() throws Exception {
    seed.getAsJsonObject("versioning").addProperty("maintenance", true);
    FragmentActivity activity = launch();
    assertTrue("app-unavailable dialog", waitFor(() -> dialog(activity, "app_unavailable") != null));
  }

  @Test
  public void upToDateGoesOnToLogIn() throws Exception {
    FragmentActivity activity = launch();
    visible(activity, R.id.btnLogin);
    assertNull(dialog(activity, "must_update"));
    activity.findViewById(R.id.btnLogin).performClick();
    assertTrue("log-in screen", waitFor(() -> nav(activity).getCurrentDestination().getId() == R.id.loginFragment));
  }

  /** The welcome screen's "Buy a new SIM" opens the shop's page in the browser. */
  @Test
  public void buyNewSimOpensTheShopInTheBrowser() throws Exception {
    FragmentActivity activity = launch();
    visible(activity, R.id.btnLogin);
    android.content.IntentFilter web = new android.content.IntentFilter();
    web.addDataScheme("https");
    it.dalvara.dea.AppDriver.installViewer(activity, web);
    it.dalvara.dea.AppDriver.touch(activity.findViewById(R.id.buy_new_sim));
    Intent shop = shadowOf(activity).getNextStartedActivity();
    assertNotNull("browser opened", shop);
    assertEquals(Intent.ACTION_VIEW, shop.getAction());
    assertEquals("carrier.example", shop.getData().getHost());
  }

  private static FragmentActivity logIn(String user, String password) throws Exception {
    FragmentActivity activity = launch();
    visible(activity, R.id.btnLogin);
    activity.findViewById(R.id.btnLogin).performClick();
    assertTrue(waitFor(() -> nav(activity).getCurrentDestination().getId() == R.id.loginFragment));
    View screen = current(activity).requireView();
    EditText[] fields = new EditText[2];
    collectEditTexts(screen, fields, new int[1]);
    assertNotNull("e-mail field", fields[0]);
    assertNotNull("password field", fields[1]);
    fields[0].setText(user);
    fields[1].setText(password);
    shadowOf(Looper.getMainLooper()).idle();
    visible(activity, R.id.button_login_cardview);
    View button = ((android.view.ViewGroup) activity.findViewById(R.id.button_login_cardview)).getChildAt(0);
    assertTrue("log-in button enabled for a valid e-mail and a password", button.isShown());
    button.performClick();
    return activity;
  }

  private static void collectEditTexts(View view, EditText[] out, int[] n) {
    if (view instanceof EditText && n[0] < out.length) {
      out[n[0]++] = (EditText) view;
    }
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        collectEditTexts(group.getChildAt(i), out, n);
      }
    }
  }

  @Test
  public void logInWithUserNameAndPasswordLeavesLogIn() throws Exception {
    FragmentActivity activity = logIn("mario.rossi@example.com", "Password1");
    it.dalvara.dea.AppDriver.screen(activity, R.id.navigation_dashboard);
  }

  @Test
  public void wrongPasswordShowsLogInError() throws Exception {
    FragmentActivity activity = logIn("mario.rossi@example.com", "Wrong1234");
    assertMessage(activity, R.string.login_error_message);
    assertEquals("still on the log-in screen", R.id.loginFragment, nav(activity).getCurrentDestination().getId());
  }

  /**
   * The app opened from the chat's notification, a log-in configuration that names no log-in type
   * for the brand: the configuration-error sheet shows, and a rotation makes it again with its own
   * message.
   */
  @Test
  public void configErrorSheetKeepsItsMessageAfterARotation() throws Exception {
    startIntent = new Intent(ApplicationProvider.getApplicationContext(), it.dalvara.dea.view.MainActivity.class);
    seed.getAsJsonObject("loginConfig").remove("dea");
    FragmentActivity activity = logIn("mario.rossi@example.com", "Password1");
    assertTrue("config-error sheet", waitFor(() -> dialog(activity, "LoginConfigError") != null));
    FragmentActivity rotated = it.dalvara.dea.AppDriver.rotate(activity);
    assertTrue("config-error sheet made again", waitFor(() -> dialog(rotated, "LoginConfigError") != null
        && dialog(rotated, "LoginConfigError").getView() != null));
    GenericBottomDialogBinding sheet = it.dalvara.dea.AppDriver.find(dialog(rotated, "LoginConfigError").requireView(), GenericBottomDialogBinding.class);
    assertEquals(rotated.getString(R.string.login_config_error_message), sheet.titleText.getText().toString());
  }

  /** The seed user, its e-mail made unconfirmed, logs in: the app opens the mail-not-verified screen. */
  private static FragmentActivity toMailNotVerified() throws Exception {
    seed.getAsJsonArray("accounts").get(0).getAsJsonObject().addProperty("emailVerified", false);
    FragmentActivity activity = logIn("mario.rossi@example.com", "Password1");
    binding(activity, R.id.loginMailNotVerified, MailNotVerifiedBinding.class);
    return activity;
  }

  /** The mail-not-verified screen sends the confirmation mail again (its message is shown), and cancel goes back to the log-in. */
  @Test
  public void mailNotVerifiedSendsTheMailAgainAndCancels() throws Exception {
    FragmentActivity activity = toMailNotVerified();
    MailNotVerifiedBinding screen = binding(activity, R.id.loginMailNotVerified, MailNotVerifiedBinding.class);
    screen.resendButton.performClick();
    assertMessage(activity, R.string.mail_not_verified_send_confirm);
    assertTrue(lastSms("mario.rossi@example.com").startsWith("Confirm your e-mail"));
    screen.backButton.performClick();
    it.dalvara.dea.AppDriver.screen(activity, R.id.loginFragment);
  }

  /**
   * Change number opens the number screen, once the mail the screen sends as it opens is answered
   * (the number screen would take that answer for the one to its own request).
   */
  @Test
  public void mailNotVerifiedChangesNumber() throws Exception {
    FragmentActivity activity = toMailNotVerified();
    LoginViewModel model = new androidx.lifecycle.ViewModelProvider(activity).get(LoginViewModel.class);
    assertTrue(waitFor(() -> model.getUserStatusLive().getValue() != null));
    binding(activity, R.id.loginMailNotVerified, MailNotVerifiedBinding.class).errorView.performClick();
    binding(activity, R.id.loginInsertMsisdnFragment, InsertMsisdnFragmentBinding.class);
  }

  /** The screen's message dialog shows the given text; it is closed, as the user would. */
  private static void assertMessage(FragmentActivity activity, int message) throws Exception {
    assertTrue("message dialog", waitFor(() -> dialog(activity, "back_error_dialog") != null));
    androidx.fragment.app.DialogFragment shown = (androidx.fragment.app.DialogFragment) dialog(activity, "back_error_dialog");
    assertEquals(activity.getString(message), shown.requireArguments().getString("message"));
    shown.dismissNow();
  }

  @Test
  public void headerEnrichmentLogsInOnMobileData() throws Exception {
    Context context = ApplicationProvider.getApplicationContext();
    ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
    NetworkCapabilities mobile = ShadowNetworkCapabilities.newInstance();
    shadowOf(mobile).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
    shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), mobile);
    FragmentActivity activity = launch();
    it.dalvara.dea.AppDriver.screen(activity, R.id.navigation_dashboard);
  }

  /** From the welcome screen through log-in and the registration consent to the line's number screen. */
  private static FragmentActivity toLineNumber() throws Exception {
    FragmentActivity activity = launch();
    visible(activity, R.id.btnLogin);
    activity.findViewById(R.id.btnLogin).performClick();
    binding(activity, R.id.loginFragment, LoginFragmentBinding.class).buttonRegister.performClick();
    RegisterHomeFragmentBinding consent = binding(activity, R.id.registerHomeFragment, RegisterHomeFragmentBinding.class);
    assertFalse("no way on before the consent", consent.primaryButton.isShown());
    assertTrue(consent.secondaryButton.isShown());
    consent.consentCheckBox.setChecked(true);
    consent.primaryButton.performClick();
    binding(activity, R.id.loginInsertMsisdnFragment, InsertMsisdnFragmentBinding.class);
    return activity;
  }

  /** From the welcome screen through log-in and the registration consent to the OTP screen for the line. */
  private static FragmentActivity toOtp(String line) throws Exception {
    FragmentActivity activity = toLineNumber();
    InsertMsisdnFragmentBinding msisdn = binding(activity, R.id.loginInsertMsisdnFragment, InsertMsisdnFragmentBinding.class);
    msisdn.passwordInput.setText(line);
    msisdn.loginButton.performClick();
    binding(activity, R.id.insertOtpFragment, InsertOtpFragmentBinding.class);
    return activity;
  }

  /** A valid line number edited into a short one loses its send button, so the earlier number cannot be sent. */
  @Test
  public void lineNumberEditedTooShortCannotBeSent() throws Exception {
    FragmentActivity activity = toLineNumber();
    InsertMsisdnFragmentBinding msisdn = binding(activity, R.id.loginInsertMsisdnFragment, InsertMsisdnFragmentBinding.class);
    msisdn.passwordInput.setText(NEW_LINE);
    assertTrue("send button for a valid number", waitFor(() -> msisdn.loginButton.isShown()));
    msisdn.passwordInput.setText(NEW_LINE.substring(0, 5));
    assertTrue("no send button for a short number", waitFor(() -> !msisdn.loginButton.isShown()));
  }

  private static String lastSms(String to) throws Exception {
    try (java.io.InputStream in = new java.net.URL(server.baseUrl() + "_stub/sms?to=" + to).openStream()) {
      com.google.gson.JsonArray sent = com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), "UTF-8")).getAsJsonArray();
      return sent.get(sent.size() - 1).getAsJsonObject().get("text").getAsString();
    }
  }

  /** Registration: the line's number and the code texted to it (a wrong one is told) verify the line, then e-mail and password. */
  @Test
  public void registerWithLineNumberOtpEmailAndPassword() throws Exception {
    FragmentActivity activity = toOtp(NEW_LINE);
    InsertOtpFragmentBinding otp = binding(activity, R.id.insertOtpFragment, InsertOtpFragmentBinding.class);
    String code = lastSms(NEW_LINE).replaceAll("\\D", "");
    otp.otpView.setOtp(code.equals("000000") ? "111111" : "000000");
    otp.primaryButton.performClick();
    assertMessage(activity, R.string.insert_otp_verify_otp_code_wrong);
    otp.otpView.setOtp(code);
    otp.primaryButton.performClick();
    InsertEmailFragmentBinding email = binding(activity, R.id.insertEmailFragment, InsertEmailFragmentBinding.class);
    email.inputField.setText("giulia.bianchi@example.com");
    email.loginButton.performClick();
    InsertPwdFragmentBinding password = binding(activity, R.id.insertPwdFragment, InsertPwdFragmentBinding.class);
    password.editPassword.setText("Password2");
    password.editEmail.setText("Password2");
    password.buttonLogin.performClick();
    binding(activity, R.id.summaryFragment, Object.class);
  }

  /** A line that already has an account is told so, with its user name, once its code verifies it. */
  @Test
  public void registeringALineWithAnAccountEndsOnTheLogInErrorPage() throws Exception {
    FragmentActivity activity = toOtp("3401234567");
    InsertOtpFragmentBinding otp = binding(activity, R.id.insertOtpFragment, InsertOtpFragmentBinding.class);
    otp.otpView.setOtp(lastSms("3401234567").replaceAll("\\D", ""));
    otp.primaryButton.performClick();
    it.dalvara.dea.AppDriver.screen(activity, R.id.loginErrorFragment);
    assertEquals("mario.rossi@example.com", new androidx.lifecycle.ViewModelProvider(activity).get(LoginViewModel.class).getUsernameInput().getValue());
  }

  @Test
  public void pukVerifiesTheLine() throws Exception {
    FragmentActivity activity = toOtp(NEW_LINE);
    binding(activity, R.id.insertOtpFragment, InsertOtpFragmentBinding.class).secondText.performClick();
    InsertPukFragmentBinding puk = binding(activity, R.id.insertPukFragment, InsertPukFragmentBinding.class);
    puk.usernameInput.setText("11223345");
    puk.loginButton.performClick();
    assertMessage(activity, R.string.insert_puk_verify_puk_code_wrong);
    puk.usernameInput.setText("11223344");
    puk.loginButton.performClick();
    binding(activity, R.id.insertEmailFragment, Object.class);
  }
}
