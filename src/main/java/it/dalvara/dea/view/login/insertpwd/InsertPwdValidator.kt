/*
 * Checks password strength: each check reports three requirement flags to a listener, then accepts
 * the text only when all three hold.
 */
package it.dalvara.dea.view.login.insertpwd

import com.rengwuxian.materialedittext.validation.METValidator

class InsertPwdValidator(message: String) : METValidator(message) {

    // Reports which password requirements are met: minimum length, a digit, both lower and upper case letters
    interface InsertPwdValidatorListener {
        fun onValidationResult(condition1: Boolean, condition2: Boolean, condition3: Boolean)
    }

    /**
     * Must be assigned before the first isValid call, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callbackInsertPwdValidator: InsertPwdValidatorListener

    override fun isValid(charSequence: CharSequence, isEmpty: Boolean): Boolean {

        // For example, "abcdefg1" reports true, true, false and is rejected, while "Abcdefg1"
        // reports three trues and passes.
        callbackInsertPwdValidator.onValidationResult(charSequence.length >= 8,
            charSequence.matches(Regex(".*\\d+.*")),
            charSequence.matches(Regex(".*[a-z].*")) && charSequence.matches(Regex(".*[A-Z].*")))

        return charSequence.matches(Regex(".*\\d+.*")) && charSequence.matches(Regex(".*[a-z].*"))
                && charSequence.matches(Regex(".*[A-Z].*")) && charSequence.length >= 8
    }

}
