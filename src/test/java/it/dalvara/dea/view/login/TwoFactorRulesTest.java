/*
 * Checks TwoFactorAuthViewModel.verifyCredentials against a hand-written TwoFactorAuthService that
 * calls its listener immediately, so each test runs synchronously. The service calls onError with
 * failure when that is set, and onSuccess with answer otherwise. An ErrorReporter proxy records
 * the names of the methods called on it, and the progress lambda records each show or hide flag.
 * Results are read from the result LiveData, the CredentialStore.instance singleton and these two
 * lists. Because that singleton outlives each test, setUp clears it so that one test's stored
 * credentials cannot satisfy another test's null checks.
 */
package it.dalvara.dea.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.credentials.CredentialStore;
import app.customer.AppConfig;
import app.error2.ApiResponse;
import app.error2.ResponseResult;
import app.error2.ResultStatus;
import app.error2.SuccessResult;
import app.error3.ErrorReporter;
import app.network2.GatewayService;
import basemodel.BaseModel;
import kotlin.Unit;
import twofactor.TwoFactorAuthResult;
import twofactor.TwoFactorAuthViewModel;
import twofactor.service.TwoFactorAuthService;

/**
 * The two-factor check the MFA log-in rests on: credentials that pass are kept (with remember-me)
 * for the one-time code step and the lines reach the screen; a refused check keeps nothing and
 * goes to the error reporter; progress is turned off again either way.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TwoFactorRulesTest {

  /**
   * These two fields pick which listener method the fake service calls; failure takes priority
   * when both are set.
   */
  private BaseModel<TwoFactorAuthResult> answer;
  private ApiResponse failure;
  private final List<Boolean> progress = new ArrayList<>();
  private final List<String> reported = new ArrayList<>();
  private TwoFactorAuthViewModel twoFactor;

  @Before
  public void setUp() {
    // The OTP methods do nothing, because these tests stop at the credential check.
    TwoFactorAuthService service = new TwoFactorAuthService() {
      @Override
      public void verifyTwoFactorAuthCredentials(String email, String password, boolean rememberMe,
          GatewayService.Listener<BaseModel<TwoFactorAuthResult>> listener) {
        if (failure != null) {
          listener.onError(failure, null);
        } else {
          listener.onSuccess(answer, null);
        }
      }

      @Override
      public void sendTwoFactorAuthOtp(String email, String customerLine, GatewayService.Listener<BaseModel<Object>> listener) {
      }

      @Override
      public void verifyOtp(String tempToken, String otpCode, GatewayService.Listener<BaseModel<AppConfig>> listener) {
      }
    };
    ErrorReporter reporter = (ErrorReporter) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {ErrorReporter.class}, (proxy, method, a) -> {
          reported.add(method.getName());
          return null;
        });
    // The progress callback is a Kotlin function of the shown flag and a tag, so Java code must
    // return Unit.INSTANCE explicitly.
    twoFactor = new TwoFactorAuthViewModel(service, reporter, (shown, tag) -> {
      progress.add(shown);
      return Unit.INSTANCE;
    });
    CredentialStore.instance.clear();
  }

  @Test
  public void passedCheckKeepsTheCredentialsAndShowsTheLines() {
    // A successful answer with one line, status OK and empty lists for the other fields.
    answer = new BaseModel<>(new TwoFactorAuthResult(Collections.singletonList("3401234567")),
        new ArrayList<>(), ResultStatus.OK, null, new ArrayList<>());
    twoFactor.verifyCredentials("mario.rossi@example.com", "Password1", true);

    ResponseResult<TwoFactorAuthResult> result = twoFactor.getResultLiveData().getValue();
    assertTrue(result instanceof SuccessResult);
    assertEquals(Collections.singletonList("3401234567"), result.getData().getLines());
    assertEquals("mario.rossi@example.com", CredentialStore.instance.getUsername());
    assertEquals("Password1", CredentialStore.instance.getPassword());
    // The remember-me value passed as true must be stored too. getRememberLogin returns a Boolean,
    // so it is compared with Boolean.TRUE.
    assertEquals(Boolean.TRUE, CredentialStore.instance.getRememberLogin());
    // Comparing against the exact list means progress was shown once, then hidden once, and
    // nothing more.
    assertEquals("progress on, then off", java.util.Arrays.asList(true, false), progress);
    assertTrue(reported.isEmpty());
  }

  @Test
  public void refusedCheckKeepsNothing() {
    // A failure response makes the fake service call onError instead of onSuccess.
    failure = new ApiResponse(400);
    twoFactor.verifyCredentials("mario.rossi@example.com", "Wrong1234", false);

    assertNull(CredentialStore.instance.getUsername());
    // The onError path must report through postWithErrorResponse exactly once.
    assertEquals(Collections.singletonList("postWithErrorResponse"), reported);
    assertEquals(java.util.Arrays.asList(true, false), progress);
  }

  @Test
  public void answerThatIsNotOkIsReportedAndKeepsNothing() {
    // The call itself succeeds, but the answer has FAIL status and no data, so it still counts as
    // refused.
    answer = new BaseModel<>(null, new ArrayList<>(), ResultStatus.FAIL, null, new ArrayList<>());
    twoFactor.verifyCredentials("mario.rossi@example.com", "Password1", false);

    assertNull(CredentialStore.instance.getUsername());
    // This case is reported through postWithBody, a different reporter method from the onError
    // path.
    assertEquals(Collections.singletonList("postWithBody"), reported);
  }
}
