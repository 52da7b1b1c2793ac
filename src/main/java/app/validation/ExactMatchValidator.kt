/*
 * Accepts text only when it equals expectedText character for character, and it ignores the
 * isEmpty flag.
 */
package app.validation

import com.rengwuxian.materialedittext.validation.METValidator

class ExactMatchValidator(errorMessage: String, val expectedText: String) :
    METValidator(errorMessage) {

    override fun isValid(text: CharSequence, isEmpty: Boolean): Boolean {
        return text.toString().contentEquals(expectedText)
    }
}
