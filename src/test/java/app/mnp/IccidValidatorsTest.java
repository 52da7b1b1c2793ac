package app.mnp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The two ICCID checks of the number-portability ICCID screen (MnpInsertIccidFragment): the format
 * check (15 digits, then letters/digits, 18 characters at least) and the Luhn checksum over 19 digits.
 * Both let an empty field pass, so the screen's own "required" check decides there.
 */
public class IccidValidatorsTest {

    static final String VALID = "8939011234567890127";

    @Test
    public void luhnAcceptsTheChecksumAndRejectsOneWrongDigitOrAShortCode() {
        IccidLuhnValidator luhn = new IccidLuhnValidator("ICCID non valido");
        assertTrue(luhn.isValid(VALID, false));
        assertFalse(luhn.isValid("8939011234567890128", false));
        assertFalse(luhn.isValid(VALID.substring(0, 18), false));
        assertTrue(luhn.isValid("", true));
    }

    @Test
    public void luhnRejectsACodeWithALetterOrASpace() {
        IccidLuhnValidator luhn = new IccidLuhnValidator("ICCID non valido");
        assertFalse(luhn.isValid("893901123456789012A", false));
        assertFalse(luhn.isValid("8939 0112 3456 7890 127", false));
    }

    @Test
    public void formatNeedsFifteenLeadingDigitsAndALetterOrDigitAtTheEnd() {
        IccidFormatValidator format = new IccidFormatValidator("ICCID non valido");
        assertTrue(format.isValid("893901123456789AB1", false));
        assertFalse(format.isValid("89390112345678X0121", false));
        assertFalse(format.isValid("89390112345678901-", false));
        assertFalse(format.isValid("89390112345678901", false));
    }
}
