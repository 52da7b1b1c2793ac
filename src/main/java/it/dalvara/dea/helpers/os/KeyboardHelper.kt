package it.dalvara.dea.helpers.os

import android.app.Activity
import android.view.inputmethod.InputMethodManager

object KeyboardHelper {

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        // Any failure while hiding the keyboard is swallowed, so calling this never throws.
        try {
            val inputMethodManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
            }
        } catch (e: Exception) {
            // Ignored
        }
    }
}
