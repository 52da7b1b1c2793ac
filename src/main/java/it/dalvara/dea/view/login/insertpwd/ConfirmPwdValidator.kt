/*
 * Accepts text only when it equals the expected string exactly, such as a repeated password.
 */
package it.dalvara.dea.view.login.insertpwd

import com.rengwuxian.materialedittext.validation.METValidator

class ConfirmPwdValidator(message: String, private val expectedValue: String) : METValidator(message) {

    override fun isValid(charSequence: CharSequence, isEmpty: Boolean): Boolean {
        // Case-sensitive, and the isEmpty flag is ignored.
        return charSequence.toString().contentEquals(expectedValue)
    }
}
