/*
 * Checks the field validators through Robolectric-built MaterialEditText views. Each test fills a
 * field with field(), runs validateWith with a rule, and asserts both the boolean result and the
 * error text the field then carries. Some rules are also called directly through isValid(text,
 * false), with no view. The password test reuses one validator across several inputs and reads the
 * flags its callback reported most recently.
 */
package it.dalvara.dea.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.rengwuxian.materialedittext.MaterialEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.validation.ExactMatchValidator;
import app.validation.PasswordValidator;
import dialog.StartsWithThreeValidator;
import it.dalvara.dea.view.login.insertpwd.ConfirmPwdValidator;
import it.dalvara.dea.view.login.insertpwd.InsertPwdValidator;

/**
 * The field rules the log-in and registration screens check before sending anything: a line
 * number starts with 3, a new password needs eight characters, a digit and both cases, the
 * confirmation must match.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoginValidationTest {

  /**
   * Builds a real MaterialEditText on the Robolectric application context so that validateWith can
   * set or clear the error on a live view. Each call makes a fresh view, so no error carries over
   * between checks.
   */
  private MaterialEditText field(String text) {
    MaterialEditText editText = new MaterialEditText(ApplicationProvider.getApplicationContext());
    editText.setText(text);
    return editText;
  }

  @Test
  public void lineNumberMustStartWithThree() {
    MaterialEditText ok = field("3401234567");
    assertTrue(ok.validateWith(new StartsWithThreeValidator("Numero non valido")));
    // A passing rule must leave the field with no error.
    assertNull(ok.getError());

    MaterialEditText wrong = field("0612345678");
    assertFalse(wrong.validateWith(new StartsWithThreeValidator("Numero non valido")));
    // getError returns a CharSequence, so String.valueOf turns it into a String before comparing
    // it with the rule's message.
    assertEquals("the field shows the rule's message", "Numero non valido", String.valueOf(wrong.getError()));

    // An empty field passes this rule (the screens keep their button disabled instead).
    assertTrue(field("").validateWith(new StartsWithThreeValidator("Numero non valido")));
    // The same first-digit rule is checked directly: "347…" passes and "447…" fails.
    assertTrue(new MsisdnValidator("x").isValid("3471112223", false));
    assertFalse(new MsisdnValidator("x").isValid("4471112223", false));
  }

  @Test
  public void passwordNeedsDigitAndBothCases() {
    // Holds the flags from the latest callback: index 0 is the eight-character rule, 1 is the
    // digit and 2 is mixed case. Each later validateWith overwrites all three.
    boolean[] reported = new boolean[3];
    PasswordValidator validator = new PasswordValidator("Password non valida");
    validator.setCallbackInsertPwdValidator((eight, digit, cases) -> {
      reported[0] = eight;
      reported[1] = digit;
      reported[2] = cases;
    });

    // "Password1" has nine characters, a digit, and both upper- and lower-case letters, so all
    // three flags must come back true.
    assertTrue(field("Password1").validateWith(validator));
    assertTrue(reported[0] && reported[1] && reported[2]);

    MaterialEditText lower = field("password1");
    assertFalse(lower.validateWith(validator));
    // "password1" lacks only an upper-case letter, so the case flag is the one checked. The error
    // shown is the message given to the constructor.
    assertFalse("case rule reported unmet", reported[2]);
    assertEquals("Password non valida", String.valueOf(lower.getError()));

    // "Password" has eight characters and both cases but no digit.
    assertFalse(field("Password").validateWith(validator));
    assertFalse("digit rule reported unmet", reported[1]);

    // A short password with a digit and both cases fails on its length.
    assertFalse(field("Pa1").validateWith(validator));
    // Index 0 is the length flag.
    assertFalse(reported[0]);
  }

  @Test
  public void registrationPasswordAlsoNeedsEightCharacters() {
    InsertPwdValidator validator = new InsertPwdValidator("Password non valida");
    // A no-op listener is set before isValid is called, because the flags it would receive are not
    // checked here.
    validator.callbackInsertPwdValidator = (eight, digit, cases) -> { };
    assertTrue(validator.isValid("Password1", false));
    // "Pass1" has a digit and both cases but only five characters, so length is the only rule it
    // breaks.
    assertFalse(validator.isValid("Pass1", false));
  }

  @Test
  public void confirmationMustMatchExactly() {
    assertTrue(field("Password1").validateWith(new ExactMatchValidator("Password non coincidente", "Password1")));
    MaterialEditText other = field("password1");
    // "password1" differs from the expected text only in the case of its first letter and is still
    // refused, so the match is case-sensitive.
    assertFalse(other.validateWith(new ExactMatchValidator("Password non coincidente", "Password1")));
    assertEquals("Password non coincidente", String.valueOf(other.getError()));
    assertTrue(new ConfirmPwdValidator("x", "Abc12345").isValid("Abc12345", false));
    // "Abc1234" is the expected text minus its last character, so a prefix does not count as a
    // match.
    assertFalse(new ConfirmPwdValidator("x", "Abc12345").isValid("Abc1234", false));
  }
}
