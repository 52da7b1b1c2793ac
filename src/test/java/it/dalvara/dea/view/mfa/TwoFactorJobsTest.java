package it.dalvara.dea.view.mfa;

import static it.dalvara.dea.AppDriver.binding;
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
import app.databinding.MfaOtpBinding;
import it.dalvara.dea.AppDriver;
import it.very.mobile.R;

/** The two-factor check the log-in configuration asks for: a code by e-mail (a wrong one is told on the screen), or by SMS to the line chosen, then the dashboard. */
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
    binding(activity, R.id.mfaOtp, MfaOtpBinding.class);
    assertTrue(app.lastSms("3409876543").matches("(?s).*\\d{6}.*"));
  }
}
