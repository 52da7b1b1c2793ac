package app.mnp

import com.rengwuxian.materialedittext.validation.METValidator as InputValidator

class IccidLuhnValidator(errorMessage: String) : InputValidator(errorMessage) {
    override fun isValid(text: CharSequence, isEmpty: Boolean): Boolean {
        // Blank input counts as valid. Non-blank text needs at least 19 characters.
        return text.isBlank() || isValidLuhn(text.toString())
    }

    fun isValidLuhn(iccid: String): Boolean {
        if (iccid.length < 19) return false

        val array = IntArray(iccid.length)
        for (i in iccid.indices)
            // Any non-digit character makes the ICCID invalid.
            array[i] = (iccid[i]+"").toIntOrNull() ?: return false

        // Luhn checksum: double every second digit starting from the next-to-last one
        for (i in iccid.length-2 downTo 0 step 2){
            var tmp = array[i]*2
            if (tmp > 9) {
                // Example: 7*2=14 becomes 1+4=5.
                tmp = tmp % 10 + tmp / 10
            }
            array[i] = tmp
        }

        val sum = array.sum() % 10

        return sum == 0
    }
}
