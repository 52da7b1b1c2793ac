/*
 * Drives the app under Robolectric from launch, through the log-in screen's forget_password link,
 * to recovering a user name or a password. Every test starts with toRecovery, and the user-name
 * tests go on through recoverUserName. Each test then reads the one-time code from the last SMS
 * sent to the line and types it in. A fresh AppDriver is made before each test and stopped after
 * it, so no test sees another's state.
 */
package it.dalvara.dea.view.login.recoverycredentials;

import static it.dalvara.dea.AppDriver.binding;
import static it.dalvara.dea.AppDriver.screen;
import static it.dalvara.dea.AppDriver.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import app.databinding.RecoveryPasswordBinding;
import app.databinding.RecoverUsernameBinding;
import app.databinding.RecoverUsernameNonExistingEmailBinding;
import app.databinding.InsertPukFragmentBinding;
import app.databinding.MailNotVerifiedBinding;
import app.databinding.InsertOtpFragmentBinding;
import it.dalvara.dea.AppDriver;
import it.dalvara.dea.view.login.LoginViewModel;
import it.very.mobile.R;

/** Recovering the credentials from the log-in screen: the line's number and the code texted to it (or its PUK). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class RecoveryJobsTest {
  /**
   * Set anew by start before each test; toRecovery calls its launch, and the tests read texted
   * codes through lastSms.
   */
  private AppDriver app;

  @Before public void start() throws Exception { app = AppDriver.start(); }
  @After public void stop() { app.stop(); }

  /**
   * The path every test shares: launch, tap btnLogin, tap forget_password, then land on
   * recoveryCredentials. It returns the activity so the caller can go on from there.
   */
  private FragmentActivity toRecovery() throws Exception {
    FragmentActivity activity = app.launch();
    visible(activity, R.id.btnLogin);
    activity.findViewById(R.id.btnLogin).performClick();
    // forget_password is looked up in the login fragment's own view rather than the activity's, so
    // the tap only happens once that screen exists.
    screen(activity, R.id.loginFragment).requireView().findViewById(R.id.forget_password).performClick();
    screen(activity, R.id.recoveryCredentials);
    return activity;
  }

  /** Recover user name, for the line: its code is sent. */
  private FragmentActivity recoverUserName(String line) throws Exception {
    FragmentActivity activity = toRecovery();
    // recover_email opens the user-name branch; the password test takes recover_password instead.
    activity.findViewById(R.id.recover_email).performClick();
    RecoverUsernameBinding form = binding(activity, R.id.recoveryUsername, RecoverUsernameBinding.class);
    form.inputEdit.setText(line);
    form.cancelButton.performClick();
    return activity;
  }

  @Test
  public void userNameIsRecoveredWithTheLineNumberAndTexedCode() throws Exception {
    FragmentActivity activity = recoverUserName("3401234567");
    InsertOtpFragmentBinding otp = binding(activity, R.id.insertOtpFragment, InsertOtpFragmentBinding.class);
    // Removing every non-digit leaves only the code, so a text such as "Code 123456" becomes
    // "123456". Any other digits in the message would be joined into it too.
    otp.otpView.setOtp(app.lastSms("3401234567").replaceAll("\\D", ""));
    otp.primaryButton.performClick();
    screen(activity, R.id.recoveryUsernameExistingEmail);
    // ViewModelProvider on the activity returns the instance already stored for that activity if
    // one exists, so this reads the value the screens filled in.
    LoginViewModel login = new ViewModelProvider(activity).get(LoginViewModel.class);
    assertEquals("the account's e-mail", "mario.rossi@example.com", login.getUsernameInput().getValue());
  }

  /** A line that has no account yet, verified by its PUK, ends on the non-existing e-mail screen, whose button goes back to log in. */
  @Test
  public void lineWithoutAccountEndsOnTheNonExistingEmailScreen() throws Exception {
    FragmentActivity activity = recoverUserName("3471112223");
    // secondText on the code screen leads to the PUK form, which the next line expects.
    binding(activity, R.id.insertOtpFragment, InsertOtpFragmentBinding.class).secondText.performClick();
    InsertPukFragmentBinding puk = binding(activity, R.id.insertPukFragment, InsertPukFragmentBinding.class);
    puk.usernameInput.setText("11223344");
    puk.loginButton.performClick();
    binding(activity, R.id.recoveryUsernameNonExistingEmail, RecoverUsernameNonExistingEmailBinding.class).loginButton.performClick();
    screen(activity, R.id.loginFragment);
  }

  @Test
  public void passwordResetIsSentToTheAccountsMail() throws Exception {
    FragmentActivity activity = toRecovery();
    activity.findViewById(R.id.recover_password).performClick();
    RecoveryPasswordBinding form = binding(activity, R.id.recoveryPassword, RecoveryPasswordBinding.class);
    form.inputEdit.setText("3401234567");
    form.primaryButton.performClick();
    InsertOtpFragmentBinding otp = binding(activity, R.id.insertOtpFragment, InsertOtpFragmentBinding.class);
    otp.otpView.setOtp(app.lastSms("3401234567").replaceAll("\\D", ""));
    otp.primaryButton.performClick();
    MailNotVerifiedBinding sent = binding(activity, R.id.confirmRecoveryPassword, MailNotVerifiedBinding.class);
    assertEquals("mario.rossi@example.com", sent.emailText.getText().toString());
    // The lambda turns an exception from lastSms into false, so a failed lookup counts as "not
    // yet" rather than ending the test.
    assertTrue(AppDriver.waitFor(() -> {
      try {
        return app.lastSms(AppDriver.USER).startsWith("Password reset link");
      } catch (Exception e) {
        return false;
      }
    }));
  }
}
