package app.paymentmethods.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import it.very.mobile.R
import it.dalvara.dea.view.profile.paymentmethods.PaymentMethodsManagement

/**
 * Dialog to confirm the removal of a payment method
 */
class RemoveCardConfirmDialog : RemoveCardConfirmDialogBase() {

    override fun bindContent(
        topIcon: View,
        topImageView: ImageView,
        title: TextView,
        message: TextView,
        leftButton: AppCompatTextView,
        rightButton: AppCompatTextView
    ) {
        title.text = getString(R.string.payment_methods_confirm_remove_title)
        message.text = getString(R.string.payment_methods_confirm_remove_message)
        leftButton.text = getString(R.string.payment_methods_confirm_remove_button_left)
        rightButton.text = getString(R.string.payment_methods_confirm_remove_button_right)

        // The companion extensions take the clicked view, as a click listener does.
        leftButton.setOnClickListener { onCancelClick(it) }
        rightButton.setOnClickListener { onConfirmClick(it) }
    }

    override fun allowCancel() = false

    companion object {
        fun create() = RemoveCardConfirmDialog()

        @Suppress("UNUSED_PARAMETER")
        fun RemoveCardConfirmDialog.onCancelClick(view: View) {
            dismiss()
        }

        @Suppress("UNUSED_PARAMETER")
        fun RemoveCardConfirmDialog.onConfirmClick(view: View) {
            // Posts to the screen's shared refresh event rather than a weak callback, before
            // closing.
            PaymentMethodsManagement.refreshEvent.call()
            dismiss()
        }
    }
}
