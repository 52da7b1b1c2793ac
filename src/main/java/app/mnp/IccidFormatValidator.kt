/*
 * Checks an ICCID's character layout for an input field, accepting blank text so only non-empty
 * entries are judged.
 */
package app.mnp

import com.rengwuxian.materialedittext.validation.METValidator as InputValidator

class IccidFormatValidator(errorMessage: String) : InputValidator(errorMessage) {
    override fun isValid(text: CharSequence, isEmpty: Boolean): Boolean {
        return text.toString().isBlank() || isValidFormat(text.toString())
    }

    fun isValidFormat(iccid: String): Boolean {
        if (iccid.length < 18) return false

        // the first 15 characters must be digits
        for (i in 0..14)
            if (!iccid[i].isDigit()) return false

        // Middle characters, from index 15 up to the second-to-last, may also be whitespace, but
        // the last must be a letter or digit.
        for (i in 15 until iccid.length-1)
            if (!iccid[i].isLetterOrDigit() && !iccid[i].isWhitespace()) return false

        if (!iccid[iccid.length-1].isLetterOrDigit()) return false

        return true
    }
}
