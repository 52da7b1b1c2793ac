/*
 * Accepts text only if it begins with the digit 3, and also accepts an empty field.
 */
package dialog

import com.rengwuxian.materialedittext.validation.METValidator

class StartsWithThreeValidator(errorMessage: String): METValidator(errorMessage) {
    override fun isValid(text: CharSequence, isEmpty: Boolean): Boolean {
        return text.startsWith("3") || text.toString().equals("")
    }
}
