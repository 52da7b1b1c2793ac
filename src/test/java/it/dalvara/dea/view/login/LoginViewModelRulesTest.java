/*
 * Drives LoginViewModel with a GraphService built by java.lang.reflect.Proxy, which records each
 * call's method name in sent and its arguments in args instead of reaching a network. Each test
 * fills the view model's input LiveData, calls one action, then checks the LiveData outputs and
 * what was recorded. setUp builds a fresh view model and fresh proxies before each test. JUnit 4
 * creates a new test instance per test method, so both lists start empty.
 */
package it.dalvara.dea.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.customer.Credential;
import app.delegate.GraphService;
import app.review.ReviewHandler;
import app.review.ReviewTracker;

/**
 * The rules the log-in and registration screens rest on in LoginViewModel: a blank password raises
 * the validation error and sends nothing; a filled one hands the typed credentials to the screen;
 * the e-mail check and the registration steps send only when there is something to send. The
 * gateway is recorded, not called.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginViewModelRulesTest {

  /**
   * sent and args grow together, so args.get(i) holds the arguments of the call named at
   * sent.get(i).
   */
  private final List<String> sent = new ArrayList<>();
  private final List<Object[]> args = new ArrayList<>();
  private LoginViewModel viewModel;

  /**
   * Picks a return value the proxy can hand back for a declared type: false for boolean, 0 for
   * other primitives, and null for objects and void. A null returned for a primitive type would
   * fail when the proxy unboxes it.
   */
  private static Object defaultValue(Class<?> type) {
    if (type == boolean.class) return false;
    if (type.isPrimitive() && type != void.class) return 0;
    return null;
  }

  @Before
  public void setUp() {
    Application app = ApplicationProvider.getApplicationContext();
    GraphService gateway = (GraphService) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {GraphService.class}, (proxy, method, a) -> {
          // equals, hashCode and toString are answered here without being recorded, so the view
          // model comparing or printing the gateway adds nothing to sent. equals is by identity,
          // hashCode is 0 and toString is "gateway".
          if (method.getDeclaringClass() == Object.class) {
            return method.getName().equals("equals") ? proxy == a[0] : method.getName().equals("hashCode") ? 0 : "gateway";
          }
          sent.add(method.getName());
          args.add(a);
          return defaultValue(method.getReturnType());
        });
    // Answers every call with its default value and records nothing. It exists only to build the
    // ReviewTracker the view model's constructor takes.
    ReviewHandler handler = (ReviewHandler) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {ReviewHandler.class}, (proxy, method, a) -> defaultValue(method.getReturnType()));
    viewModel = new LoginViewModel(app, gateway, new ReviewTracker(app, handler));
  }

  @Test
  public void blankPasswordRaisesTheErrorAndSendsNothing() {
    viewModel.getUsernameInput().setValue("mario.rossi@example.com");
    // A password made only of spaces must count as blank, so the input is expected to be trimmed
    // before the emptiness check.
    viewModel.getPasswordInput().setValue("   ");
    viewModel.validateAndSubmit();
    assertEquals(Boolean.TRUE, viewModel.getValidationError().getValue());
    // The outputs stay untouched and the gateway proxy sees no call at all.
    assertNull("no credentials handed on", viewModel.getCredentials().getValue());
    assertTrue("nothing sent: " + sent, sent.isEmpty());
  }

  @Test
  public void filledPasswordHandsOnTheTrimmedCredentials() {
    // The spaces around the username and after the password must be gone from the Credential that
    // the screen receives.
    viewModel.getUsernameInput().setValue(" mario.rossi@example.com ");
    viewModel.getPasswordInput().setValue("Password1 ");
    viewModel.validateAndSubmit();
    Credential credential = viewModel.getCredentials().getValue();
    assertNotNull(credential);
    assertEquals("mario.rossi@example.com", credential.getUsername());
    assertEquals("Password1", credential.getDecryptedPassword());
    // Written as assertFalse(TRUE.equals(…)), this passes whether the error flag is false or was
    // never set (null).
    assertFalse(Boolean.TRUE.equals(viewModel.getValidationError().getValue()));

    // reset is expected to clear both the credentials output and the username input.
    viewModel.reset();
    assertNull("reset clears the form", viewModel.getCredentials().getValue());
    assertNull(viewModel.getUsernameInput().getValue());
  }

  @Test
  public void emailCheckSendsOnlyAFilledTrimmedAddress() {
    // With the username never set, nothing may be sent. After it is filled, exactly one gateway
    // call must go out, carrying the trimmed address as its first argument.
    viewModel.checkEmailInput();
    assertTrue("empty field: nothing sent", sent.isEmpty());
    viewModel.getUsernameInput().setValue("  mario.rossi@example.com ");
    viewModel.checkEmailInput();
    assertEquals(1, sent.size());
    assertEquals("mario.rossi@example.com", args.get(0)[0]);
  }

  @Test
  public void registrationStepsSendNothingUntilFilled() {
    // None of the three registration steps has input yet, so none may reach the gateway.
    // setUsername then gives submitUsername something to send.
    viewModel.submitUsername();
    viewModel.submitPasswordInput();
    viewModel.submitOtpCode();
    assertTrue("nothing to send yet: " + sent, sent.isEmpty());
    viewModel.setUsername("new.user@example.com");
    viewModel.submitUsername();
    assertEquals(1, sent.size());
    assertEquals("new.user@example.com", args.get(0)[0]);
  }
}
