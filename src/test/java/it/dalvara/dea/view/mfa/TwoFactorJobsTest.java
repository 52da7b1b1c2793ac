package it.dalvara.dea.view.mfa;

import static it.dalvara.dea.AppDriver.binding;
import static it.dalvara.dea.AppDriver.screen;
import static it.dalvara.dea.AppDriver.waitFor;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import app.databinding.MfaChooseMethodBinding;
import app.databinding.MfaOtpBinding;
import it.dalvara.dea.AppDriver;
import it.very.mobile.R;

/** The two-factor check the log-in configuration asks for: a code by e-mail (a wrong one is told on the screen), then the dashboard. */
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

  @Test
  public void codeByEmailCompletesTheLogIn() throws Exception {
    FragmentActivity activity = app.submitLogIn();
    MfaChooseMethodBinding method = binding(activity, R.id.mfaChooseMethod, MfaChooseMethodBinding.class);
    method.emailRadio.performClick();
    method.continueButton.performClick();
    MfaOtpBinding otp = binding(activity, R.id.mfaOtp, MfaOtpBinding.class);
    String code = app.lastSms(AppDriver.USER).replaceAll("\\D", "");
    otp.otpView.setOtp(code.equals("000000") ? "111111" : "000000");
    otp.loginButton.performClick();
    String wrong = activity.getString(R.string.error_otp_message_wrong);
    assertTrue("the screen's wrong-code message", waitFor(() -> wrong.contentEquals(otp.resendText.getText())));
    otp.otpView.setOtp(code);
    otp.loginButton.performClick();
    screen(activity, R.id.navigation_dashboard);
  }
}
