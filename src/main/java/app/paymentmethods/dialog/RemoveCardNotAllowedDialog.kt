/*
 * Binds a dialog that tells the user a card cannot be removed, filling its title, message and
 * button from string resources. Only the right button stays visible, and tapping it closes the
 * dialog through the companion extension onOkClick.
 */
package app.paymentmethods.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.helpers.hide
import it.very.mobile.R

/**
 * Shown when the card is not removable
 */
class RemoveCardNotAllowedDialog : RemoveCardNotAllowedDialogBase() {
    override fun bindContent(
        topIcon: View,
        topImageView: ImageView,
        title: TextView,
        message: TextView,
        leftButton: AppCompatTextView,
        rightButton: AppCompatTextView
    ) {
        title.text = getString(R.string.payment_methods_not_removable_title)
        message.text = getString(R.string.payment_methods_not_removable_message)
        leftButton.hide()
        rightButton.text = getString(R.string.payment_methods_not_removable_button)
        rightButton.setOnClickListener { onOkClick(it) }
    }

    companion object {
        fun create() = RemoveCardNotAllowedDialog()

        /**
         * The view argument is ignored; it is there only so the function matches the shape of a
         * click listener callback.
         */
        @Suppress("UNUSED_PARAMETER")
        fun RemoveCardNotAllowedDialog.onOkClick(view: View) {
            dismiss()
        }
    }
}
