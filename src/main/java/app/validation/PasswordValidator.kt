/*
 * Checks that a password has at least eight characters, a digit, and both a lower-case and an
 * upper-case ASCII letter. It reports each result to callbackInsertPwdValidator before returning.
 */
package app.validation

import com.rengwuxian.materialedittext.validation.METValidator

class PasswordValidator(errorMessage: String) :
    METValidator(errorMessage) {

    interface PasswordCallback {
        fun onConditionsChecked(
            eightCharsIsOk: Boolean,
            onceNumberIsOk: Boolean,
            upperAndLowerIsOk: Boolean
        )
    }

    /**
     * This must be assigned before isValid runs, because isValid always calls it and an unset
     * lateinit throws.
     */
    lateinit var callbackInsertPwdValidator: PasswordCallback

    override fun isValid(text: CharSequence, isEmpty: Boolean): Boolean {
        val eightCharsIsOk = text.length >= 8
        val onceNumberIsOk = Regex(".*\\d+.*").matches(text)
        val upperAndLowerIsOk = Regex(".*[a-z].*").matches(text) && Regex(".*[A-Z].*").matches(text)
        // For the text abcdefgh, the callback receives true, false, false.
        callbackInsertPwdValidator.onConditionsChecked(eightCharsIsOk, onceNumberIsOk, upperAndLowerIsOk)

        // All three conditions must hold, the length one included
        return eightCharsIsOk && onceNumberIsOk && upperAndLowerIsOk
    }
}
