/*
 * Defines a bottom dialog that confirms removal of a payment method. It reports the result through
 * a static refresh event on the management screen rather than through a callback. The left button
 * closes the dialog without firing the event. The right button fires the event first and then
 * closes the dialog.
 */
package it.dalvara.dea.view.profile.paymentmethods

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import it.very.mobile.R
import it.dalvara.dea.view.common.BaseBottomDialog

class PaymentMethodsConfirmRemove : BaseBottomDialog() {

    companion object {
        fun newInstance(): PaymentMethodsConfirmRemove {
            return PaymentMethodsConfirmRemove()
        }
    }

    override fun setupViews(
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

        // Cancelling only closes the dialog, so the shared refresh event is never fired on this
        // path.
        leftButton.setOnClickListener {
            dismiss()
        }

        rightButton.setOnClickListener {
            // Removal is confirmed through the screen's shared refresh event before the dialog
            // closes.
            PaymentMethodsManagement.refreshEvent.call()
            dismiss()
        }
    }

    /**
     * Returns false to the base dialog's cancelable check, so the dialog is meant to close only
     * through its two buttons.
     */
    override fun shouldBeCancelable(): Boolean {
        return false
    }
}
