/*
 * Accepts a field when it is empty, or when it has at least 18 characters meeting three rules: the
 * first 15 are digits, the middle ones are letters, digits or whitespace, and the last is a letter
 * or digit. No checksum is computed.
 */
package it.dalvara.dea.view.mnp

import com.rengwuxian.materialedittext.validation.METValidator

class IccidValidatorTIM(errorMessage: String) : METValidator(errorMessage) {

    override fun isValid(text: CharSequence, isEmpty: Boolean): Boolean =
        isValidIccidTim(text.toString()) || text.toString() == ""

    fun isValidIccidTim(iccid: String): Boolean {
        return if (iccid.length < 18)
            false
        else {
            fun checkBoundaries(iccid: String): Boolean {
                for (iChar in 0..14) {
                    if (!iccid[iChar].isDigit()) {
                        return false
                    }
                }

                // At the minimum length of 18 this range covers only indexes 15 and 16, and longer
                // input widens it.
                for (iChar in 15..iccid.length - 2) {
                    if (!iccid[iChar].isLetterOrDigit() && !iccid[iChar].isWhitespace()) {
                        return false
                    }
                }

                if (!iccid[iccid.length - 1].isLetterOrDigit()) {
                    return false
                }

                return true
            }

            checkBoundaries(iccid)

        }
    }

}
