/*
 * Wraps addTextChangedListener in a TextWatcher that forwards only afterTextChanged, passing the
 * edited text as a String. The before and on-change callbacks do nothing. Each call adds one more
 * watcher, so calling it twice runs both lambdas.
 */
package it.midetra.adam.module.login.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Extension function to simplify setting an afterTextChanged action to EditText components.
 */
fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            afterTextChanged.invoke(editable.toString())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }
    })
}
