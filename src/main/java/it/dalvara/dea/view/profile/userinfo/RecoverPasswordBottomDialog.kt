/*
 * Defines a non-cancelable bottom dialog that offers to start password recovery. The right button
 * fires the user info screen's static recovery event and then closes the dialog. The left button
 * closes the dialog without firing the event.
 */
package it.dalvara.dea.view.profile.userinfo

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import it.very.mobile.R
import it.dalvara.dea.view.common.BaseBottomDialog

class RecoverPasswordBottomDialog : BaseBottomDialog() {

    companion object {
        fun newInstance(): RecoverPasswordBottomDialog {
            return RecoverPasswordBottomDialog()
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
        title.text = getString(R.string.reset_password_toast_title)

        message.text = getString(R.string.reset_password_toast_message)

        leftButton.text = getString(R.string.reset_password_toast_left)
        rightButton.text = getString(R.string.reset_password_toast_right)

        // Declining only dismisses, so passwordRecoveredEvents is not triggered on this path.
        leftButton.setOnClickListener {
            dismiss()
        }

        rightButton.setOnClickListener {
            // Password recovery is started through the fragment's shared event before the dialog
            // closes.
            UserInfoFragment.passwordRecoveredEvents.trigger()
            dismiss()
        }
    }

    /**
     * Returns false to the base dialog's cancelable check, so the dialog is meant to be left only
     * through one of the two buttons.
     */
    override fun shouldBeCancelable(): Boolean {
        return false
    }
}
