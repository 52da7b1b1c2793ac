package it.dalvara.dea.view.mfa;

import static it.dalvara.dea.AppDriver.binding;
import static it.dalvara.dea.AppDriver.dialog;
import static it.dalvara.dea.AppDriver.screen;
import static it.dalvara.dea.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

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

import app.databinding.MfaChooseMethodBinding;
import app.databinding.MfaOtpBindingImpl;
import it.dalvara.dea.AppDriver;
import it.very.mobile.R;

/**
 * The two-factor check the log-in configuration asks for: a code by e-mail (a wrong one is told on the screen), or by SMS to the line chosen, then the dashboard;
 * an expired code, too many wrong codes (the account then locked) and a code asked again too early each get their sheet.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class TwoFactorJobsTest {
  private AppDriver app;

  @Before public void start() throws Exception {
    app = AppDriver.start();
    app.seed.getAsJsonObject("loginConfig").addProperty("dea", "MFA");
  }

  @After public void stop() { app.stop(); }

  /** The e-mail chosen on the method screen: the code screen. */
  private static MfaOtpBindingImpl codeByEmail(FragmentActivity activity) throws Exception {
    MfaChooseMethodBinding method = binding(activity, R.id.mfaChooseMethod, MfaChooseMethodBinding.class);
    method.emailRadio.performClick();
    method.continueButton.performClick();
    return binding(activity, R.id.mfaOtp, MfaOtpBindingImpl.class);
  }

  /** A wrong code is sent: the screen tells it. */
  private static void wrongCode(FragmentActivity activity, MfaOtpBindingImpl otp, String code) throws Exception {
    otp.otpView.setOtp(code.equals("000000") ? "111111" : "000000");
    otp.loginButton.performClick();
    String wrong = activity.getString(R.string.error_otp_message_wrong);
    assertTrue("the screen's wrong-code message", waitFor(() -> wrong.contentEquals(otp.resendText.getText())));
  }

  /** The sheet the current screen shows under the tag, closed by its button. */
  private static void closeSheet(FragmentActivity activity, String tag, Class<?> type) throws Exception {
    assertTrue(tag, waitFor(() -> type.isInstance(dialog(activity, tag)) && dialog(activity, tag).getView() != null));
    Fragment sheet = dialog(activity, tag);
    sheet.requireView().findViewById(R.id.closeButton).performClick();
    assertTrue(tag + " closed", waitFor(() -> !sheet.isAdded()));
  }

  @Test
  public void codeByEmailCompletesTheLogIn() throws Exception {
    FragmentActivity activity = app.submitLogIn();
    MfaOtpBindingImpl otp = codeByEmail(activity);
    String code = app.lastSms(AppDriver.USER).replaceAll("\\D", "");
    wrongCode(activity, otp, code);
    otp.otpView.setOtp(code);
    otp.loginButton.performClick();
    screen(activity, R.id.navigation_dashboard);
  }

  @Test
  public void codeBySmsGoesToTheLineChosenInTheList() throws Exception {
    FragmentActivity activity = app.submitLogIn();
    MfaChooseMethodBinding method = binding(activity, R.id.mfaChooseMethod, MfaChooseMethodBinding.class);
    method.smsRadio.performClick();
    method.continueButton.performClick();
    Fragment screen = AppDriver.current(activity);
    assertTrue("line chooser", waitFor(() -> screen.getChildFragmentManager().findFragmentByTag("MfaChooseLineDialog") != null));
    android.view.View chooser = screen.getChildFragmentManager().findFragmentByTag("MfaChooseLineDialog").requireView();
    RecyclerView rows = chooser.findViewById(R.id.recycler_lines);
    assertTrue("the account's two lines", waitFor(() -> rows.getChildCount() == 2));
    RadioButton second = rows.getChildAt(1).findViewById(R.id.radioButtonLine);
    assertEquals("3409876543", second.getText().toString());
    second.performClick();
    chooser.findViewById(R.id.btn_continue).performClick();
    binding(activity, R.id.mfaOtp, MfaOtpBindingImpl.class);
    assertTrue(app.lastSms("3409876543").matches("(?s).*\\d{6}.*"));
  }

  /** A code sent after its validity (the seed's otp.validSeconds, here none) has expired: the expired-code sheet; closing it leaves the code screen. */
  @Test
  public void expiredCodeShowsTheExpiredSheet() throws Exception {
    app.seed.getAsJsonObject("otp").addProperty("validSeconds", 0);
    FragmentActivity activity = app.submitLogIn();
    MfaOtpBindingImpl otp = codeByEmail(activity);
    otp.otpView.setOtp(app.lastSms(AppDriver.USER).replaceAll("\\D", ""));
    otp.loginButton.performClick();
    closeSheet(activity, "MfaWrongOtpDialog", app.ui.mfa.MfaExpiredOtpDialog.class);
    screen(activity, R.id.mfaOtp);
  }

  /**
   * Too many wrong codes: the wrong-code sheet goes back to the log-in, and the account's two-factor
   * log-in is locked from then on (the locked-account sheet, closed on the log-in screen).
   */
  @Test
  public void tooManyWrongCodesLockTheAccount() throws Exception {
    FragmentActivity activity = app.submitLogIn();
    MfaOtpBindingImpl otp = codeByEmail(activity);
    String code = app.lastSms(AppDriver.USER).replaceAll("\\D", "");
    for (int i = app.seed.getAsJsonObject("otp").get("maxAttempts").getAsInt(); i > 0; i--) wrongCode(activity, otp, code);
    otp.otpView.setOtp(code);
    otp.loginButton.performClick();
    closeSheet(activity, "MfaWrongOtpDialog", app.ui.mfa.MfaWrongOtpDialog.class);
    AppDriver.submitLogIn(activity);
    closeSheet(activity, "MfaLockedAccountDialog", app.ui.mfa.MfaLockedAccountDialog.class);
    screen(activity, R.id.loginFragment);
  }

  /** A two-factor log-in refused for a wrong password is told, and back then leaves the log-in screen. */
  @Test
  public void refusedLogInLetsBackLeaveTheLogIn() throws Exception {
    app.seed.getAsJsonArray("accounts").get(0).getAsJsonObject().addProperty("password", "Password2");
    FragmentActivity activity = app.submitLogIn();
    assertTrue("error message", waitFor(() -> dialog(activity, "error_dialog") != null));
    ((androidx.fragment.app.DialogFragment) dialog(activity, "error_dialog")).dismissNow();
    activity.getOnBackPressedDispatcher().onBackPressed();
    assertTrue("back leaves the log-in", waitFor(() -> AppDriver.nav(activity).getCurrentDestination().getId() != R.id.loginFragment));
  }

  /**
   * An account without lines gets its code by e-mail as it logs in; back on the log-in and in again
   * within the seed's otp.resendSeconds, the code is asked too early: the two-factor error sheet.
   */
  @Test
  public void logInAgainTooEarlyShowsTheErrorSheet() throws Exception {
    app.seed.getAsJsonArray("accounts").get(0).getAsJsonObject().getAsJsonObject("appConfig").add("contracts", new com.google.gson.JsonArray());
    FragmentActivity activity = app.submitLogIn();
    binding(activity, R.id.mfaOtp, MfaOtpBindingImpl.class);
    activity.getOnBackPressedDispatcher().onBackPressed();
    AppDriver.submitLogIn(activity);
    closeSheet(activity, "MfaErrorDialog", app.ui.mfa.MfaErrorDialogs.class);
    screen(activity, R.id.loginFragment);
  }
}
