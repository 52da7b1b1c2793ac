/*
 * Accepts input that starts with the digit 3 or is empty; anything else fails.
 */
package it.dalvara.dea.view.login

import com.rengwuxian.materialedittext.validation.METValidator

class MsisdnValidator(errorMessage: String) : METValidator(errorMessage) {
    override fun isValid(text: CharSequence, isEmpty: Boolean): Boolean {
        return text.startsWith("3") || text.toString() == ""
    }
}
