/*
 * Accepts a field when it is empty, or when it is at least 19 characters, all digits, and passes
 * the Luhn checksum; it is used as a MaterialEditText validator.
 */
package it.dalvara.dea.view.mnp

import com.rengwuxian.materialedittext.validation.METValidator

class IccidValidator(errorMessage: String) : METValidator(errorMessage) {

    override fun isValid(text: CharSequence, isEmpty: Boolean): Boolean =
        text.toString() == "" || isValidIccid(text.toString())

    fun isValidIccid(iccid: String): Boolean {
        return if (iccid.length < 19 || !iccid.all { it.isDigit() })
            false
        else {
            fun luhnAlghoritm(iccid: String): IntArray {
                val intArray = IntArray(iccid.length)
                iccid.forEachIndexed { index, iChar ->
                    intArray[index] = "$iChar".toInt()
                }

                // Starting at the second-to-last digit and moving left by two, each digit is
                // doubled, and any result above 9 is replaced by the sum of its digits: 7 becomes
                // 14, then 4 + 1 = 5. The sum of all the digits must end in 0.
                for (i in intArray.size - 2 downTo 0 step 2) {
                    intArray[i] *= 2
                    if (intArray[i] > 9) {
                        intArray[i] = intArray[i].rem(10) + intArray[i].div(10)
                    }

                }

                return intArray
            }

            luhnAlghoritm(iccid).sum().rem(10) == 0

        }
    }
}
