/*
 * Asks the user, in a bottom dialog that cannot be cancelled, whether to leave registration. The
 * right button only dismisses, so the user stays in the registration flow.
 */
package it.dalvara.dea.view.login.errorscreen

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.fragment.findNavController
import it.very.mobile.R
import app.helpers.hide
import app.helpers.show
import it.dalvara.dea.view.common.BaseBottomDialog

class ExitFromRegisterDialog : BaseBottomDialog() {
    override fun shouldBeCancelable(): Boolean = false
    override fun setupViews(
            topIcon: View,
            topImageView: ImageView,
            title: TextView,
            message: TextView,
            leftButton: AppCompatTextView,
            rightButton: AppCompatTextView
    ) {
        topIcon.hide()
        topImageView.show()
        title.text = getString(R.string.register_interrupt_title)
        message.text = getString(R.string.register_interrupt_message)
        leftButton.text = getString(R.string.register_interrupt_button)
        rightButton.text = getString(R.string.register_proceed_button)
        leftButton.setOnClickListener{
            dismiss()
            // Passing false keeps loginFragment on the stack and removes only the destinations
            // above it, returning the user to login.
            findNavController().popBackStack(R.id.loginFragment, false)
        }
        rightButton.setOnClickListener{
            dismiss()
        }
    }

    companion object {
        /**
         * The arguments are set to a new empty Bundle, so the dialog starts with no extras.
         */
        fun newInstance(): ExitFromRegisterDialog = ExitFromRegisterDialog().apply {
            Bundle().also { arguments = it }
        }
    }
}
