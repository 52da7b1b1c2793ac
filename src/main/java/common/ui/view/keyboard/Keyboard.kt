package common.ui.view.keyboard

import android.view.View
import it.midetra.talk.eime.presentation.helpers.UtilsApp

/** Hides the soft keyboard when this view loses focus (written from its caller, the MNP number screen). */
fun View.hideOnFocusOut() {
    setOnFocusChangeListener { view, hasFocus -> if (!hasFocus) UtilsApp.hideKeyboard(view) }
}
