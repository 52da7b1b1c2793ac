package app.validation

import validator.BaseValidator

class ExactMatchValidator(errorMessage: String, val expectedText: String) :
    BaseValidator(errorMessage) {

    override fun validate(text: CharSequence, isEmpty: Boolean): Boolean {
        // Exact, case-sensitive comparison of the whole text; isEmpty plays no part.
        return text.toString().contentEquals(expectedText)
    }
}
