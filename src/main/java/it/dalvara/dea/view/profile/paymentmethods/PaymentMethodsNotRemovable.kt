/*
 * Defines a bottom dialog that tells the user a payment method cannot be removed. It fills the
 * title and message from resources and hides the left button. The single right button only
 * dismisses the dialog, with no event or callback sent to the caller.
 */
package it.dalvara.dea.view.profile.paymentmethods

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import it.very.mobile.R
import it.dalvara.dea.common.gone
import it.dalvara.dea.view.common.BaseBottomDialog

class PaymentMethodsNotRemovable : BaseBottomDialog() {

    companion object {
        fun newInstance(): PaymentMethodsNotRemovable {
            return PaymentMethodsNotRemovable()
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
        title.text = getString(R.string.payment_methods_not_removable_title)
        message.text = getString(R.string.payment_methods_not_removable_message)
        leftButton.gone() // hide this button
        rightButton.text = getString(R.string.payment_methods_not_removable_button)

        // This is the only way out that this class wires up, since cancelability is left to the
        // base dialog's default.
        rightButton.setOnClickListener {
            dismiss()
        }
    }
}
