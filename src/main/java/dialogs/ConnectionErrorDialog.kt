/*
 * Non-cancellable sheet that shows the generic server-error text with a single close button.
 * Closing it dismisses the sheet and then sets UiEventState.paypal to true for observers.
 */
package dialogs

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.helpers.UiEventState
import app.helpers.hide
import app.helpers.setInvisible
import app.helpers.show
import it.very.mobile.R

class ConnectionErrorDialog : BaseBottomSheetDialog() {
    /**
     * With cancelling disabled, the close button is the only way to leave the sheet.
     */
    override fun allowCancel() = false

    override fun bindContent(
        topIcon: View,
        topImageView: ImageView,
        title: TextView,
        message: TextView,
        leftButton: AppCompatTextView,
        rightButton: AppCompatTextView
    ) {
        topIcon.setInvisible()
        topImageView.hide()
        leftButton.setInvisible()
        rightButton.show()
        // The message field is the layout's titleText, so the error appears there.
        message.text = getString(R.string.generic_server_error)
        rightButton.text = getString(R.string.close_button_dialog)
        rightButton.setOnClickListener(::onCloseClicked)
    }

    private fun onCloseClicked(view: View?) {
        dismiss()
        UiEventState.paypal.value = true
    }

    companion object {
        /**
         * analyticsManager is never assigned here. That is harmless because getScreenName stays
         * null, so trackScreen never reads it.
         */
        fun create(): ConnectionErrorDialog {
            return ConnectionErrorDialog()
        }
    }
}
